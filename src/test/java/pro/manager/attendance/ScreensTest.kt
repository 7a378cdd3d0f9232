/*
 * A Robolectric smoke test of screen start-up. The first test stores a signed-in, onboarded user
 * in the preferences, then builds and sets up each listed activity in turn, asserting that none
 * ends up destroyed. The second test stores one class and one student in Room and starts the app
 * through routing. It then navigates home's controller to every destination in the graph, with
 * arguments built from each destination's declared types. The test WorkManager is installed before
 * each test, and the database singleton is closed and dropped after it.
 */
package pro.manager.attendance

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavType
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pro.manager.attendance.TestSupport.settle
import pro.manager.attendance.app.home.HomeActivity
import pro.manager.attendance.app.home.ui.about.AboutActivity
import pro.manager.attendance.app.onboard.login.LoginActivity
import pro.manager.attendance.app.onboard.purchase.PurchaseActivity
import pro.manager.attendance.app.onboard.register.RegisterActivity
import pro.manager.attendance.app.onboard.restore.RestoreActivity
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.source.LocalDataManager

/** Every activity, and every destination of the navigation graph, opens with the state it needs. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val email = "teacher@school.org"
    /**
     * Its groupId matches the student's stdClassId, and "c1" is also the value every non-student
     * string argument receives. A destination that loads a class by that id therefore finds this
     * row.
     */
    private val classroom = GroupEntity(groupId = "c1", userEmail = email, groupTitle = "Maths", studentCount = 1)
    private val student = Student(stdId = "s1", teacherEmail = email, stdName = "Ada", stdClassId = "c1")

    @Before
    fun setUp() = TestSupport.useTestWorkManager()

    @After
    fun tearDown() = TestSupport.resetDatabase()

    /**
     * Writes the user id, email and onboarded flag straight into the app's preferences. Each test
     * calls this before any activity is built, because the screens read the signed-in state when
     * they are created.
     */
    private fun signedInAtHome() = LocalDataManager(TestSupport.prefs()).run {
        saveUserId("u1"); saveUserEmail(email); saveIsOnboarded()
    }

    @Test
    fun everyActivityOpens() {
        signedInAtHome()
        listOf(LoginActivity::class.java, RegisterActivity::class.java, PurchaseActivity::class.java,
            RestoreActivity::class.java, HomeActivity::class.java, AboutActivity::class.java).forEach {
            // setup() drives the activity through create, start, resume and visible. settle() then
            // runs work the activity queued, so the assertion sees its state after that work. The
            // assertion message is the class's simple name, so a failure names the screen.
            val activity: Activity = Robolectric.buildActivity(it).setup().get()
            settle()
            assertFalse(it.simpleName, activity.isDestroyed)
        }
    }

    @Test
    fun everyDestinationOfTheGraphOpens() {
        signedInAtHome()
        // Room rejects direct DAO calls on the main thread, so both inserts run on a worker thread
        // that offMain joins before continuing.
        TestSupport.offMain {
            TestSupport.db().classroomDao().insertClass(classroom)
            TestSupport.db().studentsDao().addStudent(student)
        }
        val home = TestSupport.startApp()
        val nav = home.findNavController(R.id.nav_host_fragment_activity_main)
        // Iterates the nodes held directly by the graph. Each one is navigated to from wherever
        // the previous iteration left the controller.
        nav.graph.forEach { destination ->
            val args = Bundle()
            // Arguments are filled by declared type. String arguments get "s1" when the name
            // contains "student" and "c1" otherwise, so "studentId" gets "s1" and "classId" gets
            // "c1". Booleans get false. A type whose name starts with "[" (an array type) gets a
            // one-element Student array, and any other type gets the classroom as a parcelable.
            destination.arguments.forEach { (name, argument) ->
                when (argument.type) {
                    NavType.StringType -> args.putString(name, if (name.contains("student")) "s1" else "c1")
                    NavType.BoolType -> args.putBoolean(name, false)
                    else -> if (argument.type.name.startsWith("[")) args.putParcelableArray(name, arrayOf<Student>(student))
                    else args.putParcelable(name, classroom)
                }
            }
            nav.navigate(destination.id, args)
            settle()
            // Passes only if the controller really ends on that destination's id. The message uses
            // the label, or the display name when there is no label.
            assertEquals(destination.label?.toString() ?: destination.displayName, destination.id, nav.currentDestination?.id)
        }
    }
}
