package com.welsato.parent.plugin.publish.mediaselector

import android.os.Looper
import android.provider.MediaStore
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import com.welsato.parent.plugin.publish.mediaselector.base.PublishSelectMediaType
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaSelectorViewModelTest {

    private fun image(name: String) = MediaModel(uri = "/sdcard/DCIM/$name.jpg")
    private fun video(name: String) =
        MediaModel(uri = "/sdcard/DCIM/$name.mp4", mediaType = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, duration = 10_000)

    @Test
    fun selectionFollowsTheLimitAndKeepsOneKindOfMedia() {
        val (a, b, c) = listOf(image("a"), image("b"), image("c"))
        val clip = video("clip")
        val viewModel = MediaSelectorViewModel(Config(imageSelectLimit = 2))
        val folder = MediaFolderModel("", "all", a.uri, mutableListOf(a, b, c, clip))
        viewModel.setState { copy(folders = listOf(folder), folder = folder) }

        fun send(event: MediaSelectorContract.Event2) {
            viewModel.sendEvent(event)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // the first image turns the selector to images: the video can't be chosen beside it
        send(MediaSelectorContract.Event2.SelectItem(a))
        assertTrue(a.isSelect)
        assertEquals(PublishSelectMediaType.TYPE_IMAGE, viewModel.currentState.selectType)
        assertTrue(b.isSelectEnable && c.isSelectEnable)
        assertFalse(clip.isSelectEnable)

        // the second image reaches the limit of two: every item not chosen is disabled
        send(MediaSelectorContract.Event2.SelectItem(b))
        assertEquals(listOf(a, b), viewModel.currentState.selectedMedias)
        assertFalse(c.isSelectEnable)
        assertTrue(a.isSelectEnable && b.isSelectEnable)

        // dropping one below the limit gives the images back, not the video
        send(MediaSelectorContract.Event2.CancelSelectEvent(b))
        assertFalse(b.isSelect)
        assertTrue(c.isSelectEnable)
        assertFalse(clip.isSelectEnable)

        // with nothing chosen every item is selectable again and the type goes back to all
        send(MediaSelectorContract.Event2.CancelSelectEvent(a))
        assertTrue(viewModel.currentState.selectedMedias.isEmpty())
        assertTrue(listOf(a, b, c, clip).all { it.isSelectEnable })
        assertEquals(PublishSelectMediaType.TYPE_ALL, viewModel.currentState.selectType)
    }
}
