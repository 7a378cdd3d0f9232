package pro.manager.attendance

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.search.SearchView
import kotlinx.coroutines.runBlocking
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import pro.manager.attendance.app.util.MaApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.manager.attendance.TestSupport.click
import pro.manager.attendance.TestSupport.db
import pro.manager.attendance.TestSupport.prefs
import pro.manager.attendance.TestSupport.settle
import pro.manager.attendance.TestSupport.type
import pro.manager.attendance.TestSupport.view
import pro.manager.attendance.TestSupport.waitUntil
import pro.manager.attendance.data.models.AppUserEntity
import pro.manager.attendance.data.models.GroupEntity
import pro.manager.attendance.data.models.Student
import pro.manager.attendance.data.room.classes.ClassroomRepository
import pro.manager.attendance.data.room.student.StudentsRepository
import pro.manager.attendance.data.source.LocalDataManager

/** Students jobs J15–J20, each started from RoutingActivity with a signed-in user at home. */
@RunWith(RobolectricTestRunner::class)
class StudentsJobsTest {
    @After fun tearDown() = TestSupport.resetDatabase()

    /** WorkManager as the app configures it (its Hilt worker factory), running enqueued work at once. */
    @Before fun setUp() {
        val app = TestSupport.context as MaApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build()
        )
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    private val email = "teacher@school.test"

    /** A signed-in user at home as login stores it, with [classes] and [students] made through the app's repositories. */
    private fun homeWith(classes: List<GroupEntity> = emptyList(), students: List<Student> = emptyList()): Activity {
        LocalDataManager(prefs()).run { saveUser(AppUserEntity("uid-1", email, "", false)); saveIsOnboarded() }
        val local = LocalDataManager(prefs())
        runBlocking {
            classes.forEach { ClassroomRepository(db().classroomDao(), local).createClassroom(it) }
            students.forEach { StudentsRepository(db().studentsDao(), db().classroomDao()).addStudent(it, false, null) }
        }
        return TestSupport.startApp()
    }

    private fun Activity.screen(): Fragment =
        ((this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun RecyclerView.tap(name: String) = click((0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.sTitle)?.text == name || it.findViewById<TextView>(R.id.classTitle)?.text == name }
        .findViewById(R.id.cardView))

    private fun dialogText(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Takes a photo for the camera request [host] started: writes it where the request asks and returns RESULT_OK. */
    private fun answerCamera(host: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        val out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        host.contentResolver.openOutputStream(out)!!.use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent())
        settle()
    }

    /** Runs the served cropper on the crop request [host] started, taps its crop action and hands its result back. */
    private fun answerCropper(host: Activity) {
        val request = shadowOf(host).nextStartedActivityForResult.intent
        val cropper = TestSupport.launch(request).get()
        settle(500)
        cropper.onOptionsItemSelected(RoboMenuItem(com.canhub.cropper.R.id.crop_image_menu_crop))
        waitUntil { cropper.isFinishing }
        shadowOf(host).receiveResult(request, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        settle()
    }

    private fun RecyclerView.names(): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.sTitle)!!.text.toString()
    }

    @Test
    fun j15_allStudentsListedAndSearchNarrowsByName() {
        val home = homeWith(
            listOf(GroupEntity("c1", email, "Math")),
            listOf(Student("s1", email, "Alice Brown", "c1"), Student("s2", email, "Bob Stone", "c1"), Student("s3", email, "Alina Gray", "c1"))
        )
        click(home.view(R.id.nav_students))
        settle()
        val list = home.view<RecyclerView>(R.id.viewStudentsList)
        waitUntil { list.childCount == 3 }
        assertEquals(setOf("Alice Brown", "Bob Stone", "Alina Gray"), list.names().toSet())
        click(home.view(R.id.searchbar))
        settle()
        type(home.view<SearchView>(R.id.students_search_view).editText, "ali")
        settle()
        assertEquals(setOf("Alice Brown", "Alina Gray"), home.view<RecyclerView>(R.id.search_student_list).names().toSet())
    }

    @Test
    fun j16_addStudentToClassWithCameraPhotoCropped_nameRequired() {
        val home = homeWith(listOf(GroupEntity("c1", email, "Math"), GroupEntity("c2", email, "Art")))
        val classes = home.view<RecyclerView>(R.id.list)
        waitUntil { classes.childCount == 2 }
        classes.tap("Art")
        settle()
        click(home.view(R.id.btnEditProfile))
        settle()
        click(home.view(R.id.addStudent))
        assertEquals(home.getString(R.string.empty_std_name), dialogText())
        ShadowDialog.getLatestDialog().dismiss()

        type(home.view(R.id.nameEditText), "Carol White")
        type(home.view(R.id.mobileEditText), "0612345678")
        click(home.view(R.id.btn_avatar))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera))
        answerCamera(home)
        answerCropper(home)
        assertEquals(home.getString(R.string.change), home.view<TextView>(R.id.btn_avatar).text.toString())
        click(home.view(R.id.addStudent))
        waitUntil { dialogText() == home.getString(R.string.student_added) }

        val saved = db().studentsDao().getAllStudentsWithoutFlow().single()
        assertEquals(listOf("Carol White", "c2", "0612345678"), listOf(saved.stdName, saved.stdClassId, saved.stdMobile))
        assertEquals(File(home.filesDir, "avatars/${saved.stdId}.png").absolutePath, saved.stdLocalUri)
        assertTrue(File(saved.stdLocalUri!!).length() > 0)
        assertEquals(1, db().classroomDao().getClassById("c2")!!.studentCount)
    }
}
