package com.ss.android.ugc.aweme.sticker.presenter.handler

/** Marks the handlers that drive a game sticker. */
interface GameStickerCallbacks
