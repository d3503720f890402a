/*
 * Sticker handler that is a lifecycle observer but declares no lifecycle callbacks.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import androidx.lifecycle.LifecycleObserver

class SavePhotoStickerHandler : BaseStickerHandler(), LifecycleObserver {

    companion object {

    }

}
