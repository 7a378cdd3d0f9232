/*
 * Walks onboarding as a user would, starting from the app's routing screen: registering, logging
 * in, resetting a password, the Purchase screen, restoring or skipping a cloud backup, and logging
 * out from More. Helpers chain screens: register taps Register and returns without waiting, next
 * waits for a started activity and shows it, and proUserWithBackupLogsIn builds a pro account with
 * a backup and then logs in with empty local data. Billing is unreachable in tests, so an upgrade
 * shows the app's not-available dialog, and a successful purchase is injected by reflection into
 * the billing manager's listener. Remote state is read from the test Firestore, and each test
 * binds WorkManager to its own application.
 */
package pro.manager.attendance

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.work.testing.WorkManagerTestInitHelper
import apps.pingo.domain.models.AppUser
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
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
import pro.manager.attendance.TestSupport.db
import pro.manager.attendance.TestSupport.prefs
import pro.manager.attendance.TestSupport.type
import pro.manager.attendance.TestSupport.view
import pro.manager.attendance.app.home.HomeActivity
import pro.manager.attendance.app.onboard.login.LoginActivity
import pro.manager.attendance.app.onboard.purchase.PurchaseActivity
import pro.manager.attendance.app.onboard.purchase.PurchaseViewModel
import pro.manager.attendance.app.onboard.register.RegisterActivity
import pro.manager.attendance.app.onboard.restore.RestoreActivity
import pro.manager.attendance.app.util.MaApplication
import pro.manager.attendance.data.models.Backup
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.source.LocalDataManager
import unnamed.BillingManager

