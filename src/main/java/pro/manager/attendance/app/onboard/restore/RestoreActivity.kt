package pro.manager.attendance.app.onboard.restore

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
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.databinding.ActivityRestoreBinding
import pro.manager.attendance.databinding.DialogBillingNotAvailableBinding

/**
 * Onboarding screen that looks for a database backup, then offers restore or skip to pro users and
 * upgrade or continue to others. Three ViewModel flows drive every screen change, and button
 * clicks only call the ViewModel. The same two buttons change meaning with isProUser at click
 * time, not with their labels.
 */
@AndroidEntryPoint
class RestoreActivity : Hilt_RestoreActivity() {
    /**
     * Assigned in viewCreated and handed to the ViewModel at the end of initObservers, so reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var backup: RoomBackup
    private val viewModel: RestoreViewModel by viewModels()
    /**
     * Supplies the generated inflate function that produces the binding used by every handler
     * below.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityRestoreBinding get() {
        return ActivityRestoreBinding::inflate
    }

    /**
     * The backup helper is built first because initObservers reads it; it works on the shared
     * AppDatabase instance, with debug logging on and encryption off.
     */
    override fun viewCreated() {
        backup = RoomBackup(this).database(AppDatabase.getInstance(this))
            .backupLocation(4)
            .enableLogDebug(true)
            .backupIsEncrypted(false)
        // Observers and the backup helper are set up before click listeners exist, so a click can
        // never reach downloadBackup before backupLib is set.
        initObservers()
        initViews()
    }

    private fun initViews() {
        binding.btnPositive.setOnClickListener {
            // A null isProUser counts as non-pro, so the click starts a purchase.
            if (viewModel.isProUser.value == true) {
                viewModel.downloadBackup()
            } else {
                viewModel.startPurchase(this)
            }
        }
        binding.btnNegative.setOnClickListener {
            // For pro users, the negative button (labelled skip) deletes the backup, and
            // navigation waits for DeletingBackupDone. Non-pro users leave at once.
            if (viewModel.isProUser.value == true) {
                viewModel.deleteBackupData()
            } else {
                goToHome()
            }
        }
    }

