/*
 * Declares blocking Room queries over the attendance table, filtered by class_id, student_id and
 * create_date. None of them suspend, so callers must run them off the main thread, as the
 * repository does on Dispatchers.IO. Dates match by exact string equality, so stored and queried
 * dates must share one text format.
 */
package pro.manager.attendance.data.room.attendance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import pro.manager.attendance.data.models.Attendance

@Dao
@TypeConverters(AttendanceTypeConverters::class)
interface AttendanceDao {

    /**
     * Returns the rows for one class on one date. The overload below returns them across all
     * dates.
     */
    @Query(value = "SELECT * FROM attendance WHERE class_id = :classId AND create_date = :date")
    fun getAttendance(classId: String, date: String): List<Attendance>

    @Query(value = "SELECT * FROM attendance WHERE class_id = :classId")
    fun getAttendance(classId: String): List<Attendance>

    @Query(value = "SELECT * FROM attendance WHERE class_id = :classId AND student_id = :studentId AND create_date = :date")
    fun getStudentAttendance(classId: String, studentId: String, date: String): List<Attendance>

    @Query("Select * From attendance")
    fun getAllAttendanceWithoutFlow(): List<Attendance>

    /**
     * IGNORE means a row that clashes with an existing key is skipped without error, so storing a
     * record again never updates it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun storeAttendance(attendance: Attendance)

    /**
     * Removes every attendance row for the class, across all dates and students.
     */
    @Query(value = "DELETE FROM attendance WHERE class_id = :classId")
    fun deleteAttendanceForClass(classId: String)

    @Query(value = "DELETE FROM attendance WHERE student_id = :studentId")
    fun deleteAttendanceForStudent(studentId: String)

    @Query("DELETE FROM attendance")
    fun deleteTable()


}
