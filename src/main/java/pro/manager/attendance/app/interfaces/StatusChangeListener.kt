/*
 * Reports a new integer status for a student, identified by id.
 */
package pro.manager.attendance.app.interfaces

interface StatusChangeListener {
    fun onStatusChange(studentId: String, status: Int)
}
