/*
 * Drives the classes screens end to end under Robolectric. Each test seeds Room through the app's
 * repositories, starts the app signed in via home(), and moves between screens with tap, pickDay
 * and chooseMenu. It then checks both the views and the rows read back through the DAOs. The
 * current screen is always the navigation host's primary fragment, and each step that starts
 * asynchronous work is followed by until, which waits through TestSupport.waitUntil for its
 * condition. setUp and tearDown bracket every test with a test WorkManager and a database reset.
 */
package pro.manager.attendance

import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.futured.donut.DonutProgressView
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pro.manager.attendance.app.add.classes.AddClassFragment
import pro.manager.attendance.app.detail.ClassDetailsFragment
import pro.manager.attendance.app.home.ui.home.HomeClassroomsFragment
import pro.manager.attendance.app.util.MAUtils
import pro.manager.attendance.data.models.AppUserEntity
import pro.manager.attendance.data.models.Attendance
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.attendance.AttendanceRepository
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager

/** J8–J14: the classes tab, add/rename/delete, class details, attendance, history and roster. */
@RunWith(RobolectricTestRunner::class)
class ClassesJobsTest {
    private val email = "teacher@school.org"
    /**
     * This is a getter, so each use builds a new LocalDataManager over TestSupport.prefs(). The
     * assertions rely on it reading what the app itself wrote there.
     */
    private val local get() = LocalDataManager(TestSupport.prefs())
    private val db get() = TestSupport.db()

    @Before fun setUp() = TestSupport.useTestWorkManager()

    /**
     * Resetting after each test keeps classes, students and attendance out of the next test, whose
     * seeds assume empty tables.
     */
    @After fun tearDown() = TestSupport.resetDatabase()

    // ---- the jobs ----

    @Test
    fun browseClasses_listsEachSavedClassWithItsCountAndMenu() {
        // Maths has Ann and Ben and History only Ben, so the rows read 2 and 1, with the label
        // asserted exactly as shown. The menu is opened on the second row and must offer exactly
        // Edit, then Delete.
        seedClasses(withAttendance = false)
        val list = home().screen().find<RecyclerView>(R.id.list)
        until { list.childCount == 2 }
        assertEquals(listOf("Maths", "History"), list.texts(R.id.classTitle))
        assertEquals(listOf("2 students", "1 students"), list.texts(R.id.tv_students_count))
        tap(list.getChildAt(1).findViewById(R.id.classMenu))
        assertEquals(listOf("Edit", "Delete"), popupMenu().let { m -> (0 until m.count).map { m.getItemAtPosition(it).toString() } })
    }

    @Test
    fun addClass_refusesEmptyTitle_thenAddsTwo_andRenamesOne() {
        val home = home()
        tap(home.screen().find(R.id.btn_add_class))
        val add = home.screen() as AddClassFragment
        // Saving while the field is still empty must show the field error and write no class.
        tap(add.find(R.id.btn_add_class))
        assertEquals("Please enter a class name.", add.find<TextInputLayout>(R.id.nameField).error)
        assertTrue(stored().isEmpty())

        saveTitle(home, "Physics")
        tap(home.screen().find(R.id.btn_add_class))
        saveTitle(home, "Chemistry")
        val list = home.screen().find<RecyclerView>(R.id.list)
        until { list.childCount == 2 }
        assertEquals(listOf("Physics", "Chemistry"), list.texts(R.id.classTitle))
        assertEquals(listOf("Physics" to email, "Chemistry" to email), stored().map { it.groupTitle to it.userEmail })

        tap(list.getChildAt(0).findViewById(R.id.classMenu))
        chooseMenu("Edit")
        // Edit opens AddClassFragment with the current title prefilled. saveTitle below then
        // replaces it in place instead of adding a third class.
        assertEquals("Physics", home.screen().find<TextView>(R.id.cClassEditText).text.toString())
        saveTitle(home, "Physics II")
        val renamed = home.screen().find<RecyclerView>(R.id.list)
        // The wait is on the titles, not the count, because the count is 2 both before and after
        // the rename.
        until { renamed.texts(R.id.classTitle) == listOf("Physics II", "Chemistry") }
        assertEquals(listOf("Physics II", "Chemistry"), stored().map { it.groupTitle })
        // The rename must also reach the title looked up by groupId in LocalDataManager, not only
        // the Room row.
        assertEquals("Physics II", local.getClassTitle(stored().first().groupId))
    }

