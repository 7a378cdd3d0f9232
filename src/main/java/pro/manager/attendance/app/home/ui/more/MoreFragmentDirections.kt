package pro.manager.attendance.app.home.ui.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pro.manager.attendance.R

/**
 * Only the companion factories build these directions; neither action takes arguments.
 */
class MoreFragmentDirections private constructor() {
  companion object {
    fun openShareFragment(): NavDirections = ActionOnlyNavDirections(R.id.open_shareFragment)

    fun openChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.open_changePasswordFragment)
  }
}
