package com.welsato.parent.module.basebiz.components.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 *  ViewModel基类, 泛型分别为State、Event和Effect
 */
abstract class BaseViewModel<State : UiState, Event : UiEvent, Effect : UiEffect> : ViewModel() {
    /**
     * 避免过早初始化 State，在 ViewMode l初始化的时候调用 createInitialState 可能会导致异常，例如空指针
     */
    private val initialStateLazy = lazy { createInitialState() }
    private val _uiStateLazy = lazy {
        // Built on first access, so createInitialState runs after the subclass constructor rather
        // than during this base constructor.
        MutableStateFlow(getInitialState())
    }
    private val uiStateLazy = lazy {
        getMutableUiState().asStateFlow()
    }

    // 声明一个属性 uiState，用于对外提供当前 UI 状态的只读状态流
    val uiState: StateFlow<State>
        get() {
            return uiStateLazy.value
        }

    abstract fun createInitialState(): State

    // 声明一个属性 currentState，用于获取当前 UI 状态的值
    val currentState: State
        get() {
            return uiState.value
        }



    // 声明一个可变共享流 _event，用于发送用户交互事件
    val _event = MutableSharedFlow<Event>()
    // 声明一个共享流 event，用于接收用户交互事件
    val event = _event.asSharedFlow()

    // 声明一个通道 _effect，用于发送 UI effect
    val _effect = Channel<Effect>()
    // 声明一个接收通道 effect，用于接收 UI effect
    val effect = _effect.receiveAsFlow()

    // 在构造函数中订阅事件
    // 再这里的原因是init 使用的编译器顺序编译的。所以可以这么写。
    init {
        // Runs after _event and event are initialized, since property initializers and init blocks
        // run in declaration order; placed above them, it would collect a null flow.
        subscribeEvents()
    }

    // 获取用于存储当前 UI 状态的可变状态流
    private fun getMutableUiState(): MutableStateFlow<State> {
        return _uiStateLazy.value
    }

    // 获取初始状态，首次访问时调用 createInitialState
    private fun getInitialState(): State {
        return initialStateLazy.value
    }

    /**
     *  订阅事件。
     *  这个方法通过协程调用collect 来订阅事件
     *   从而调用 handleEvent
     */
    private fun subscribeEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    /**
     * 处理事件，由子类重写以处理特定类型的事件。
     */
    abstract fun handleEvent(event: Event)

    /**
     * 发送事件。这里会促发 event 的collect 和 handleEvent
     */
    fun sendEvent(event: Event) {
        // 使用viewModelScope.launch{}开启的协程。
        viewModelScope.launch {
            // _event has no replay or buffer, so emit waits until the collector started in init
            // takes the event.
            _event.emit(event)
        }
    }

    /**
     * 设置 UI 状态
     */
    fun setState(reduce: State.() -> State) {
        // 获取当前状态值
        val newState = currentState.reduce()
        // 更新 UI 状态
        getMutableUiState().value = newState
    }

    /**
     * 设置 UI effect。异步模式。结合viewModelScope 使用
     */
    fun setEffect(builder: () -> Effect) {
        // 设置 UI effect
        val effectValue = builder()
        viewModelScope.launch {
            // The channel has no buffer: send suspends until a collector of effect receives it,
            // and each effect reaches only one collector.
            _effect.send(effectValue)
        }
    }


}
