/*
 * Builds the navigation actions that lead from the classes screen. Each private data class pairs
 * an action id with its fields. Reading arguments writes those fields into a new Bundle under
 * fixed keys.
 */
package pro.manager.attendance.app.home.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import pro.manager.attendance.R
import pro.manager.attendance.data.models.GroupEntity

/**
 * Only the companion factories build these directions; the keys match what AddClassFragmentArgs
 * and ClassDetailsFragmentArgs read.
 */
class HomeClassroomsFragmentDirections private constructor() {
  /**
   * With the defaults, the add screen opens with an empty id and title and not in edit mode.
   */
  private data class GoToAddClassFragment(
    val classId: String = "",
    val isEditMode: Boolean = false,
    val classTitle: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_add_class_fragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changing it does not change this object.
        val result = Bundle()
        result.putString("class_id", this.classId)
        result.putBoolean("is_edit_mode", this.isEditMode)
        result.putString("class_title", this.classTitle)
        return result
      }
  }

  private data class GoToClassDetailsFragment(
    val classId: String,
    val classDetail: GroupEntity
  ) : NavDirections {
    override val actionId: Int = R.id.go_to_class_details_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("class_id", this.classId)
        // GroupEntity is stored as a Parcelable, so the receiving screen must read it back with
        // the same key and type.
        result.putParcelable("class_detail", this.classDetail)
        return result
      }
  }

  companion object {
    fun goToAddClassFragment(
      classId: String = "",
      isEditMode: Boolean = false,
      classTitle: String = ""
    ): NavDirections = GoToAddClassFragment(classId, isEditMode, classTitle)

    fun goToClassDetailsFragment(classId: String, classDetail: GroupEntity): NavDirections =
        GoToClassDetailsFragment(classId, classDetail)
  }
}
