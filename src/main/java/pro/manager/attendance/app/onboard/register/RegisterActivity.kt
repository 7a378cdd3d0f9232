/*
 * Drives the sign-up screen. It reads the email and password fields and asks RegisterViewModel to
 * validate them, and only when they are valid to register the user. It then reacts to the view
 * model's two LiveData: a true userCreated opens PurchaseActivity and closes this screen, and an
 * errorMsg resource id is shown in a dialog. registerUser sets one of these two LiveData for each
 * outcome, and that is what ends the progress indicator.
 */
package pro.manager.attendance.app.onboard.register

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.getResColor
import pro.manager.attendance.app.onboard.login.LoginActivity
import pro.manager.attendance.app.onboard.purchase.PurchaseActivity
import pro.manager.attendance.base.BaseActivity
import pro.manager.attendance.databinding.ActivityRegisterBinding

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    /**
     * Scoped to this activity through viewModels(), so the same instance and its LiveData survive
     * configuration changes.
     */
    private val viewModel: RegisterViewModel by viewModels()

    override val bindingInflater: (LayoutInflater) -> ActivityRegisterBinding
        get() = ActivityRegisterBinding::inflate

    override fun viewCreated() {
        window.statusBarColor = this.getResColor(R.color.colorAccent)
        // LinkMovementMethod makes links inside the terms text respond to taps instead of showing
        // as plain text.
        binding.tosText.movementMethod = LinkMovementMethod.getInstance()
        setUpListeners()
        initObservers()
        setDebugData()
    }

    private fun setDebugData() {
        with(binding) {
        }
    }

    private fun initObservers() {
        with(viewModel) {
            // Only true leads anywhere; a false value just stops the progress indicator.
            userCreated.observe(this@RegisterActivity) {
                stopProgress()
                if (it) {
                    // The transition is set right after startActivity, so it applies to that start.
                    startActivity(Intent(this@RegisterActivity, PurchaseActivity::class.java))
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    finish()
                }
            }
            // The value is a string resource id, resolved here with getString. Validation failures
            // also arrive here, so stopProgress runs even when no progress was started.
            errorMsg.observe(this@RegisterActivity) {
                stopProgress()
                showError(getString(it))
            }
        }
    }

    private fun launchUserRegistration(email: String, password: String) {
        // validateCredentials posts its own error message when it returns false, so this method
        // only handles the valid case, and nothing is sent for registration when input is invalid.
        if (viewModel.validateCredentials(email, password)) {
            startProgress(message = getString(R.string.processing_credentials))

            viewModel.registerUser(email, password)
        }
    }

    private fun setUpListeners(): TextWatcher {
        with(binding) {
            btnRegister.setOnClickListener {
                hideError()
                // The text is passed exactly as typed, without trimming, so a trailing space in
                // the password is rejected by the space rule in validation.
                val email = emailInput.text.toString()
                val password = passwordInput.text.toString()
                launchUserRegistration(email, password)
            }
            btnGoToLogin.setOnClickListener {
                // Going to login finishes this screen, so pressing back from login does not return
                // here.
                startActivity(Intent(this@RegisterActivity, LoginActivity::class.java))
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                finish()
            }
            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hideError()
                }
            })
            val passwordWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    hideError()
                }
            }
            passwordInput.addTextChangedListener(passwordWatcher)
            return passwordWatcher
        }
    }

    private fun showError(errorMsg: String) {
        showErrorDialog(message = errorMsg)
    }

    private fun hideError() {
        with(binding) {
        }
    }
}
