/*
 * Exercises the selector's view model directly, with a limit of two and one folder seeded by hand.
 * Events are sent one at a time, and the main looper is drained after each. The emitted effects
 * are then read in order from the effect flow. The isSelectEnable flags are read on the same
 * MediaModel instances placed in the state, so the view model changes those objects themselves.
 */
package com.welsato.parent.module.im.mediaselector

import android.os.Looper
import android.provider.MediaStore
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEffect
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent
import com.welsato.parent.module.im.mediaselector.base.Config
import com.welsato.parent.module.im.mediaselector.base.IMSelectMediaType
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat media selector: the pick that reaches the limit locks the rest, the kind follows the
 * latest pick, a removal below the limit frees them, and confirming hands back the picks in order.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSelectorViewModelTest {

    @Test
    fun picksFollowTheLimitAndComeBackInOrder() {
        // Three pictures with the default media type and one video; with the limit at 2, picking
        // clip then a reaches it.
        val (a, b, c) = listOf("a", "b", "c").map { MediaModel(uri = "/sdcard/DCIM/$it.jpg") }
        val clip = MediaModel(uri = "/sdcard/DCIM/clip.mp4", mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        val viewModel = MediaSelectorViewModel(Config(mediaSelectLimit = 2))
        // The view model is fed the folder list directly, with an empty id, so no loading takes
        // part.
        viewModel.setState { copy(folders = listOf(MediaFolderModel("", "All", a.uri, listOf(a, b, c, clip)))) }

        // Draining after each event settles state and flags before the next assertion reads them.
        fun send(event: MediaSelectorEvent) {
            viewModel.sendEvent(event)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Trace: clip first sets the kind to video. Picking a makes two picks, which is the limit,
        // and the kind follows a to image. Then the unpicked b and c are disabled, while a and
        // clip stay enabled.
        send(MediaSelectorEvent.SelectEvent(clip))
        assertEquals(IMSelectMediaType.TYPE_VIDEO, viewModel.currentState.mediaType)
        send(MediaSelectorEvent.SelectEvent(a))
        assertEquals(IMSelectMediaType.TYPE_IMAGE, viewModel.currentState.mediaType)
        assertFalse(b.isSelectEnable || c.isSelectEnable)
        assertTrue(a.isSelectEnable && clip.isSelectEnable)

        // Removing clip leaves one pick, below the limit, so all four are enabled again.
        send(MediaSelectorEvent.CancelSelectEvent(clip))
        assertTrue(listOf(a, b, c, clip).all { it.isSelectEnable })
        send(MediaSelectorEvent.SelectEvent(c))
        send(MediaSelectorEvent.ConfirmEvent)
        // Three picks (clip, a, c), one removal and one confirm make five effects. Each first()
        // takes one, so fewer emissions would leave runBlocking waiting.
        val effects = runBlocking {
            // ShowError for each pick, then the removal's place, then the result
            (1..5).map { viewModel.effect.first() }
        }
        val removal = effects.filterIsInstance<MediaSelectorEffect.PreviewSelection>().single()
        assertEquals(clip, removal.media)
        // Position 0 because clip was the first pick when it was removed.
        assertEquals(0, removal.position)
        // a stays ahead of c because it was picked earlier; clip's removal does not reorder the
        // rest.
        assertEquals(listOf(a, c), effects.filterIsInstance<MediaSelectorEffect.SelectionResult>().single().medias)

        send(MediaSelectorEvent.CancelSelectEvent(a))
        send(MediaSelectorEvent.CancelSelectEvent(c))
        // With no picks left the kind goes back to TYPE_ALL.
        assertEquals(IMSelectMediaType.TYPE_ALL, viewModel.currentState.mediaType)
    }
}
