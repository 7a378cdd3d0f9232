/*
 * Hosts the main screen: it loads a banner ad, schedules the backup worker, connects whichever
 * navigation view the layout inflates to the nav host, and observes the pro state. The pro flag
 * from HomeViewModel is stored in hideBanner, which both the collector and the ad's load callback
 * read, so a banner that finishes loading after the flag arrives still respects it. The navigation
 * container is shown only on top-level destinations, and isShowBottomNav tracks its visibility so
 * repeated calls skip the view. onResume asks for the pro state again each time the screen
 * returns.
 */
package pro.manager.attendance.app.home

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigationrail.NavigationRailView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pro.manager.attendance.R
import pro.manager.attendance.app.backup.BackupSyncWorker
import pro.manager.attendance.databinding.ActivityHomeBinding

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    /**
     * Mirrors the nav container's visibility so show and hide only touch the view when the state
     * actually changes.
     */
    private var isShowBottomNav: Boolean = true
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Starts true so a banner that loads before the first pro value arrives stays hidden.
     */
    internal var hideBanner: Boolean = true


    override val bindingInflater: (LayoutInflater) -> ActivityHomeBinding
        get() = ActivityHomeBinding::inflate


    override fun viewCreated() {
        /** banner Implement */
        binding.adViewContainer?.apply {
            setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(p0: MaxAd) {
                }
                override fun onAdCollapsed(p0: MaxAd) {}
                override fun onAdLoaded(p0: MaxAd) {
                    // Decides at load time, since the pro flag may have been collected before the
                    // ad arrived.
                    visibility = if (hideBanner) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                override fun onAdDisplayed(p0: MaxAd) {}
                override fun onAdHidden(p0: MaxAd) {}
                override fun onAdClicked(p0: MaxAd) {}
                override fun onAdLoadFailed(p0: String, p1: MaxError) {
                    visibility = View.GONE
                }

                override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
                    visibility = View.GONE
                }
            })
            loadAd()
        }

        /** Backup and sync worker*/
        BackupSyncWorker.setBackupWorker(applicationContext)

        /** Navigation Setup */

        /**  NavigationRailView  */
        (binding.navView as? NavigationRailView)?.apply {
            itemIconTintList = null
            val navController = this@HomeActivity.findNavController(R.id.nav_host_fragment_activity_main)
            setupWithNavController(navController)
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.nav_classes || destination.id == R.id.nav_students || destination.id == R.id.nav_more) {
                    showBottomNav()
                } else {
                    hideBottomNav()
                }
            }
        }

        /** BottomNavigationView */
        (binding.navView as? BottomNavigationView)?.apply {
            itemIconTintList = null
            val navController = this@HomeActivity.findNavController(R.id.nav_host_fragment_activity_main)
            setupWithNavController(navController)
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.nav_classes || destination.id == R.id.nav_students || destination.id == R.id.nav_more) {
                    showBottomNav()
                } else {
                    hideBottomNav()
                }
            }
        }

        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries pro status on every resume, so a change made while away updates the banner
        // when the user returns.
        viewModel.getProState()
    }

    /**
     * Runs for the activity's lifecycle scope; each emitted value updates both hideBanner and the
     * container visibility.
     */
    private fun initObservers() = lifecycleScope.launch {
        viewModel.isProUser.collect {
            hideBanner = it
            binding.adViewContainer?.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    fun showBottomNav() {
        if (!isShowBottomNav) {
            binding.navViewContainer?.visibility = View.VISIBLE
            isShowBottomNav = true
        }
    }

    fun hideBottomNav() {
        if (isShowBottomNav) {
            binding.navViewContainer?.visibility = View.GONE
            isShowBottomNav = false
        }
    }
}
