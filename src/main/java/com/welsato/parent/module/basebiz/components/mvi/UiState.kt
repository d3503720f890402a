package com.welsato.parent.module.basebiz.components.mvi

/**
 * UI状态，描述了一个单一的屏幕或组件的状态
 * note UiState 应该是可重放的
 */
interface UiState
