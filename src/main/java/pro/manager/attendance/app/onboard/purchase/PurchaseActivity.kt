package pro.manager.attendance.app.onboard.purchase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.raphaelebner.roomdatabasebackup.core.RoomBackup
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.app.extensions.showSuccessAlert
import pro.manager.attendance.app.home.HomeActivity
import pro.manager.attendance.app.onboard.purchase.BackupUiState.BackupFoundForNormal
import pro.manager.attendance.app.onboard.purchase.BackupUiState.BackupFoundForPro
import pro.manager.attendance.app.onboard.purchase.BackupUiState.BackupNotFoundForNormal
import pro.manager.attendance.app.onboard.purchase.BackupUiState.BackupNotFoundForPro
import pro.manager.attendance.app.onboard.purchase.BillingUiState.ConnectionFailed
import pro.manager.attendance.app.onboard.purchase.BillingUiState.PurchaseFailed
import pro.manager.attendance.app.onboard.purchase.BillingUiState.PurchaseSuccess
import pro.manager.attendance.app.onboard.purchase.RestoreUiState.CheckingBackup
import pro.manager.attendance.app.onboard.purchase.RestoreUiState.DeletingBackup
import pro.manager.attendance.app.onboard.purchase.RestoreUiState.DeletingBackupDone
import pro.manager.attendance.app.onboard.purchase.RestoreUiState.RestoringBackup
import pro.manager.attendance.app.onboard.purchase.RestoreUiState.RestoringBackupDone
import pro.manager.attendance.app.onboard.purchase.RestoreUiState.RestoringBackupFailed
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.databinding.ActivityRestoreBinding
import pro.manager.attendance.databinding.DialogBillingNotAvailableBinding

@AndroidEntryPoint
class PurchaseActivity : Hilt_PurchaseActivity() {

    private val viewModel by viewModels<PurchaseViewModel>()
    lateinit var backup: RoomBackup

    override val bindingInflater: (LayoutInflater) -> ActivityRestoreBinding get() =
        ActivityRestoreBinding::inflate

    override fun viewCreated() {
        // Backups use location 4 and no encryption; downloaded backups must match these settings
        // to restore.
        backup = RoomBackup(this)
            .database(AppDatabase.getInstance(this))
            .backupLocation(4)
            .enableLogDebug(true)
            .backupIsEncrypted(false)

        initObservers()
        initViews()
    }

    private fun initViews() {
        binding.btnPositive.setOnClickListener {
            // Pro status is read when the button is tapped, so the same button restores for a pro
            // user and starts a purchase otherwise; a null value counts as not pro.
            if (viewModel.isProUser.value == true) viewModel.downloadBackup()
            else viewModel.startPurchase(this)
        }
        binding.btnNegative.setOnClickListener {
            // For a pro user the negative button (shown as skip) deletes the stored backup instead
            // of just leaving, and the screen moves on only once DeletingBackupDone arrives.
            if (viewModel.isProUser.value == true) viewModel.deleteBackupData()
            else goToHome()
        }
    }


