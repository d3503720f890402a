package com.welsato.common.ui.mvp

/**
 * The view side of a presenter pair; the screens' own view interfaces add their members.
 */
interface BaseView
