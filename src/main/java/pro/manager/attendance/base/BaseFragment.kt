/*
 * startProgress dismisses any open dialog before showing a new one, so at most one is tracked.
 * onDestroyView stops it, so no dialog outlives the view.
 */
package pro.manager.attendance.base

import android.Manifest
import android.content.pm.PackageManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * A fragment inflated from layoutId, with its progress dialog and navigation helpers.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private var progressDialog: AlertDialog? = null

    fun startProgress(message: String) {
        progressDialog?.dismiss()
        // requireContext throws when the fragment is not attached, so call this only while it is.
        progressDialog = showProgressDialog(requireContext(), layoutInflater, message)
    }

    fun stopProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun goBack() {
        findNavController().navigateUp()
    }

    fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    /**
     * Only checks the current grant and never asks the user for the permission.
     */
    fun checkCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    override fun onDestroyView() {
        stopProgress()
        super.onDestroyView()
    }
}
