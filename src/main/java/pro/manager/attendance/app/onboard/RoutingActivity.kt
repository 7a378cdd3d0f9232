/*
 * Startup screen that keeps the splash screen up and starts the AppLovin SDK. After a delay of
 * SPLASH_TIME_OUT milliseconds, it reads the saved navigation state from private shared
 * preferences and opens the matching activity. The home, purchase and restore states each have
 * their own destination, and any other state falls back to login. Every branch uses the same slide
 * animation and finishes this activity, so it does not stay on the back stack.
 */
package pro.manager.attendance.app.onboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.applovin.sdk.AppLovinSdk
import pro.manager.attendance.app.extensions.postDelayed
import pro.manager.attendance.app.home.HomeActivity
import pro.manager.attendance.app.onboard.login.LoginActivity
import pro.manager.attendance.app.onboard.purchase.PurchaseActivity
import pro.manager.attendance.app.onboard.restore.RestoreActivity
import pro.manager.attendance.data.models.AppNavState
import pro.manager.attendance.data.models.PrefConstants
import pro.manager.attendance.data.source.LocalDataManager

class RoutingActivity : Activity() {

    private lateinit var localDataManager: LocalDataManager

    companion object {
        private const val SPLASH_TIME_OUT = 1000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installSplashScreen to run before super.onCreate so
        // the splash theme is applied.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        initAdsSDK()

        // The condition always returns true, so the splash stays visible until the routing
        // callback calls finish on this activity.
        splashScreen.setKeepOnScreenCondition { true }
        localDataManager = LocalDataManager(
            getSharedPreferences(
                PrefConstants.MA_PREFERENCES,
                Context.MODE_PRIVATE
            )
        )

        postDelayed(SPLASH_TIME_OUT) {
            when (localDataManager.getAppNavState()) {
                AppNavState.AT_HOME -> {
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
                AppNavState.AT_PURCHASE -> {
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    startActivity(Intent(this, PurchaseActivity::class.java))
                    finish()
                }
                AppNavState.AT_RESTORE -> {
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    startActivity(Intent(this, RestoreActivity::class.java))
                    finish()
                }
                else -> {
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }
            }
        }
    }

    private fun initAdsSDK() {
        // MAX is selected as the mediation provider before initialization starts, and the
        // completion callback ignores the configuration it receives.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.getInstance(this).initializeSdk { _ ->
        }
    }
}
