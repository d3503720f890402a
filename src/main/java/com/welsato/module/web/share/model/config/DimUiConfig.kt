/*
 * Always passes showPanel true to UiConfig and adds a dimBackground flag.
 */
package com.welsato.module.web.share.model.config

class DimUiConfig(val dimBackground: Boolean) : UiConfig(true)
