/*
 * Validates login input, runs the login and password-reset use cases on viewModelScope, and
 * reports each outcome through LiveData. Creating the view model records through localDataManager
 * that the app is at login. loginUser sends success to userLoggedIn or userCreated depending on
 * proUser, and sends failure to errorMsg. sendResetEmail reports both success and failure on
 * resetEmailSent. All messages are string resource ids, and network failures get their own
 * message.
 */
package pro.manager.attendance.app.onboard.login

import android.app.Activity
import android.app.Application
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import apps.pingo.domain.usecase.LoginUserUseCase
import apps.pingo.domain.usecase.ResetPasswordUseCase
import com.google.firebase.FirebaseNetworkException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.base.ContextViewModel
import pro.manager.attendance.data.source.LocalDataManager

open class LoginViewModel @Inject constructor(
    application: Application,
    localDataManager: LocalDataManager,
    private val logInUseCase: LoginUserUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase
) : ContextViewModel(application) {

    /**
     * Holds string resource ids, not text, and both validateCredentials and login failures write
     * here.
     */
    private val _error = MutableLiveData<Int>()
    val errorMsg: LiveData<Int> get() = _error

    init {
        // Runs once for each view model instance, when it is created.
        localDataManager.saveIsAtLogin()
    }

    /**
     * Gets a value for success and for failure alike, so observers must check which resource id
     * arrived.
     */
    private val _emailSent = MutableLiveData<Int>()

    val resetEmailSent: LiveData<Int> get() = _emailSent


    private val _userLoggedIn = MutableLiveData<Boolean>()
    val userLoggedIn: LiveData<Boolean> = _userLoggedIn

    private val _userCreated = MutableLiveData<Boolean>()
    val userCreated: LiveData<Boolean> = _userCreated

    /**
     * Returns the launched Job so callers can join or cancel it. The LiveData values are set from
     * viewModelScope's main dispatcher.
     */
    fun loginUser(email: String, password: String): Job = viewModelScope.launch {
        logInUseCase(email, password).run {
            this.onSuccess {
                // Only pro users count as logged in; everyone else continues as a newly created user
                if (it?.proUser == true) {
                    _userLoggedIn.value = true
                } else {
                    // A null user also takes this branch, since the check is == true.
                    _userCreated.value = true
                }
            }.onFailure {
                // Any failure other than a network error is shown as wrong credentials.
                when (it) {
                    is FirebaseNetworkException -> _error.value = R.string.something_is_wrong_login
                    else -> _error.value = R.string.invalid_email_password
                }
            }
        }
    }

    fun sendResetEmail(emailAddress: String, @Suppress("UNUSED_PARAMETER") activity: Activity): Job =
        viewModelScope.launch {
            resetPasswordUseCase(emailAddress).run {
                this.onSuccess {
                    _emailSent.value = R.string.email_sent_details
                }.onFailure {
                    when (it) {
                        is FirebaseNetworkException -> _emailSent.value =
                            R.string.something_is_wrong_reset
                        else -> _emailSent.value = R.string.invalid_email
                    }
                }
            }
        }

    /**
     * Both checks always run, and the email check writes last. For an empty email and an empty
     * password, errorMsg ends at empty_email while the result is false.
     */
    fun validateCredentials(emailValue: String, passwordValue: String): Boolean {
        var isValid = true
        if (passwordValue.isEmpty()) {
            _error.value = R.string.empty_password
            isValid = false
        }
        if (emailValue.isEmpty()) {
            _error.value = R.string.empty_email
            isValid = false
        } else if (emailValue.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailValue)
                .matches()
        ) {
            _error.value = R.string.invalid_email
            isValid = false
        }
        return isValid
    }
}
