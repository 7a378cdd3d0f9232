/*
 * Carries the required student id for the student detail screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "student_id". Both factory methods reject a missing
 * key or a null value with IllegalArgumentException, so every instance they build has a non-null
 * id.
 */
package pro.manager.attendance.app.home.ui.student.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StudentDetailFragmentArgs(
  val studentId: String
) : NavArgs {
  /**
   * The id is stored under the same key that fromBundle reads, so a round trip gives an equal
   * instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("student_id", this.studentId)
    return result
  }

  /**
   * This pairs with fromSavedStateHandle in the same way, using the same key.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("student_id", this.studentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StudentDetailFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.setClassLoader(StudentDetailFragmentArgs::class.java.classLoader)
      val __studentId : String?
      if (bundle.containsKey("student_id")) {
        __studentId = bundle.getString("student_id")
        if (__studentId == null) {
          throw IllegalArgumentException("Argument \"student_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"student_id\" is missing and does not have an android:defaultValue")
      }
      return StudentDetailFragmentArgs(__studentId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StudentDetailFragmentArgs {
      val __studentId : String?
      if (savedStateHandle.contains("student_id")) {
        __studentId = savedStateHandle["student_id"]
        if (__studentId == null) {
          throw IllegalArgumentException("Argument \"student_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"student_id\" is missing and does not have an android:defaultValue")
      }
      return StudentDetailFragmentArgs(__studentId)
    }
  }
}
