/*
 * Runs the purchase and onboarding screen's logic: on creation it records that the user reached
 * the purchase step, loads the user and looks up a backup document in Firestore. Restore and
 * delete progress goes to uiState, a StateFlow that holds only the latest step, while one-off
 * backup findings go to backupState. downloadBackup fetches the backup into a temp file and
 * restores it through the RoomBackup that the UI has placed in backupLib. startPurchase builds a
 * BillingManager whose callbacks query the product, launch the billing flow, and report purchases
 * through billingState.
 */
package pro.manager.attendance.app.onboard.purchase

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import apps.pingo.domain.models.AppUser
import apps.pingo.domain.usecase.GetUserUseCase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.CollectionReference
import de.raphaelebner.roomdatabasebackup.core.RoomBackup
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.manager.attendance.app.extensions.postDelayed
import pro.manager.attendance.base.ContextViewModel
import pro.manager.attendance.data.models.Backup
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths
import unnamed.BillingManager

open class PurchaseViewModel @Inject constructor(
    private val app: Application,
    private val appDatabase: AppDatabase,
    private val localDataManager: LocalDataManager,
    private val getUserUseCase: GetUserUseCase
) : ContextViewModel(app) {

    /**
     * Starts at Init; each operation moves it to a progress state and then to a done or failed
     * state.
     */
    private val _uiState = MutableStateFlow<RestoreUiState>(RestoreUiState.Init)
    val uiState: StateFlow<RestoreUiState> = _uiState.asStateFlow()

    /**
     * Has no replay, so a result emitted while nothing is collecting is lost.
     */
    private val _backupState = MutableSharedFlow<BackupUiState>()
    val backupState: SharedFlow<BackupUiState> = _backupState.asSharedFlow()

    /**
     * Both are assigned only in init's success branch; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appUser: AppUser
    private lateinit var fireStorePath: CollectionReference

    /**
     * Set from the loaded user; checkBackup reads it to choose between the pro and normal
     * variants.
     */
    val isProUser = MutableLiveData(false)

    /**
     * The UI must fill this with a configured RoomBackup before downloadBackup; if it is null, the
     * ?. chain skips the restore and uiState stays at RestoringBackup.
     */
    val backupLib: MutableLiveData<RoomBackup> = MutableLiveData()

    init {
        viewModelScope.launch {
            // Runs before the user load, so the purchase step is recorded even when loading fails.
            localDataManager.saveIsAtPurchase()
            getUserUseCase().onSuccess { user ->
                appUser = user!!
                userEmail = localDataManager.getUserEmail()
                // A null proUser counts as not pro.
                isProUser.value = appUser.proUser == true
                // A missing email becomes an empty string when the path is built.
                fireStorePath = RemotePaths.makeDataPath(appUser.userEmail ?: "")
                // checkBackup needs fireStorePath, so it is called only after that field is
                // assigned on the line above.
                checkBackup()
            }
        }
    }

    // Backup

    private fun checkBackup() {
        _uiState.update { RestoreUiState.CheckingBackup }
        // The Task listener is not a coroutine, and emit suspends, so each result is emitted from
        // a launched coroutine.
        RemotePaths.Storage.backup(fireStorePath).get()
            .addOnSuccessListener { documentSnapshot ->
                viewModelScope.launch {
                    if (documentSnapshot != null && documentSnapshot.exists()) {
                        val backupData = documentSnapshot.toObject(Backup::class.java)
                        // If the document cannot be mapped to Backup, nothing is emitted and
                        // uiState stays at CheckingBackup.
                        if (backupData != null) {
                            if (isProUser.value == true) {
                                _backupState.emit(
                                    BackupUiState.BackupFoundForPro(backupData.backupTimeFormatted)
                                )
                            } else {
                                _backupState.emit(
                                    BackupUiState.BackupFoundForNormal(backupData.backupTimeFormatted)
                                )
                            }
                        }
                    } else {
                        // A null or absent document gives the not-found variant for the user's
                        // tier.
                        if (isProUser.value == true) {
                            _backupState.emit(BackupUiState.BackupNotFoundForPro)
                        } else {
                            _backupState.emit(BackupUiState.BackupNotFoundForNormal)
                        }
                    }
                }
            }
            .addOnFailureListener {
                // A failed lookup is reported on uiState as a failed restore, not on backupState.
                _uiState.update { RestoreUiState.RestoringBackupFailed }
            }
    }

    fun downloadBackup() {
        _uiState.update { RestoreUiState.RestoringBackup }
        // Created in the default temp directory before the download; it is deleted after the
        // restore finishes or when the download fails.
        val backupTempFile = File.createTempFile("backup", ".sqlite3")
        viewModelScope.launch {
            // The path is built from userEmail, with an empty string when it is null.
            RemotePaths.Storage.backupPath(userEmail ?: "").getFile(backupTempFile)
                .addOnSuccessListener { task ->
                    if (task.task.isSuccessful) {
                        backupLib.value
                            ?.backupLocationCustomFile(backupTempFile)
                            ?.onCompleteListener { success, _, _ ->
                                if (success) {
                                    // The onboarding flag is saved only when the restore reports
                                    // success.
                                    localDataManager.saveIsOnboarded()
                                    _uiState.update { RestoreUiState.RestoringBackupDone }
                                } else {
                                    _uiState.update { RestoreUiState.RestoringBackupFailed }
                                }
                                // Runs for both outcomes, so the temp file never outlives the
                                // restore callback.
                                backupTempFile.delete()
                            }?.restore()
                    } else {
                        _uiState.update { RestoreUiState.RestoringBackupFailed }
                    }
                }
                .addOnFailureListener {
                    _uiState.update { RestoreUiState.RestoringBackupFailed }
                    backupTempFile.delete()
                }
        }
    }

    @Deprecated("Use downloadBackup() instead")
    @Throws(IOException::class)
    fun downloadBackupWithFile() {
        _uiState.update { RestoreUiState.RestoringBackup }
        val backupTempFile = File.createTempFile("backup", ".sqlite3")
        viewModelScope.launch {
            RemotePaths.Storage.backupPath(userEmail ?: "").getFile(backupTempFile)
                .addOnSuccessListener { task ->
                    if (task.task.isSuccessful) {
                        // The downloaded bytes are copied straight over the file behind Room's
                        // writable connection; a null path becomes an empty file name.
                        val dbFile = File(appDatabase.openHelper.writableDatabase.path ?: "")
                        copyFile(FileInputStream(backupTempFile), FileOutputStream(dbFile))
                        _uiState.update { RestoreUiState.RestoringBackupDone }
                    } else {
                        _uiState.update { RestoreUiState.RestoringBackupFailed }
                    }
                }
                .addOnFailureListener {
                    _uiState.update { RestoreUiState.RestoringBackupFailed }
                    backupTempFile.delete()
                }
        }
    }

    /**
     * Copies the whole source channel from position 0 in one transferTo call. The nested finally
     * closes the destination channel even if closing the source throws.
     */
    @Throws(IOException::class)
    open fun copyFile(fromFile: FileInputStream, toFile: FileOutputStream) {
        var fromChannel: FileChannel? = null
        var toChannel: FileChannel? = null
        try {
            fromChannel = fromFile.channel
            toChannel = toFile.channel
            fromChannel.transferTo(0, fromChannel.size(), toChannel)
        } finally {
            try {
                fromChannel?.close()
            } finally {
                toChannel?.close()
            }
        }
    }

    /**
     * Deletes every document in the user's collection. The deletes are started but not awaited, so
     * DeletingBackupDone is set before they complete.
     */
    fun deleteBackupData() {
        viewModelScope.launch {
            _uiState.update { RestoreUiState.DeletingBackup }
            val documentReference = fireStorePath.get()
            documentReference.addOnSuccessListener { querySnapshot ->
                if (querySnapshot.documents.isNotEmpty()) {
                    for (snapshot in querySnapshot) {
                        val classId: String = snapshot.id
                        fireStorePath.document(classId).delete()
                    }
                    _uiState.update { RestoreUiState.DeletingBackupDone }
                } else {
                    // When there is nothing to delete, Done still arrives after 1000 ms, so the
                    // progress state is visible briefly.
                    postDelayed(1000L) {
                        _uiState.update { RestoreUiState.DeletingBackupDone }
                    }
                }
            }.addOnFailureListener {
                // A failed query is also reported as DeletingBackupDone after the same delay.
                postDelayed(1000L) {
                    _uiState.update { RestoreUiState.DeletingBackupDone }
                }
            }
        }
    }

    // Purchase

    private lateinit var billingManager: BillingManager

    /**
     * Has no replay, like backupState; purchase results emitted without a collector are dropped.
     */
    private val _billingState = MutableSharedFlow<BillingUiState>()
    val billingState: SharedFlow<BillingUiState> = _billingState.asSharedFlow()

    /**
     * Each call replaces billingManager with a new instance. The activity is captured by the
     * connection callback and used later to launch the billing flow.
     */
    fun startPurchase(activity: Activity) {
        billingManager = BillingManager(
            context = app,
            onConnectionChanged = { isConnected ->
                handleConnection(isConnected, activity)
            },
            onPurchasesChanged = { purchases ->
                handlePurchases(purchases)
            }
        )
    }

    private fun handleConnection(isConnected: Boolean, activity: Activity) {
        viewModelScope.launch {
            if (isConnected) {
                queryProductDetails {
                    // A null product ends the flow without emitting anything to billingState.
                    if (it == null) return@queryProductDetails
                    launchBillingFlow(activity, it)
                }
            } else {
                _billingState.emit(BillingUiState.ConnectionFailed)
            }
        }
    }

    /**
     * Returns the launched Job; onSuccess runs after the suspending query returns, possibly with
     * null.
     */
    private fun queryProductDetails(onSuccess: (ProductDetails?) -> Unit) =
        viewModelScope.launch {
            val product = billingManager.queryProductDetails()
            onSuccess.invoke(product)
        }

    private fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        viewModelScope.launch {
            billingManager.launchBillingFlow(activity, productDetails)
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        viewModelScope.launch {
            // Only purchases in the PURCHASED state count; for example, a list holding just a
            // pending purchase gives PurchaseFailed.
            val isPurchased = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (isPurchased) {
                // The Firestore write is not awaited, so PurchaseSuccess is emitted whether or not
                // the update succeeds.
                RemotePaths.rootUsersPath.document(userEmail ?: "")
                    .update(mapOf("proUser" to true))
                _billingState.emit(BillingUiState.PurchaseSuccess)
            } else {
                _billingState.emit(BillingUiState.PurchaseFailed)
            }
        }
    }

}
