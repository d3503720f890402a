/*
 * Forwards playback control to an AudioPlayManager: startPlayWith calls play, and stopPlayWith
 * calls pause. Each method returns without forwarding when PatchProxy.proxy reports isSupported.
 */
package com.welsato.parent.module.dictationtool.play.schedule

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.dictationtool.play.AudioPlayManager

class PlayControlStrategy :
    PlayStrategy {

    fun startPlayWith(audioPlayManager: AudioPlayManager) {
        if (PatchProxy.proxy(arrayOf(audioPlayManager), this, changeQuickRedirect, false, 16522).isSupported) {
            return
        }
        audioPlayManager.play()
    }

    fun stopPlayWith(audioPlayManager: AudioPlayManager) {
        if (PatchProxy.proxy(arrayOf(audioPlayManager), this, changeQuickRedirect, false, 16521).isSupported) {
            return
        }
        audioPlayManager.pause()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
