/*
 * Carries an attendance summary for display: donut chart sections, present, absent and leave
 * counts, and the attendance records.
 */
package pro.manager.attendance.app.detail

import app.futured.donut.DonutSection
import pro.manager.attendance.data.models.Attendance

data class CountUiModel(
    val donutSections: List<DonutSection>,
    val present: Int,
    val absent: Int,
    val leave: Int,
    val attendanceList: List<Attendance>
)
