/*
 * Pairs a student id with an attendance status, the status defaulting to 0.
 */
package pro.manager.attendance.data.models

data class FireRegisterItem(
    val studentId : String,
    var status : Int? = 0
)