    private fun initObservers() {
        // Each flow is collected in its own launch, so a suspended collector never holds up the
        // others; all of them end with the activity's lifecycle.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is RestoreUiState.CheckingBackup -> handleCheckingBackup()
                    is RestoreUiState.DeletingBackup -> handleDeletingBackup()
                    is RestoreUiState.DeletingBackupDone -> goToHome()
                    is RestoreUiState.RestoringBackup -> handleRestoringBackup()
                    is RestoreUiState.RestoringBackupFailed -> handleRestoringBackupFailure()
                    is RestoreUiState.RestoringBackupDone -> goToHome()
                    else -> {}
                }

            }
        }
        lifecycleScope.launch {
            // A pro user with no backup skips this screen entirely; a non-pro user with none is
            // still offered the upgrade.
            viewModel.backupState.collect { state ->
                when (state) {
                    is BackupUiState.BackupFoundForPro -> handleBackupSuccessForPro(state.date)
                    is BackupUiState.BackupFoundForNormal -> handleBackupSuccessForNonPro(state.date)
                    is BackupUiState.BackupNotFoundForPro -> goToHome()
                    is BackupUiState.BackupNotFoundForNormal -> handleBackupFailureForNonPro()
                }

            }
        }
        lifecycleScope.launch {
            viewModel.billingState.collect { state ->
                when (state) {
                    BillingUiState.ConnectionFailed -> showBillingConnectionAlert()
                    BillingUiState.PurchaseFailed -> handlePurchaseFailure()
                    BillingUiState.PurchaseSuccess -> handlePurchaseSuccess()
                }
            }
        }
        // The ViewModel runs its download and delete work through this RoomBackup instance.
        viewModel.backupLib.value = backup
    }

    private fun showBillingConnectionAlert() {
        val builder = AlertDialog.Builder(this)
        val binding = DialogBillingNotAvailableBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        // Declared before the listeners because they capture it; it is assigned before show(), so
        // any click sees the created dialog.
        var alertDialog: AlertDialog? = null
        binding.btnUpdate.setOnClickListener {
            alertDialog?.dismiss()
            redirectToGooglePlayServices()
        }
        binding.btnDismiss.setOnClickListener {
            alertDialog?.dismiss()
        }
        alertDialog = builder.create()
        // A transparent window lets the inflated layout's own background show; the dialog slides
        // in from the bottom using the custom animation style.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setGravity(Gravity.BOTTOM)
        alertDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        alertDialog.show()
    }

    private fun redirectToGooglePlayServices() {
        try {
            // Opens the Play Store app on the Google Play services page.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data =
                Uri.parse("market://details?id=com.google.android.gms")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
            startActivity(intent)
        }
    }

    private fun handleDeletingBackup() {
        // Both buttons are hidden during in-progress states so the user cannot start a second
        // action.
        binding.progressBar.visibility = View.VISIBLE
        binding.subTitle.text = getString(R.string.setting_up)
        binding.btnPositive.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
    }

    private fun handleRestoringBackup() {
        binding.progressBar.visibility = View.VISIBLE
        binding.subTitle.text = getString(R.string.restoring_data)
        binding.btnPositive.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
    }

    private fun handleCheckingBackup() {
        binding.subTitle.text = getString(R.string.checking_backup)
        binding.progressBar.visibility = View.VISIBLE
        binding.btnNegative.visibility = View.GONE
        binding.btnPositive.visibility = View.GONE
    }

    private fun handleRestoringBackupFailure() {
        // The buttons come back with their earlier labels, since only visibility changes here,
        // letting the pro user press restore again.
        showErrorAlert(
            title = "Restore Failed !",
            message = "Something went wrong while restoring your data. Try again because your data is still available to restore.",
        )
        binding.progressBar.visibility = View.GONE
        binding.btnPositive.visibility = View.VISIBLE
        binding.btnNegative.visibility = View.VISIBLE

    }

    /**
     * Non-pro backup found: the positive button buys the upgrade and the negative one continues
     * without restoring.
     */
    private fun handleBackupSuccessForNonPro(time: String) {
        binding.tvBackupDate.text = time
        binding.subTitle.text = getString(R.string.backup_found_msg_no_pro)
        binding.progressBar.visibility = View.GONE
        binding.btnPositive.visibility = View.VISIBLE
        binding.btnPositive.text = getString(R.string.upgrade_to_pro)
        binding.btnNegative.visibility = View.VISIBLE
        binding.btnNegative.text = getString(R.string.continue_txt)
    }

    /**
     * Pro backup found: the positive button restores and the negative one deletes the backup
     * before going home.
     */
    private fun handleBackupSuccessForPro(time: String) {
        binding.tvBackupDate.text = time
        binding.subTitle.text = getString(R.string.backup_found_msg_pro)
        binding.progressBar.visibility = View.GONE
        binding.btnPositive.visibility = View.VISIBLE
        binding.btnPositive.text = getString(R.string.restore)
        binding.btnNegative.visibility = View.VISIBLE
        binding.btnNegative.text = getString(R.string.skip)
    }

    private fun handleBackupFailureForNonPro() {
        // No date is shown, because there is no backup to describe.
        binding.subTitle.text = getString(R.string.backup_not_found_msg_no_pro)
        binding.progressBar.visibility = View.GONE
        binding.btnPositive.visibility = View.VISIBLE
        binding.btnPositive.text = getString(R.string.upgrade_to_pro)
        binding.btnNegative.visibility = View.VISIBLE
        binding.btnNegative.text = getString(R.string.continue_txt)
    }

    private fun handlePurchaseSuccess() {
        showSuccessAlert(
            title = getString(R.string.upgrade_success_title),
            message = getString(R.string.upgrade_success_message)
        )
        // The subtitle shows whether a backup was found before the upgrade
        if (binding.subTitle.text == getString(R.string.backup_found_msg_no_pro)) {
            viewModel.downloadBackup()
        } else {
            goToHome()
        }
    }

    private fun handlePurchaseFailure() {
        // Buttons stay visible, so the user can try the purchase again.
        showErrorAlert(message = "Purchase Failure")
    }

    private fun goToHome() {
        val intent = Intent(this@RestoreActivity, HomeActivity::class.java)
        // finish() only schedules this screen's removal, so startActivity still runs. Back
        // navigation cannot return here afterwards.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        finish()
        startActivity(intent)
    }
}
