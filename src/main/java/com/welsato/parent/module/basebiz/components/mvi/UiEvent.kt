package com.welsato.parent.module.basebiz.components.mvi

/**
 * UI事件，通常来自用户交互
 */
interface UiEvent
