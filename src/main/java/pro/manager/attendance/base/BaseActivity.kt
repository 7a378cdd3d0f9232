package pro.manager.attendance.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import pro.manager.attendance.R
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
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        viewCreated()
    }

    fun startProgress(message: String) {
        progressDialog?.dismiss()
        val progressBinding = DialogProgressBinding.inflate(layoutInflater)
        progressBinding.tvMessage.text = message
        progressDialog = AlertDialog.Builder(this)
            .setView(progressBinding.root)
            .setCancelable(false)
            .show()
    }

    fun stopProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok, null)
            .show()
    }

    override fun onDestroy() {
        stopProgress()
        super.onDestroy()
    }
}
