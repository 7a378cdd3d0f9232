/*
 * Runs the About screen, where four buttons rate the app, send feedback, contact support or go
 * back. Rating first tries the in-app review flow. If that request fails, it opens the store app's
 * listing, and if no app can handle that, it opens the web listing. Both email actions send a
 * mailto intent through a chooser and show an error alert when no email app exists.
 */
package pro.manager.attendance.app.home.ui.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.google.android.play.core.review.ReviewManagerFactory

import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.base.BaseActivity
import pro.manager.attendance.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityAboutBinding
        get() = ActivityAboutBinding::inflate

    override fun viewCreated() {
        // Tints the status and navigation bars with the launcher background color.
        window.statusBarColor = ContextCompat.getColor(this, R.color.ic_launcher_background)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.ic_launcher_background)
        binding.apply {
            rateApp.setOnClickListener {
                rateApp()
            }
            sendFeedback.setOnClickListener {
                sendEmail(getString(R.string.title_feedback))
            }
            contactMe.setOnClickListener {
                // The subject is a single space, so the contact email opens with a blank subject.
                sendEmail(" ")
            }
            goToBack.setOnClickListener { onBackPressed() }
        }
    }

    private fun rateApp() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        // A failed request for ReviewInfo falls through to the store links below.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // The completion listener stays empty because the review API does not report
                // whether a review was left.
                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                }
            } else {
                // In-app review unavailable: open the store listing instead.
                val uri = Uri.parse("market://details?id=pro.manager.attendance")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    // no store app on the device: fall back to the web listing
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=pro.manager.attendance")
                        )
                    )
                }
            }
        }
    }

    private fun sendEmail(subject: String) {
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@feedback.example", null))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)

        try {
            // If startActivity throws ActivityNotFoundException, the user gets an alert instead of
            // a crash.
            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_title)))
        } catch (e: ActivityNotFoundException) {
            showErrorAlert(message = getString(R.string.no_email_found))
        }
    }

}
