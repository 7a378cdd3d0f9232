/*
 * Fragment shortcuts for resource lookups through ContextCompat; both need an attached fragment,
 * since requireContext throws otherwise.
 */
package pro.manager.attendance.app.util

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The !! turns a missing drawable into a NullPointerException.
 */
fun Fragment.getDrawable(resId: Int): Drawable = ContextCompat.getDrawable(
    requireContext(),
    resId
)!!

fun Fragment.getColor(colorId: Int) = ContextCompat.getColor(requireContext(), colorId)
