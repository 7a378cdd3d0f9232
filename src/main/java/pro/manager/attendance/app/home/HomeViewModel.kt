/*
 * Exposes whether the user is pro as a read-only StateFlow. It starts from the locally stored
 * flag, and init then launches getProState, which replaces that value with the use case's result.
 * If the use case fails, the value is re-read from local storage instead.
 */
package pro.manager.attendance.app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.pingo.domain.usecase.GetProStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import pro.manager.attendance.data.source.LocalDataManager

@HiltViewModel
open class HomeViewModel @Inject constructor(private val localDataManager: LocalDataManager, private val getProStateUseCase: GetProStateUseCase) :
    ViewModel() {

    /**
     * Seeded synchronously from local storage so that collectors see a value before the coroutine
     * finishes.
     */
    private val _isProUser = MutableStateFlow(localDataManager.getIsUserPro())
    val isProUser: StateFlow<Boolean> = _isProUser.asStateFlow()


    init {
        getProState()
    }

    fun getProState() {
        viewModelScope.launch {
            getProStateUseCase()
                .onSuccess { isPro ->
                    _isProUser.getAndUpdate { isPro }
                }
                .onFailure {
                    // Fall back to the locally stored pro state
                    _isProUser.getAndUpdate { localDataManager.getIsUserPro() }
                }
        }
    }
}
