/*
 * A single test launches RoutingActivity with empty preferences, so no user is stored. It advances
 * the main looper's clock past the routing delay and builds the activity that routing started from
 * its intent. It prints the screen's class and whether the login button is shown, then asserts
 * that this screen is LoginActivity.
 */
package pro.manager.attendance

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.manager.attendance.app.onboard.RoutingActivity
import pro.manager.attendance.app.onboard.login.LoginActivity

/** The README's start command: launches the app as Android does and prints the screen it reached. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Test
    fun newUserReachesLogin() {
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // idleFor moves the looper clock 1100 ms ahead, so a start posted with a shorter delay
        // runs. If no activity was started, nextStartedActivity is null and the test fails at the
        // !! below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val next = shadowOf(routing).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(cls, next).setup().get()
        val shown = screen.window.decorView.findViewById<android.view.View>(R.id.btn_login)
        println("Reached: ${screen.javaClass.simpleName} (login button shown: ${shown?.isShown})")
        assertEquals(LoginActivity::class.java, screen.javaClass)
    }
}
