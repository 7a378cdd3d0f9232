/*
 * Drives Home's More tab end to end under Robolectric. Each test registers an account through the
 * app's own auth repository, optionally upgrading it the way a purchase does, and marks onboarding
 * done, so the app starts straight into Home. It then taps into More and checks backups, password
 * reset, sharing, the about screen, policy links, banner and interstitial ads, and the Go Pro
 * path. Backup checks read the record from the Firestore collection named by the account's email
 * and the uploaded file under the app's files directory. A lifecycle callback registered before
 * each launch captures Home's banner state at creation, and every test ends with a database reset.
 */
package pro.manager.attendance

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleCallback
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import apps.pingo.domain.models.AppUser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.manager.attendance.TestSupport.click
import pro.manager.attendance.TestSupport.settle
import pro.manager.attendance.TestSupport.type
import pro.manager.attendance.TestSupport.view
import pro.manager.attendance.TestSupport.waitUntil
import pro.manager.attendance.app.home.HomeActivity
import pro.manager.attendance.app.home.ui.about.AboutActivity
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.data.models.Backup
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.repo.AuthRepositoryImpl
import pro.manager.attendance.data.repo.UserRepositoryImp
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.local.LocalUserDataSource
import pro.manager.attendance.data.source.remote.FirebaseAuthDataSource
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource
import pro.manager.attendance.data.usecases.UpgradeUserUseCaseImpl

