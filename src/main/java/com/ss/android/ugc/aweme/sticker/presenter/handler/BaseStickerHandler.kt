/*
 * An abstract base for sticker handlers that adds no members.
 */
package com.ss.android.ugc.aweme.sticker.presenter.handler

import com.ss.android.ugc.aweme.sticker.presenter.StickerHandler

abstract class BaseStickerHandler : StickerHandler
