package com.tt.miniapp.game.more.api

/** A screen that shows video ads: while one shows, the screen's orientation is the ad's. */
interface IVideoAdContainer {
    fun isVideoAdShowing(): Boolean
}
