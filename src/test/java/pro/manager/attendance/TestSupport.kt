package pro.manager.attendance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pro.manager.attendance.app.onboard.RoutingActivity
import pro.manager.attendance.app.util.MaApplication
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.source.LocalDataManager

/** Shared steps for the tests: start the app as Android does, follow its screens, wait for its work. */
object TestSupport {
    /**
     * A getter rather than a stored value, because Robolectric makes a new application for each
     * test and an earlier test's one would be stale.
     */
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The app's own preferences file, where the navigation state and the signed-in user are kept. */
    fun prefs() = context.getSharedPreferences("pro.manager.attendance.PREFERENCES", Context.MODE_PRIVATE)

    /** The saved navigation state, as LocalDataManager writes it ("AT_HOME", "AT_PURCHASE", ...). */
    fun savedNavState(): String? = LocalDataManager(prefs()).getAppNavState()

    /**
     * WorkManager as the app configures it (its Hilt worker factory), running enqueued work at once. Home schedules the
     * daily backup: under the test WorkManager it runs only when a test drives it.
     */
    fun useTestWorkManager() {
        // Throws ClassCastException unless the test runs under MaApplication, whose worker factory
        // is needed below.
        val app = context as MaApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
    }

    /** Launches RoutingActivity, waits out the splash and returns the screen it started. */
    fun startApp(): Activity {
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        // Moves the looper's clock 1100 ms ahead, so a start that the splash posts with a delay
        // runs before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Fails the test when routing started no screen.
        return follow(routing)!!
    }

    /** Builds and shows the activity that [from] started last, or null when it started none. */
    fun follow(from: Activity): Activity? {
        // Takes the intent off Robolectric's list, so a second call does not return it again.
        val next: Intent = shadowOf(from).nextStartedActivity ?: return null
        return launch(next).get()
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): ActivityController<Activity> {
        // Works only for an explicit intent; an intent without a component fails here.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Runs the main looper and lets background work (Room, stand-ins) finish until [done] holds.
     * The looper's clock moves on with the wait, so a delay the app posts after background work still runs.
     */
    fun waitUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Each round moves the looper's clock 20 ms and gives other threads 20 ms of real time.
        // The default 20000 ms allows about 500 rounds.
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** Lets queued main-thread and background work settle for [ms]. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // idle runs only tasks already due and leaves the clock where it is.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last pass runs what background work posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /** On Home's Classes tab: taps "Add class", types [title] and saves; returns the classes stored then. */
    fun addClass(home: Activity, title: String): List<String> {
        click(home.view(R.id.btn_add_class))
        waitUntil { home.findViewById<View>(R.id.cClassEditText) != null }
        type(home.view(R.id.cClassEditText), title)
        // Once the field is shown, the same button saves.
        click(home.view(R.id.btn_add_class))
        // The classes are read only after the field has gone.
        waitUntil { home.findViewById<View>(R.id.cClassEditText) == null }
        // Room rejects these queries on the main thread.
        return offMain { db().classroomDao().getClassroomsWithoutFlow().map { it.groupTitle } }
    }

    fun type(view: TextView, text: String) { view.text = text }

    fun click(view: View) { assertNotNull(view); view.performClick(); shadowOf(Looper.getMainLooper()).idle() }

    /** Runs [block] on a worker thread, as Room requires for direct DAO calls, and returns its result. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching carries a failure back to the caller. join makes the result set before it is
        // read.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /** The app's database, as its DatabaseModule provides it. */
    fun db(): AppDatabase = AppDatabase.getInstance(context)

    /** Drops the database singleton between tests: each Robolectric test has a new application and files. */
    fun resetDatabase() {
        // Looked up by name through reflection, so renaming AppDatabase's instance field breaks
        // this.
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }
}
