/*
 * Shows short or long toasts from a string resource or plain text. The Fragment overloads go
 * through requireContext, which throws when the fragment is not attached.
 */
package pro.manager.attendance.app.extensions

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.showToast(@StringRes resId: Int) = requireContext().showToast(resId)

fun Fragment.showLongToast(@StringRes resId: Int) = requireContext().showLongToast(resId)

fun Fragment.showToast(msg: String) = requireContext().showToast(msg)

fun Fragment.showLongToast(msg: String) = requireContext().showLongToast(msg)

/**
 * Each call creates and shows a new Toast, with LENGTH_SHORT here and LENGTH_LONG in the long
 * variants.
 */
fun Context.showToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

fun Context.showLongToast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_LONG).show()

fun Context.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Context.showLongToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
