/*
 * Screen that sends a password-reset email. A click on the send button checks the email field,
 * then sendResendLink shows progress and asks FirebaseAuth to send the reset email. On completion
 * it stops progress and shows either an error alert or a dialog whose confirmation navigates back.
 * The binding and auth instance are set in onViewCreated, so the click handlers depend on that
 * call having run first.
 */
package pro.manager.attendance.app.activities

import android.os.Bundle
import android.util.Patterns
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showSimpleDialog
import pro.manager.attendance.base.BaseFragment
import pro.manager.attendance.databinding.FragmentChangePasswordBinding

class ChangePasswordFragment : BaseFragment(R.layout.fragment_change_password), View.OnClickListener {
    private val _binding: FragmentChangePasswordBinding by viewBinding(FragmentChangePasswordBinding::bind)
    private lateinit var binding: FragmentChangePasswordBinding;
    private var mAuth: FirebaseAuth? = null;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the delegate's binding into the lateinit field, which throws if read before this
        // line runs.
        binding = _binding
        mAuth = FirebaseAuth.getInstance();
        binding.goToBack.setOnClickListener(this)
        binding.sendEmail.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.goToBack) goBack()

        if (v.id == R.id.sendEmail) {
            sendEmailClick()
        }
    }

    private fun sendEmailClick() {
        if (binding.emailEditText.text.isNullOrEmpty()) {
            showErrorAlert(getString(R.string.invalid_email))
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text ?: "").matches()) {
            showErrorAlert(getString(R.string.invalid_email))
        } else {
            sendResendLink()
        }
    }

    private fun sendResendLink(): Task<Void> {
        startProgress(getString(R.string.sending_email))
        // The listener runs for both success and failure, so progress always stops before any
        // alert or dialog appears.
        return mAuth!!.sendPasswordResetEmail(binding.emailEditText.text.toString()).addOnCompleteListener { task ->
            stopProgress()
            if (!task.isSuccessful) {
                val errorMessage: String? = task.exception?.localizedMessage
                // Matches by substring on the exception's localized message, so only messages
                // containing INVALID_EMAIL get the app's own text and all others are shown as
                // given.
                if (errorMessage?.contains("INVALID_EMAIL") == true) {
                    showErrorAlert(getString(R.string.invalid_email))
                } else {
                    showErrorAlert(errorMessage)
                }
            } else {
                // Confirming the success dialog runs goBack, leaving this screen.
                showSimpleDialog(
                    getString(R.string.email_sent_title),
                    getString(R.string.email_sent_details),
                    positiveAction = { goBack() })
            }
        }
    }
}
