/*
 * Builds fragment arguments and starts activities with a slide-in-left, slide-out-right
 * transition. Some variants also finish the current activity or open the home screen with
 * FLAG_ACTIVITY_NEW_TASK. Fragment variants forward to the host activity and do nothing when it is
 * null.
 */
package pro.manager.attendance.app.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import pro.manager.attendance.app.home.HomeActivity

/**
 * Replaces any existing arguments with a fresh Bundle and returns the same fragment for chaining.
 */
fun Fragment.args(fill: (Bundle) -> Unit): Fragment {
    val newBundle = Bundle()
    fill.invoke(newBundle)
    arguments = newBundle
    return this
}

fun Fragment.navigateIntent(intent: Intent) = activity?.navigateIntent(intent)


fun Activity.navigateIntent(intent: Intent) {
    // The transition is set right after startActivity, so it applies to that start.
    startActivity(intent)
    overridePendingTransition(
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right
    )
}

inline fun <reified T : Activity> Fragment.navigateTo() = activity?.navigateTo<T>()

inline fun <reified T : Activity> Activity.navigateTo() {
    startActivity(Intent(this, T::class.java))
    overridePendingTransition(
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right
    )
}

inline fun <reified T : Activity> Activity.navigateWithFinish() {
    startActivity(Intent(this, T::class.java))
    overridePendingTransition(
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right
    )
    finish()
}

fun Activity.navigateToHomeWithFinish() {
    val intent = Intent(this, HomeActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    overridePendingTransition(
        android.R.anim.slide_in_left,
        android.R.anim.slide_out_right
    )
    finish()
}

fun FragmentManager.clearBackStack() {
    // The count is read once. popBackStack is asynchronous, so three entries queue three pops.
    for (i in 0 until backStackEntryCount) {
        popBackStack()
    }
}
