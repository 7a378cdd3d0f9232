/*
 * Runs the restore step of onboarding. On creation it marks the app as being at restore, loads the
 * current user, derives their remote data path and checks remote storage for a backup, reporting
 * the outcome on backupState by pro status. downloadBackup fetches the backup into a temp file and
 * restores it through the RoomBackup the UI places in backupLib, with progress on uiState.
 * deleteBackupData removes the user's remote documents. startPurchase builds a BillingManager
 * whose callbacks drive product lookup, the purchase flow and billingState; appUser, userPath and
 * billingManager are lateinit, so their users must run after init's user load or startPurchase.
 */
package pro.manager.attendance.app.onboard.restore

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import apps.pingo.domain.models.AppUser
import apps.pingo.domain.usecase.GetUserUseCase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.CollectionReference
import dagger.hilt.android.lifecycle.HiltViewModel
import de.raphaelebner.roomdatabasebackup.core.RoomBackup
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pro.manager.attendance.app.extensions.postDelayed
import pro.manager.attendance.base.ContextViewModel
import pro.manager.attendance.data.models.Backup
import pro.manager.attendance.data.repo.UserRepositoryImp
import pro.manager.attendance.data.room.AppDatabase
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths
import unnamed.BillingManager

@HiltViewModel
open class RestoreViewModel @Inject constructor(
    private val app: Application,
    private val appDatabase: AppDatabase,
    private val localDataManager: LocalDataManager,
    private val userRepo: UserRepositoryImp,
    private val getUserUseCase: GetUserUseCase,
) : ContextViewModel(app) {

    /**
     * Assigned only in init's success branch; reading it earlier throws
     * UninitializedPropertyAccessException, which affects downloadBackup and handlePurchases.
     */
    private lateinit var appUser: AppUser
    private lateinit var billingManager: BillingManager

    /**
     * Built from the user's email in init and read by checkBackup and deleteBackupData.
     */
    private lateinit var userPath: CollectionReference

    private val _uiState = MutableStateFlow<RestoreUiState>(RestoreUiState.Init)
    val uiState: StateFlow<RestoreUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so a backup result emitted before the UI collects is not delivered
     * later, unlike uiState which keeps its latest value.
     */
    private val _backupState = MutableSharedFlow<BackupUiState>()
    val backupState = _backupState.asSharedFlow()

    val isProUser = MutableLiveData(false)
    /**
     * Read by downloadBackup, which restores only when a value has been set here.
     */
    val backupLib = MutableLiveData<RoomBackup>()

    init {
        viewModelScope.launch {
            localDataManager.saveIsAtRestore()
            // Only the success branch continues; a null user fails at the !! and a missing email
            // yields a path built from an empty string.
            getUserUseCase().onSuccess {
                appUser = it!!
                // proUser is nullable, so null counts as not pro.
                isProUser.value = appUser.proUser == true
                userPath = RemotePaths.makeDataPath(appUser.userEmail ?: "")
                checkBackup()
            }
        }
    }

    private fun checkBackup() {
        _uiState.update { RestoreUiState.CheckingBackup }
        // The result goes to backupState, but a failed lookup goes to uiState as
        // RestoringBackupFailed. The success listener launches a coroutine because emit suspends.
        RemotePaths.Storage.backup(userPath).get().addOnSuccessListener { initialBackup ->
            viewModelScope.launch {
                if (initialBackup != null && initialBackup.exists()) {
                    // If the document cannot be mapped to Backup, nothing is emitted and uiState
                    // stays CheckingBackup.
                    initialBackup.toObject(Backup::class.java)?.also { backup ->
                        if (isProUser.value == true) {
                            _backupState.emit(BackupUiState.BackupFoundForPro(backup.backupTimeFormatted))
                        } else {
                            _backupState.emit(BackupUiState.BackupFoundForNormal(backup.backupTimeFormatted))
                        }
                    }
                } else {
                    if (isProUser.value == true) {
                        _backupState.emit(BackupUiState.BackupNotFoundForPro)
                    } else {
                        _backupState.emit(BackupUiState.BackupNotFoundForNormal)
                    }
                }
            }
        }.addOnFailureListener {
            _uiState.update { RestoreUiState.RestoringBackupFailed }
        }
    }

    // method to restore database
    fun downloadBackup() {
        _uiState.update { RestoreUiState.RestoringBackup }
        // Created before the download and deleted once RoomBackup finishes or the download fails.
        val localFile = File.createTempFile("backup", ".sqlite3")
        viewModelScope.launch {
            val backupPath =
                RemotePaths.Storage.backupPath(appUser.userEmail ?: "")
            backupPath.getFile(localFile).addOnSuccessListener {
                if (it.task.isSuccessful) {
                    // The completion listener is attached before restore() so that its result sets
                    // the state. Only a successful restore marks onboarding done.
                    backupLib.value?.backupLocationCustomFile(localFile)?.onCompleteListener { success, _, _ ->
                        if (success) {
                            localDataManager.saveIsOnboarded()
                            _uiState.update { RestoreUiState.RestoringBackupDone }
                        } else {
                            _uiState.update { RestoreUiState.RestoringBackupFailed }
                        }
                        localFile.delete()
                    }?.restore()
                } else {
                    _uiState.update { RestoreUiState.RestoringBackupFailed }
                }
            }.addOnFailureListener {
                _uiState.update { RestoreUiState.RestoringBackupFailed }
                localFile.delete()
            }
        }
    }

    @Deprecated("Use downloadBackup() instead")
    @Throws(IOException::class)
    fun downloadBackupWithFile() {
        _uiState.update { RestoreUiState.RestoringBackup }
        val localFile = File.createTempFile("backup", ".sqlite3")
        viewModelScope.launch {
            val backupPath =
                RemotePaths.Storage.backupPath(appUser.userEmail ?: "")

            backupPath.getFile(localFile).addOnSuccessListener {
                if (it.task.isSuccessful) {
                    // Opening writableDatabase here gives the live database file path, which the
                    // downloaded file overwrites byte for byte; a null path becomes File("").
                    val databasePath = appDatabase.openHelper.writableDatabase.path
                    copyFile(localFile.inputStream(), File(databasePath.orEmpty()).outputStream())
                    _uiState.update { RestoreUiState.RestoringBackupDone }
                } else {
                    // TODO Show error
                    _uiState.update { RestoreUiState.RestoringBackupDone }
                }
            }.addOnFailureListener {
                _uiState.update { RestoreUiState.RestoringBackupFailed }
                localFile.delete()
            }
        }
    }

    @Throws(IOException::class)
    open fun copyFile(fromFile: FileInputStream, toFile: FileOutputStream) {
        var inputChannel: FileChannel? = null
        var outputChannel: FileChannel? = null
        try {
            inputChannel = fromFile.channel
            outputChannel = toFile.channel
            inputChannel.transferTo(0, inputChannel.size(), outputChannel)
        } finally {
            try {
                inputChannel?.close()
            } finally {
                outputChannel?.close()
            }
        }
    }

    /**
     * Each document under userPath gets its own delete call. DeletingBackupDone is set right after
     * the calls are issued, without waiting for them. An empty collection or a failed query still
     * ends in DeletingBackupDone, after a 1000 ms delay.
     */
    fun deleteBackupData() {
        viewModelScope.launch {
            _uiState.update { RestoreUiState.DeletingBackup }
            userPath.get()
                .addOnSuccessListener { querySnapshot ->
                    if (querySnapshot.documents.isNotEmpty()) {
                        querySnapshot.documents.forEach {
                            userPath.document(it.id).delete()
                        }
                        _uiState.update { RestoreUiState.DeletingBackupDone }
                    } else {
                        postDelayed(1000L) {
                            _uiState.update { RestoreUiState.DeletingBackupDone }
                        }
                    }
                }
                .addOnFailureListener {
                    postDelayed(1000L) {
                        _uiState.update { RestoreUiState.DeletingBackupDone }
                    }
                }
        }
    }

    /**
     * Declared with no replay, like backupState, so purchase results emitted with no collector are
     * dropped.
     */
    private val _billingState = MutableSharedFlow<BillingUiState>()
    val billingState = _billingState.asSharedFlow()

    /**
     * Each call replaces billingManager with a new instance. The activity is captured in the
     * connection callback for the later purchase flow.
     */
    fun startPurchase(activity: Activity) {
        val purchaseStateListener = { purchases: List<Purchase> ->
            handlePurchases(purchases)
        }
        val connectionStateListener = { isConnected: Boolean ->
            handleConnection(isConnected, activity)
        }
        billingManager = BillingManager(
            app,
            connectionStateListener,
            purchaseStateListener,
        )
    }

    private fun handleConnection(
        isConnected: Boolean,
        activity: Activity
    ) {
        // A failed connection is reported; a successful one looks up product details and starts
        // the purchase flow only when details are found.
        viewModelScope.launch {
            if (!isConnected) {
                _billingState.emit(BillingUiState.ConnectionFailed)
            } else {
                queryProductDetails { productDetails ->
                    if (productDetails != null) {
                        launchBillingFlow(activity, productDetails)
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job. The callback runs inside this coroutine once the suspending query
     * returns.
     */
    private fun queryProductDetails(onSuccess: (ProductDetails?) -> Unit) = viewModelScope.launch {
        val productDetails = billingManager.queryProductDetails()
        onSuccess(productDetails)
    }

    private fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        viewModelScope.launch {
            billingManager.launchBillingFlow(activity, productDetails)
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        viewModelScope.launch {
            // One PURCHASED entry is enough for success. For example, a list of [PENDING,
            // PURCHASED] succeeds, while an empty list or only PENDING entries gives
            // PurchaseFailed.
            when (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                true -> {
                    val updateUserMap = mutableMapOf<String, Any>()
                    updateUserMap["proUser"] = true
                    // Sets only the proUser field on the user's document, without awaiting the
                    // write. The local isProUser is left unchanged.
                    RemotePaths.rootUsersPath.document(appUser.userEmail.orEmpty()).update(updateUserMap)
                    _billingState.emit(BillingUiState.PurchaseSuccess)
                }

                false -> _billingState.emit(BillingUiState.PurchaseFailed)
            }
        }
    }
}
