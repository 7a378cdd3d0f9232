/*
 * Callbacks for avatar clicks, item clicks, and edit or delete requests on a Student.
 */
package pro.manager.attendance.app.interfaces

import pro.manager.attendance.data.models.Student

interface StudentListener {
    fun onAvatarClick(item: Student)
    fun onStudentClick(item: Student)
    fun editStudent(item: Student)
    fun deleteStudent(item: Student)
}
