/*
 * Holds the state, media items, UI events and UI effects for the media-list step of publishing.
 * fromPublishModel turns an incoming PublishModel into MediaModel items, and the entrance decides
 * which fields each item gets and what upload state it starts in. Each item wraps one Image and
 * one Video, and its type decides which of the two is read. Every Parcelable here writes its
 * fields in a fixed order, and its Creator reads them back in that same order, so the two sides
 * must change together. MediaListEvent carries user actions in, and MediaListEffect carries
 * one-off outcomes out.
 */
package com.welsato.parent.plugin.publish.medialist

import android.os.Parcel
import android.os.Parcelable
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.plugin.publish.base.BasePublishState
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.PublishEntrance
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.PublishMediaType

interface MediaListContract {

    /**
     * 媒体状态
     */
    data class State(
        val publishType: PublishMediaType = PublishMediaType.IMAGE,
        val mediaList: MutableList<MediaModel> = mutableListOf(),
        val updateFlag: Boolean = true
    ) : BasePublishState() {

        override val part: BasePublishState.Part = BasePublishState.Part.MEDIA_LIST

        /**
         * The media step counts as enabled only while the list holds at least one item, so an
         * empty list reports false.
         */
        override fun isEnabled(): Boolean {
            return mediaList.isNotEmpty()
        }
    }

    companion object {}

    /**
     * 媒体上传状态
     */
    enum class UploadState {
        /**
         * New Image and Video values start at NOT_BEGIN unless fromPublishModel sets another
         * state.
         */
        Uploading, Pause, Cancel, Fail, Success, NOT_BEGIN
    }

    /**
     * 媒体文件及状态
     */
    data class MediaModel(val type: PublishMediaType = PublishMediaType.IMAGE,
                          val source: PublishEntrance = PublishEntrance.FRESH,
                          val image: Image = Image(),
                          val video: Video = Video()) : Parcelable {

        /**
         * Reads in the exact order writeToParcel writes: the type name, the source name, Image's
         * three values, then Video's seven. valueOf throws IllegalArgumentException on an unknown
         * name, and the !! throws on a null string.
         */
        class MediaModelCreator : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {

                val type = PublishMediaType.valueOf(parcel.readString()!!)
                val source = PublishEntrance.valueOf(parcel.readString()!!)
                // Image and Video read one after another from the same parcel position, so the
                // image fields must be consumed before the video fields.
                val image = Image.CREATOR.createFromParcel(parcel)
                val video = Video.CREATOR.createFromParcel(parcel)
                return MediaModel(type, source, image, video)
            }

            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaModel> = MediaModelCreator()

            /**
             * Returns an empty list when the extra for the model's type is null. For RE_EDIT and
             * DRAFT images it also returns an empty list when the URL and tos lists differ in
             * length.
             */
            fun fromPublishModel(model: PublishModel): List<MediaModel> {
                val mediaList = mutableListOf<MediaModel>()
                when (model.entrance) {
                    PublishEntrance.FRESH -> {
                        // A fresh video has only a local URI and keeps the default NOT_BEGIN
                        // state.
                        if (model.type == PublishMediaType.VIDEO && model.videoExtra != null) {
                            mediaList.add(MediaModel(model.type, model.entrance, video = Video(localUri = model.videoExtra.videoUrl)))
                        } else if (model.type == PublishMediaType.IMAGE && model.imageExtra != null) {
                            // Each fresh image URL becomes one item in NOT_BEGIN with an empty
                            // upload URI, in list order.
                            model.imageExtra.imageUrlList.forEach {
                                mediaList.add(MediaModel(model.type, model.entrance, Image(uri = it)))
                            }
                        }
                    }
                    PublishEntrance.RE_EDIT -> {
                        if (model.type == PublishMediaType.VIDEO && model.videoExtra != null) {
                            // A re-edited video is already uploaded, so it is marked Success and
                            // carries vid, videoModel and the remote cover URI, but no local URI.
                            mediaList.add(MediaModel(model.type, model.entrance, video = Video(uploadState = UploadState.Success, vid = model.videoExtra.vid, videoModel = model.videoExtra.videoModel, remoteCoverUri = model.videoExtra.videoCoverUrl)))
                        } else if (model.type == PublishMediaType.IMAGE && model.imageExtra != null && model.imageExtra.imageUrlList.size == model.imageExtra.tosUriList.size) {
                            // Pairs imageUrlList[i] with tosUriList[i], which the size check above
                            // keeps in bounds. For example, two URLs with two tos values give two
                            // Success items, while two URLs with one tos value give none.
                            model.imageExtra.imageUrlList.forEachIndexed { i, it ->
                                mediaList.add(MediaModel(model.type, model.entrance, Image(it, UploadState.Success, model.imageExtra.tosUriList[i])))
                            }
                        }
                    }
                    PublishEntrance.DRAFT -> {
                        if (model.type == PublishMediaType.VIDEO && model.videoExtra != null) {
                            // A draft video counts as uploaded only when vid is non-blank. An
                            // empty or whitespace-only vid leaves it at NOT_BEGIN.
                            val uploadState = if (model.videoExtra.vid.isBlank()) {
                                UploadState.NOT_BEGIN
                            } else {
                                UploadState.Success
                            }
                            // A draft video keeps its local path as well as the vid and cover tos,
                            // so it stays keyed by localUri.
                            mediaList.add(MediaModel(model.type, model.entrance, video = Video(model.videoExtra.videoUrl, uploadState, vid = model.videoExtra.vid, remoteCoverTos = model.videoExtra.videoCoverTosUri)))
                        } else if (model.type == PublishMediaType.IMAGE && model.imageExtra != null && model.imageExtra.imageUrlList.size == model.imageExtra.tosUriList.size) {
                            model.imageExtra.imageUrlList.forEachIndexed { i, it ->
                                val uploadState = if (model.imageExtra.tosUriList[i].isBlank()) {
                                    UploadState.NOT_BEGIN
                                } else {
                                    UploadState.Success
                                }
                                mediaList.add(MediaModel(model.type, model.entrance, Image(it, uploadState, model.imageExtra.tosUriList[i])))
                            }
                        }

                    }
                    PublishEntrance.ACTIVITY_SHARE -> {
                        if (model.type == PublishMediaType.VIDEO && model.videoExtra != null) {
                            // A shared video is treated as uploaded and carries vid, cover tos and
                            // videoModel, but no local URI, which is why id keys it by vid.
                            mediaList.add(MediaModel(model.type, model.entrance, video = Video(uploadState = UploadState.Success, vid = model.videoExtra.vid, remoteCoverTos = model.videoExtra.videoCoverTosUri, videoModel = model.videoExtra.videoModel)))
                        } else if (model.type == PublishMediaType.IMAGE && model.imageExtra != null) {
                            model.imageExtra.imageUrlList.forEach {
                                // Shared images start in NOT_BEGIN with no upload URI, and no tos
                                // list is compared against them.
                                mediaList.add(MediaModel(model.type, model.entrance, Image(it, UploadState.NOT_BEGIN)))
                            }
                        }
                    }
                }
                return mediaList
            }
        }

