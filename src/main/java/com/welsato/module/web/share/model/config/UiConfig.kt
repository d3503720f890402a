package com.welsato.module.web.share.model.config

/**
 * Open so subclasses can add options; showPanel is fixed at construction.
 */
open class UiConfig(val showPanel: Boolean)