    private fun initObservers() {
        lifecycleScope.launch {
            viewModel.uiState.collect {
                when (it) {
                    is CheckingBackup -> handleCheckingBackup()
                    is RestoringBackup -> handleRestoringBackup()
                    is RestoringBackupFailed -> handleRestoringBackupFailure()
                    is DeletingBackup -> handleDeletingBackup()
                    is RestoringBackupDone -> goToHome()
                    is DeletingBackupDone -> goToHome()
                    else -> {}
                }
            }
        }
        // BackupNotFoundForPro skips this screen entirely because a pro user has nothing to
        // restore or buy.
        lifecycleScope.launch {
            viewModel.backupState.collect {
                when (it) {
                    is BackupFoundForPro -> handleBackupSuccessForPro(it.date)
                    is BackupNotFoundForPro -> goToHome()
                    is BackupFoundForNormal -> handleBackupSuccessForNonPro(it.date)
                    is BackupNotFoundForNormal -> handleBackupFailureForNonPro()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.billingState.collect {
                when (it) {
                    // Shown when the billing client cannot connect; the dialog offers the Play
                    // services store page as the way out.
                    ConnectionFailed -> showBillingConnectionAlert()
                    PurchaseSuccess -> handlePurchaseSuccess()
                    PurchaseFailed -> handlePurchaseFailure()
                }
            }
        }
        // Handed to the view model only after the collectors are launched, so the backup states it
        // reports are already being observed; viewCreated must build backup before this call,
        // because the property is lateinit.
        viewModel.backupLib.value = backup
    }

    private fun showBillingConnectionAlert() {
        val builder = AlertDialog.Builder(this)
        val binding = DialogBillingNotAvailableBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        // Declared before the listeners so they can dismiss the dialog; it stays null until
        // create() runs, and the safe calls cover a tap before that.
        var alertDialog: AlertDialog? = null

        binding.btnUpdate.setOnClickListener {
            alertDialog?.dismiss()
            redirectToGooglePlayServices()
        }

        binding.btnDismiss.setOnClickListener {
            alertDialog?.dismiss()
        }

        alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setGravity(Gravity.BOTTOM)
        // Changes the live window attributes, so the animation style applies when show() runs
        // without calling setAttributes.
        val wlp = alertDialog.window?.attributes
        wlp?.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

    private fun redirectToGooglePlayServices() {
        try {
            val googlePlayIntent = Intent(Intent.ACTION_VIEW)
            // The market scheme opens the store app; with no handler for it,
            // ActivityNotFoundException sends us to the web page below instead.
            googlePlayIntent.data = Uri.parse("market://details?id=com.google.android.gms")
            startActivity(googlePlayIntent)
        } catch (e: ActivityNotFoundException) {
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
            // An ActivityNotFoundException here, when no browser exists either, is not caught.
            startActivity(webIntent)
        }
    }

    private fun handleDeletingBackup() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            subTitle.text = getString(R.string.setting_up)
            btnPositive.visibility = View.GONE
            btnNegative.visibility = View.GONE
        }
    }

    private fun handleRestoringBackup() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            subTitle.text = getString(R.string.restoring_data)
            btnPositive.visibility = View.GONE
            btnNegative.visibility = View.GONE
        }
    }

    private fun handleCheckingBackup() {
        binding.apply {
            subTitle.text = getString(R.string.checking_backup)
            progressBar.visibility = View.VISIBLE
            btnNegative.visibility = View.GONE
            btnPositive.visibility = View.GONE
        }
    }

    private fun handleRestoringBackupFailure() {
        // Buttons are shown again below so the user can retry the restore or skip it.
        showErrorAlert(
            title = "Restore Failed !",
            message = "Something went wrong while restoring your data. Try again because your data is still available to restore."
        )
        binding.apply {
            progressBar.visibility = View.GONE
            btnPositive.visibility = View.VISIBLE
            btnNegative.visibility = View.VISIBLE
        }
    }

    private fun handleBackupSuccessForNonPro(time: String) {
        binding.apply {
            tvBackupDate.text = time
            subTitle.text = getString(R.string.backup_found_msg_no_pro)
            progressBar.visibility = View.GONE
            btnPositive.visibility = View.VISIBLE
            btnPositive.text = getString(R.string.upgrade_to_pro)
            btnNegative.visibility = View.VISIBLE
            btnNegative.text = getString(R.string.continue_txt)
        }
    }

    private fun handleBackupSuccessForPro(time: String) {
        binding.apply {
            tvBackupDate.text = time
            subTitle.text = getString(R.string.backup_found_msg_pro)
            progressBar.visibility = View.GONE
            btnPositive.visibility = View.VISIBLE
            btnPositive.text = getString(R.string.restore)
            btnNegative.visibility = View.VISIBLE
            btnNegative.text = getString(R.string.skip)
        }
    }

    private fun handleBackupFailureForNonPro() {
        binding.apply {
            subTitle.text = getString(R.string.backup_not_found_msg_no_pro)
            progressBar.visibility = View.GONE
            btnPositive.visibility = View.VISIBLE
            btnPositive.text = getString(R.string.upgrade_to_pro)
            btnNegative.visibility = View.VISIBLE
            btnNegative.text = getString(R.string.continue_txt)
        }
    }

    private fun handlePurchaseSuccess() {
        showSuccessAlert(
            title = getString(R.string.upgrade_success_title),
            message = getString(R.string.upgrade_success_message)
        )
        // The subtitle text is the only record of whether a backup was found before purchase;
        // changing the string shown in handleBackupSuccessForNonPro breaks this check, and the
        // user goes home without the backup being downloaded.
        if (binding.subTitle.text == getString(R.string.backup_found_msg_no_pro)) viewModel.downloadBackup()
        else goToHome()
    }

    private fun handlePurchaseFailure() {
        showErrorAlert(message = "Purchase Failure")
    }

    private fun goToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        // finish() comes before startActivity so this screen is not left on the back stack; both
        // the restore-done and delete-done states end here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
        startActivity(intent)
    }
}
