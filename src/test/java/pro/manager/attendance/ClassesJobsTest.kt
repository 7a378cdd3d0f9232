package pro.manager.attendance

import android.content.DialogInterface
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.manager.attendance.app.add.classes.AddClassFragment
import pro.manager.attendance.app.home.ui.home.HomeClassroomsFragment
import pro.manager.attendance.data.models.AppUserEntity
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.source.LocalDataManager

/** J8–J14: the classes tab, add/rename/delete, class details, attendance, history and roster. */
@RunWith(RobolectricTestRunner::class)
class ClassesJobsTest {
    private val email = "teacher@school.org"
    private val local get() = LocalDataManager(TestSupport.prefs())
    private val db get() = TestSupport.db()

    @After fun tearDown() = TestSupport.resetDatabase()

    // ---- the jobs ----

    @Test
    fun browseClasses_listsEachSavedClassWithItsMenu() {
        saveClasses(GroupEntity("c1", email, "Maths"), GroupEntity("c2", email, "History"))
        val home = home()
        val list = home.screen().find<RecyclerView>(R.id.list)
        until { list.childCount == 2 }
        assertEquals(listOf("Maths", "History"), list.texts(R.id.classTitle))
        tap(list.getChildAt(1).findViewById(R.id.classMenu))
        assertEquals(listOf("Edit", "Delete"), popupMenu().let { m -> (0 until m.count).map { m.getItemAtPosition(it).toString() } })
    }

    @Test
    fun addClass_refusesEmptyTitle_thenAddsTwo_andRenamesOne() {
        val home = home()
        tap(home.screen().find(R.id.btn_add_class))
        val add = home.screen() as AddClassFragment
        tap(add.find(R.id.btn_add_class))
        assertEquals("Please enter a class name.", add.find<com.google.android.material.textfield.TextInputLayout>(R.id.nameField).error)
        assertTrue(stored().isEmpty())

        addClass(home, "Physics", fresh = false)
        addClass(home, "Chemistry")
        val list = home.screen().find<RecyclerView>(R.id.list)
        until { list.childCount == 2 }
        assertEquals(listOf("Physics", "Chemistry"), list.texts(R.id.classTitle))
        assertEquals(listOf("Physics" to email, "Chemistry" to email), stored().map { it.groupTitle to it.userEmail })

        tap(list.getChildAt(0).findViewById(R.id.classMenu))
        chooseMenu("Edit")
        val edit = home.screen() as AddClassFragment
        assertEquals("Physics", edit.find<TextView>(R.id.cClassEditText).text.toString())
        edit.find<TextView>(R.id.cClassEditText).text = "Physics II"
        tap(edit.find(R.id.btn_add_class))
        until { home.screen() is HomeClassroomsFragment && stored().first().groupTitle == "Physics II" }
        val renamed = home.screen().find<RecyclerView>(R.id.list)
        until { renamed.texts(R.id.classTitle) == listOf("Physics II", "Chemistry") }
        assertEquals("Physics II", local.getClassTitle(stored().first().groupId))
    }

    // ---- helpers ----

    private fun home(): FragmentActivity {
        local.saveUser(AppUserEntity("uid-1", email, "", false))
        local.saveIsOnboarded()
        val home = TestSupport.startApp() as FragmentActivity
        until { home.screen() is HomeClassroomsFragment }
        return home
    }

    private fun saveClasses(vararg classes: GroupEntity) = runBlocking {
        val repo = ClassroomRepository(db.classroomDao(), local)
        classes.forEach { repo.createClassroom(it) }
    }

    private fun stored() = runBlocking(Dispatchers.IO) { db.classroomDao().getClassroomsWithoutFlow() }

    private fun addClass(home: FragmentActivity, title: String, fresh: Boolean = true) {
        if (fresh) tap(home.screen().find(R.id.btn_add_class))
        val add = home.screen() as AddClassFragment
        add.find<TextView>(R.id.cClassEditText).text = title
        tap(add.find(R.id.btn_add_class))
        until { home.screen() is HomeClassroomsFragment }
    }

    private fun FragmentActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** A finger's tap: the view is pressed while its click runs, then the app's work is let run. */
    private fun tap(view: View) {
        view.isPressed = true
        assertTrue("click on ${view.javaClass.simpleName}", view.performClick())
        view.isPressed = false
        until { true }
    }

    /** Lets the clock move on (the app waits 1 s in places) and background work finish until [done]. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            assertTrue("condition not met", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { true }
    }

    /** The list of the popup menu shown last. */
    private fun popupMenu(): ListView {
        val wm = WindowManagerGlobal.getInstance()
        return wm.viewRootNames.mapNotNull { findList(wm.getRootView(it)) }.last()
    }

    private fun findList(v: View): ListView? = when (v) {
        is ListView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    private fun chooseMenu(title: String) {
        val list = popupMenu()
        val pos = (0 until list.count).first { (list.getItemAtPosition(it) as MenuItem).title == title }
        list.performItemClick(null, pos, 0)
        until { true }
    }
}
