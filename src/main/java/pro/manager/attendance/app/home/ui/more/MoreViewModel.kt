/*
 * Backs the "more" screen by holding pro status, driving a billing connection, starting backup
 * work and logging out. Billing callbacks feed queryProductDetails, whose result is either
 * published as ProductFound or passed straight to launchBillingFlow, depending on which connection
 * made the call. Purchase updates set _isProUser, and fetchLastBackup reads that value later, so
 * the backup time shown depends on a purchase being handled first. initBillingAndLaunch replaces
 * the shared billingManager, so every later query and launch goes through the newest connection.
 */
package pro.manager.attendance.app.home.ui.more

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import apps.pingo.domain.usecase.LogOutUseCase
import apps.pingo.domain.usecase.UpgradeUserUseCase
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pro.manager.attendance.app.backup.BackupNowWorker
import pro.manager.attendance.app.util.DateUtils
import pro.manager.attendance.base.ContextViewModel
import pro.manager.attendance.data.models.Backup
import pro.manager.attendance.data.source.LocalDataManager
import pro.manager.attendance.data.source.RemotePaths
import unnamed.BillingManager

@HiltViewModel
class MoreViewModel @Inject constructor(
    private val app: Application,
    private val localDataManager: LocalDataManager,
    private val logOutUseCase: LogOutUseCase,
    private val upgradeUserUseCase: UpgradeUserUseCase
) : ContextViewModel(app) {

    /**
     * Assigned in init through initBilling, so it is set before any public method can run, and
     * initBillingAndLaunch swaps it for a fresh instance.
     */
    private lateinit var billingManager: BillingManager

    // --- Backup Logic ---
    private val _uiState = MutableStateFlow<MoreUiState>(MoreUiState.Init)
    val uiState: StateFlow<MoreUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, so the UI
     * only sees billing results while it is collecting.
     */
    private val _billingState = MutableSharedFlow<BillingUiState>()
    val billingState: SharedFlow<BillingUiState> = _billingState.asSharedFlow()

    private val _backupTime = MutableLiveData<String>()
    val backupTime: LiveData<String> = _backupTime


    // --- Premium Status Logic ---
    // Starts from the locally stored pro status.
    private val _isProUser = MutableStateFlow(localDataManager.getIsUserPro())
    val isProUser: StateFlow<Boolean> = _isProUser.asStateFlow()

    init {
        initBilling()
    }

    /**
     * This first connection only publishes the product. A failed connection is ignored here,
     * unlike the ConnectionFailed event sent in handleConnection.
     */
    private fun initBilling() {
        // Init billing with context and callbacks
        billingManager = BillingManager(
            context = app,
            onConnectionChanged = { success ->
                if (success) {
                    queryProductDetails { productDetails ->
                        handleProductFound(productDetails)
                    }
                }
            },
            onPurchasesChanged = { purchases ->
                handlePurchases(purchases)
            }
        )

    }
    private fun handleProductFound(productDetails: ProductDetails?) = viewModelScope.launch {
        // Publish the product so the UI can show it
        if (productDetails != null) {
            // A null result emits nothing, so the UI gets no event when no product is found.
            _billingState.emit(BillingUiState.ProductFound(productDetails))
        }
    }
    /**
     * The new connection keeps the given activity so it can open the purchase screen as soon as
     * the connection is ready.
     */
    fun initBillingAndLaunch(activity: Activity) {
        // The connection made before is ended, so its callbacks go with it
        billingManager.endConnection()
        billingManager = BillingManager(
            context = app,
            onConnectionChanged = { isReady ->
                handleConnection(isReady, activity)
            },
            onPurchasesChanged = { purchases ->
                handlePurchases(purchases)
            }
        )
    }
    private fun handleConnection(success: Boolean, activity: Activity) {
        viewModelScope.launch {
            if (success) {
                // Then Query
                queryProductDetails { details ->
                    if (details != null) {
                        // Here the found product goes straight into the purchase flow instead of
                        // being emitted as ProductFound.
                        launchBillingFlow(activity, details)
                    }
                }
            } else {
                _billingState.emit(BillingUiState.ConnectionFailed)
            }
        }
    }
    private fun handlePurchases(purchases: List<Purchase>) {
        viewModelScope.launch {
            // CHECK: Is there a valid purchase?
            val hasProAccess = purchases.any { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (!hasProAccess) {
                // No purchased item: revoke pro status and report the failure.
                _isProUser.value = false
                _billingState.emit(BillingUiState.PurchaseFailed)
                return@launch
            }
            // User is now Pro
            _isProUser.value = true
            // Pro status is set before the upgrade call and the backup refresh, so fetchLastBackup
            // sees true and shows the real time.
            upgradeUserUseCase()
            fetchLastBackup()
            _billingState.emit(BillingUiState.PurchaseSuccess)
        }
    }

    // --- Helper Functions ---

    private fun queryProductDetails(onSuccess: (ProductDetails?) -> Unit) = viewModelScope.launch {
        val details = billingManager.queryProductDetails()
        onSuccess(details)
    }

    fun launchBillingFlow(activity: Activity, productDetails: ProductDetails) {
        viewModelScope.launch {
            billingManager.launchBillingFlow(activity, productDetails)
        }
    }
    fun fetchLastBackup() = viewModelScope.launch {
        // The path is built from the stored user email, so the lookup targets this user's backup
        // document.
        val ref = RemotePaths.Storage.backup(RemotePaths.makeDataPath(localDataManager.getUserEmail()))
            .get()

        ref.addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                val backup = document.toObject(Backup::class.java)
                // If the document exists but can't be mapped to Backup, _backupTime keeps its old
                // value.
                backup?.let {
                    // Only pro users see their backup time.
                    if (isProUser.value == true) {
                        _backupTime.value =
                            DateUtils.Formatter.hh3mma2xd1M1yyyy().format(it.backupTime)
                                .lowercase(Locale.ROOT)
                    } else {
                        _backupTime.value = "No backup found"
                    }
                }
            } else {
                _backupTime.value = "No backup found"
            }
        }
    }

    // --- Backup Methods ---
    fun backupData(showProgress: Boolean, context: Context) {
        // With showProgress false, no loading state is shown, but the observer below still moves
        // the state to Running and then to Done or NotDone.
        if (showProgress) _uiState.value = MoreUiState.BackupLoading
        val request = OneTimeWorkRequest.Builder(BackupNowWorker::class.java).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)

        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(request.id)
        // The observer removes itself once the work has finished
        workInfoLiveData.observeForever(object : Observer<WorkInfo> {
            override fun onChanged(workInfo: WorkInfo) {
                Log.d("Backup State", workInfo.state.name)
                when (workInfo.state) {
                    // Example: a run passing through ENQUEUED, RUNNING and SUCCEEDED shows
                    // BackupRunning twice, then BackupDone.
                    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> _uiState.value = MoreUiState.BackupRunning
                    WorkInfo.State.SUCCEEDED -> _uiState.value = MoreUiState.BackupDone
                    // BLOCKED maps to BackupNotDone, but since it is not a finished state the
                    // observer stays attached and may later report Running or Done.
                    WorkInfo.State.CANCELLED, WorkInfo.State.BLOCKED, WorkInfo.State.FAILED -> _uiState.value = MoreUiState.BackupNotDone
                    else -> {}
                }
                // Only SUCCEEDED, FAILED and CANCELLED count as finished, so the observer is
                // removed only after one of those.
                if (workInfo.state.isFinished) workInfoLiveData.removeObserver(this)
            }
        })
    }

    fun backupOnLogout(context: Context) {
        val request = OneTimeWorkRequest.Builder(BackupNowWorker::class.java).build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // Only logs the state of the logout backup
        workManager.getWorkInfoByIdLiveData(request.id).observeForever {
            Log.d("Backup State", it.state.name)
        }
    }

    fun logoutUser() = viewModelScope.launch {
        _uiState.value = MoreUiState.LogoutLoading
        val result = logOutUseCase()
        // Success and failure both end in LogoutDone, so the UI leaves the loading state whatever
        // the use case returns.
        if (result.isSuccess) _uiState.value = MoreUiState.LogoutDone
        if (result.exceptionOrNull() != null) _uiState.value = MoreUiState.LogoutDone
    }
}