/** The More tab's jobs (J21–J28, Go Pro), from RoutingActivity through Home's nav_more tab. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    /**
     * Account used by every test; it also names the Firestore collection holding the backup record
     * and the folder of the stored backup file, so changing it moves both lookups.
     */
    private val email = "teacher@school.example"

    /** Home's banner visibility as its onCreate left it, before any ad callback could run (held here: weakly kept). */
    private var bannerAtCreate: Int? = null
    /**
     * Runs for every activity and stage, but records only HomeActivity at CREATED. If Home is
     * never created the field stays null, and the banner tests' assertEquals then fails.
     */
    private val bannerWatch = ActivityLifecycleCallback { activity, stage ->
        if (activity is HomeActivity && stage == Stage.CREATED) {
            bannerAtCreate = activity.findViewById<View>(R.id.ad_view_container).visibility
        }
    }

    @Before
    fun setUp() {
        // Must happen before Home starts, because Home schedules the daily backup that
        // runDailyBackup later drives through WorkManager's test driver.
        TestSupport.useTestWorkManager()
        // Added before any launch, so Home's CREATED stage cannot be missed; the property keeps
        // the callback reachable for the whole test.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(bannerWatch)
    }

    @After
    fun tearDown() = TestSupport.resetDatabase()

    /** Registers through the app's auth repository; a pro user then goes through the upgrade a purchase runs. */
    private fun signIn(pro: Boolean) = runBlocking {
        // One preferences-backed manager is shared by the user source and the upgrade use case, so
        // the flags written here are the ones the app reads when it starts.
        val local = LocalDataManager(TestSupport.prefs())
        val remote = FirestoreUserDataSource(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
        val users = LocalUserDataSource(TestSupport.db().userDao(), local)
        AuthRepositoryImpl(FirebaseAuthDataSource(FirebaseAuth.getInstance()), users, remote)
            .registerUser(email, "secret12").getOrThrow()
        // The use case object is invoked directly, which is the step a completed purchase would
        // trigger.
        if (pro) UpgradeUserUseCaseImpl(UserRepositoryImp(local, users, remote), local)().getOrThrow()
        // Marks the device as onboarded, so startApp routes to Home rather than to the onboarding
        // screens.
        local.saveIsOnboarded()
    }

    /**
     * Free account by default; returns Home with the More tab selected.
     */
    private fun openMore(pro: Boolean = false): Activity {
        signIn(pro)
        val home = TestSupport.startApp()
        click(home.view(R.id.nav_more))
        return home
    }

    /**
     * get().result is read without awaiting, so the test Firestore must have completed the task
     * already; toObject yields null when the document is absent.
     */
    private fun backupRecord(): Backup? =
        FirebaseFirestore.getInstance().collection(email).document("backup").get().result.toObject(Backup::class.java)

    private fun storedBackup() = File(TestSupport.context.filesDir, "firebase/storage/backups/$email/backup.db")

    /**
     * Lowercased because the label shows the formatted time in lower case; tests compare this
     * string with the label text.
     */
    private fun shownTime(b: Backup) = DateUtils.Formatter.hh3mma2xd1M1yyyy().format(b.backupTime).lowercase()

    /** Lets WorkManager's test driver fire the daily backup that Home scheduled. */
    private fun runDailyBackup() {
        // single() fails unless exactly one unique work has this name; 86,400,000 ms is 24 hours,
        // which confirms the work is scheduled daily.
        val work = WorkManager.getInstance(TestSupport.context).getWorkInfosForUniqueWork("ma_backup_worker").get().single()
        assertEquals(86_400_000L, work.periodicityInfo!!.repeatIntervalMillis)
        // Marking both constraints and the period delay as met makes the test driver run the
        // periodic work now; the loop below then polls up to 8 s for the record.
        WorkManagerTestInitHelper.getTestDriver(TestSupport.context)!!.run {
            setAllConstraintsMet(work.id)
            setPeriodDelayMet(work.id)
        }
        waitUntil(8000) { backupRecord() != null }
    }

    /**
     * The most recently created dialog, which may already be dismissed; callers that wait on a new
     * one also check isShowing.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun dialogMessage() = dialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, so successive calls return
     * successive launches.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    /** The intent inside a chooser the app started. */
    private fun Intent.chosen(): Intent = getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun backUpNowUploadsTheDatabaseAndShowsItsTime() {
        // A pro account is used here; the class added next gives the database real content to
        // upload.
        val home = openMore(pro = true)
        click(home.view(R.id.nav_classes))
        TestSupport.addClass(home, "Maths")
        click(home.view(R.id.nav_more))
        val label = home.view<TextView>(R.id.tv_last_backup_value)
        waitUntil { label.text == "No backup found" }
        // The progress view must be visible right after the tap, before the upload finishes.
        click(home.view(R.id.btn_backup_now))
        assertTrue(home.view<View>(R.id.backup_progress).isShown)
        waitUntil(8000) { label.text.isNotEmpty() && label.text != "No backup found" }
        val record = backupRecord()!!
        assertTrue(record.backupSuccess)
        // Success is shown as the record's time, formatted the way shownTime formats it.
        assertEquals(shownTime(record), label.text.toString())
        assertEquals(Uri.fromFile(storedBackup()).toString(), record.restoreUrl)
        // The first 15 bytes of an SQLite database file are its text header, so this proves a real
        // database file was uploaded.
        assertEquals("SQLite format 3", storedBackup().readBytes().copyOf(15).decodeToString())
        assertTrue(home.view<View>(R.id.btn_backup_now).isShown)
        click(home.view(R.id.nav_classes))
        // Adding a second class after the upload shows the local database is still usable;
        // addClass returns the listed titles.
        assertEquals(listOf("Maths", "Physics"), TestSupport.addClass(home, "Physics"))
    }

    @Test
    fun homeSchedulesTheDailyBackupThatUploadsTheDatabase() {
        // A free account gets the same scheduled backup, so Home schedules it regardless of pro
        // status.
        signIn(pro = false)
        TestSupport.startApp()
        runDailyBackup()
        assertTrue(backupRecord()!!.backupSuccess)
        assertEquals("SQLite format 3", storedBackup().readBytes().copyOf(15).decodeToString())
    }

    @Test
    fun lastBackupTimeIsReadBackFromTheRecord() {
        val home = openMore(pro = true)
        waitUntil { home.view<TextView>(R.id.tv_last_backup_value).text == "No backup found" }
        runDailyBackup()
        // Switching tabs and back re-creates More, which re-reads the label from the backup record
        // the worker wrote.
        click(home.view(R.id.nav_students))
        click(home.view(R.id.nav_more))
        waitUntil { home.view<TextView>(R.id.tv_last_backup_value).text == shownTime(backupRecord()!!) }
    }

    @Test
    fun changePasswordRefusesAnEmptyEmailThenSendsTheResetMail() {
        val home = openMore()
        click(home.view(R.id.password_card))
        // An empty address is refused with the invalid_email alert before any request is made.
        click(home.view(R.id.sendEmail))
        assertEquals(home.getString(R.string.invalid_email), dialogMessage())
        dialog().dismiss()
        type(home.view(R.id.emailEditText), email)
        click(home.view(R.id.sendEmail))
        waitUntil { dialog().isShowing && dialogMessage() == home.getString(R.string.email_sent_details) }
        // The test auth backend records reset mails in this file under filesDir.
        assertTrue(File(home.filesDir, "firebase/auth-mail.txt").readText().contains("reset link sent to $email"))
        click((dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(home.view<View>(R.id.password_card).isShown)
    }

    @Test
    fun shareSendsTheInvitationByMailAndSaysWhenWhatsAppOrSmsIsMissing() {
        val home = openMore()
        click(home.view(R.id.share_card))
        click(home.view(R.id.shareMail))
        // The mail option starts a chooser, and the SENDTO intent inside it carries the store
        // link.
        val mail = home.started().chosen()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=pro.manager.attendance"))
        click(home.view(R.id.shareWhatsApp))
        assertEquals("WhatsApp not found. Use any other option to share", dialogMessage())
        // The first missing-app message appears with default resolution. Strict activity checking
        // is switched on only before the SMS tap, so that intent finds no handler.
        shadowOf(home.application).checkActivities(true)
        click(home.view(R.id.shareSMS))
        assertEquals("SMS not found. Use any other option to share", dialogMessage())
    }

    @Test
    fun aboutRatesTheAppAndWritesFeedbackAndContactMails() {
        val home = openMore()
        click(home.view(R.id.about_card))
        val about = TestSupport.follow(home)!!
        assertTrue(about is AboutActivity)
        click(about.view(R.id.rate_app))
        // The rating launch is awaited because it is not started synchronously with the tap.
        waitUntil { shadowOf(about).peekNextStartedActivity() != null }
        assertEquals("market://details?id=pro.manager.attendance", about.started().dataString)
        click(about.view(R.id.send_feedback))
        val feedback = about.started().chosen()
        // For the mail URI, schemeSpecificPart is the bare address.
        assertEquals("support@feedback.example", feedback.data!!.schemeSpecificPart)
        assertEquals(about.getString(R.string.title_feedback), feedback.getStringExtra(Intent.EXTRA_SUBJECT))
        click(about.view(R.id.contactMe))
        // The contact mail's subject is a single space.
        assertEquals(" ", about.started().chosen().getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun privacyAndTermsOpenTheirPages() {
        val home = openMore()
        click(home.view(R.id.policy_card))
        assertEquals("https://www.appmaker.example/mark-attendance", home.started().dataString)
        click(home.view(R.id.terms_card))
        assertEquals("https://appmaker.example/ma/terms.html", home.started().dataString)
    }

    @Test
    fun bannerOfAFreeUserKeepsItsPlaceUntilItsLoadFails() {
        signIn(pro = false)
        val home = TestSupport.startApp()
        assertEquals(View.VISIBLE, bannerAtCreate)
        waitUntil(10000) { home.view<View>(R.id.ad_view_container).visibility == View.GONE }
    }

    @Test
    fun proUserGetsNoBanner() {
        signIn(pro = true)
        val home = TestSupport.startApp()
        assertEquals(View.GONE, bannerAtCreate)
        settle(1000)
        assertEquals(View.GONE, home.view<View>(R.id.ad_view_container).visibility)
    }

    @Test
    fun submittingAttendanceShowsNoInterstitialWhenNoneLoaded() {
        signIn(pro = false)
        // Seeds one class with two students straight through the repositories, so Home opens with
        // a class card to tap.
        runBlocking {
            val db = TestSupport.db()
            ClassroomRepository(db.classroomDao(), LocalDataManager(TestSupport.prefs())).createClassroom(GroupEntity("c1", email, "Math"))
            val students = StudentsRepository(db.studentsDao(), db.classroomDao())
            listOf("Ann", "Ben").forEach { students.addStudent(Student("s-$it", email, it, "c1"), false, null) }
        }
        val home = TestSupport.startApp()
        waitUntil { home.findViewById<View>(R.id.cardView) != null }
        click(home.view(R.id.cardView))
        waitUntil { home.findViewById<View>(R.id.btnMarkAttendance)?.isShown == true }
        click(home.view(R.id.btnMarkAttendance))
        click(home.view(R.id.cal_action))
        val picker = home.view<RecyclerView>(R.id.calendarView)
        waitUntil { picker.childCount > 0 }
        val today = LocalDate.now().dayOfMonth.toString()
        // Scans 42 cell ids in the picker's first page and taps the first cell whose text is
        // today's day number; first() throws if none matches.
        click((1..42).map { picker.getChildAt(0).findViewById<TextView>(MAUtils.getCellId(it)) }.first { it.text == today })
        click(home.view(R.id.submitAttendance))
        // Confirms the submit dialog through its positive button.
        click((dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitUntil { dialog().isShowing && dialogMessage() == "Attendance Submitted Successfully !" }
        settle(2000)
        assertTrue(home.view<View>(R.id.btnMarkAttendance).isShown)
        // After 2 s of settling, the attendance screen is still shown and nothing was launched,
        // which means no interstitial appeared.
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun goProFromMoreAndFromTheLogoutDialogLeavesTheUserUnpaid() {
        val home = openMore()
        click(home.view(R.id.btn_go_pro))
        waitUntil { dialog().isShowing && dialog().findViewById<View>(R.id.btn_update) != null }
        click(dialog().findViewById(R.id.btn_dismiss))
        click(home.view(R.id.logout_card))
        val logout = dialog()
        assertEquals(home.getString(R.string.logout_msg_no_pro), logout.findViewById<TextView>(R.id.tv_subtitle).text)
        click(logout.findViewById(R.id.btn_go_pro))
        // The identity check ensures this is a new dialog, not the logout dialog that is still the
        // latest.
        waitUntil { dialog() !== logout && dialog().findViewById<View>(R.id.btn_update) != null }
        click(dialog().findViewById(R.id.btn_update))
        assertEquals("market://details?id=com.google.android.gms", home.started().dataString)
        assertFalse(LocalDataManager(TestSupport.prefs()).getIsUserPro())
        val remote = FirebaseFirestore.getInstance().collection("users").document(email).get().result
        assertEquals(false, remote.toObject(AppUser::class.java)!!.proUser)
        assertTrue(home.view<View>(R.id.btn_go_pro).isShown)
        assertFalse(home.view<View>(R.id.pro_actions).isShown)
    }
}
