/*
 * Runs the file selector activity over the eleven-row media store from the view model test. It
 * taps the 200 MB row and then the second row, watching the send button, then sends and reads back
 * the result intent.
 */
package com.welsato.parent.module.im.fileselector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.im.fileselector.filemodel.FileModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat's file tool opens the file selector: it lists the device's PDFs, a file over the size
 * limit can't be picked, and sending hands the picked files back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
class FileSelectorActivityTest {

    @Test
    fun thePickedFileIsHandedBackToTheChat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registered under the media store authority, so the activity's PDF query gets the eleven
        // rows.
        Robolectric.setupContentProvider(FileSelectorViewModelTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val intent = Intent(app, FileSelectorActivity::class.java).putExtra("extra_conversation_id", "conv1")
        val page = Robolectric.buildActivity(FileSelectorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.findViewById<RecyclerView>(R.id.dali_im_rv_file)
        assertEquals(11, list.adapter!!.itemCount)

        fun tapRow(position: Int) {
            // Measured and laid out at 1080 by 20,000 pixels so the rows get view holders; without
            // a layout, findViewHolderForAdapterPosition returns null.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 20000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tapRow(10) // the 200 MB file
        // Tapping the oversized row picked nothing, so send stays off.
        assertFalse(page.findViewById<View>(R.id.dali_im_file_send).isEnabled)
        // Position 1 is doc2.pdf, since positions start at 0 and names start at doc1.
        tapRow(1)
        assertTrue(page.findViewById<View>(R.id.dali_im_file_send).isEnabled)

        // Reset so an earlier click time kept in this shared static field can't make the send tap
        // count as a repeat.
        AntiShakeClickListener.globalLastClickTime = 0
        page.findViewById<View>(R.id.dali_im_file_send).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // Only doc2 comes back: the 200 MB row was never picked.
        val files = shadowOf(page).resultIntent.getParcelableArrayListExtra<FileModel>("file_select_result")!!
        assertEquals(listOf("doc2.pdf"), files.map { it.title })
    }
}
