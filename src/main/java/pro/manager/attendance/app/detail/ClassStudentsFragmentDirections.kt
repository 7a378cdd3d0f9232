/*
 * Builds navigation actions for the screen that lists a class's students, and each action pairs an
 * action id with a Bundle of arguments. Callers reach them only through the companion factories,
 * which return the private action types as plain NavDirections, and the private constructor keeps
 * the outer class from being instantiated. The add and edit actions take the same four arguments
 * and write identical bundles. They differ only in actionId.
 */
package pro.manager.attendance.app.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.manager.attendance.R

class ClassStudentsFragmentDirections private constructor() {
    private data class GoToAddStudentFragment(
        val studentId: String = "",
        val isEditMode: Boolean = false,
        val isUpdateImage: Boolean = false,
        val classId: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.go_to_addStudentFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Every argument is written even when it is left at its default, so the target
                // receives an empty id and false flags rather than missing keys. The keys are
                // snake_case except for classId, and the receiving side has to read them exactly
                // as written here.
                result.putString("student_id", this.studentId)
                result.putBoolean("is_edit_mode", this.isEditMode)
                result.putBoolean("is_update_image", this.isUpdateImage)
                result.putString("classId", this.classId)
                return result
            }
    }

    private data class GoToStudentDetail(
        val studentId: String
    ) : NavDirections {
        /**
         * Carries only the student id, under the same student_id key that the add and edit actions
         * use.
         */
        override val actionId: Int = R.id.go_to_studentDetail
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("student_id", this.studentId)
                return result
            }
    }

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

    companion object {
        /**
         * For example, goToAddStudentFragment(classId = "c1") yields a bundle with student_id "",
         * is_edit_mode false, is_update_image false and classId "c1".
         */
        fun goToAddStudentFragment(
            studentId: String = "",
            isEditMode: Boolean = false,
            isUpdateImage: Boolean = false,
            classId: String = ""
        ): NavDirections = GoToAddStudentFragment(studentId, isEditMode, isUpdateImage, classId)

        fun goToStudentDetail(
            studentId: String
        ): NavDirections = GoToStudentDetail(studentId)

        fun openEditStudentFragment(
            studentId: String = "",
            isEditMode: Boolean = false,
            isUpdateImage: Boolean = false,
            classId: String = ""
        ): NavDirections = OpenEditStudentFragment(studentId, isEditMode, isUpdateImage, classId)
    }
}
