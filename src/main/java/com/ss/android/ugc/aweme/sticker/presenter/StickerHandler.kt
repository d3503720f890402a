package com.ss.android.ugc.aweme.sticker.presenter

/** A handler for one kind of sticker (AR, game, photo), held by the data manager. */
interface StickerHandler
