/*
 * Builds the "more" settings screen: click handlers for about, share, policy, terms, password,
 * logout, upgrade and backup, plus collectors that turn view-model state into visibility and text
 * changes. Data flows one way: clicks call MoreViewModel, and the results come back through
 * uiState, billingState, backupTime and isProUser. The observers then toggle views or open dialogs
 * and activities. The binding field must be assigned before setupViews and initObservers run,
 * because both read it. Backup views share one rule: while backupProgress is visible, the backup
 * button and last-backup box stay hidden.
 */
package pro.manager.attendance.app.home.ui.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import de.raphaelebner.roomdatabasebackup.core.RoomBackup
import javax.inject.Inject
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.loadWeb
import pro.manager.attendance.app.home.ui.about.AboutActivity
import pro.manager.attendance.app.onboard.login.LoginActivity
import pro.manager.attendance.databinding.DialogBillingNotAvailableBinding
import pro.manager.attendance.databinding.DialogLogoutBinding
import pro.manager.attendance.databinding.FragmentMoreBinding

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(R.layout.fragment_more) {

    /**
     * Filled from the delegate in onViewCreated. Any method reading it earlier throws because it
     * is uninitialized.
     */
    private lateinit var binding: FragmentMoreBinding
    private val moreViewModel: MoreViewModel by viewModels()
    private val _binding by viewBinding(FragmentMoreBinding::bind)

    @Inject
    lateinit var backup: RoomBackup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because setupViews and initObservers both dereference binding.
        binding = _binding
        setupViews()
        initObservers()
    }

    private fun initObservers() = with(moreViewModel) {
        // Each collector runs in its own coroutine because collect suspends. The
        // viewLifecycleOwner scope cancels all of them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            uiState.collect {
                when (it) {
                    is MoreUiState.BackupLoading -> handleBackupLoading()
                    is MoreUiState.BackupDone, MoreUiState.BackupNotDone -> handleBackupDone()
                    is MoreUiState.LogoutDone -> handleLogoutDone()
                    is MoreUiState.LogoutLoading -> handleLogoutLoading()
                    else -> {}
                }
            }
        }
        // Billing results arrive here after initBillingAndLaunch or launchBillingFlow.
        viewLifecycleOwner.lifecycleScope.launch {
            billingState.collect {
                when (it) {
                    is BillingUiState.ConnectionFailed -> showBillingConnectionAlert()
                    // Purchase outcomes change nothing on this screen.
                    BillingUiState.PurchaseFailed -> {}
                    BillingUiState.PurchaseSuccess -> {}
                    is BillingUiState.ProductFound -> setUpgradePrice(it.productDetails)
                }
            }
        }
        // Set from fetchLastBackup calls in handleBackupDone and handleProUser.
        backupTime.observe(viewLifecycleOwner) {
            binding.tvLastBackupValue.text = it
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // For true: top cards hidden, pro actions shown, last backup fetched. For false: only
            // the first two are reversed.
            isProUser.collect {
                handleProUser(it)
            }
        }
    }

    /**
     * Replaces the btnGoPro listener set in setupViews. Once a product is known, a tap launches
     * the purchase flow directly instead of starting billing again.
     */
    private fun setUpgradePrice(productDetails: ProductDetails) = with(binding) {
        // Null when the product has no one-time offer details. That null is passed to format
        // unchanged.
        val price = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        tvProPrice.text = getString(R.string.upgrade_plan_price).format(price)
        btnGoPro.setOnClickListener {
            moreViewModel.launchBillingFlow(requireActivity(), productDetails)
        }
    }

    private fun handleBackupDone() = with(binding) {
        backupProgress.isVisible = false
        btnBackupNow.isVisible = true
        lastBackupBox.isVisible = true
        // The refreshed time reaches tvLastBackupValue through the backupTime observer.
        moreViewModel.fetchLastBackup()
    }

    private fun handleBackupLoading() = with(binding) {
        backupProgress.isVisible = true
        btnBackupNow.isVisible = false
        lastBackupBox.isVisible = false
    }

    private fun handleProUser(isProUser: Boolean) {
        binding.topCardsBox.isVisible = !isProUser
        binding.proActions.isVisible = isProUser
        if (isProUser) moreViewModel.fetchLastBackup()
    }

    private fun handleLogoutDone() {
        stopProgress()
        requireActivity().run {
            // Sets the transition after switching to login; finish removes this screen so Back
            // cannot return to it after logout.
            startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            finish()
        }
    }

    private fun handleLogoutLoading() {
        // The progress shown here is cleared by stopProgress in handleLogoutDone.
        startProgress("Logging you out")
    }

    private fun setupViews() = with(binding) {
        aboutCard.setOnClickListener { showAbout() }
        shareCard.setOnClickListener { showShare() }
        policyCard.setOnClickListener { loadWeb("https://www.appmaker.example/mark-attendance") }
        termsCard.setOnClickListener { loadWeb("https://appmaker.example/ma/terms.html") }
        logoutCard.setOnClickListener { showLogoutAlert() }
        passwordCard.setOnClickListener { changePassword() }
        btnGoPro.setOnClickListener {
            moreViewModel.initBillingAndLaunch(requireActivity())
        }
        btnBackupNow.setOnClickListener {
            // Progress and completion are reported back through uiState as BackupLoading, then
            // BackupDone or BackupNotDone.
            moreViewModel.backupData(true, requireContext())
        }
        switchCloud.setOnCheckedChangeListener { _, isEnabled ->
            toggleBackupViews(isEnabled)
        }
    }

    /**
     * Example: the switch is turned on while backupProgress is visible. Both views are first
     * shown, then hidden again, so a running backup is not interrupted by the toggle.
     */
    private fun toggleBackupViews(isEnabled: Boolean) = with(binding) {
        lastBackupBox.isVisible = isEnabled
        btnBackupNow.isVisible = isEnabled
        if (backupProgress.isVisible) {
            btnBackupNow.isVisible = false
            lastBackupBox.isVisible = false
        }
    }

    private fun showShare() {
        navigateTo(MoreFragmentDirections.openShareFragment())
    }

    /**
     * Does nothing if the fragment is detached, unlike handleLogoutDone, which throws through
     * requireActivity.
     */
    private fun showAbout() = activity?.run {
        startActivity(Intent(this, AboutActivity::class.java))
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    private fun changePassword() {
        navigateTo(MoreFragmentDirections.openChangePasswordFragment())
    }

    private fun showLogoutAlert() {
        // Starts before the dialog is shown, so the backup is requested even when the user
        // dismisses the dialog.
        moreViewModel.backupOnLogout(requireContext())
        val builder = AlertDialog.Builder(requireContext())
        val view = DialogLogoutBinding.inflate(layoutInflater)
        builder.setView(view.root)
        // Listeners capture this variable while it is still null. It is assigned before show, so
        // every click sees the created dialog.
        var alertDialog: AlertDialog? = null
        // Reads the current pro flag once. The dialog does not update if that flag changes while
        // it is open.
        if (moreViewModel.isProUser.value) {
            view.btnGoPro.isVisible = false
            view.tvSubtitle.text = getString(R.string.logout_msg_pro)
        } else {
            view.btnGoPro.isVisible = true
            view.tvSubtitle.text = getString(R.string.logout_msg_no_pro)
        }
        view.btnLogout.setOnClickListener {
            alertDialog?.dismiss()
            moreViewModel.logoutUser()
        }
        view.btnGoPro.setOnClickListener {
            alertDialog?.dismiss()
            // Opens the same billing start as the main upgrade button, after closing the dialog.
            moreViewModel.initBillingAndLaunch(requireActivity())
        }
        view.btnDismiss.setOnClickListener {
            alertDialog?.dismiss()
        }
        alertDialog = builder.create().apply {
            // transparent window background
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // set alert dialog at the bottom
            window?.setGravity(Gravity.BOTTOM)
            // set animation
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
        alertDialog.show()
    }

    /**
     * Shown on each ConnectionFailed emission, so repeated failures can stack dialogs.
     */
    private fun showBillingConnectionAlert() {
        val builder = AlertDialog.Builder(requireContext())
        val view = DialogBillingNotAvailableBinding.inflate(layoutInflater)
        builder.setView(view.root)
        // Same capture pattern as the logout dialog: the dismiss calls work because the variable
        // is assigned before show.
        var alertDialog: AlertDialog? = null
        view.btnUpdate.setOnClickListener {
            alertDialog?.dismiss()
            redirectToGooglePlayServices()
        }
        view.btnDismiss.setOnClickListener {
            alertDialog?.dismiss()
        }
        alertDialog = builder.create().apply {
            // transparent window background
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // set alert dialog at the bottom
            window?.setGravity(Gravity.BOTTOM)
            // set animation
            window?.attributes?.windowAnimations = R.style.DialogAnimation
        }
        alertDialog.show()
    }

    private fun redirectToGooglePlayServices() {
        try {
            // The market scheme opens the Play Store app.
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=com.google.android.gms")
            })
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")
            })
        }
    }

    private fun upgradeToPro() {
        // Shows a short toast with a fixed text.
        Toast.makeText(requireContext(), "Go Pro", Toast.LENGTH_SHORT).show()
    }
}
