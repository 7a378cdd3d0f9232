/*
 * Builds the `NavDirections` objects for three navigation actions from the students screen. Each
 * private data class pairs a fixed action id from `R.id` with a `Bundle` assembled from its
 * constructor values. The companion functions are the only way callers obtain these objects, and
 * they expose them only as the `NavDirections` interface.
 */
package pro.manager.attendance.app.home.ui.student

import android.os.Bundle

import androidx.navigation.NavDirections

import pro.manager.attendance.R

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class HomeStudentsFragmentDirections private constructor() {
  private data class GoToAddStudentFragment(
    val studentId: String = "",
    val isEditMode: Boolean = false,
    val isUpdateImage: Boolean = false,
    val classId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_addStudentFragment

    /**
     * This getter builds a new `Bundle` on every read. Default values (empty string, false) are
     * written too, so the destination always receives all four keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("student_id", this.studentId)
        result.putBoolean("is_edit_mode", this.isEditMode)
        result.putBoolean("is_update_image", this.isUpdateImage)
        result.putString("classId", this.classId)
        return result
      }
  }

  /**
   * This carries the same four arguments and keys as `GoToAddStudentFragment`; only the action id
   * differs.
   */
  private data class OpenEditStudentFragment(
    val studentId: String = "",
    val isEditMode: Boolean = false,
    val isUpdateImage: Boolean = false,
    val classId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.open_editStudentFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("student_id", this.studentId)
        result.putBoolean("is_edit_mode", this.isEditMode)
        result.putBoolean("is_update_image", this.isUpdateImage)
        result.putString("classId", this.classId)
        return result
      }
  }

  /**
   * `studentId` has no default here, so callers must supply it. Only one key is sent.
   */
  private data class GoToStudentDetail(
    val studentId: String
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_studentDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("student_id", this.studentId)
        return result
      }
  }

  companion object {
    public fun goToAddStudentFragment(
      studentId: String = "",
      isEditMode: Boolean = false,
      isUpdateImage: Boolean = false,
      classId: String = ""
    ): NavDirections = GoToAddStudentFragment(studentId, isEditMode, isUpdateImage, classId)

    public fun openEditStudentFragment(
      studentId: String = "",
      isEditMode: Boolean = false,
      isUpdateImage: Boolean = false,
      classId: String = ""
    ): NavDirections = OpenEditStudentFragment(studentId, isEditMode, isUpdateImage, classId)

    public fun goToStudentDetail(studentId: String): NavDirections = GoToStudentDetail(studentId)
  }
}
