package pro.manager.attendance.app.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import pro.manager.attendance.R
import pro.manager.attendance.app.util.loadFileAvatar
import pro.manager.attendance.base.BaseFragment
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.databinding.DialogQuickInfoBinding

/**
 * Shows an alert with the error message and an OK button; the receiver must be an activity.
 */
fun Context.showErrorAlert(message: String?, title: String = getString(R.string.error_title)) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_ok, null)
        .show()
}

/**
 * Resolves the default title and the activity from the fragment, so it must be attached;
 * requireActivity throws otherwise.
 */
fun Fragment.showErrorAlert(message: String?, title: String = getString(R.string.error_title)) =
    requireActivity().showErrorAlert(message, title)

/**
 * Shows an alert with the message, under the title when one is given, and an OK button.
 */
fun Context.showSuccessAlert(message: String?, title: String? = null) {
    // With the default null title only the message and the OK button show.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_ok, null)
        .show()
}

fun Fragment.showSuccessAlert(message: String?, title: String? = null) =
    requireActivity().showSuccessAlert(message, title)

/**
 * Asks the user to confirm: positiveAction runs only on the positive button; the negative button
 * (negativeText, or Cancel when null) just closes the dialog.
 */
fun Fragment.showSimpleDialog(
    title: String,
    message: String,
    positiveText: String = getString(R.string.dialog_ok),
    negativeText: String? = null,
    positiveAction: () -> Unit = {},
) {
    // The dialog is built on the host activity, so the fragment must be attached when this is
    // called.
    AlertDialog.Builder(requireActivity())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> positiveAction() }
        .setNegativeButton(negativeText ?: getString(R.string.dialog_cancel), null)
        .show()
}

/**
 * Shows the student's avatar with the change photo, edit and delete actions; each action closes
 * the dialog before it runs.
 */
fun Fragment.showQuickInfoDialog(
    student: Student,
    editPhoto: () -> Unit,
    editData: () -> Unit,
    deleteData: () -> Unit,
) {
    // Inflated with the fragment's layoutInflater, so the dialog view uses the fragment's context.
    val dialogBinding = DialogQuickInfoBinding.inflate(layoutInflater)
    dialogBinding.imgAvatar.loadFileAvatar(student.stdLocalUri, student.stdPicUri)
    val dialog = AlertDialog.Builder(requireActivity())
        .setTitle(student.stdName)
        .setView(dialogBinding.root)
        .create()
    dialogBinding.fabChangePhoto.setOnClickListener {
        // Dismissing before the action keeps this dialog from staying over whatever the action
        // shows next.
        dialog.dismiss()
        editPhoto()
    }
    dialogBinding.fabEditStudent.setOnClickListener {
        dialog.dismiss()
        editData()
    }
    dialogBinding.fabDeleteStudent.setOnClickListener {
        dialog.dismiss()
        deleteData()
    }
    dialog.show()
}

fun BaseFragment.studentDeleted() {
    // The progress state stops first, then the result alert shows.
    stopProgress()
    showSuccessAlert(message = getString(R.string.student_deleted))
}

fun BaseFragment.studentNotDeleted() {
    stopProgress()
    showErrorAlert(message = getString(R.string.student_not_deleted))
}

/**
 * Opens the page in the browser.
 */
fun Fragment.loadWeb(url: String) {
    // Uri.parse does not validate the url; if no app handles ACTION_VIEW for it, startActivity
    // throws ActivityNotFoundException.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
