/*
 * Builds a screen of share buttons that invite others to install the app through mail, SMS,
 * LinkedIn, WhatsApp, Twitter, Facebook, Google+ or the phone dialer. onViewCreated registers the
 * fragment as the click listener of every button, and onClick routes each view id to one share
 * method. Most share methods build a text/plain ACTION_SEND intent, ask the package manager which
 * activities can take it, and pin the intent to the first app whose package name starts with a
 * fixed prefix. When no app matches, Twitter and Facebook fall back to a web share page, while
 * LinkedIn, WhatsApp and Google+ show an error alert.
 */
package pro.manager.attendance.app.home.ui.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import pro.manager.attendance.R
import pro.manager.attendance.app.extensions.showErrorAlert
import pro.manager.attendance.base.BaseFragment
import pro.manager.attendance.databinding.FragmentShareBinding

class ShareFragment : BaseFragment(R.layout.fragment_share), View.OnClickListener {
    private val _binding by viewBinding(FragmentShareBinding::bind)
    /**
     * Set from the delegate in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShareBinding
    /**
     * Message used by the mail, SMS, LinkedIn, WhatsApp and Google+ shares.
     */
    var bodyWithUrl =
        "Hi\nFed up of paper work ? Let's start using Mark Attendance for a better centralized attendance for students, employees in Colleages, Universities, Offices. Download it from \n https://play.google.com/store/apps/details?id=pro.manager.attendance"
    /**
     * Shorter message used by the Twitter share, both as intent text and, URL-encoded, in the web
     * fallback.
     */
    var twitterBody =
        "Hi\nFed up of paper work ? Let's start using Mark Attendance for a better centralized attendance.\nDownload it from\nhttps://play.google.com/store/apps/details?id=pro.manager.attendance"
    /**
     * Facebook receives only this link, as the intent text or as the u parameter of the sharer
     * page.
     */
    var urlToShare = "https://play.google.com/store/apps/details?id=pro.manager.attendance"
    /**
     * Suffix placed after a platform name, giving for example "LinkedIn not found. Use any other
     * option to share".
     */
    var noAppFound = "not found. Use any other option to share"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = _binding
        binding.apply {
            // All nine buttons share this one listener, so a new button needs a matching branch in
            // onClick.
            goToBack.setOnClickListener(this@ShareFragment)
            shareMail.setOnClickListener(this@ShareFragment)
            shareSMS.setOnClickListener(this@ShareFragment)
            shareLinkedIn.setOnClickListener(this@ShareFragment)
            shareTwitter.setOnClickListener(this@ShareFragment)
            shareGooglePlus.setOnClickListener(this@ShareFragment)
            shareWhatsApp.setOnClickListener(this@ShareFragment)
            shareFacebook.setOnClickListener(this@ShareFragment)
            shareCall.setOnClickListener(this@ShareFragment)
        }
    }

    override fun onClick(v: View) {
        // A view id with no branch here is ignored.
        when (v.id) {
            R.id.goToBack -> requireActivity().onBackPressed()
            R.id.shareMail -> shareOnMail()
            R.id.shareSMS -> shareOnSms()
            R.id.shareLinkedIn -> shareOnLinkedIn()
            R.id.shareTwitter -> shareOnTwitter()
            R.id.shareGooglePlus -> shareOnGooglePlus()
            R.id.shareWhatsApp -> shareOnWhatsApp()
            R.id.shareFacebook -> shareOnFacebook()
            R.id.shareCall -> shareOnCall()
        }
    }

    private fun shareOnCall() {
        // Opens the dialer with no number filled in, and no message text is passed along.
        startActivity(Intent(Intent.ACTION_DIAL))
    }

    private fun shareOnMail() {
        // ACTION_SENDTO with a mailto Uri limits the match to mail apps, unlike ACTION_SEND, which
        // any text-sharing app could take.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",
                "   ", null
            )
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Mark Attendance Invitation")
        emailIntent.putExtra(Intent.EXTRA_TEXT, bodyWithUrl)

        try {
            // The chooser makes the user pick a mail app each time; with no mail app at all,
            // startActivity throws and the catch shows the alert.
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    "Send mail..."
                )
            )
        } catch (ex: ActivityNotFoundException) {
            showErrorAlert(
                message = getString(R.string.no_email_found)
            )// Handle if no email app on device
        }
    }

    private fun shareOnLinkedIn() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyWithUrl)
        var appNotFound = true
        val pm = requireActivity().packageManager
        // Lists every activity that can take a text/plain ACTION_SEND, whatever app it belongs to.
        val resInfo = pm.queryIntentActivities(shareIntent, 0)
        for (info in resInfo) {
            // Lowercasing with Locale.ROOT keeps the prefix check from changing with the device
            // language.
            if (info.activityInfo.packageName.lowercase(Locale.ROOT).startsWith("com.linkedin")
            ) {
                // Pinning the package sends the intent straight to that app and skips the chooser;
                // the loop stops at the first match.
                shareIntent.setPackage(info.activityInfo.packageName)
                appNotFound = false
                break
            }
        }
        // The flag is false only after a match, so the share starts only when the intent is pinned
        // to LinkedIn.
        if (!appNotFound) {
            startActivity(shareIntent)
        } else {
            showErrorAlert(message = "LinkedIn $noAppFound")
        }
    }

    private fun shareOnSms() {
        // No recipient is set, so the SMS app opens with the body filled in and the user picks a
        // contact.
        val smsToUri = Uri.parse("smsto:")
        val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
        // The text goes in the "sms_body" extra, a key SMS apps read, not EXTRA_TEXT.
        intent.putExtra("sms_body", bodyWithUrl)
        // A device without an SMS app gets an error alert, as for mail.
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            showErrorAlert(message = "SMS $noAppFound")
        }
    }

    private fun shareOnWhatsApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyWithUrl)

        var appNotFound = true
        val pm = requireActivity().packageManager
        // Same lookup as for LinkedIn, with a different prefix and no web fallback.
        val resInfo = pm.queryIntentActivities(shareIntent, 0)
        for (info in resInfo) {
            if (info.activityInfo.packageName.lowercase(Locale.ROOT).startsWith("com.whatsapp")
            ) {
                shareIntent.setPackage(info.activityInfo.packageName)
                appNotFound = false
                break
            }
        }
        if (appNotFound) {
            showErrorAlert(message = "WhatsApp $noAppFound")
        } else {
            startActivity(shareIntent)
        }
    }

    private fun shareOnTwitter() {
        // Declared var because the web fallback below replaces the whole intent.
        var tweetIntent = Intent(Intent.ACTION_SEND)
        tweetIntent.type = "text/plain"
        tweetIntent.putExtra(Intent.EXTRA_TEXT, twitterBody)


        // The flag stays true only when no Twitter package matched, and that is what switches to the
        // web intent below.
        var appNotFound = true
        val pm = requireActivity().packageManager
        val resInfo = pm.queryIntentActivities(tweetIntent, 0)
        for (info in resInfo) {
            if (info.activityInfo.packageName.lowercase(Locale.ROOT)
                    .startsWith("com.twitter.android")
            ) {
                tweetIntent.setPackage(info.activityInfo.packageName)
                appNotFound = false
                break
            }
        }
        if (appNotFound) {
            // The message is encoded for the text query parameter; for example a space becomes
            // "+", a newline "%0A" and "?" becomes "%3F".
            val tweetUrl = "https://twitter.com/intent/tweet?text=" + urlEncode(twitterBody)
            tweetIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(tweetUrl)
            )
        }

        // Starts either the pinned app intent or the ACTION_VIEW web intent.
        startActivity(tweetIntent)
    }

    private fun shareOnFacebook() {
        var shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, urlToShare)

        var appNotFound = true
        val pm = requireActivity().packageManager
        val resInfo = pm.queryIntentActivities(shareIntent, 0)
        for (info in resInfo) {
            if (info.activityInfo.packageName.lowercase(Locale.ROOT)
                    .startsWith("com.facebook.katana")
            ) {
                shareIntent.setPackage(info.activityInfo.packageName)
                appNotFound = false
                break
            }
        }
        if (appNotFound) {
            // The link is placed in the query as it stands, without passing through urlEncode.
            val sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=$urlToShare"
            shareIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(sharerUrl)
            )
        }
        startActivity(shareIntent)
    }

    private fun shareOnGooglePlus() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, bodyWithUrl)

        var appNotFound = true
        val pm = requireActivity().packageManager
        val resInfo = pm.queryIntentActivities(shareIntent, 0)
        for (info in resInfo) {
            // Matched like the other apps; when nothing matches, an alert is shown instead of a
            // web page.
            if (info.activityInfo.packageName.lowercase(Locale.ROOT)
                    .startsWith("com.google.android.apps.plus")
            ) {
                shareIntent.setPackage(info.activityInfo.packageName)
                appNotFound = false
                break
            }
        }
        if (appNotFound) {
            showErrorAlert(message = "Google+ $noAppFound")
        } else {
            startActivity(shareIntent)
        }
    }

    /**
     * Returns the form-encoded text, or an empty string if the encoding is rejected, which would
     * leave the tweet text blank.
     */
    private fun urlEncode(s: String): String {
        return try {
            URLEncoder.encode(s, "UTF-8")
        } catch (wtf: UnsupportedEncodingException) {
            // The Java platform must support UTF-8, so this branch is not expected to run; Log.wtf
            // records it as a condition that should never happen.
            Log.wtf("URL_ENCODING", "UTF-8 should always be supported", wtf)
            ""
        }
    }
}
