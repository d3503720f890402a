/*
 * Holds the lamp home page state, loading the home page and marketing resources through
 * LampRepository on the main dispatcher and publishing them as LiveData. The home page is reloaded
 * whenever either of two HEventPool events fires. A failed refresh, whether from an error code or
 * a thrown exception, becomes a Failure state that keeps the previous response. Listeners
 * registered in init are removed in onCleared.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsato.h.bmw.proto.PB_Bmw
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LampViewModel : ViewModel() {

    var repository = LampRepository()

    /**
     * Starts as the same value refresh sets when no earlier response exists, so observers see it
     * before the first load ends.
     */
    internal val uiState = MutableLiveData<LampState>(
        LampState.LampErrorState(true)
    )

    internal val marketingData = MutableLiveData<PB_Bmw.ListResourceResp?>()

    internal val showSkuFeed = MutableLiveData<Boolean>(true)

    /**
     * Kept as fields so the same instances can be passed to removeListener later.
     */
    private val customizedLearningListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            return handleHEvent()
        }
    }

    private val selectedStudentListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            return handleHEvent()
        }
    }

    // Reloads the home page when a subscribed event fires.
    private fun handleHEvent(): Boolean {
        refresh()
        return false
    }

    init {
        refresh()
        loadMarketing()
        registerCustomizedLearningListener()
        registerSelectedStudentListener()
    }

    fun getUiState(): LiveData<LampState> {
        return uiState
    }

    fun getMarketingData(): LiveData<PB_Bmw.ListResourceResp?> {
        return marketingData
    }

    fun getShowSkuFeed(): LiveData<Boolean> {
        // Each call returns a separate distinctUntilChanged wrapper, so repeated equal values are
        // not redelivered to its observers.
        return Transformations.distinctUntilChanged(showSkuFeed)
    }

    fun refresh(needState: Boolean = true, configTypes: List<Int>? = null, isAutoRefresh: Boolean = false) {
        // The old response is read before the state is replaced. For example, a first load gives
        // LampErrorState(true), and a reload after a success gives LampErrorState(false).
        val currentSate = uiState.value
        val data = currentSate?.resp
        uiState.value = LampState.LampErrorState(data == null)
        // Keyed by CoroutineExceptionHandler's companion so the coroutine finds it; a thrown fetch
        // error goes there with the same captured data instead of reaching the else branch.
        viewModelScope.launch(context = Dispatchers.Main + RefreshExceptionHandler(
            CoroutineExceptionHandler,
            this@LampViewModel,
            data,
            isAutoRefresh),
        block = {
            val refreshResp = repository.fetchHomePage(trackInterface = !isAutoRefresh, needState = needState, configTypes = configTypes)
            if (refreshResp != null && refreshResp.baseResp.error.code == 0) {
                // Auto refreshes also skip interface tracking.
                if (!isAutoRefresh) {
                    // Show the SKU feed while more pages exist or the current page has items.
                    showSkuFeed.value = refreshResp.skuFeed.hasMore || refreshResp.skuFeed.skuFeed.isNotEmpty()
                }
                uiState.value = LampState.LampLoadedState(refreshResp, isAutoRefresh)
            } else {
                // A null response or nonzero code republishes the old data, e.g. code 1 after an
                // earlier success keeps that success's response.
                uiState.value = LampState.Failure(data, isAutoRefresh)
            }
        })
    }

    private fun loadMarketing() {
        viewModelScope.launch(context = Dispatchers.Main + MarketingExceptionHandler(
            CoroutineExceptionHandler,
            this@LampViewModel
        ),
            block = {
                val data = repository.fetchMarketing()
                if (data.baseResp.error.code == 0) {
                    marketingData.value = data
                } else {
                    // Any nonzero code clears the data, matching what MarketingExceptionHandler
                    // does on a thrown error.
                    marketingData.value = null
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        unregisterListeners()
    }

    private fun registerCustomizedLearningListener() {
        HEventPool.addListener("switchCustomizedLearningContentOpenNotification", customizedLearningListener)
    }

    private fun registerSelectedStudentListener() {
        HEventPool.addListener("selected_student_changed", selectedStudentListener)
    }

    private fun unregisterListeners() {
        // Names must match those used when registering, or the listeners stay in the pool after
        // the ViewModel is cleared.
        HEventPool.removeListener("switchCustomizedLearningContentOpenNotification", customizedLearningListener)
        HEventPool.removeListener("selected_student_changed", selectedStudentListener)
    }
}
