package pro.manager.attendance.base

import android.content.Context
import androidx.lifecycle.ViewModel
import pro.manager.attendance.app.util.MaApplication
import pro.manager.attendance.data.models.PrefConstants
import pro.manager.attendance.data.source.LocalDataManager

/**
 * A view model that reads the signed-in user's email from the app's preferences.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Opens the preferences through the static MaApplication.context and builds a new
     * LocalDataManager on every call, so that context must be set before the first call.
     */
    fun getUserEmail(): String = LocalDataManager(
        MaApplication.context.getSharedPreferences(PrefConstants.MA_PREFERENCES, Context.MODE_PRIVATE)
    ).getUserEmail()
}