    @Test
    fun deleteClassFromItsMenu_removesItsTitleMappingAndAttendance() {
        seedClasses()
        val home = home()
        val list = home.screen().find<RecyclerView>(R.id.list)
        until { list.childCount == 2 }
        tap(list.getChildAt(0).findViewById(R.id.classMenu))
        chooseMenu("Delete")
        // Row 0 is Maths, and the confirmation message must name it.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.contains("Maths"))
        confirm()
        // The wait covers both the list and the attendance table, so the asserts below run only
        // after both have changed. Maths had two marks and History one, so one remains.
        until { list.texts(R.id.classTitle) == listOf("History") && attendance().size == 1 }
        assertEquals(listOf("c2"), stored().map { it.groupId })
        assertEquals(null, local.getClassTitle("c1"))
        // Deleting c1 strips it from each student's class list: Ann's "c1" becomes empty and Ben's
        // "c1,c2" becomes "c2".
        assertEquals(mapOf("s1" to "", "s2" to "c2"), students().associate { it.stdId to it.stdClassId })
        assertEquals(listOf("c2"), attendance().map { it.classId })
    }

    @Test
    fun classDetails_showTodaysCountsInTheDonut() {
        seedClasses()
        val details = openClass(home(), 0)
        until { details.find<View>(R.id.dataWeekBox).isShown }
        // Today's Maths marks are Ann 1 and Ben 2, so present, absent and leave read 1, 1 and 0.
        assertEquals(listOf("1", "1", "0"), details.counts())
        val donut = details.find<DonutProgressView>(R.id.donut_view)
        // The donut holds one segment per non-zero count. Leave's 0 adds none, leaving two
        // segments of 1.
        assertEquals(listOf(1f, 1f), donut.getData().map { it.amount })
        assertEquals("Maths", details.find<TextView>(R.id.tv_class_title).text.toString())
        val days = listOf(R.id.day_0, R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6)
        tap(details.find(R.id.day_1))
        val accent = details.requireContext().getColor(R.color.colorAccent)
        // After day_1 is tapped, exactly that label out of the seven carries the accent colour.
        assertEquals(listOf(R.id.day_1), days.filter { details.find<TextView>(it).currentTextColor == accent })
    }

