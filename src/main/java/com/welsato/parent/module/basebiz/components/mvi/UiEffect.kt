package com.welsato.parent.module.basebiz.components.mvi

/**
 * UI效果，通常用于发送一个唯一的、不可重放的效果，如显示Toast、导航到另一个页面等
 */
interface UiEffect
