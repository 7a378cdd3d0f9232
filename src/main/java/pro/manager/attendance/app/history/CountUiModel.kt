/*
 * Holds one day's present, absent and leave totals, with the matching donut chart sections and the
 * students shown for that day.
 */
package pro.manager.attendance.app.history

import app.futured.donut.DonutSection
import pro.manager.attendance.data.models.Student

data class CountUiModel(
    val donutSections: List<DonutSection>,
    val present: Int,
    val absent: Int,
    val leave: Int,
    val studentsList: List<Student>
)
