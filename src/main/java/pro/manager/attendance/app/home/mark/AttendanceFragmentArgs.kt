/*
 * Carries a class id and an array of Student between screens, stored under the keys "class_id" and
 * "studentsList". The to-methods write both values into a Bundle or SavedStateHandle. The matching
 * from-methods read them back and throw IllegalArgumentException if either key is missing or holds
 * null, so every instance they return has both fields set.
 */
package pro.manager.attendance.app.home.mark

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import pro.manager.attendance.data.models.Student

/**
 * Both arguments are required and neither has a default value, which is why the readers below
 * reject missing keys instead of substituting anything.
 */
data class AttendanceFragmentArgs(
    val classId: String,
    val studentsList: Array<Student>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("class_id", this.classId)
        result.putParcelableArray("studentsList", this.studentsList)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("class_id", this.classId)
        result.set("studentsList", this.studentsList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttendanceFragmentArgs {
            // Setting the class loader lets the bundle unmarshal Student parcelables when the
            // array is read.
            bundle.classLoader = AttendanceFragmentArgs::class.java.classLoader
            val __classId : String?
            if (bundle.containsKey("class_id")) {
                __classId = bundle.getString("class_id")
                // A key that is present but mapped to null is rejected with its own message,
                // distinct from a missing key.
                if (__classId == null) {
                    throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"class_id\" is missing and does not have an android:defaultValue")
            }
            val __studentsList : Array<Student>?
            if (bundle.containsKey("studentsList")) {
                // The bundle hands back a Parcelable array, so each element is cast to Student;
                // any element of another type throws ClassCastException rather than
                // IllegalArgumentException.
                val __array =
                        bundle.getParcelableArray("studentsList")?.map { it as Student }?.toTypedArray()
                if (__array != null) {
                    __studentsList = __array
                } else {
                    throw IllegalArgumentException("Argument \"studentsList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"studentsList\" is missing and does not have an android:defaultValue")
            }
            return AttendanceFragmentArgs(__classId, __studentsList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AttendanceFragmentArgs {
            val __classId : String?
            if (savedStateHandle.contains("class_id")) {
                __classId = savedStateHandle["class_id"]
                if (__classId == null) {
                    throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"class_id\" is missing and does not have an android:defaultValue")
            }
            val __studentsList : Array<Student>?
            if (savedStateHandle.contains("studentsList")) {

                // As with the Bundle path, the stored array is read as Parcelable and each element
                // is cast to Student.
                val __array = savedStateHandle.get<Array<Parcelable>>("studentsList")?.map {
                    it as Student
                }?.toTypedArray()
                if (__array != null) {
                    __studentsList = __array
                } else {
                    throw IllegalArgumentException("Argument \"studentsList\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"studentsList\" is missing and does not have an android:defaultValue")
            }
            // Both locals are definitely assigned here, because every other branch above throws.
            return AttendanceFragmentArgs(__classId, __studentsList)
        }
    }
}