/** Onboarding jobs J1–J7 (issue 6), run from RoutingActivity as a new user would. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    private val email = "ann@school.example"
    /**
     * Seven characters long; j1 first tries "abc" to trigger the password_length alert.
     */
    private val password = "secret1"

    /** WorkManager outlives each test's application: bind it to this one, with the app's own configuration. */
    @Before fun setUp() {
        // Assumes the test application is MaApplication; its own configuration lets workers be
        // built the way the app builds them.
        val app = TestSupport.context as MaApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After fun tearDown() = TestSupport.resetDatabase()

    // --- steps a user takes ---

    /** Waits until [from] starts another screen, then shows that screen. */
    private fun next(from: Activity): Activity {
        // peekNextStartedActivity leaves the intent queued, so follow can then consume it and show
        // that screen.
        TestSupport.waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        return TestSupport.follow(from)!!
    }

    /** From a fresh start: Login → "Register" → types and taps Register; returns the register screen. */
    private fun register(mail: String = email, pw: String = password): Activity {
        // The app starts at Login because each test runs with fresh preferences.
        val login = TestSupport.startApp()
        click(login.view(R.id.btn_go_to_register))
        val register = TestSupport.follow(login)!!
        assertEquals(RegisterActivity::class.java, register.javaClass)
        type(register.view(R.id.email_input), mail)
        type(register.view(R.id.password_input), pw)
        click(register.view(R.id.btn_register))
        // Returns right after the tap; callers check whether an alert or the next screen followed.
        return register
    }

    /**
     * Also returns right after the tap, without waiting for the result.
     */
    private fun logIn(login: Activity, pw: String = password) {
        type(login.view(R.id.email_input), email)
        type(login.view(R.id.password_input), pw)
        click(login.view(R.id.btn_login))
    }

    /** A returning user: the account exists, this device's preferences are fresh; returns Login. */
    private fun returningUserAtLogin(): Activity {
        // Completes a registration so the account exists remotely, then clears local state so the
        // next start routes to Login.
        next(register())
        LocalDataManager(prefs()).logout()
        return TestSupport.startApp().also { assertEquals(LoginActivity::class.java, it.javaClass) }
    }

    /**
     * The most recently created dialog; identity checks against an earlier one detect when a new
     * dialog has appeared.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun alertText(): String = dialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun Activity.text(id: Int): String = view<TextView>(id).text.toString()

    /**
     * Polls until the view's text equals the string resource, since screens fill these texts after
     * loading.
     */
    private fun waitForText(screen: Activity, id: Int, res: Int) =
        TestSupport.waitUntil { screen.text(id) == screen.getString(res) }

    private fun openMore(home: Activity) {
        click(home.view<View>(R.id.nav_view).findViewById(R.id.nav_more))
        // Waits for logout_card because the More content is attached after the tap, not during it.
        TestSupport.waitUntil { home.findViewById<View>(R.id.logout_card) != null }
    }

    /** Taps "Upgrade to Pro": billing is not reachable, so the app's own "not available" dialog shows. */
    private fun tapUpgradeSeesBillingNotAvailable(screen: Activity, button: Int) {
        // Captured before the tap so an older dialog cannot satisfy the wait.
        val before = ShadowDialog.getLatestDialog()
        click(screen.view(button))
        TestSupport.waitUntil { dialog() !== before && dialog().isShowing }
        // A visible btn_update identifies the not-available dialog; dismissing it leaves the
        // screen in place.
        assertTrue(dialog().findViewById<View>(R.id.btn_update).isShown)
        click(dialog().findViewById(R.id.btn_dismiss))
    }

    /** Play Billing's answer to a bought upgrade, handed to the listener the app gave it. */
    private fun billingReportsPurchase(screen: FragmentActivity) {
        // The same owner and class key return the view model the activity already holds, not a new
        // one.
        val viewModel = ViewModelProvider(screen)[PurchaseViewModel::class.java]
        val manager = field(viewModel, PurchaseViewModel::class.java, "billingManager")
        // Reads private fields by name, so renaming either field breaks this test at run time.
        val listener = field(manager, BillingManager::class.java, "purchasesUpdatedListener") as PurchasesUpdatedListener
        val json = """{"orderId":"GPA.1","packageName":"pro.manager.attendance","productId":"pro_upgrade",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":true}"""
        // The listener receives an OK result and one purchase built from the JSON above, the same
        // kind of call billing makes after a purchase.
        listener.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase(json, "signature"))
        )
    }

    /**
     * Fails through !! if the field holds null.
     */
    private fun field(owner: Any, type: Class<*>, name: String): Any =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    private fun shownClasses(home: Activity): List<String> {
        // Idling the main looper for 50 ms lets the RecyclerView lay out pending updates before
        // its children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Returns an empty list while the class list is not on screen; only laid-out children are
        // read.
        val list = home.findViewById<RecyclerView>(R.id.list) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.classTitle).text.toString() }
    }

    private fun remoteDoc(collection: String, id: String) =
        FirebaseFirestore.getInstance().collection(collection).document(id).get().result

    private fun backupRecord(): Backup? = remoteDoc(email, "backup").toObject(Backup::class.java)

    /**
     * More → Log out: the dialog says [message]; waits for the backup that opening it starts, taps Logout;
     * returns Login.
     */
    private fun logOutFromMore(home: Activity, message: Int): Activity {
        // Null when no backup exists yet; the wait below then succeeds once a record with any time
        // appears.
        val before = backupRecord()?.backupTime
        openMore(home)
        click(home.view(R.id.logout_card))
        assertEquals(home.getString(message), dialog().findViewById<TextView>(R.id.tv_subtitle).text)
        // Opening More starts a backup, and logging out before it lands would make the backupTime
        // comparison fail by timeout.
        TestSupport.waitUntil { backupRecord()?.let { it.backupTime != before } == true }
        click(dialog().findViewById(R.id.btn_logout))
        // Logout starts Login, which is returned.
        return next(home)
    }

    /**
     * A pro user with [classes] in a cloud backup logs in on a new phone: registers, buys pro on the
     * Purchase screen (billing's answer given by the test), adds the classes and backs them up; then
     * the phone's data is empty and the user logs in. Returns the screen reached.
     */
    private fun proUserWithBackupLogsIn(vararg classes: String): Activity {
        // Registration leads to Purchase; the failed upgrade tap comes before the injected
        // purchase, as a real user's tap would.
        val purchase = next(register())
        waitForText(purchase, R.id.subTitle, R.string.backup_not_found_msg_no_pro)
        tapUpgradeSeesBillingNotAvailable(purchase, R.id.btn_positive)
        billingReportsPurchase(purchase as FragmentActivity)
        val home = next(purchase)
        assertEquals(HomeActivity::class.java, home.javaClass)
        // Classes go straight into Room on the IO dispatcher, with each title also used as its id.
        runBlocking(Dispatchers.IO) {
            classes.forEach { db().classroomDao().insertClass(GroupEntity(groupId = it, userEmail = email, groupTitle = it)) }
        }
        openMore(home)
        click(home.view(R.id.btn_backup_now))
        TestSupport.waitUntil { backupRecord() != null }
        // Clearing preferences and every table mimics a new phone, while the remote account and
        // backup are kept.
        LocalDataManager(prefs()).logout()
        runBlocking(Dispatchers.IO) { db().clearAllTables() }
        val login = TestSupport.startApp()
        logIn(login)
        // For a pro account with a backup, login leads to Restore.
        return next(login)
    }

    // --- one test per job ---

    @Test
    fun j1_registerLandsOnPurchaseWithTheAccountStored() {
        val register = register(pw = "abc")
        // The short password is refused at once, before any request, so the alert text is read
        // without waiting.
        assertEquals(register.getString(R.string.password_length), alertText())
        type(register.view(R.id.password_input), password)
        click(register.view(R.id.btn_register))
        val purchase = next(register)
        assertEquals(PurchaseActivity::class.java, purchase.javaClass)
        waitForText(purchase, R.id.subTitle, R.string.backup_not_found_msg_no_pro)
        assertEquals(purchase.getString(R.string.upgrade_to_pro), purchase.text(R.id.btn_positive))
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        assertEquals(false, remoteDoc("users", email).toObject(AppUser::class.java)?.proUser)
        assertEquals(email, LocalDataManager(prefs()).getUserEmail())
        // The saved navigation state is what lets a later start resume on Purchase.
        assertEquals("AT_PURCHASE", TestSupport.savedNavState())
    }

    @Test
    fun j2_logInGoesToPurchaseAndTheNextStartResumesThere() {
        val login = returningUserAtLogin()
        logIn(login, pw = "wrong-pass")
        // A wrong password shows invalid_email_password and starts no screen.
        TestSupport.waitUntil { dialog().isShowing && alertText() == login.getString(R.string.invalid_email_password) }
        assertNull(shadowOf(login).peekNextStartedActivity())
        logIn(login)
        assertEquals(PurchaseActivity::class.java, next(login).javaClass)
        assertEquals(email, FirebaseAuth.getInstance().currentUser?.email)
        // Restarting the app resumes on Purchase because login saved that state.
        assertEquals(PurchaseActivity::class.java, TestSupport.startApp().javaClass)
    }

    @Test
    fun j3_forgotPasswordSendsTheResetMail() {
        val login = returningUserAtLogin()
        click(login.view(R.id.btn_forgot_password))
        val forgot = dialog()
        click(forgot.findViewById(R.id.sendEmail))
        // An empty address sets the inline error and keeps the dialog open, rather than opening a
        // separate alert.
        assertEquals(login.getString(R.string.invalid_email), forgot.findViewById<TextView>(R.id.emailErrorText).text)
        assertTrue(forgot.isShowing)
        type(forgot.findViewById(R.id.emailEditText), email)
        click(forgot.findViewById(R.id.sendEmail))
        // A valid address closes the dialog and opens a new alert, hence the identity check.
        TestSupport.waitUntil { dialog() !== forgot && alertText() == login.getString(R.string.email_sent_details) }
        assertFalse(forgot.isShowing)
        val mail = File(login.filesDir, "firebase/auth-mail.txt").readText()
        assertTrue(mail, mail.contains("password reset link sent to $email"))
    }

    @Test
    fun j4_goProWithoutBillingShowsNotAvailableAndUserStaysUnpaid() {
        val purchase = next(register())
        waitForText(purchase, R.id.subTitle, R.string.backup_not_found_msg_no_pro)
        tapUpgradeSeesBillingNotAvailable(purchase, R.id.btn_positive)
        // The not-available dialog leaves Purchase open; the negative button then continues to
        // Home unpaid.
        assertFalse(purchase.isFinishing)
        click(purchase.view(R.id.btn_negative))
        val home = next(purchase)
        assertEquals(HomeActivity::class.java, home.javaClass)
        openMore(home)
        // Go Pro in More shows the same dialog, and afterwards the account is still unpaid both
        // remotely and locally.
        tapUpgradeSeesBillingNotAvailable(home, R.id.btn_go_pro)
        assertTrue(home.view<View>(R.id.top_cards_box).isShown)
        assertEquals(false, remoteDoc("users", email).toObject(AppUser::class.java)?.proUser)
        assertFalse(LocalDataManager(prefs()).getIsUserPro())
    }

    @Test
    fun j5_proUserRestoresTheBackupAndHomeShowsItsClasses() {
        assertEquals(RestoreActivity::class.java, proUserWithBackupLogsIn("Grade 5A", "Grade 6B").javaClass)
        // Reaching Restore saves AT_RESTORE, so the next start below also opens Restore.
        assertEquals("AT_RESTORE", TestSupport.savedNavState())
        val restore = TestSupport.startApp()
        assertEquals(RestoreActivity::class.java, restore.javaClass)
        // The local database is still empty before the restore runs.
        runBlocking(Dispatchers.IO) { assertTrue(db().classroomDao().getClassroomsWithoutFlow().isEmpty()) }
        waitForText(restore, R.id.subTitle, R.string.backup_found_msg_pro)
        assertEquals(backupRecord()!!.backupTimeFormatted, restore.text(R.id.tv_backup_date))
        assertEquals(restore.getString(R.string.restore), restore.text(R.id.btn_positive))
        click(restore.view(R.id.btn_positive))
        val home = next(restore)
        assertEquals(HomeActivity::class.java, home.javaClass)
        // Restored classes may appear after Home opens, so the check polls.
        TestSupport.waitUntil { shownClasses(home) == listOf("Grade 5A", "Grade 6B") }
        assertEquals("AT_HOME", TestSupport.savedNavState())
        // addClass returns the titles in display order, so they are sorted before comparing.
        assertEquals(listOf("Grade 5A", "Grade 6B", "Grade 7C"), TestSupport.addClass(home, "Grade 7C").sorted())
        // The pro logout message is expected; logging out uploads a fresh backup, so the next
        // login lands on Restore again.
        val login = logOutFromMore(home, R.string.logout_msg_pro)
        logIn(login)
        assertEquals(RestoreActivity::class.java, next(login).javaClass)
        // Login stores the user row locally again.
        runBlocking(Dispatchers.IO) { assertEquals(email, db().userDao().getCurrentUser()?.userEmail) }
    }

    @Test
    fun j6_proUserSkipsTheBackupWhichIsDiscardedAndReachesHome() {
        val restore = proUserWithBackupLogsIn("Grade 5A")
        waitForText(restore, R.id.subTitle, R.string.backup_found_msg_pro)
        assertEquals(restore.getString(R.string.skip), restore.text(R.id.btn_negative))
        // Skipping deletes the remote backup document, and Home then shows the empty class layout.
        click(restore.view(R.id.btn_negative))
        val home = next(restore)
        assertEquals(HomeActivity::class.java, home.javaClass)
        assertFalse(remoteDoc(email, "backup").exists())
        TestSupport.waitUntil { home.view<View>(R.id.emptyClassLayout).isShown }
    }

    @Test
    fun j7_logOutFromMoreClearsTheDeviceAndReturnsToLogin() {
        val purchase = next(register())
        waitForText(purchase, R.id.subTitle, R.string.backup_not_found_msg_no_pro)
        click(purchase.view(R.id.btn_negative))
        val home = next(purchase)
        // Gives the database content, so the emptiness checks after logout are meaningful.
        runBlocking(Dispatchers.IO) { db().classroomDao().insertClass(GroupEntity("c1", email, "Grade 5A")) }
        val login = logOutFromMore(home, R.string.logout_msg_no_pro)
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("AT_LOGIN", TestSupport.savedNavState())
        // After logout the stored email reads back as an empty string.
        assertEquals("", LocalDataManager(prefs()).getUserEmail())
        runBlocking(Dispatchers.IO) {
            assertTrue(db().classroomDao().getClassroomsWithoutFlow().isEmpty())
            assertNull(db().userDao().getCurrentUser())
        }
        val again = TestSupport.startApp()
        assertEquals(LoginActivity::class.java, again.javaClass)
        logIn(again)
        // Logging in again as a non-pro account leads to Purchase and restores the local user row.
        assertEquals(PurchaseActivity::class.java, next(again).javaClass)
        runBlocking(Dispatchers.IO) { assertEquals(email, db().userDao().getCurrentUser()?.userEmail) }
    }

    // --- rules and error paths ---

    @Test
    fun registerRefusesATakenEmailAndBadInput() {
        next(register())
        LocalDataManager(prefs()).logout()
        // The same address in upper case is rejected as already registered, so duplicates are
        // matched regardless of case.
        val again = register(mail = email.uppercase())
        TestSupport.waitUntil { dialog().isShowing && alertText() == again.getString(R.string.register_already_exist) }
        type(again.view(R.id.email_input), "")
        click(again.view(R.id.btn_register))
        // The empty and malformed addresses are refused immediately, so their alerts are read
        // without waiting.
        assertEquals(again.getString(R.string.empty_email), alertText())
        type(again.view(R.id.email_input), "ann.school")
        click(again.view(R.id.btn_register))
        assertEquals(again.getString(R.string.invalid_email), alertText())
        TestSupport.settle()
        // After settling, none of the refused attempts started a screen.
        assertNull(shadowOf(again).peekNextStartedActivity())
    }

    @Test
    fun forgotPasswordRefusesAMalformedEmailAndReportsAnUnknownOne() {
        val login = returningUserAtLogin()
        click(login.view(R.id.btn_forgot_password))
        val forgot = dialog()
        type(forgot.findViewById(R.id.emailEditText), "ann@")
        click(forgot.findViewById(R.id.sendEmail))
        assertTrue(forgot.isShowing)
        // A malformed address keeps the dialog open with the inline error shown.
        assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.emailErrorText).visibility)
        type(forgot.findViewById(R.id.emailEditText), "bob@school.example")
        click(forgot.findViewById(R.id.sendEmail))
        // An unknown address closes the dialog and reports invalid_email, and no reset mail is
        // written.
        TestSupport.waitUntil { dialog() !== forgot && alertText() == login.getString(R.string.invalid_email) }
        assertFalse(File(login.filesDir, "firebase/auth-mail.txt").exists())
    }

    /** A backup whose file can't be fetched ends the restore in its failure, with the buttons back, on both screens. */
    @Test
    fun restoreOfABackupWhoseFileIsGoneSaysItFailed() {
        val restore = proUserWithBackupLogsIn("Grade 5A")
        // Removing the stored files makes the backup record point at a file that no longer exists.
        File(restore.filesDir, "firebase/storage").deleteRecursively()
        waitForText(restore, R.id.subTitle, R.string.backup_found_msg_pro)
        click(restore.view(R.id.btn_positive))
        TestSupport.waitUntil { restore.view<View>(R.id.btn_positive).isShown }
        assertTrue(alertText().startsWith("Something went wrong while restoring"))
        // Saving the Purchase state makes the next start open Purchase, which offers the same
        // restore.
        LocalDataManager(prefs()).saveIsAtPurchase()
        val purchase = TestSupport.startApp()
        waitForText(purchase, R.id.subTitle, R.string.backup_found_msg_pro)
        // Captured so the wait below sees a new failure alert, not the one left from the Restore
        // screen.
        val restoreAlert = dialog()
        click(purchase.view(R.id.btn_positive))
        TestSupport.waitUntil { purchase.view<View>(R.id.btn_positive).isShown && dialog() !== restoreAlert }
        assertTrue(alertText().startsWith("Something went wrong while restoring"))
    }

    /** A pro user left on the Purchase screen (saved state) discards the backup there too. */
    @Test
    fun purchaseScreenSkipForProDeletesTheBackupDocuments() {
        proUserWithBackupLogsIn("Grade 5A")
        LocalDataManager(prefs()).saveIsAtPurchase()
        val purchase = TestSupport.startApp()
        assertEquals(PurchaseActivity::class.java, purchase.javaClass)
        waitForText(purchase, R.id.subTitle, R.string.backup_found_msg_pro)
        click(purchase.view(R.id.btn_negative))
        assertEquals(HomeActivity::class.java, next(purchase).javaClass)
        assertFalse(remoteDoc(email, "backup").exists())
    }
}
