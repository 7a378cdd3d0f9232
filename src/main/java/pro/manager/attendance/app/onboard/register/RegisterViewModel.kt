/*
 * Holds the registration logic behind the sign-up screen. validateCredentials checks the typed
 * values locally and posts a string resource id to errorMsg when they fail. registerUser runs the
 * register use case in viewModelScope and maps its outcome to userCreated or errorMsg. Creating
 * the view model records in LocalDataManager that the user is at the register step.
 */
package pro.manager.attendance.app.onboard.register

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import apps.pingo.domain.usecase.RegisterUserUseCase
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.base.ContextViewModel
import pro.manager.attendance.data.source.LocalDataManager

@HiltViewModel
open class RegisterViewModel @Inject constructor(
    application: Application,
    localDataManager: LocalDataManager,
    private val registerUserUseCase: RegisterUserUseCase
) : ContextViewModel(application) {

    private val _error = MutableLiveData<Int>()
    val errorMsg: LiveData<Int> = _error

    init {
        localDataManager.saveIsAtRegister()
    }

    private val _userCreated = MutableLiveData<Boolean>()
    val userCreated: LiveData<Boolean> = _userCreated

    /**
     * The use case's result is reduced to its exception: null means success, and otherwise the
     * Firebase exception type picks the message. Values are set with .value, which works because
     * viewModelScope runs on the main dispatcher.
     */
    fun registerUser(email: String, password: String) = viewModelScope.launch {
        registerUserUseCase(email, password).exceptionOrNull()
            .let { exception ->
                if (exception == null) {
                    _userCreated.value = true
                } else {
                    when (exception) {
                        is FirebaseAuthUserCollisionException -> _error.value = R.string.register_already_exist
                        is FirebaseAuthWeakPasswordException -> _error.value = R.string.weak_password
                        else -> _error.value = R.string.something_is_wrong_register
                    }
                }

            }
    }

    fun validateCredentials(emailValue: String, passwordValue: String): Boolean {
        var isValid = true
        // Only the first failing password rule is reported. For example, "ab c" hits the space
        // rule before the length rule, and "abc12" (5 characters) gets password_length.
        when {
            passwordValue.isEmpty() -> {
                isValid = false
                _error.value = R.string.empty_password
            }
            passwordValue.contains(" ") -> {
                isValid = false
                _error.value = R.string.spaces_password
            }
            passwordValue.count() < 6 -> {
                isValid = false
                _error.value = R.string.password_length
            }
        }
        when {
            emailValue.isEmpty() -> {
                isValid = false
                _error.value = R.string.empty_email
            }
            emailValue.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches() -> {
                isValid = false
                _error.value = R.string.invalid_email
            }
        }
        // The email checks run after the password checks, so when both fail errorMsg is set twice
        // and the email message is the value left in the LiveData.
        return isValid
    }
}
