/*
 * End-to-end Robolectric tests of the students screens. Each test seeds the preferences and Room
 * through homeWith, starts the app through routing, then drives real views by clicking, typing and
 * tapping list rows. It answers the camera, cropper and photo picker requests by writing small PNG
 * files and feeding the results back to the activity. Assertions read Room through the
 * repositories, files on disk and WorkManager. Because Room queries and uploads finish off the
 * main thread, most checks poll with waitUntil instead of asserting right after a click.
 */
package pro.manager.attendance

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.search.SearchView
import java.io.File
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import pro.manager.attendance.TestSupport.settle
import pro.manager.attendance.TestSupport.type
import pro.manager.attendance.TestSupport.view
import pro.manager.attendance.TestSupport.waitUntil
import pro.manager.attendance.app.add.student.UploadMultipleWorker
import pro.manager.attendance.app.util.MaApplication
import pro.manager.attendance.data.models.AppUserEntity
import pro.manager.attendance.data.models.Attendance
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.attendance.AttendanceRepository
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager

/** Students jobs J15–J20, each started from RoutingActivity with a signed-in user at home. */
@RunWith(RobolectricTestRunner::class)
class StudentsJobsTest {
    /**
     * Closes and nulls the database singleton so the next test's application opens a fresh
     * database.
     */
    @After fun tearDown() = TestSupport.resetDatabase()

    @Before fun setUp() {
        // Installs the synchronous test WorkManager before home starts, since home enqueues work
        // when it opens.
        TestSupport.useTestWorkManager()
        // Grants CAMERA to the application so that permission checks for it report granted during
        // the camera flows.
        shadowOf(TestSupport.context as MaApplication).grantPermissions(Manifest.permission.CAMERA)
    }

    private val email = "teacher@school.test"

    /** A signed-in user (a pro account when [pro]) at home as login stores it, with [classes] and [students] made through the app's repositories. */
    private fun homeWith(classes: List<GroupEntity> = emptyList(), students: List<Student> = emptyList(), pro: Boolean = false): Activity {
        // Stores the user with the pro flag plus the onboarded flag, so routing sends the app
        // straight to home.
        LocalDataManager(prefs()).run { saveUser(AppUserEntity("uid-1", email, "", pro)); saveIsOnboarded() }
        // The repository calls are suspending, so they run in runBlocking before any activity
        // exists. The screens then load these rows from Room.
        runBlocking {
            classes.forEach { classRepo().createClassroom(it) }
            students.forEach { studentRepo().addStudent(it, false, null) }
        }
        return TestSupport.startApp()
    }

    /**
     * Both helpers build a new repository on each call over the same database singleton returned
     * by db().
     */
    private fun classRepo() = ClassroomRepository(db().classroomDao(), LocalDataManager(prefs()))
    private fun studentRepo() = StudentsRepository(db().studentsDao(), db().classroomDao())
    private fun storedStudents() = runBlocking { studentRepo().getAllStudentWithoutFlow() }
    /**
     * The !! makes the test fail right away if the class id is not stored.
     */
    private fun storedClass(id: String) = runBlocking { classRepo().getClassroomById(id)!! }

