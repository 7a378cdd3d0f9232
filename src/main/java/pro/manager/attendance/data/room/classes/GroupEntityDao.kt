package pro.manager.attendance.data.room.classes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import pro.manager.attendance.data.models.GroupEntity

/**
 * Methods without suspend or Flow block, so callers move them off the main thread.
 */
@Dao
interface GroupEntityDao {

    //Create class in local database
    @Insert
    @Transaction
    fun insertClass(groupEntity: GroupEntity)

    //Get class room by id
    @Query("SELECT * FROM classrooms WHERE id = :classId")
    fun getClassById(classId: String): GroupEntity?


    //Get all classes
    @Query("SELECT * FROM classrooms")
    fun getClassrooms(): Flow<List<GroupEntity>>


    /**
     * One-shot read for callers that need a single snapshot instead of observing changes.
     */
    @Query("SELECT * FROM classrooms")
    fun getClassroomsWithoutFlow(): List<GroupEntity>

    //Update the class title
    @Query("UPDATE classrooms SET title = :title WHERE id = :classId")
    fun updateClassTitle(title: String, classId: String)

    //Increase the total students count
    @Query("UPDATE classrooms SET totalStudent = totalStudent + 1 WHERE id = :classId")
    fun increaseStudentCount(classId: String)

    //Decrease the total students count
    @Query("UPDATE classrooms SET totalStudent = totalStudent - 1 WHERE id = :classId")
    fun decreaseStudentCount(classId: String)

    /**
     * Deleting an id that has no row affects nothing and does not throw.
     */
    @Query("DELETE FROM classrooms WHERE id = :classId")
    fun deleteClassroom(classId: String)

    /**
     * Removes every classroom row but keeps the table itself.
     */
    @Query("DELETE FROM classrooms")
    fun deleteTable()
}
