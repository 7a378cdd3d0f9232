package pro.manager.attendance

import android.app.Activity
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.manager.attendance.TestSupport.click
import pro.manager.attendance.TestSupport.view
import pro.manager.attendance.app.util.MaApplication
import pro.manager.attendance.data.repo.AuthRepositoryImpl
import pro.manager.attendance.data.repo.UserRepositoryImp
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.local.LocalUserDataSource
import pro.manager.attendance.data.source.remote.FirebaseAuthDataSource
import pro.manager.attendance.data.source.remote.FirestoreUserDataSource
import pro.manager.attendance.data.usecases.UpgradeUserUseCaseImpl

@RunWith(RobolectricTestRunner::class)
class ExploreMoreTest {
    @Before fun setUp() {
        val app = TestSupport.context as MaApplication
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
    }
    @After fun tearDown() = TestSupport.resetDatabase()

    private fun signIn(pro: Boolean) = runBlocking {
        val ldm = LocalDataManager(TestSupport.prefs())
        val remote = FirestoreUserDataSource(FirebaseFirestore.getInstance(), FirebaseAuth.getInstance())
        val local = LocalUserDataSource(TestSupport.db().userDao(), ldm)
        AuthRepositoryImpl(FirebaseAuthDataSource(FirebaseAuth.getInstance()), local, remote)
            .registerUser("teacher@school.example", "secret12").getOrThrow()
        if (pro) UpgradeUserUseCaseImpl(UserRepositoryImp(ldm, local, remote), ldm)().getOrThrow()
        ldm.saveIsOnboarded()
    }

    @Test fun banner() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        signIn(false)
        val home = TestSupport.startApp()
        val ad = home.findViewById<android.view.View>(R.id.ad_view_container)
        for (k in 0 until 5) { TestSupport.settle(1000); println("t=$k vis=" + ad.visibility) }
        org.robolectric.shadows.ShadowLog.getLogs().filter { it.tag?.contains("AppLovin") == true || it.msg?.contains("AppLovin") == true || it.tag?.contains("Max") == true }.drop(2).take(80).forEach { println(it.tag + ": " + it.msg) }
    }
}
