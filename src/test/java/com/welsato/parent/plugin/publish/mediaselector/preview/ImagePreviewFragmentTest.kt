/*
 * Checks that the picture preview does not choose a picture past the selector's limit. The host
 * builds the selector view model with a limit of one. It sends events to load a two-picture album,
 * choose the first and move the preview to the second, then adds the preview page. The test taps
 * choose on the second picture and checks that only the first stays chosen.
 */
package com.welsato.parent.plugin.publish.mediaselector.preview

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welsato.android.h.parent.R
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorViewModel
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaFolderModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The picture preview lets the user choose pictures up to the selector's limit. */
@RunWith(RobolectricTestRunner::class)
class ImagePreviewFragmentTest {

    /** Hosts the preview over an album of two pictures, the first chosen, at most one allowed. */
    class Host : FragmentActivity() {
        /**
         * Kept as fields so the test can compare the selection against these same objects.
         */
        val first = MediaModel(uri = "/sdcard/DCIM/a.jpg")
        val second = MediaModel(uri = "/sdcard/DCIM/b.jpg")
        /**
         * Set in onCreate and read by the test after setup.
         */
        lateinit var viewModel: MediaSelectorViewModel
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A limit of one means that once the first picture is chosen, the selection is full.
            viewModel = ViewModelProvider(this, MediaSelectorViewModel.ViewModeFactory(Config(imageSelectLimit = 1)))
                .get(MediaSelectorViewModel::class.java)
            // Only the media list is given for the album; the other fields use their defaults.
            viewModel.sendEvent(Event2.AlbumSelectEvent(MediaFolderModel(medias = mutableListOf(first, second))))
            viewModel.sendEvent(Event2.SelectItem(first))
            // Index 1 puts the second picture in the preview.
            viewModel.sendEvent(Event2.ImageIndexChanged(1))
            // Added after the events so the page starts from the prepared state.
            supportFragmentManager.beginTransaction().add(android.R.id.content, ImagePreviewFragment()).commitNow()
        }
    }

    @Test
    fun choosingAPictureBeyondTheLimitLeavesItUnchosen() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Drains the work the events and the page's start posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Tries to choose the second picture shown in the preview.
        host.findViewById<View>(R.id.iv_choose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The selection still holds only the first picture, so the tap past the limit was refused.
        assertEquals(listOf(host.first), host.viewModel.currentState.selectedMedias)
    }
}
