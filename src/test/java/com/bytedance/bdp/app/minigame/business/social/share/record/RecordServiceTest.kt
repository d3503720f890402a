/*
 * Opens a mini-game, sets its pre-edit manager's settings by reflection, asks the record service
 * to trim a clip, and counts every callback. After the first answer it waits another second, so a
 * late second answer would also be counted.
 */
package com.bytedance.bdp.app.minigame.business.social.share.record

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.TrimCallback
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.atomic.AtomicInteger

/** A trim whose pre-edit fails answers its caller once. */
@RunWith(RobolectricTestRunner::class)
class RecordServiceTest {
    @Test
    fun aTrimWhosePreEditFailsAnswersOnce() {
        val game = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microgame?app_id=tt95"), "tt95-trim")
        // mAbSettings is set directly, with a fade transition and a time limit of 60.
        ReflectionHelpers.setField(game.getService(PreEditManager::class.java), "mAbSettings",
            JSONObject("""{"effect":{"transition":"fade"},"timeLimit":60}"""))
        // One counter serves all three callbacks and is atomic, since they may run on other
        // threads.
        val answers = AtomicInteger()
        game.getService(RecordService::class.java).trim(
            JSONObject("""{"trimParam":[{"videoPath":"ttfile://temp/record.mp4","range":[[0,1000]]}]}"""),
            object : TrimCallback {
                override fun onSucceed(videoPath: String, videoDuration: Int?) { answers.incrementAndGet() }
                override fun onFailed(callbackType: TrimCallback.CallbackType, extraMsg: String?) { answers.incrementAndGet() }
                override fun onException(e: Throwable) { answers.incrementAndGet() }
            })
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the first answer, then sleeps 1 second more before requiring
        // exactly one.
        while (answers.get() == 0 && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(1000)
        assertEquals(1, answers.get())
    }
}
