/*
 * Drives the word-card video page and records how it is watched. onCreate reads the word and card
 * id from the bundle and starts a load-time track. The first video start logs that load time and
 * starts a stopwatch. Pause and completion stop the stopwatch, while play and replay resume it.
 * onDestroy logs the total duration and whether the video ever finished. The controller adds no
 * view and hides the playback controls.
 */
package com.welsato.parent.module.video.chineseword

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageTrackable
import com.welsato.common.track.TimeTracker
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.util.StopWatch
import com.welsato.parent.module.video.base.VideoBaseController

class ChineseWordVideoController: VideoBaseController() {
    companion object {
        /**
         * This is separate from the base class's changeQuickRedirect. The overrides here use this
         * field, while inherited base methods still use the base one.
         */
        @JvmField var changeQuickRedirect33: ChangeQuickRedirect? = null
    }
    override fun getPageInfo(curPage: PageTrackable): PageInfo? {
        val fix = PatchProxy.proxy(arrayOf(curPage), this, changeQuickRedirect33, false, 25950)
        if (fix.isSupported) {
            return fix.result as PageInfo?
        }
        // The params carry the values read in onCreate, so a bundle without these keys yields
        // empty strings.
        val pageInfo = PageInfo.create("video_play")
        pageInfo.params.put("word", this.word)
        pageInfo.params.put("word_card_id", this.wordCardId)
        return pageInfo
    }
    
    private var word = ""
    private var wordCardId = ""
    /**
     * Once set by onVideoCompleted this stays true, and replaying does not clear it.
     */
    private var fullyWatched = false
    /**
     * Measures watch time across pause and resume, and its elapsed millis are reported when the
     * page is left.
     */
    private var timer = StopWatch()
    
    override fun onCreate(bundle: Bundle) {
        val fix = PatchProxy.proxy(arrayOf(bundle),  this, changeQuickRedirect33, false, 25949)
        if (fix.isSupported) {
            return
        }
        super.onCreate(bundle)
        // getString with a default returns "" when the key is absent or maps to null, so word is
        // never null.
        word = bundle.getString("word", "")
        wordCardId = bundle.getString("word_card_id", "")
        // Starts the "chinese_word_video" track that logStartEvent ends, which measures the time
        // from controller creation to video start.
        TimeTracker.startTrack("chinese_word_video")
    }

    override fun onVideoStart() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25954)
        if (fix.isSupported) {
            return
        }
        super.onVideoStart()
        // The load time is logged before the stopwatch starts, so the watch duration excludes
        // loading.
        logStartEvent()
        timer.start()
    }

    override fun onVideoCompleted() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25956)
        if (fix.isSupported) {
            return
        }
        super.onVideoCompleted()
        fullyWatched = true
        timer.stop()
    }

    override fun onReplayClicked() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25947)
        if (fix.isSupported) {
            return
        }
        super.onReplayClicked()
        // This uses resume, not start as in onVideoStart, so time watched after a replay is added
        // to the earlier total.
        timer.resume()
    }

    override fun onPauseClicked() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25955)
        if (fix.isSupported) {
            return
        }
        super.onPauseClicked()
        timer.stop()
    }

    override fun onPlayClicked() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25951)
        if (fix.isSupported) {
            return
        }
        super.onPlayClicked()
        timer.resume()
    }

    override fun onDestroy() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25952)
        if (fix.isSupported) {
            return
        }
        super.onDestroy()
        // The leave event is sent from onDestroy, so it reports the duration and completion state
        // gathered over the whole page.
        logLeaveEvent()
    }

    private fun logStartEvent() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25957)
        if (fix.isSupported) {
            return
        }
        "chinese_word_video_start".log(getTrackHandler(),
            "loading_time" to TimeTracker.endTrack("chinese_word_video").toString()
        )
    }

    private fun logLeaveEvent() {
        val fix = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect33, false, 25948)
        if (fix.isSupported) {
            return
        }
        "chinese_word_video_left".log(getTrackHandler(),
            "duration" to timer.getElapsedMillis().toString(),
            "fully_watch" to (if (fullyWatched) "yes" else "no"),
        )
    }

    override fun onCreateView(context: Context): View? {
        val fix = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect33, false, 25953)
        if (fix.isSupported) {
            return fix.result as View?
        }
        // No view is built, so getView stays null for this controller.
        return null
    }

    /**
     * Hides the player's controls while this controller is active.
     */
    override fun shouldShowControls(): Boolean = false
}
