/*
 * Wraps AttendanceDao in suspend functions. Each one switches to Dispatchers.IO, runs a single DAO
 * call and returns that call's result, so callers on the main dispatcher never block on the
 * database. Instances can come from the injector under @Singleton scope or from the companion's
 * getInstance. The companion keeps its own cached instance, separate from the one the injector
 * provides.
 */
package pro.manager.attendance.data.room.attendance

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.manager.attendance.data.models.Attendance

@Singleton
class AttendanceRepository @Inject constructor(
    private val attendanceDao: AttendanceDao
) {

    // For Singleton instantiation
    companion object {
        @Volatile
        private var instance : AttendanceRepository? = null

        /**
         * Double-checked creation. The DAO argument is used only on the first call, and later
         * calls return the cached repository whatever DAO they pass.
         */
        fun getInstance(attendanceDao: AttendanceDao) : AttendanceRepository {
            return instance ?: synchronized(this) {
                instance ?: AttendanceRepository(attendanceDao).also { instance = it }
            }
        }
    }

    /**
     * Date-filtered rows for one class. The overload below returns the class's rows for every
     * date.
     */
    suspend fun getAttendanceForClass(classId: String, date: String) = withContext(Dispatchers.IO){
        return@withContext attendanceDao.getAttendance(classId, date)
    }

    suspend fun getAttendanceForClass(classId: String) = withContext(Dispatchers.IO){
        return@withContext attendanceDao.getAttendance(classId)
    }

    suspend fun getAllAttendanceWithoutFlow() = withContext(Dispatchers.IO){
        return@withContext attendanceDao.getAllAttendanceWithoutFlow()
    }

    /**
     * Deletes only the attendance rows tied to the class. The group record itself is not touched
     * here.
     */
    suspend fun deleteClassroom(classId: String) = withContext(Dispatchers.IO){
        return@withContext attendanceDao.deleteAttendanceForClass(classId)
    }

    suspend fun deleteStudentRecord(studentId: String) = withContext(Dispatchers.IO){
        return@withContext attendanceDao.deleteAttendanceForStudent(studentId)
    }

    /**
     * Empties the whole attendance table for all classes and students.
     */
    suspend fun deleteTable() = withContext(Dispatchers.IO) {
        return@withContext attendanceDao.deleteTable()
    }

    suspend fun getStudentAttendance(classId: String, studentId: String, date: String) = withContext(Dispatchers.IO) {
        return@withContext attendanceDao.getStudentAttendance(classId, studentId, date)
    }

    suspend fun storeAttendance(attendance: Attendance) = withContext(Dispatchers.IO){
        return@withContext attendanceDao.storeAttendance(attendance)
    }

    /**
     * Uses the same IGNORE insert as storeAttendance, so restoring a record whose key already
     * exists leaves the existing row unchanged.
     */
    suspend fun restoreAttendance(attendance: Attendance) = withContext(Dispatchers.IO){
        return@withContext attendanceDao.storeAttendance(attendance)
    }
}
