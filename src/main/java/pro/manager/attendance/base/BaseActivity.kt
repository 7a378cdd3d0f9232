package pro.manager.attendance.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.databinding.DialogProgressBinding

/**
 * Inflates the screen's binding through bindingInflater, sets it as content and then hands over to
 * viewCreated; also holds the screen's progress dialog and its error dialog.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    abstract val bindingInflater: (LayoutInflater) -> VB

    lateinit var binding: VB
        private set

    private var progressDialog: AlertDialog? = null

    abstract fun viewCreated()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit; reading it before this assignment throws, so subclasses should
        // first touch it in viewCreated.
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so the views are attached when subclasses set them up.
        viewCreated()
    }

    fun startProgress(message: String) {
        // Dismissing the current dialog first keeps at most one on screen; a second start replaces
        // the message instead of stacking.
        progressDialog?.dismiss()
        progressDialog = showProgressDialog(this, layoutInflater, message)
    }

    fun stopProgress() {
        // Does nothing when no dialog is showing; clearing the field lets a later start begin
        // fresh.
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showErrorDialog(message: String) = showErrorAlert(message)
}

/** The blocking progress dialog that activities and fragments show while work runs. */
internal fun showProgressDialog(context: Context, inflater: LayoutInflater, message: String): AlertDialog {
    val progressBinding = DialogProgressBinding.inflate(inflater)
    progressBinding.tvMessage.text = message
    // setCancelable(false) means back presses and outside taps do not close it, so every start
    // needs a matching stopProgress.
    return AlertDialog.Builder(context)
        .setView(progressBinding.root)
        .setCancelable(false)
        .show()
}
