/*
 * Holds the message-list screen state, which starts with loading off and a count of zero, and
 * updates it from a repository flow. fetchData collects that flow in viewModelScope: loading turns
 * on before the first emission, each emitted value replaces count, and loading turns off when the
 * flow ends.
 */
package com.welsato.parent.module.im.ui.msglist.vm

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.im.ui.msglist.vm.MsgListContract.MsgListEvent
import com.welsato.parent.module.im.ui.msglist.vm.MsgListContract.MsgListState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MsgListViewModel : BaseViewModel<MsgListEvent, MsgListState>() {
    private val repository = MsgListRepository()

    override fun createInitialState(): MsgListState {
        return MsgListState(isLoading = false, count = 0)
    }

    override fun handleEvent(event: MsgListEvent) {
    }

    private fun fetchData(count: Int) {
        viewModelScope.launch {
            repository.fetchMessages(count)
                    .onStart {
                        setState {
                            copy(isLoading = true)
                        }
                    }
                    .catch {
                        Log.e("MsgListViewModel", "fetchMessages failed", it)
                    }
                    .onCompletion {
                        setState {
                            copy(isLoading = false)
                        }
                    }
                    .collect {
                        setState {
                            copy(count = it)
                        }
                    }
        }
    }
}
