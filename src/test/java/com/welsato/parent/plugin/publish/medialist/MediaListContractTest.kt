/*
 * Checks that publish and media models survive a round trip through an Android Parcel. It also
 * checks how MediaModel.fromPublishModel turns a draft's or re-edit's extras into upload rows. A
 * helper writes to a fresh parcel, rewinds and reads back, and equality of the result shows every
 * field crossed.
 */
package com.welsato.parent.plugin.publish.medialist

import android.os.Parcel
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.ImageExtra
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.PublishEntrance
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.PublishMediaType
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.TagExtra
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.VideoExtra
import com.welsato.parent.plugin.publish.medialist.MediaListContract.MediaModel
import com.welsato.parent.plugin.publish.medialist.MediaListContract.UploadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaListContractTest {

    /**
     * The write and read steps share one obtained parcel, which is recycled in finally even if
     * reading throws.
     */
    private fun <T> throughParcel(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            // Reading starts where the last write stopped, so the position is rewound to the start
            // first.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /** A draft crosses as a parcel (its @Parcelize extras included), then each image takes its upload state from its tos uri. */
    @Test
    fun draftModelCrossesAParcelAndItsImagesKeepTheirUploadState() {
        // The first ImageExtra list holds upload uris and the second the local image urls, matched
        // by position. The empty uri stands for a picture not yet uploaded.
        val draft = PublishModel(
            type = PublishMediaType.IMAGE,
            entrance = PublishEntrance.DRAFT,
            title = "t",
            imageExtra = ImageExtra(listOf("", "tos/b"), listOf("file:///a.jpg", "file:///b.jpg")),
            tagExtra = TagExtra(7L, "tag"),
            routeParams = mapOf("from" to "draft")
        )
        // readParcelable is given PublishModel's class loader so the nested extras can be
        // resolved.
        val back = throughParcel({ it.writeParcelable(draft, 0) },
            { it.readParcelable<PublishModel>(PublishModel::class.java.classLoader)!! })
        // Equality covers the title, the extras, the tag and the route map.
        assertEquals(draft, back)

        val media = MediaModel.fromPublishModel(back)
        // Rows pair the lists by index: an empty uri gives NOT_BEGIN and "tos/b" gives Success.
        assertEquals(listOf(UploadState.NOT_BEGIN, UploadState.Success), media.map { it.uploadState })
        // Each image row is keyed by its local url.
        assertEquals(listOf("file:///a.jpg", "file:///b.jpg"), media.map { it.id })

        // lists of different sizes give no images
        assertTrue(MediaModel.fromPublishModel(draft.copy(imageExtra = ImageExtra(listOf("x"), listOf("a", "b")))).isEmpty())
    }

    /** A re-edited video is keyed by its vid, and its row crosses a parcel with every field in order. */
    @Test
    fun reEditedVideoIsKeyedByVidAndCrossesAParcel() {
        // A re-edit carries an already uploaded video, given by vid, model text and remote cover.
        val model = PublishModel(type = PublishMediaType.VIDEO, entrance = PublishEntrance.RE_EDIT,
            videoExtra = VideoExtra(vid = "v1", videoModel = "{}", videoCoverUrl = "http://cover"))
        val row = MediaModel.fromPublishModel(model).single()
        assertEquals("v1", row.id)
        // A re-edited video needs no upload, so its row starts as Success.
        assertEquals(UploadState.Success, row.uploadState)
        // Progress is set to a non-default value so the parcel check covers this mutable field
        // too.
        row.video.progress = 42L

        // The row writes itself and is rebuilt through its CREATOR, which covers both halves of
        // its parcel code.
        val back = throughParcel({ row.writeToParcel(it, 0) }, { MediaModel.CREATOR.createFromParcel(it) })
        assertEquals(row, back)
        assertEquals("http://cover", back.video.remoteCoverUri)
    }
}
