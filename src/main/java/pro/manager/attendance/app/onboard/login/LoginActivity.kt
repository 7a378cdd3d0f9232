/*
 * Runs the sign-in screen. It reads the email and password, passes them to LoginViewModel for
 * validation and login, and reacts to the view model's LiveData by closing the progress indicator
 * and then opening the next screen or showing an alert. Login and password-reset requests start
 * progress in click listeners, and the observers registered in viewCreated stop it. A dialog
 * anchored to the bottom of the screen collects an email for a password reset and checks it
 * locally before the view model is asked to send it. A successful login leads to RestoreActivity
 * and a newly created user leads to PurchaseActivity, and each of these finishes this activity.
 */
package pro.manager.attendance.app.onboard.login

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.getResColor
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showSuccessAlert
import pro.manager.attendance.app.onboard.purchase.PurchaseActivity
import pro.manager.attendance.app.onboard.register.RegisterActivity
import pro.manager.attendance.app.onboard.restore.RestoreActivity
import pro.manager.attendance.base.BaseActivity
import pro.manager.attendance.databinding.ActivityLoginBinding
import pro.manager.attendance.databinding.DialogForgotPasswordBinding

@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity() {

    /**
     * Gives the base class the generated inflater, so that `binding` refers to the
     * ActivityLoginBinding views.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityLoginBinding
        get() = ActivityLoginBinding::inflate

    private val viewModel: LoginViewModel by viewModels()

    override fun viewCreated() {

        window.statusBarColor = getResColor(R.color.colorAccent);

        // Makes links inside the terms text clickable, because link spans in a TextView do not
        // react to taps without a movement method.
        binding.tosText.movementMethod = LinkMovementMethod.getInstance()

        setUpListeners()
        initObservers()
        setDebugData()

    }

    private fun setDebugData() {
    }

    private fun initObservers() {
        // The emitted value is a string resource id. A success alert appears only when its
        // resolved text equals email_sent_details, and any other resource is shown as an error
        // message.
        viewModel.resetEmailSent.observe(this) {
            stopProgress()
            if (getString(it) == getString(R.string.email_sent_details)) {
                showSuccessAlert(
                    title = getString(R.string.email_sent_title),
                    message = getString(R.string.email_sent_details)
                )
            } else {
                showErrorAlert(
                    message = getString(it)
                )
            }
        }

        // A false value only closes the progress indicator and leaves the user on this screen.
        viewModel.userLoggedIn.observe(this) {
            stopProgress()
            if (it) {
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                startActivity(Intent(this, RestoreActivity::class.java))
                finish()
            }
        }
        viewModel.userCreated.observe(this) {
            stopProgress()
            if (it) {
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                startActivity(Intent(this, PurchaseActivity::class.java))
                finish()
            }
        }
        // Carries a string resource id, which is resolved here and routed through showError.
        viewModel.errorMsg.observe(this) {
            stopProgress()
            showError(getString(it))
        }
    }

    private fun showForgotPasswordDialog() {
        val activity = this
        val builder = AlertDialog.Builder(this)
        val binding = DialogForgotPasswordBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        // Declared before the listeners so that their lambdas can dismiss the dialog. It is
        // assigned by create() before show(), so it is non-null by the time any button can be
        // tapped.
        var forgotDialog: AlertDialog? = null

        binding.sendEmail.setOnClickListener {
            val email = binding.emailEditText.text.toString()
            // Empty and malformed addresses show the same invalid_email text and keep the dialog
            // open for correction. For example, "name@" fails the Patterns.EMAIL_ADDRESS match.
            if (email.isEmpty()) {
                binding.emailErrorText.visibility = View.VISIBLE
                binding.emailErrorText.text = getString(R.string.invalid_email)
                return@setOnClickListener
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.emailErrorText.visibility = View.VISIBLE
                binding.emailErrorText.text = getString(R.string.invalid_email)
                return@setOnClickListener
            }

            // The dialog closes before progress appears, so the result is reported by the
            // resetEmailSent observer rather than inside the dialog.
            forgotDialog?.dismiss()
            startProgress(message = getString(R.string.sending_email))
            viewModel.sendResetEmail(email, activity)
        }

        binding.dgBtnNegative.setOnClickListener {
            forgotDialog?.dismiss()
        }

        forgotDialog = builder.create()
        // A transparent window background lets the layout's own shape show, and the dialog is
        // pinned to the bottom edge with the DialogAnimation style applied.
        forgotDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        forgotDialog.window?.setGravity(Gravity.BOTTOM)
        forgotDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        forgotDialog.show()
    }

    private fun launchUserLogin(email: String, password: String) {
        // Failed validation returns before progress starts, so no indicator is left open without a
        // pending request.
        if (!viewModel.validateCredentials(email, password)) {
            return
        }
        startProgress(message = getString(R.string.processing_credentials))
        viewModel.loginUser(email, password)
    }

    private fun setUpListeners() {

        val activity = this
        binding.btnLogin.apply {
            // Each attempt calls hideError first and passes the raw field text to the view model
            // without trimming it.
            setOnClickListener {
                hideError()
                launchUserLogin(
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString()
                )
            }
        }

        // Finishing this activity removes it from the back stack, so the back button from
        // registration does not return here.
        binding.btnGoToRegister.setOnClickListener {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            startActivity(Intent(activity, RegisterActivity::class.java))
            finish()
        }

        binding.btnForgotPassword.setOnClickListener {
            showForgotPasswordDialog()
        }

        // Each edit to the email field, and likewise to the password field below, calls hideError.
        binding.emailInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                hideError()
            }
        })

        binding.passwordInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                hideError()
            }
        })

    }

    /**
     * Shows the message through the base class's error dialog.
     */
    private fun showError(errorMsg: String) {
        showErrorDialog(message = errorMsg)
    }

    private fun hideError() {
    }

}
