/*
 * Builds the navigation action that opens the student edit screen. openEditStudentFragment wraps
 * its four arguments in a private NavDirections. Its arguments getter writes them into a new
 * Bundle on each access. Every argument defaults to an empty string or false.
 */
package pro.manager.attendance.app.home.ui.student.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.manager.attendance.R

class StudentDetailFragmentDirections private constructor() {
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
        // This key is camel-case "classId", while the other keys use snake case.
        result.putString("classId", this.classId)
        return result
      }
  }

  companion object {
    fun openEditStudentFragment(
      studentId: String = "",
      isEditMode: Boolean = false,
      isUpdateImage: Boolean = false,
      classId: String = ""
    ): NavDirections = OpenEditStudentFragment(studentId, isEditMode, isUpdateImage, classId)
  }
}