    /**
     * Collects, depth first, the text of every TextView under this view. Other leaf views add
     * nothing. For a row holding a title and a class label, the result is both texts in layout
     * order.
     */
    private fun View.texts(): List<CharSequence> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text)

    /** Taps [part] (the row itself when it has none) of the row that shows [name]. */
    private fun RecyclerView.tap(name: String, part: Int = R.id.cardView) {
        // Only attached children, the rows currently laid out, are searched. A row matches when
        // one of its texts equals the name exactly. first throws if no row matches, which fails
        // the test.
        val row = (0 until childCount).map { getChildAt(it)!! }.first { name in it.texts().map(CharSequence::toString) }
        click(row.findViewById(part) ?: row)
    }

    /**
     * Reads the message of the most recently shown dialog. It throws if no dialog has been shown
     * or the dialog has no message view.
     */
    private fun dialogText(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Writes a 64×48 PNG and creates parent folders first. Files named .jpg (the cropper's output)
     * also receive PNG bytes.
     */
    private fun writePhoto(file: File) = file.apply { parentFile!!.mkdirs() }.outputStream()
        .use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

    /** A student's photo saved where the add screen saves it; returns its path. */
    private fun avatar(id: String) = File(TestSupport.context.filesDir, "avatars/$id.png").also { writePhoto(it) }.absolutePath

    /** The Storage stand-in's download URL of a student's uploaded avatar. */
    private fun uploadedUrl(id: String) = Uri.fromFile(File(TestSupport.context.filesDir, "firebase/storage/studentAvatars/$email/$id")).toString()

    /** Acts as the camera app for the request [host] started: saves a photo where it asks (the stand-in's cache file). */
    private fun answerCamera(host: Activity): Uri {
        // Takes the newest startActivityForResult intent, so this must be called right after the
        // tap that started the camera request.
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        val out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Relies on the output Uri's last segment being the file name inside cacheDir/camera,
        // where ImagePickerLauncher creates the photo file. The photo is written before the result
        // is delivered, so the app finds a non-empty file.
        writePhoto(File(host.cacheDir, "camera/${out.lastPathSegment}"))
        // RESULT_OK with an empty intent is what TakePicture reads as a saved photo.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent())
        settle()
        return out
    }

    /**
     * The served cropper's activity cannot run under Robolectric (it asks EGL for the texture size), so its request is
     * answered as it answers: the cropped picture in a file, handed back in a CropImage.ActivityResult. Returns the source.
     */
    private fun answerCropper(host: Activity): Uri {
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, request.component!!.className)
        // The image the app asked to crop is carried in a bundle extra. It is returned so the test
        // can compare it with the camera or gallery Uri.
        val source = request.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri::class.java)!!
        // nanoTime in the name keeps repeated crops in one test from writing the same file.
        val cropped = File(host.cacheDir, "CROP_LIB_CACHE/cropped${System.nanoTime()}.jpg").also { writePhoto(it) }
        val result = CropImage.ActivityResult(source, Uri.fromFile(cropped), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        settle()
        return source
    }

    /** Acts as the system photo picker for the request [host] started: the user picks [picked]. */
    private fun answerGallery(host: Activity, picked: Uri) {
        val request = shadowOf(host).nextStartedActivityForResult.intent
        // Fails the test unless the request was a system photo picker intent.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.action)
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().setData(picked))
        settle()
    }

    /** The student form's classes have come from Room and one is checked, as a user sees before saving. */
    private fun classChecked(form: Activity) = form.view<ChipGroup>(R.id.classroom_chips).checkedChipIds.isNotEmpty()

    /**
     * Clicks the positive button of the newest dialog. The cast throws if that dialog is not an
     * AlertDialog.
     */
    private fun confirmDialog() = click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    /** An attendance record as the mark-attendance screen stores it (month-year and d-M-yyyy keys). */
    private fun mark(student: String, classId: String, cal: Calendar, status: Int) = runBlocking {
        // Calendar.MONTH counts from 0, so 1 is added. For the 7th of the month at index 2, m is
        // 3, d is 7, monthAndYear is "3-<year>" and date is "7-3-<year>".
        val (d, m, y) = listOf(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR))
        AttendanceRepository(db().attendanceDao()).storeAttendance(
            Attendance(studentId = student, status = status, classId = classId, month = m, year = y, day = d, monthAndYear = "$m-$y", date = "$d-$m-$y")
        )
    }

    /** The calendar cell showing [day] on the profile, and the drawable resource that colours it (0 when plain). */
    private fun Activity.dayCell(day: Int): Int {
        fun all(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        // single throws when no cell, or more than one cell, shows that number.
        val cell = all(view(R.id.historyCalendar)).single { (it as? TextView)?.text == day.toString() }
        // Reads the resource id that the cell's background drawable was created from. A cell with
        // no background gives 0.
        return cell.background?.let { shadowOf(it).createdFromResId } ?: 0
    }

    /**
     * Reads the sTitle text of each attached row. The !! fails if a row has no such view.
     */
    private fun RecyclerView.names(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.sTitle)!!.text.toString()
    }

    @Test
    fun j15_allStudentsListedAndSearchNarrowsByName_noBulkUploadForNonPro() {
        val home = homeWith(
            listOf(GroupEntity("c1", email, "Math")),
            listOf(Student("s1", email, "Alice Brown", "c1", stdLocalUri = avatar("s1")), Student("s2", email, "Bob Stone", "c1"), Student("s3", email, "Alina Gray", "c1"))
        )
        click(home.view(R.id.nav_students))
        settle()
        val list = home.view<RecyclerView>(R.id.viewStudentsList)
        // The list is filled from Room asynchronously, so the test waits until all three rows are
        // attached.
        waitUntil { list.childCount == 3 }
        assertEquals(setOf("Alice Brown", "Bob Stone", "Alina Gray"), list.names().toSet())
        click(home.view(R.id.searchbar))
        settle()
        // Only names containing "ali", ignoring case, are expected in the search results, so the
        // one name without it drops out.
        type(home.view<SearchView>(R.id.students_search_view).editText, "ali")
        settle()
        assertEquals(setOf("Alice Brown", "Alina Gray"), home.view<RecyclerView>(R.id.search_student_list).names().toSet())
        // The row shows the class title resolved from the student's class id.
        assertEquals("Math", list.getChildAt(0).findViewById<TextView>(R.id.sClass)!!.text.toString())
        // Nothing is enqueued under UploadMultipleWorker's class name for a non-pro user.
        assertTrue(WorkManager.getInstance(home).getWorkInfosByTag(UploadMultipleWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun j16_addStudentToClassWithCameraPhotoCropped_nameRequired_uploadedByUploadWorker() {
        val home = homeWith(listOf(GroupEntity("c1", email, "Math"), GroupEntity("c2", email, "Art")))
        val classes = home.view<RecyclerView>(R.id.list)
        waitUntil { classes.childCount == 2 }
        // The form is reached from the Art class, so the saved student is expected in c2.
        classes.tap("Art")
        settle()
        click(home.view(R.id.btnEditProfile))
        settle()
        // Saving with an empty name must show the empty-name alert and store nothing.
        click(home.view(R.id.addStudent))
        assertEquals(home.getString(R.string.empty_std_name), dialogText())
        ShadowDialog.getLatestDialog().dismiss()

        type(home.view(R.id.nameEditText), "Carol White")
        type(home.view(R.id.mobileEditText), "0612345678")
        click(home.view(R.id.btn_avatar))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera))
        // The camera's output Uri must equal the cropper's source, which shows the photo just
        // taken is the one cropped.
        assertEquals(answerCamera(home), answerCropper(home))
        assertEquals(home.getString(R.string.change), home.view<TextView>(R.id.btn_avatar).text.toString())
        // Saving before the class chips have loaded and one is checked would run with no class, so
        // the test waits.
        waitUntil { classChecked(home) }
        click(home.view(R.id.addStudent))
        waitUntil { dialogText() == home.getString(R.string.student_added) }

        val saved = storedStudents().single()
        assertEquals(listOf("Carol White", "c2", "0612345678"), listOf(saved.stdName, saved.stdClassId, saved.stdMobile))
        assertEquals(File(home.filesDir, "avatars/${saved.stdId}.png").absolutePath, saved.stdLocalUri)
        assertTrue(File(saved.stdLocalUri!!).length() > 0)
        // Adding through the form counts one student in c2.
        assertEquals(1, storedClass("c2").studentCount)
        // Upload work ends after the success dialog, so the test polls until stdPicUri holds the
        // uploaded download URL.
        waitUntil { storedStudents().single().stdPicUri == uploadedUrl(saved.stdId) }
    }

    @Test
    fun j17_editStudentAndChangePhotoFromGallery_uploadedByUploadWorker() {
        val home = homeWith(listOf(GroupEntity("c1", email, "Math")), listOf(Student("s1", email, "Dan Fox", "c1", stdMobile = "0611111111")))
        click(home.view(R.id.nav_students))
        val list = home.view<RecyclerView>(R.id.viewStudentsList)
        waitUntil { list.childCount == 1 }
        list.tap("Dan Fox", R.id.sAvatar)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fab_change_photo)!!)
        // Advances the looper clock 250 ms so a chooser shown after a delay appears before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        val chooser = ShadowDialog.getLatestDialog()
        assertEquals(home.getString(R.string.update_student_image), chooser.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        click(chooser.findViewById(R.id.btn_gallery)!!)
        val picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/42")
        answerGallery(home, picked)
        // The picked gallery Uri must be exactly what is sent to the cropper.
        assertEquals(picked, answerCropper(home))
        assertEquals("Dan Fox", home.view<TextView>(R.id.nameEditText).text.toString())
        type(home.view(R.id.nameEditText), "Dan Foxley")
        waitUntil { classChecked(home) }
        click(home.view(R.id.addStudent))
        waitUntil { dialogText() == home.getString(R.string.student_edited) }

        // After an edit, the photo is expected at filesDir/s1.png, not under avatars/ as when
        // adding.
        val local = File(home.filesDir, "s1.png")
        val uploaded = uploadedUrl("s1")
        waitUntil { storedStudents().single().stdPicUri == uploaded }
        val saved = storedStudents().single()
        assertEquals(listOf("Dan Foxley", "c1", "0611111111", local.absolutePath), listOf(saved.stdName, saved.stdClassId, saved.stdMobile, saved.stdLocalUri))
        // The uploaded URL is a file Uri, so its path can be checked for a non-empty file.
        assertTrue(local.length() > 0 && File(Uri.parse(uploaded).path!!).length() > 0)
        waitUntil { home.view<RecyclerView>(R.id.viewStudentsList).names() == listOf("Dan Foxley") }
    }

    @Test
    fun j17_editStudentDataFromTheRosterKeepsItsPhoto_andTheRosterThenShowsOneAlertPerDelete() {
        val photo = avatar("s1")
        val home = homeWith(listOf(GroupEntity("c1", email, "Math")), listOf(Student("s1", email, "Dan Fox", "c1", stdLocalUri = photo), Student("s2", email, "Lia Moe", "c1")))
        val classes = home.view<RecyclerView>(R.id.list)
        waitUntil { classes.childCount == 1 }
        classes.tap("Math")
        // The view-all link appears only once the class screen has loaded its students.
        waitUntil { home.view<View>(R.id.tv_view_all).isShown }
        click(home.view(R.id.tv_view_all))
        // The full roster reuses the id R.id.list, so two children here means the roster replaced
        // the one-row class list.
        waitUntil { home.view<RecyclerView>(R.id.list).childCount == 2 }
        home.view<RecyclerView>(R.id.list).tap("Dan Fox", R.id.sAvatar)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fab_edit_student)!!)
        waitUntil { home.view<TextView>(R.id.nameEditText).text.toString() == "Dan Fox" && classChecked(home) }
        type(home.view(R.id.nameEditText), "Dan Foxley")
        click(home.view(R.id.addStudent))
        waitUntil { dialogText() == home.getString(R.string.student_edited) }
        // Editing only the data must leave the stored local photo path unchanged.
        assertEquals(photo, storedStudents().single { it.stdId == "s1" }.stdLocalUri)

        // back on the roster, whose view was made again
        waitUntil { home.view<RecyclerView>(R.id.list).names().sorted() == listOf("Dan Foxley", "Lia Moe") }
        // The list is looked up again, since the roster view was recreated after the edit.
        home.view<RecyclerView>(R.id.list).tap("Lia Moe", R.id.sAvatar)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.fab_delete_student)!!)
        confirmDialog()
        waitUntil { dialogText() == home.getString(R.string.student_deleted) }
        settle()
        // Exactly one shown dialog may carry the deleted message, so one delete must not raise
        // repeated alerts.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(android.R.id.message)?.text == home.getString(R.string.student_deleted) })
    }

    @Test
    fun j18_profileShowsMonthStatusesAndStartsCallAndSms() {
        val home = homeWith(
            listOf(GroupEntity("c1", email, "Math"), GroupEntity("c2", email, "Art")),
            listOf(Student("s1", email, "Eve Hart", "c1,c2", stdMobile = "0612345678"), Student("s2", email, "Finn Lee", "c1"))
        )
        // Returns a Calendar set to day d of the month that is monthsBack months before now. For
        // example, day(11, 1) is the 11th of last month.
        val day = { d: Int, monthsBack: Int -> Calendar.getInstance().apply { add(Calendar.MONTH, -monthsBack); set(Calendar.DAY_OF_MONTH, d) } }
        // By the assertions below, status 1 shows the present circle, 2 the absent circle and 0
        // the leave circle. Day 9 belongs to the other student and days 11 and 13 to last month,
        // so they stay plain in this month's view.
        mark("s1", "c1", day(3, 0), 1); mark("s1", "c1", day(5, 0), 2); mark("s1", "c1", day(7, 0), 0)
        mark("s2", "c1", day(9, 0), 2); mark("s1", "c1", day(11, 1), 2); mark("s1", "c2", day(13, 1), 1)
        click(home.view(R.id.nav_students))
        val list = home.view<RecyclerView>(R.id.viewStudentsList)
        waitUntil { list.childCount == 2 }
        list.tap("Eve Hart")
        waitUntil { home.view<View>(R.id.historyCalendar).isShown }
        assertEquals("Eve\nHart", home.view<TextView>(R.id.studentName).text.toString())
        assertEquals(
            listOf(R.drawable.circle_present, R.drawable.circle_absent, R.drawable.circle_leave, 0, 0),
            listOf(3, 5, 7, 9, 11).map { home.dayCell(it) }
        )
        click(home.view(R.id.btn_month_back))
        // Last month's view shows day 11 as absent, because it holds a status 2 mark in c1.
        waitUntil { home.view<View>(R.id.historyCalendar).isShown && home.dayCell(11) == R.drawable.circle_absent }
        // nothing of the month shown before is left on the calendar
        assertEquals(listOf(0, 0, 0, 0), listOf(3, 5, 7, 13).map { home.dayCell(it) })
        // the other class's chip shows only that class's marks
        val chips = home.view<ChipGroup>(R.id.classroom_chips)
        click((0 until chips.childCount).map { chips.getChildAt(it) as Chip }.single { it.text == "Art" })
        // In the Art class view, day 13 (status 1 in c2) is present, and day 11 from c1 must be
        // plain.
        waitUntil { home.view<View>(R.id.historyCalendar).isShown && home.dayCell(13) == R.drawable.circle_present }
        assertEquals(0, home.dayCell(11))

        click(home.view(R.id.fab_call))
        confirmDialog()
        // The stored mobile "0612345678" is expected dialled as "+612345678". Calling needs a
        // confirmation, but sending an SMS opens with no dialog.
        shadowOf(home).nextStartedActivity.let { assertEquals(listOf(Intent.ACTION_DIAL, "tel:+612345678"), listOf(it.action, it.dataString)) }
        click(home.view(R.id.fab_message))
        shadowOf(home).nextStartedActivity.let { assertEquals(listOf(Intent.ACTION_SENDTO, "smsto:+612345678"), listOf(it.action, it.dataString)) }
    }

    @Test
    fun j19_deleteStudentFromProfileRemovesStudentAndAttendance() {
        val home = homeWith(
            listOf(GroupEntity("c1", email, "Math")),
            listOf(Student("s1", email, "Gus Kim", "c1"), Student("s2", email, "Hana Ito", "c1"))
        )
        val today = Calendar.getInstance()
        // Both students get a mark for today, so the delete can be checked against attendance
        // rows.
        mark("s1", "c1", today, 1); mark("s2", "c1", today, 2)
        val classes = home.view<RecyclerView>(R.id.list)
        waitUntil { classes.childCount == 1 }
        classes.tap("Math")
        val roster = home.view<RecyclerView>(R.id.rv_students)
        waitUntil { roster.childCount == 2 }
        roster.tap("Gus Kim")
        // The profile has loaded once the name shows split over two lines.
        waitUntil { home.view<TextView>(R.id.studentName).text.toString() == "Gus\nKim" }
        click(home.view(R.id.fab_delete_student))
        confirmDialog()
        waitUntil { dialogText() == home.getString(R.string.student_deleted) }

        // Only the other student remains, along with its attendance. The class count ends at 1.
        assertEquals(listOf("s2"), storedStudents().map { it.stdId })
        assertEquals(listOf("s2"), runBlocking { AttendanceRepository(db().attendanceDao()).getAllAttendanceWithoutFlow() }.map { it.studentId })
        assertEquals(1, storedClass("c1").studentCount)
    }

    @Test
    fun j20_studentsTabUploadsProUsersLocalAvatarsWithUploadMultipleWorker() {
        val home = homeWith(
            listOf(GroupEntity("c1", email, "Math")),
            listOf(
                Student("s1", email, "Ivy Moss", "c1", stdLocalUri = avatar("s1")), Student("s2", email, "Jon Park", "c1", stdLocalUri = avatar("s2")),
                Student("s3", email, "Kai Roy", "c1", stdPicUri = "https://example.test/kai.png", stdLocalUri = avatar("s3"))
            ),
            pro = true
        )
        click(home.view(R.id.nav_students))
        // Opening the Students tab as a pro user must upload every local avatar that has no remote
        // URL yet. s3 already has an https URL, which must stay unchanged.
        waitUntil { storedStudents().filter { it.stdId != "s3" }.all { it.stdPicUri == uploadedUrl(it.stdId) } }
        assertEquals("https://example.test/kai.png", storedStudents().single { it.stdId == "s3" }.stdPicUri)
        // Each uploaded avatar must exist as a non-empty file at its download URL's path.
        assertTrue(listOf("s1", "s2").all { File(Uri.parse(uploadedUrl(it)).path!!).length() > 0 })
    }
}
