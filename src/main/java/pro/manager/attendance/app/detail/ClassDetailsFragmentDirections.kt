/*
 * Builds the navigation requests that a class-details screen can issue to move to other
 * destinations. Each private data class implements NavDirections by pairing a fixed action
 * resource id with a Bundle of its constructor values under string keys. The companion factories
 * are the only way to create these objects, and they return the NavDirections interface. A caller
 * passes the result to a navigation controller, which reads actionId and arguments. No state is
 * shared between the requests.
 */
package pro.manager.attendance.app.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.manager.attendance.R
import pro.manager.attendance.data.models.Student

/**
 * The private constructor means this class is never instantiated. It exists only to group the
 * nested classes and the companion factories.
 */
class ClassDetailsFragmentDirections private constructor() {
  private data class OpenTakeAttendanceFragment(
    val classId: String,
    val studentsList: Array<pro.manager.attendance.data.models.Student>
  ) : NavDirections {
    override val actionId: Int = R.id.open_takeAttendanceFragment

    /**
     * The getter builds a fresh Bundle on every read, so it always reflects the current property
     * values. The receiving destination must read the same key strings.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("class_id", this.classId)
      // putParcelableArray accepts this array only because Student is Parcelable. The students are
      // then passed inside the Bundle instead of being looked up again.
      result.putParcelableArray("studentsList", this.studentsList)
      return result
    }
  }

  private data class GoToStudentDetail(
    val studentId: String
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_studentDetail

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("student_id", this.studentId)
      return result
    }
  }

  private data class GoToClassStudentsFragment(
    val classTitle: String,
    val classId: String,
    val students: Array<pro.manager.attendance.data.models.Student>
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_classStudentsFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("classTitle", this.classTitle)
      result.putString("classId", this.classId)
      // This action uses the keys "classId" and "students", while the other actions use "class_id"
      // and "studentsList". Each key must match what its own destination reads.
      result.putParcelableArray("students", this.students)
      return result
    }
  }

  private data class GoToHistoryFragment(
    val classId: String,
    val studentsList: Array<pro.manager.attendance.data.models.Student>
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_historyFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("class_id", this.classId)
      result.putParcelableArray("studentsList", this.studentsList)
      return result
    }
  }

  /**
   * Every parameter has a default, so a caller can omit any of them. For example,
   * openEditClassFragment() yields an empty class id, isEditMode false and an empty title.
   */
  private data class OpenEditClassFragment(
    val classId: String = "",
    val isEditMode: Boolean = false,
    val classTitle: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.open_edit_class_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // All three keys are written even when they hold default values, so the destination always
      // finds them present.
      result.putString("class_id", this.classId)
      result.putBoolean("is_edit_mode", this.isEditMode)
      result.putString("class_title", this.classTitle)
      return result
    }
  }

  private data class GoToAddStudentFragment(
    val studentId: String = "",
    val isEditMode: Boolean = false,
    val isUpdateImage: Boolean = false,
    val classId: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_addStudentFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("student_id", this.studentId)
      result.putBoolean("is_edit_mode", this.isEditMode)
      result.putBoolean("is_update_image", this.isUpdateImage)
      // This Bundle mixes snake_case keys with the camelCase "classId". Renaming any key here
      // requires the same change where the key is read.
      result.putString("classId", this.classId)
      return result
    }
  }

  companion object {
    /**
     * The factories return the interface type, so callers never depend on the private classes.
     */
    fun openTakeAttendanceFragment(classId: String, studentsList: Array<Student>): NavDirections =
        OpenTakeAttendanceFragment(classId, studentsList)

    fun goToStudentDetail(studentId: String): NavDirections = GoToStudentDetail(studentId)

    fun goToClassStudentsFragment(
      classTitle: String,
      classId: String,
      students: Array<Student>
    ): NavDirections = GoToClassStudentsFragment(classTitle, classId, students)

    fun goToHistoryFragment(classId: String, studentsList: Array<Student>): NavDirections =
        GoToHistoryFragment(classId, studentsList)

    fun openEditClassFragment(
      classId: String = "",
      isEditMode: Boolean = false,
      classTitle: String = ""
    ): NavDirections = OpenEditClassFragment(classId, isEditMode, classTitle)

    fun goToAddStudentFragment(
      studentId: String = "",
      isEditMode: Boolean = false,
      isUpdateImage: Boolean = false,
      classId: String = ""
    ): NavDirections = GoToAddStudentFragment(studentId, isEditMode, isUpdateImage, classId)
  }
}
