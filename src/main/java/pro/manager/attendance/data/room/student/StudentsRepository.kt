/*
 * Wraps StudentsDao so each database call runs on the IO dispatcher, and keeps each class's
 * student count in GroupEntityDao in step when students are added, edited or deleted. Class
 * membership lives in the comma-separated stdClassId text, which is split on commas to find which
 * counts to raise or lower. Deleting a class rewrites that text for each of its students. A
 * companion holds a lazily built shared instance.
 */
package pro.manager.attendance.data.room.student

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.classes.GroupEntityDao

@Singleton
class StudentsRepository @Inject constructor(
    private val studentsDao: StudentsDao,
    private val groupEntityDao: GroupEntityDao
){
    suspend fun getStudent(id: String): Student = withContext(Dispatchers.IO) {
        studentsDao.getStudent(id)
    }

    fun getAllStudent(): Flow<List<Student>> {
        // flowOn moves only the query and its emissions to IO, and the collector still receives on
        // its own context.
        return studentsDao.getAllStudents().flowOn(Dispatchers.IO)
    }

    suspend fun getAllStudentWithoutFlow(): List<Student> = withContext(Dispatchers.IO) {
        studentsDao.getAllStudentsWithoutFlow()
    }

    private suspend fun getClassStudents(classId: String): List<Student> = withContext(Dispatchers.IO) {
        studentsDao.getStudentsByClass(classId)
    }

    fun getClassStudentsWithFlow(classId: String): Flow<List<Student>> {
        return studentsDao.getStudentsByClassWithFlow(classId).flowOn(Dispatchers.IO)
    }

    /**
     * oldClasses is compared against the new stdClassId only when isEditMode is true.
     */
    suspend fun addStudent(student: Student, isEditMode: Boolean, oldClasses: String?) {
        withContext(Dispatchers.IO) {
            studentsDao.addStudent(student)

            if (isEditMode) {
                // Compare old and new class mappings
                val newClassIds = student.stdClassId.split(",")
                val oldClassIds = oldClasses?.split(",")

                // Only the difference changes counts: old "A,B" and new "B,C" raise C and lower A.
                // If oldClasses is null, neither loop acts. The same ids in another order enter
                // here but find nothing to change.
                if(newClassIds != oldClassIds) {
                    // Add students only for new classes
                    newClassIds.forEach { newClassId ->
                        if (oldClassIds != null && !oldClassIds.contains(newClassId)) {
                            groupEntityDao.increaseStudentCount(newClassId)
                        }
                    }

                    // Remove student for deselected classes
                    oldClassIds?.forEach { oldClassId ->
                        if (!newClassIds.contains(oldClassId)) {
                            groupEntityDao.decreaseStudentCount(oldClassId)
                        }
                    }
                }
            } else {
                // A new student adds one to every listed class, and an empty stdClassId splits to
                // a single empty id that is still passed on.
                val classIds = student.stdClassId.split(",")

                // Increment student count for new classes
                classIds.forEach { classId ->
                    groupEntityDao.increaseStudentCount(classId)
                }
            }
        }
    }

    suspend fun restoreStudent(student: Student) = withContext(Dispatchers.IO) {
        studentsDao.addStudent(student)
    }

    suspend fun deleteStudent(stdId: String, stdClassIds: String) {
        withContext(Dispatchers.IO) {
            // The counts follow stdClassIds as passed in, not what was stored for the row.
            studentsDao.deleteStudent(stdId)

            val classIds = stdClassIds.split(",")

            // Decrement student count for classes
            classIds.forEach { classId ->
                groupEntityDao.decreaseStudentCount(classId)
            }
        }
    }

    suspend fun updateImageUrl(stdId: String, imageUrl: String) = withContext(Dispatchers.IO) {
        studentsDao.updateImageUrl(stdId, imageUrl)
    }

    suspend fun updateLocalImageUrl(stdId: String, localImageUrl: String) = withContext(Dispatchers.IO) {
        studentsDao.updateLocalImageUrl(stdId, localImageUrl)
    }

    suspend fun deleteClassroom(classId: String) = withContext(Dispatchers.IO) {
        // Remove ClassMapping for students of this class
        val classStudents = getClassStudents(classId)

        // newClassId starts empty, so a student whose text fits none of the cases below is left
        // with no classes.
        classStudents.forEach { student ->
            var newClassId = ""

            // Removing "id," first keeps the separator from being left behind: "A,B" without "A"
            // becomes "B", and a last entry goes with the separator before it: "A,B" without "B"
            // becomes "A".
            if(student.stdClassId.contains("$classId,")) {
                newClassId = student.stdClassId.replace("$classId,", "")
            } else if(student.stdClassId.contains(",$classId")) {
                newClassId = student.stdClassId.replace(",$classId", "")
            } else if(student.stdClassId.contains(classId)) {
                // This case is reached for a sole entry: "A" without "A" becomes empty.
                newClassId = student.stdClassId.replace(classId, "")
            }

            // Only this student's class text is rewritten, and group counts are not touched here.
            studentsDao.updateClassIds(student.stdId, newClassId)
        }
    }

    suspend fun deleteTable() = withContext(Dispatchers.IO) {
        studentsDao.deleteTable()
    }

    companion object {

        @Volatile private var instance: StudentsRepository? = null

        fun getInstance(studentsDao: StudentsDao, groupEntityDao: GroupEntityDao) =
            instance ?: synchronized(this) {
                instance ?: StudentsRepository(studentsDao, groupEntityDao).also { instance = it }
            }
    }
}
