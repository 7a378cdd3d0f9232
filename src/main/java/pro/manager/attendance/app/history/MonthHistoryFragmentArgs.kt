/*
 * Carries a class id and an array of Student parcelables between navigation destinations. The
 * to-methods write both values under the keys class_id and studentsList, and the matching
 * from-methods read them back from a Bundle or a SavedStateHandle. Both arguments are required and
 * non-null. A missing key or a null value throws IllegalArgumentException, so callers must supply
 * both.
 */
package pro.manager.attendance.app.history

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import pro.manager.attendance.data.models.Student

data class MonthHistoryFragmentArgs(
  public val classId: String,
  public val studentsList: Array<Student>
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("class_id", this.classId)
    // putParcelableArray requires Student to be Parcelable, and this key must stay identical to
    // the one fromBundle reads.
    result.putParcelableArray("studentsList", this.studentsList)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("class_id", this.classId)
    result.set("studentsList", this.studentsList)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MonthHistoryFragmentArgs {
      // Setting this class's loader lets the Bundle unmarshal Student parcelables when it reads
      // the array.
      bundle.setClassLoader(MonthHistoryFragmentArgs::class.java.getClassLoader())
      val __classId : String?
      if (bundle.containsKey("class_id")) {
        __classId = bundle.getString("class_id")
        if (__classId == null) {
          throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"class_id\" is missing and does not have an android:defaultValue")
      }
      val __studentsList : Array<Student>?
      if (bundle.containsKey("studentsList")) {
        val studentsList = bundle.getParcelableArray("studentsList")
        if (studentsList != null) {
          // getParcelableArray returns Parcelable elements, so each one is cast back to Student;
          // an element of another type throws ClassCastException.
          __studentsList = studentsList.map { val __item = it
            __item as Student
            __item }.toTypedArray()
        } else {
          __studentsList = null
        }
        // This is null only when the key exists but maps to null.
        if (__studentsList == null) {
          throw IllegalArgumentException("Argument \"studentsList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"studentsList\" is missing and does not have an android:defaultValue")
      }
      return MonthHistoryFragmentArgs(__classId, __studentsList)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MonthHistoryFragmentArgs {
      val __classId : String?
      if (savedStateHandle.contains("class_id")) {
        // A key that is present with a null value is rejected separately from a missing key, and
        // the two cases give different messages.
        __classId = savedStateHandle["class_id"]
        if (__classId == null) {
          throw IllegalArgumentException("Argument \"class_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"class_id\" is missing and does not have an android:defaultValue")
      }
      val __studentsList : Array<Student>?
      if (savedStateHandle.contains("studentsList")) {
        // Read back as Array<Parcelable> and cast per element, matching the array stored by
        // toSavedStateHandle.
        val studentsList = savedStateHandle.get<Array<Parcelable>>("studentsList")
        if (studentsList != null) {
          __studentsList = studentsList.map { val __item = it
            __item as Student
            __item }.toTypedArray()
        } else {
          __studentsList = null
        }
        if (__studentsList == null) {
          throw IllegalArgumentException("Argument \"studentsList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"studentsList\" is missing and does not have an android:defaultValue")
      }
      return MonthHistoryFragmentArgs(__classId, __studentsList)
    }
  }
}
