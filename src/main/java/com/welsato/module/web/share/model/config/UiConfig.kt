package com.welsato.module.web.share.model.config

/**
 * Open so subclasses can add options; showDialog is fixed at construction.
 */
open class UiConfig(val showDialog: Boolean)
