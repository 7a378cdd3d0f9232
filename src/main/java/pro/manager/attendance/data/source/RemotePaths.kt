/*
 * Central constants for the Firestore and Firebase Storage layout. The nested objects hold the
 * collection names and field keys for users, classes, students and attendance, plus the field
 * names used for id-list documents. The root collection references and the Storage references are
 * built from the default Firebase instances when their objects are first accessed, so Firebase has
 * to be initialised before that happens.
 */
package pro.manager.attendance.data.source

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

object RemotePaths {
    /**
     * path is the collection name; the other constants are field keys inside each user document.
     */
    object User {
        const val path = "users"
        const val userId = "userId"
        const val userEmail = "userEmail"
        const val userPassword = "userPassword"
        const val proUser = "proUser"
    }

    /**
     * Class data lives in the "classes" collection, which rootClassesPath points at.
     */
    object Group {
        const val path = "classes"
        const val classId = "classId"
        const val registerId = "registerId"
        const val classTitle = "classTitle"
        const val stdCount = "stdCount"
        const val userEmail = "userEmail"
        const val selected = "selected"
    }

    object Student {
        const val path = "students"
        const val stdId = "stdId"
        const val stdClassId = "stdClassId"
        const val stdNotes = "stdNotes"
        const val stdName = "stdName"
        const val stdPicBytes = "stdPicBytes"
        const val stdPicUri = "stdPicUri"
        const val stdMobile = "stdMobile"
        const val stdLastStatus = "stdLastStatus"
        const val stdLastStatusDate = "stdLastStatusDate"
        const val stdUserEmail = "stdUserEmail"
        const val stdLocalUri = "stdLocalUri"
    }

    /**
     * Field keys for an attendance record, which stores the date as a whole and also split into
     * day, month, year, month-and-year and week of month.
     */
    object Attendance {
        const val path = "attendance"
        const val id = "id"
        const val classId = "classId"
        const val studentId = "studentId"
        const val date = "date"
        const val day = "day"
        const val month = "month"
        const val year = "year"
        const val monthAndYear = "monthAndYear"
        const val weekOfMonth = "weekOfMonth"
        const val status = "status"
    }

    /**
     * These field names match the single field written by storeClassroomIds and storeStudentIds.
     */
    object Elements {
        const val classIds = "classIds"
        const val atdIds = "atdIds"
        const val studentIds = "studentIds"
    }

    /*
        Storage paths
    */
    object Storage {
        const val tempFilePrefix = "backup"
        const val tempFilePostfix = ".sqlite3"
        private const val studentAvatars = "studentAvatars"
        private const val backups = "backups"
        private const val backup = "backup"
        private const val backupFileName = "backup.db"

        /**
         * Evaluated once, when Storage is first accessed.
         */
        val rootStudentAvatarsPath: StorageReference =
            makeStoragePath(studentAvatars)

        fun backupPath(userEmail: String): StorageReference {
            return makeStoragePath(backups)
                .child(userEmail)
                .child(backupFileName)
        }

        /**
         * Gives the "backup" document inside whichever collection is passed in.
         */
        fun backup(root: CollectionReference): DocumentReference {
            return root.document(backup)
        }

        fun makeStoragePath(path: String): StorageReference {
            return FirebaseStorage.getInstance().reference.child(path)
        }
    }

    /*
        Firestore paths
    */
    val rootUsersPath: CollectionReference =
        makeDataPath( User.path)
    /**
     * Like rootUsersPath, this is built when RemotePaths is first touched and is reused after
     * that.
     */
    val rootClassesPath: CollectionReference =
        makeDataPath( Group.path)
    val rootStudentsPath: CollectionReference =
        makeDataPath( Student.path)

    /**
     * Uses the default FirebaseFirestore instance.
     */
    fun makeDataPath(path: String): CollectionReference {
        return FirebaseFirestore.getInstance().collection(path)
    }
}
