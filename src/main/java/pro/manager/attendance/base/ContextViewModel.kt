package pro.manager.attendance.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * A view model holding the application context, and the email of the user it works for once the
 * subclass has set it.
 */
@HiltViewModel
open class ContextViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {

    /**
     * Null until a subclass assigns it; readers must handle the unset case.
     */
    var userEmail: String? = null
}
