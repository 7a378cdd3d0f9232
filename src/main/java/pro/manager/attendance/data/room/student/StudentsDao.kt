/*
 * Declares the Room queries for the students table: a single-row lookup, full or per-class
 * listings as one-shot lists or as Flows that emit again when the table changes,
 * insert-or-replace, column updates and deletes. Each student's classes sit in one comma-separated
 * stdClassId text, which the class queries match by pattern.
 */
package pro.manager.attendance.data.room.student

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.SkipQueryVerification

import kotlinx.coroutines.flow.Flow

import pro.manager.attendance.data.models.Student

/** The given StudentsDao_Impl runs these; Room's compiler does not check their text. */
@Dao
@SkipQueryVerification
interface StudentsDao {

    @Query("SELECT * FROM studentsTable WHERE stdId = :studentId")
    fun getStudent(studentId: String): Student

    @Query("SELECT * FROM studentsTable")
    fun getAllStudents(): Flow<List<Student>>

    @Query("SELECT * FROM studentsTable")
    fun getAllStudentsWithoutFlow(): List<Student>

    /**
     * REPLACE makes an insert with an existing key overwrite the stored row, so this serves both
     * adding and editing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addStudent(student: Student)

    @Query("DELETE FROM studentsTable WHERE stdId = :studentId")
    fun deleteStudent(studentId: String)

    @Query("UPDATE studentsTable SET imageUrl = :imageUrl WHERE stdId = :studentId")
    fun updateImageUrl(studentId: String, imageUrl: String)

    @Query("UPDATE studentsTable SET localImageUrl = :localImageUrl WHERE stdId = :studentId")
    fun updateLocalImageUrl(studentId: String, localImageUrl: String)

    @Query("UPDATE studentsTable SET stdClassId = :classId WHERE stdId = :studentId")
    fun updateClassIds(studentId: String, classId: String)

    /**
     * Matches a stdClassId equal to classId, or one holding a comma followed by classId, with
     * results sorted by name.
     */
    @Query("SELECT * FROM studentsTable WHERE stdClassId LIKE :classId OR stdClassId LIKE '%,' || :classId || '%' ORDER BY stdName ASC")
    fun getStudentsByClassWithFlow(classId: String): Flow<List<Student>>

    @Query("SELECT * FROM studentsTable WHERE stdClassId LIKE :classId OR stdClassId LIKE '%,' || :classId || '%' ORDER BY stdName ASC")
    fun getStudentsByClass(classId: String): List<Student>

    @Query("DELETE FROM studentsTable")
    fun deleteTable()

}