        /**
         * The key depends on where the media came from. RE_EDIT and ACTIVITY_SHARE videos are built
         * with no localUri, so they are keyed by vid. All other sources use the local path, and
         * images always use uri.
         */
        val id
            get() = if (source == PublishEntrance.FRESH || source == PublishEntrance.DRAFT) {
                when (type) {
                    PublishMediaType.IMAGE -> image.uri
                    PublishMediaType.VIDEO -> video.localUri
                }
            } else {
                // reEdit, activity share
                when (type) {
                    PublishMediaType.IMAGE -> image.uri
                    PublishMediaType.VIDEO -> video.vid
                }
            }

        /**
         * The field order here is the contract MediaModelCreator depends on. Enum values travel as
         * their names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.type.name)
            parcel.writeString(this.source.name)
            // Both Image and Video are always written whatever the type, so the unused one travels
            // with its default values.
            image.writeToParcel(parcel, 0)
            video.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reports the state of the part that matches type and ignores the other part.
         */
        val uploadState
            get() = when (type) {
                PublishMediaType.IMAGE -> {
                    image.uploadState
                }

                PublishMediaType.VIDEO -> {
                    video.uploadState
                }
            }
    }

    /**
     * 图片
     */
    data class Image(
        val uri: String = "",
        var uploadState: UploadState = UploadState.NOT_BEGIN,
        var uploadUri: String = ""
    ) : Parcelable {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        class ImageCreator : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // Reads uri, then the state name, then uploadUri, matching writeToParcel. A
                // missing string throws at the !!.
                return Image(parcel.readString()!!, UploadState.valueOf(parcel.readString()!!), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = ImageCreator()
        }

        /**
         * Written in constructor order, which ImageCreator relies on when it reads the values
         * back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.uri)
            parcel.writeString(this.uploadState.name)
            parcel.writeString(this.uploadUri)
        }
    }

    /**
     * 视频
     */
    data class Video(
        val localUri: String = "",
        var uploadState: UploadState = UploadState.NOT_BEGIN,
        var progress: Long = 0L,
        var vid: String = "",
        var videoModel: String = "",
        var remoteCoverTos: String = "",
        var remoteCoverUri: String = ""
    ) : Parcelable {

        class VideoCreator : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // Reads seven values in writeToParcel order. progress is the only Long and comes
                // third, between the state name and vid.
                return Video(parcel.readString()!!, UploadState.valueOf(parcel.readString()!!), parcel.readLong(), parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Video> = VideoCreator()
        }

        /**
         * This order must match VideoCreator field for field, or later strings will land in the
         * wrong properties.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.localUri)
            parcel.writeString(this.uploadState.name)
            parcel.writeLong(this.progress)
            parcel.writeString(this.vid)
            parcel.writeString(this.videoModel)
            parcel.writeString(this.remoteCoverTos)
            parcel.writeString(this.remoteCoverUri)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * 事件
     */
    sealed class MediaListEvent : UiEvent {
        object RetryClick : MediaListEvent()
        object NextClick : MediaListEvent()
        object BackClick : MediaListEvent()
        object CloseClick : MediaListEvent()
        /**
         * position is an index into the state's mediaList.
         */
        class ItemClick(val position:Int):MediaListEvent()
        /**
         * position names the item to remove, as an index into mediaList.
         */
        class ItemRemove(val position:Int):MediaListEvent()
        class MediaListChanged(val list:List<MediaModel>):MediaListEvent()
        class MediaListReplaced(val list:List<MediaModel>):MediaListEvent()
    }

    /**
     * 媒体事件产生的作用
     */
    sealed class MediaListEffect : UiEffect {
        /**
         * position indexes into uriList.
         */
        class ImagePreview(val uriList: ArrayList<String>, val position: Int) : MediaListEffect()

        /**
         * playAuthToken defaults to an empty string when none is given.
         */
        class VideoPlay(val video: MediaModel, val playAuthToken: String = "") : MediaListEffect()

        class MediaPreview(val media: MediaModel) : MediaListEffect()

        class UploadResult(val success: Boolean, val duration: Long, val type: PublishMediaType) : MediaListEffect()

        /**
         * fileSize holds the size of the checked file, as a Long.
         */
        class FileSizeChecked(val fileSize: Long) : MediaListEffect()

        object Dismiss : MediaListEffect()
    }
}
