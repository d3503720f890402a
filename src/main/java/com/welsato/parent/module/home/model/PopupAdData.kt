package com.welsato.parent.module.home.model

/**
 * The home screen's operation popup, read from the startup resource "migration_new_popup" (a
 * SplashAdData). Its picture is the popup's content; a popup without one is not shown.
 */
class PopupAdData(data: SplashAdData) {
    val bannerId: String = data.id ?: ""
    val imgUri: String = data.image ?: ""
    val scheme: String? = data.jumpSchema
    val isCommercial: Boolean = data.isCommercial
    val advertiseTopic: String = data.advertiseTopic ?: ""
    val adItemId: String = data.adItemId ?: ""
    val reqId: String = data.reqId ?: ""
    val content: String? = data.image

    /** What the show report names: the popup's resource id. */
    val reportInfo: String = bannerId
}
