package pro.manager.attendance.data.room.student

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import pro.manager.attendance.data.models.Student

@Dao
interface StudentsDao {

    /**
     * Return type is non-null, so a missing stdId is not reported as null here.
     */
    @Query("SELECT * FROM students WHERE student_id = :studentId")
    fun getStudent(studentId: String): Student

    /**
     * The Flow re-emits the full list whenever the table changes.
     */
    @Query("SELECT * FROM students")
    fun getAllStudents(): Flow<List<Student>>

    @Query("SELECT * FROM students")
    fun getAllStudentsWithoutFlow(): List<Student>

    /**
     * REPLACE overwrites an existing row with the same key, so this serves both insert and edit.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addStudent(user: Student)

    @Query("DELETE FROM students WHERE student_id = :studentId")
    fun deleteStudent(studentId: String)

    @Query("UPDATE students SET remote_pic_uri = :imageUrl WHERE student_id = :studentId")
    fun updateImageUrl(studentId: String, imageUrl: String)

    @Query("UPDATE students SET local_pic_uri = :localImageUrl WHERE student_id = :studentId")
    fun updateLocalImageUrl(studentId: String, localImageUrl: String)

    @Query("UPDATE students SET class_id = :classId WHERE student_id = :studentId")
    fun updateClassIds(studentId: String, classId: String)

    /**
     * stdClassId holds comma-separated ids; a row matches when the whole column matches classId or
     * some later entry begins with it, so "A,B" is found for "B". The first entry matches only if
     * it is the whole column.
     */
    @Query("SELECT * FROM students WHERE class_id LIKE :classId OR class_id LIKE '%,' || :classId || '%' ORDER BY full_name ASC")
    fun getStudentsByClassWithFlow(classId: String): Flow<List<Student>>

    @Query("SELECT * FROM students WHERE class_id LIKE :classId OR class_id LIKE '%,' || :classId || '%' ORDER BY full_name ASC")
    fun getStudentsByClass(classId: String): List<Student>

    @Query("DELETE FROM students")
    fun deleteTable()

}
