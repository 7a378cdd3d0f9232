/*
 * Converts four screen arguments (studentId, isEditMode, isUpdateImage, classId) between a typed
 * value and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write each field under a
 * fixed key, and fromBundle and fromSavedStateHandle read the same keys back, so a value
 * round-trips unchanged. The readers use a default when a key is missing and throw
 * IllegalArgumentException when a key is present but holds null. The key strings must match across
 * all four methods; classId is stored under "classId" while the other fields use snake_case keys.
 */
package pro.manager.attendance.app.add.student

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both readers hardcode these same defaults rather than reading them from here, so changing a
 * default here also requires changing it in fromBundle and fromSavedStateHandle.
 */
data class AddStudentFragmentArgs(
  val studentId: String = "",
  val isEditMode: Boolean = false,
  val isUpdateImage: Boolean = false,
  val classId: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("student_id", this.studentId)
    result.putBoolean("is_edit_mode", this.isEditMode)
    result.putBoolean("is_update_image", this.isUpdateImage)
    result.putString("classId", this.classId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["student_id"] = this.studentId
    result["is_edit_mode"] = this.isEditMode
    result["is_update_image"] = this.isUpdateImage
    result["classId"] = this.classId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddStudentFragmentArgs {
      // Sets this class's loader before any read, so values in the bundle are unparceled with the
      // app's classes.
      bundle.classLoader = AddStudentFragmentArgs::class.java.classLoader
      val __studentId : String?
      if (bundle.containsKey("student_id")) {
        __studentId = bundle.getString("student_id")
        // A present key holding null fails here instead of falling back: putString("student_id",
        // null) throws, while an absent key yields the default.
        if (__studentId == null) {
          throw IllegalArgumentException("Argument \"student_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __studentId = ""
      }
      val __isEditMode : Boolean
      if (bundle.containsKey("is_edit_mode")) {
        // getBoolean cannot return null, so there is no null check here, unlike the string keys;
        // containsKey only decides between the stored value and false.
        __isEditMode = bundle.getBoolean("is_edit_mode")
      } else {
        __isEditMode = false
      }
      val __isUpdateImage : Boolean
      if (bundle.containsKey("is_update_image")) {
        __isUpdateImage = bundle.getBoolean("is_update_image")
      } else {
        __isUpdateImage = false
      }
      val __classId : String?
      if (bundle.containsKey("classId")) {
        __classId = bundle.getString("classId")
        if (__classId == null) {
          throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __classId = ""
      }
      return AddStudentFragmentArgs(__studentId, __isEditMode, __isUpdateImage, __classId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddStudentFragmentArgs {
      val __studentId : String?
      if (savedStateHandle.contains("student_id")) {
        __studentId = savedStateHandle["student_id"]
        if (__studentId == null) {
          throw IllegalArgumentException("Argument \"student_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __studentId = ""
      }
      val __isEditMode : Boolean?
      if (savedStateHandle.contains("is_edit_mode")) {
        __isEditMode = savedStateHandle["is_edit_mode"]
        // SavedStateHandle keeps boxed values, so a Boolean key can hold null, and that null is
        // rejected rather than read as false.
        if (__isEditMode == null) {
          throw IllegalArgumentException("Argument \"is_edit_mode\" of type boolean does not support null values")
        }
      } else {
        __isEditMode = false
      }
      val __isUpdateImage : Boolean?
      if (savedStateHandle.contains("is_update_image")) {
        __isUpdateImage = savedStateHandle["is_update_image"]
        if (__isUpdateImage == null) {
          throw IllegalArgumentException("Argument \"is_update_image\" of type boolean does not support null values")
        }
      } else {
        __isUpdateImage = false
      }
      val __classId : String?
      if (savedStateHandle.contains("classId")) {
        __classId = savedStateHandle["classId"]
        if (__classId == null) {
          throw IllegalArgumentException("Argument \"classId\" is marked as non-null but was passed a null value")
        }
      } else {
        __classId = ""
      }
      return AddStudentFragmentArgs(__studentId, __isEditMode, __isUpdateImage, __classId)
    }
  }
}
