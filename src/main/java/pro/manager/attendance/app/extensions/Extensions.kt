/*
 * Small shared helpers: loading animations and colors, building a user name not already in a list,
 * posting work to the main thread, animating a view's height open or shut, and running a block on
 * null. getUserName calls itself with a growing digit string that bounds its random suffix.
 * expandNew and collapse set layoutParams.height on every frame of a one-off Animation and call
 * requestLayout.
 */
package pro.manager.attendance.app.extensions

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import kotlin.random.Random

fun Context.loadAnimation(animationId: Int) = AnimationUtils.loadAnimation(this, animationId)
inline fun Fragment.getResColor(@ColorRes colorResId: Int) = ContextCompat.getColor(requireContext(), colorResId)
inline fun Activity.getResColor(@ColorRes colorResId: Int) = ContextCompat.getColor(this, colorResId)

// Builds a lowercase user name not yet in userNames, appending a random number while the name is taken.
fun getUserName(fullName: String, userNames: List<String>, digit: String = "1"): String = when (digit == "1") {
    // On the first call, a free trimmed lowercase name is returned unchanged. A taken name
    // recurses with digit "10", so the next try appends 0 to 9, for example "ann" becomes "ann0".
    true -> when (userNames.contains(fullName.trim().lowercase())) {
        false -> fullName.trim().lowercase()
        true -> getUserName(fullName, userNames, "${digit}0")
    }
    false -> {
        // Only the ends are trimmed, so inner spaces stay. The suffix is below digit, so "100"
        // gives 0 to 99.
        val candidate = "${fullName.trim()}${Random.nextInt(digit.toInt())}".lowercase()
        when (userNames.contains(candidate)) {
            false -> candidate
            // A taken name widens the range by another zero until digit passes 1000, then retries
            // stay at that width.
            true -> when (digit.toInt() <= 1000) {
                true -> getUserName(fullName, userNames, "${digit}0")
                false -> getUserName(fullName, userNames, digit)
            }
        }
    }
}

/**
 * Each call makes a new Handler on the main looper, as do post and postDelayed, which takes time
 * in milliseconds.
 */
fun handler() = Handler(Looper.getMainLooper())
fun post(runnable: Runnable) {
    Handler(Looper.getMainLooper()).post(runnable)
}

fun postDelayed(time: Long, runnable: Runnable) {
    Handler(Looper.getMainLooper()).postDelayed(runnable, time)
}


fun View.expandNew() {
    // Measures at the parent's width with no height limit to get the natural height.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight

    // The view starts at zero height and ends at a fixed pixel height equal to targetHeight.
    layoutParams.height = 0

    val animation: Animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // For example, targetHeight 200 at interpolatedTime 0.5 gives a height of 100.
            layoutParams.height =
                (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = 300L
    visibility = View.VISIBLE
    startAnimation(animation)
}

fun View.collapse() {
    // This relies on the last measure pass, so a view that was never measured starts from 0. For
    // example, 200 at 0.25 gives 150.
    val initialHeight = measuredHeight
    val animation: Animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // On the last frame the view is hidden rather than set to zero, so its height stays at
            // the last value set.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height =
                    initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = 100
    startAnimation(animation)
}

/**
 * Evaluates to the receiver when it is not null; otherwise it runs block and evaluates to Unit.
 */
inline fun <T> T?.whenNull(block: () -> Unit) = this ?: block.invoke()
