package pro.manager.attendance.data.room.classes

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.source.LocalDataManager

@Singleton
class ClassroomRepository @Inject constructor(private val groupEntityDao: GroupEntityDao, private val localDataManager: LocalDataManager) {

    companion object {
        /**
         * Volatile makes a write to INSTANCE inside the lock visible to threads that read it
         * without the lock.
         */
        @Volatile
        private var INSTANCE: ClassroomRepository? = null
        fun getInstance(groupEntityDao: GroupEntityDao, localDataManager: LocalDataManager): ClassroomRepository =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two racing callers from each
                // building an instance, and later calls ignore their arguments and return the
                // first one.
                INSTANCE ?: ClassroomRepository(groupEntityDao, localDataManager).also { INSTANCE = it }
            }
    }
    
    suspend fun getClassroomById(id: String): GroupEntity? = withContext(Dispatchers.IO){ groupEntityDao.getClassById(id) }

    /**
     * flowOn runs the DAO query on the IO dispatcher, while collectors still receive lists on
     * their own context.
     */
    fun getClassrooms(): Flow<List<GroupEntity>> = groupEntityDao.getClassrooms().flowOn(Dispatchers.IO)

    suspend fun getClassroomsWithoutFlow(): List<GroupEntity> = withContext(Dispatchers.IO) { groupEntityDao.getClassroomsWithoutFlow() }

    /**
     * Room is written before localDataManager, so if the insert throws, for example on a duplicate
     * id, the local save never happens.
     */
    suspend fun createClassroom(groupEntity: GroupEntity): Unit = withContext(Dispatchers.IO) {
        groupEntityDao.insertClass(groupEntity)
        localDataManager.saveClassroom(groupEntity)
    }

    suspend fun restoreClassroom(groupEntity: GroupEntity): Unit = withContext(Dispatchers.IO) { createClassroom(groupEntity) }

    /**
     * The Boolean? comes from saveClassTitle, since the DAO update returns nothing about matched
     * rows.
     */
    suspend fun updateTitle(title: String, id: String): Boolean? = withContext(Dispatchers.IO) {
        groupEntityDao.updateClassTitle(title, id)
        localDataManager.saveClassTitle(id, title)
    }

    suspend fun deleteClassroom(classId: String): Boolean? = withContext(Dispatchers.IO) {
        groupEntityDao.deleteClassroom(classId)
        localDataManager.deleteClassroom(classId)
    }

    /**
     * Only the Room table is cleared, and the data kept by localDataManager is left as it is.
     */
    suspend fun deleteTable(): Unit = withContext(Dispatchers.IO) { groupEntityDao.deleteTable() }
}