    @Test
    fun markAttendance_onADatePickedInTheDayPicker_isStoredAndCounted() {
        seedClasses(withAttendance = false)
        val home = home()
        val details = openClass(home, 0)
        tap(details.find(R.id.btnMarkAttendance))
        val mark = home.screen()
        pickDay(mark, today.dayOfMonth)
        val rows = mark.find<RecyclerView>(R.id.recyclerView)
        until { rows.childCount == 2 && rows.isShown }
        assertEquals(listOf("Ann", "Ben"), rows.texts(R.id.sTitle).sorted())
        // Rows are picked by name, not position, so the marks do not depend on the order the rows
        // are laid out in.
        val ben = (0 until 2).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.sTitle).text == "Ben" }
        val ann = (0 until 2).map { rows.getChildAt(it) }.first { it != ben }
        tap(ann.findViewById(R.id.markPresent))
        tap(ben.findViewById(R.id.markAbsent))
        tap(mark.find(R.id.submitAttendance))
        // Submitting raises a confirmation dialog. Only after confirm does the app return to the
        // details screen, which is awaited next.
        confirm()
        until { home.screen() is ClassDetailsFragment }
        // Each expected value reads status, then the unpadded day-month-year, then month-year. For
        // example, the 9th of month 4 gives "9-4-" plus the year, then "4-" plus the year.
        val on = "$todayKey ${today.monthValue}-${today.year}"
        assertEquals(mapOf("s1" to "1 $on", "s2" to "2 $on"),
            attendance().filter { it.classId == "c1" }.associate { it.studentId to "${it.status} ${it.day}-${it.month}-${it.year} ${it.monthAndYear}" })
        val back = home.screen()
        until { back.find<View>(R.id.dataWeekBox).isShown }
        // The details screen counts the new marks like seeded ones: 1 present, 1 absent, 0 leave.
        assertEquals(listOf("1", "1", "0"), back.counts())
    }

    @Test
    fun history_showsTheStatusesStoredForThePickedDay() {
        seedClasses(withAttendance = false)
        // Day 1 of this month is used, or day 2 when today is the 1st. The picked day is then
        // never today, so its marks can only appear by choosing it in the picker.
        val day = if (today.dayOfMonth == 1) 2 else 1
        storeAttendance("c1", today.withDayOfMonth(day), "s1" to 0, "s2" to 2)
        val home = home()
        val details = openClass(home, 0)
        tap(details.find(R.id.box_monthly_details))
        val history = home.screen()
        pickDay(history, day)
        val rows = history.find<RecyclerView>(R.id.recyclerView)
        until { history.find<View>(R.id.allDataBox).isShown && rows.childCount == 2 }
        // Ann is stored as 0 and Ben as 2, so the counts read 0, 1, 1 and the rows read Leave and
        // Absent.
        assertEquals(listOf("0", "1", "1"), history.counts())
        assertEquals(listOf("Ann: Leave", "Ben: Absent"),
            (0 until 2).map { rows.getChildAt(it).let { r -> r.text(R.id.name) + ": " + r.text(R.id.status) } }.sorted())
    }

    @Test
    fun roster_listsTheClassStudentsWithTheirClasses() {
        seedClasses(withAttendance = false)
        val home = home()
        val details = openClass(home, 0)
        tap(details.find(R.id.tv_view_all))
        val roster = home.screen()
        val list = roster.find<RecyclerView>(R.id.list)
        until { list.childCount == 2 }
        assertEquals("Maths", roster.find<TextView>(R.id.tv_class_title).text.toString())
        // Unlike on the mark screen, the roster's order is asserted: Ann before Ben.
        assertEquals(listOf("Ann", "Ben"), list.texts(R.id.sTitle))
        // Each student's class titles are joined with a comma and space. Ben's "c1,c2" therefore
        // shows as Maths, History.
        assertEquals(listOf("Maths", "Maths, History"), list.texts(R.id.sClass))
    }

    // ---- the rules they rest on ----

    @Test
    fun noClasses_showTheEmptyState_whoseButtonAddsAClass() {
        // home() saves only a user, so with no classes the tab must show the empty layout instead
        // of the body.
        val home = home()
        val tab = home.screen()
        until { tab.find<View>(R.id.emptyClassLayout).isShown }
        assertTrue(!tab.find<View>(R.id.body).isShown)
        tap(tab.find(R.id.btn_add_course))
        assertTrue(home.screen() is AddClassFragment)
    }

    @Test
    fun weekCounts_comeOnlyFromThisClassesMarksOfThatDay() {
        seedClasses()
        val details = openClass(home(), 1)
        until { details.find<View>(R.id.dataWeekBox).isShown }
        // History's only mark today is the status-1 row stored for s2 under c2. The counts are
        // therefore 1, 0, 0 with one donut segment, and Maths' marks must not be counted.
        assertEquals(listOf("1", "0", "0"), details.counts())
        assertEquals(listOf(1f), details.find<DonutProgressView>(R.id.donut_view).getData().map { it.amount })
    }

    @Test
    fun aDayWithoutMarks_showsTheEmptyView_inDetailsAndHistory() {
        seedClasses(withAttendance = false)
        val home = home()
        val details = openClass(home, 0)
        until { details.find<View>(R.id.emptyWeekBox).isShown }
        // The expected label is built with the same pattern and default locale the screen is
        // expected to use for today's date.
        val shownDate = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date())
        assertEquals(shownDate, details.find<TextView>(R.id.tvWeekDateName).text.toString())
        tap(details.find(R.id.box_monthly_details))
        val history = home.screen()
        pickDay(history, today.dayOfMonth)
        until { history.find<View>(R.id.emptyWeekBox).isShown }
        // On an unmarked day the history screen shows the empty view and also hides the data box.
        assertTrue(!history.find<View>(R.id.allDataBox).isShown)
    }

    @Test
    fun markAttendance_onAMarkedDate_showsTheStoredMarks() {
        seedClasses()
        val home = home()
        val details = openClass(home, 0)
        tap(details.find(R.id.btnMarkAttendance))
        val mark = home.screen()
        pickDay(mark, today.dayOfMonth)
        val rows = mark.find<RecyclerView>(R.id.recyclerView)
        until { rows.childCount == 2 && rows.isShown }
        // For each row, this takes the first checked of the three radio buttons. first throws if a
        // row has none checked, which fails the test.
        val checked = (0 until 2).map { rows.getChildAt(it) }.associate { r ->
            r.text(R.id.sTitle) to listOf(R.id.markPresent, R.id.markAbsent, R.id.markLeave).first { r.findViewById<RadioButton>(it).isChecked }
        }
        assertEquals(mapOf("Ann" to R.id.markPresent, "Ben" to R.id.markAbsent), checked)
    }

    @Test
    fun deleteClassFromItsDetails_removesItAndItsStudentMapping_andReturnsToTheList() {
        seedClasses()
        val home = home()
        val details = openClass(home, 1)
        // fabDeleteStudent is the delete control on the details screen. Confirming deletes the
        // open class, here History at row 1.
        tap(details.find(R.id.fabDeleteStudent))
        confirm()
        until { home.screen() is HomeClassroomsFragment }
        val list = home.screen().find<RecyclerView>(R.id.list)
        until { list.texts(R.id.classTitle) == listOf("Maths") }
        assertEquals(listOf("c1"), stored().map { it.groupId })
        // History was Ben's last class: it goes with the separator before it
        assertEquals(mapOf("s1" to "c1", "s2" to "c1"), students().associate { it.stdId to it.stdClassId })
    }

    // ---- helpers ----

    private val today: LocalDate = LocalDate.now()
    private val todayKey get() = key(today)
    /**
     * Builds the unpadded day-month-year key stored as the attendance date, for example "7-3-"
     * plus the year for the 7th of month 3.
     */
    private fun key(d: LocalDate) = "${d.dayOfMonth}-${d.monthValue}-${d.year}"

    /** Maths (c1) with Ann and Ben, History (c2) with Ben; today Ann present and Ben absent in Maths, Ann present in History. */
    private fun seedClasses(withAttendance: Boolean = true) = runBlocking {
        saveClasses(GroupEntity("c1", email, "Maths"), GroupEntity("c2", email, "History"))
        val repo = StudentsRepository(db.studentsDao(), db.classroomDao())
        repo.addStudent(Student("s1", email, "Ann", "c1"), false, null)
        // Ben's class field "c1,c2" is a comma-separated list of class IDs, which puts him in both
        // classes.
        repo.addStudent(Student("s2", email, "Ben", "c1,c2"), false, null)
        if (withAttendance) {
            // Across these tests, status 1 is counted as present, 2 as absent and 0 as leave.
            storeAttendance("c1", today, "s1" to 1, "s2" to 2)
            storeAttendance("c2", today, "s2" to 1)
        }
    }

    /**
     * Stores one Attendance row per student-status pair. The day is split into day, month, year,
     * month-year and the key from key().
     */
    private fun storeAttendance(classId: String, day: LocalDate, vararg marks: Pair<String, Int>) = runBlocking {
        val repo = AttendanceRepository(db.attendanceDao())
        marks.forEach { (student, status) ->
            repo.storeAttendance(Attendance(studentId = student, status = status, classId = classId, day = day.dayOfMonth,
                month = day.monthValue, year = day.year, monthAndYear = "${day.monthValue}-${day.year}", date = key(day)))
        }
    }

    /**
     * Reads run on Dispatchers.IO, and runBlocking holds the test thread until the rows are
     * returned.
     */
    private fun students() = runBlocking(Dispatchers.IO) { db.studentsDao().getAllStudentsWithoutFlow() }
    private fun attendance() = runBlocking(Dispatchers.IO) { db.attendanceDao().getAllAttendanceWithoutFlow() }

    /** Taps the class in [row] and waits for its details screen to list the class's students. */
    private fun openClass(home: FragmentActivity, row: Int): Fragment {
        val list = home.screen().find<RecyclerView>(R.id.list)
        // Waits until the list has more children than row, so getChildAt(row) is not null.
        until { list.childCount > row }
        tap(list.getChildAt(row))
        until { home.screen() is ClassDetailsFragment }
        val details = home.screen()
        // The View all link being shown is taken as the sign that the details screen has loaded
        // its students.
        until { details.find<View>(R.id.tv_view_all).isShown }
        return details
    }

    /** Present, absent and leave counts as shown. */
    private fun Fragment.counts() = listOf(R.id.tv_present_count, R.id.tv_absent_count, R.id.tv_leave_count).map { find<TextView>(it).text.toString() }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Opens the screen's DayPickerView, taps [day] of the current month and closes the picker. */
    private fun pickDay(screen: Fragment, day: Int) {
        // cal_action toggles the picker: this tap opens it, and the tap after the cell closes it.
        tap(screen.find(R.id.cal_action))
        val picker = screen.find<RecyclerView>(R.id.calendarView)
        until { picker.childCount > 0 }
        // Only the first month page of the picker is searched, so day must belong to the month it
        // shows first.
        val month = picker.getChildAt(0) as ViewGroup
        // Cells 1 to 42 are looked up through MAUtils.getCellId, and the first whose text equals
        // day is tapped. first throws NoSuchElementException if no cell matches.
        val cell = (1..42).map { month.findViewById<TextView>(MAUtils.getCellId(it)) }.first { it.text == day.toString() }
        tap(cell)
        tap(screen.find(R.id.cal_action))
        until { !picker.isShown }
    }

    private fun home(): FragmentActivity {
        // A saved user and the onboarded flag are set before the app starts, which is expected to
        // land it on the classes tab awaited below.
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

    /** Types [title] into the add/rename class screen and saves it. */
    private fun saveTitle(home: FragmentActivity, title: String) {
        val add = home.screen() as AddClassFragment
        // Sets the text directly on the edit field instead of typing, then saves and waits for the
        // list to return.
        add.find<TextView>(R.id.cClassEditText).text = title
        tap(add.find(R.id.btn_add_class))
        until { home.screen() is HomeClassroomsFragment }
    }

    /**
     * A !! here throws if the navigation host has no primary fragment yet.
     */
    private fun FragmentActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * The !! turns an ID missing from the fragment's view into an immediate NullPointerException.
     */
    private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * Reads only the rows the RecyclerView has as laid-out children, in child order.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** A finger's tap: the view is pressed while its click runs, then the app's work is let run. */
    private fun tap(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        until { true }
    }

    /** Lets the clock move on (the app waits 1 s in places) and background work finish until [done]. */
    private fun until(done: () -> Boolean) = TestSupport.waitUntil(8000, done)

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until { true }
    }

    /** The list of the popup menu shown last. */
    private fun popupMenu(): ListView {
        val wm = WindowManagerGlobal.getInstance()
        // Searches every window root WindowManagerGlobal lists and keeps the ListView from the
        // last root that has one. last throws if no window holds a list.
        return wm.viewRootNames.mapNotNull { findList(wm.getRootView(it)) }.last()
    }

    /**
     * A depth-first search that returns v itself or the first ListView below it.
     */
    private fun findList(v: View): ListView? = when (v) {
        is ListView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    private fun chooseMenu(title: String) {
        val list = popupMenu()
        // Menu items are matched by title, and first throws if no item has that title.
        val pos = (0 until list.count).first { (list.getItemAtPosition(it) as MenuItem).title == title }
        // performItemClick with a null view and ID 0 still fires the list's item click for pos.
        list.performItemClick(null, pos, 0)
        until { true }
    }
}
