/*
 * Callbacks for clicking, editing or deleting one GroupEntity item.
 */
package pro.manager.attendance.app.interfaces

import pro.manager.attendance.data.models.GroupEntity

interface ClassListener {
    fun onClassClick(item: GroupEntity)
    fun editClass(item: GroupEntity)
    fun deleteClass(item: GroupEntity)
}
