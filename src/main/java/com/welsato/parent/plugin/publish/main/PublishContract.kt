/*
 * Defines the contract types for a publish screen built on the UiState, UiEvent and UiEffect
 * interfaces. PublishModel is a Parcelable description of what is being published and through
 * which entrance, with optional video, image and tag extras and free-form route parameters. State
 * holds a map from each BasePublishState.Part to its own BasePublishState, plus the load status
 * and keyboard flag. PublishEvent values carry input into the screen logic, and PublishEffect
 * values carry outcomes back out, separate from State. PublishSnapshot gathers title, content,
 * media type, media list and tags as non-null values.
 */
package com.welsato.parent.plugin.publish.main

import android.os.Parcelable
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.plugin.publish.base.BasePublishState
import com.welsato.parent.plugin.publish.draft.DraftScene
import com.welsato.parent.plugin.publish.medialist.MediaListContract
import com.welsato.parent.plugin.publish.tag.PublishTagUiState
import kotlinx.android.parcel.Parcelize

interface PublishContract {

    /**
     * Every property has a default, so PublishModel() describes a fresh image publish with no
     * text, no extras and an empty, insertion-ordered route map.
     */
    @Parcelize
    data class PublishModel(
        val type: PublishMediaType = PublishMediaType.IMAGE, // 发布类型
        val entrance: PublishEntrance = PublishEntrance.FRESH, // 入口，新建、从草稿、二次编辑
        val title: String? = null,
        val content: String? = null,
        val videoExtra: VideoExtra? = null,
        val imageExtra: ImageExtra? = null,
        val tagExtra: TagExtra? = null,
        val routeParams: Map<String, String> = LinkedHashMap()
    ): Parcelable {
        enum class PublishMediaType {
            IMAGE, VIDEO
        }

        enum class PublishEntrance {
            FRESH, DRAFT, RE_EDIT, ACTIVITY_SHARE
        }

        /**
         * Each field defaults to an empty string rather than null, so readers test for emptiness
         * instead of null.
         */
        @Parcelize
        data class VideoExtra(
            val vid: String = "",
            val videoModel: String = "",
            val videoCoverUrl: String = "",
            val videoCoverTosUri: String = "", // TOS URI
            val videoUrl: String = "",
            val playAuthToken: String = ""
        ) : Parcelable

        @Parcelize
        data class ImageExtra(
            val tosUriList: List<String> = ArrayList(), // TOS 图片列表
            val imageUrlList: List<String> = ArrayList(),
        ) : Parcelable

        /**
         * A tagId of 0L is the default when no tag is set.
         */
        @Parcelize
        data class TagExtra(
            val tagId: Long = 0L,
            val tagName: String = ""
        ) : Parcelable
    }

    /**
     * 每个Part单独维护状态
     */
    data class State(
        val publishBtnEnable: Boolean = false,
        val parts: MutableMap<BasePublishState.Part, BasePublishState> = LinkedHashMap(),
        val loadStatus: PublishLoadStatus = PublishLoadStatus.Idle,
        val isKeyboardShown: Boolean = false // 键盘是否弹出
    ) : UiState

    /**
     * State starts at Idle; Error carries a message that defaults to an empty string.
     */
    sealed class PublishLoadStatus {
        object Idle : PublishLoadStatus()
        class Error(val msg: String = "") : PublishLoadStatus()
    }

    sealed class PublishEvent : UiEvent {
        object Dismiss : PublishEvent() // 退出
        object ConfirmExit : PublishEvent() // 确认退出
        class OpenDraft(val scene: DraftScene) : PublishEvent() // 进入草稿箱
        class SetEditing(val isEditing: Boolean) : PublishEvent() // 进入编辑模式
        class UpdatePart(val state: BasePublishState) : PublishEvent() // 更新指定模块状态
        class ShowDialog(val show: Boolean) : PublishEvent() // 显示弹窗
        object SkipSetUserInfo : PublishEvent() // 跳过完善资料
        /**
         * routerParams is nullable and mutable here, unlike the non-null routeParams map on
         * PublishModel.
         */
        class Start(val entrance: PublishModel.PublishEntrance, val routerParams: MutableMap<String, String>?) : PublishEvent() // 开始发布
    }

    sealed class PublishEffect : UiEffect {
        /**
         * success and isReEdit have no defaults, so every caller must supply them; the ids default
         * to null and the counts to zero.
         */
        class PublishResult(
            val success: Boolean,
            val articleId: Long? = null, // 作品 id
            val articleTitle: String = "", // 文章标题
            val tagId: Long? = null, // 标签 id
            val tagName: String = "", // 标签名称
            val isReEdit: Boolean, // 是否二次编辑
            val imageNum: Int = 0, // 图片数量
            val videoNum: Int = 0, // 视频数量
        ) : PublishEffect() // 发布结果
        object ShowExitDialog : PublishEffect()
        object ShowToast : PublishEffect()
        object Finish : PublishEffect()
        class ScrollBack(val scrollBack: Boolean) : PublishEffect()
        class ShowLoading(val tip: String = "") : PublishEffect() // 发布中
        object DismissLoading : PublishEffect()
        object ShowBackDialog : PublishEffect() // 退出确认
        object ShowSetUserInfoDialog : PublishEffect() // 完善资料提示
        object PublishSuccess : PublishEffect()
    }

    /**
     * Unlike PublishModel, this is not Parcelable, and every field is required and non-null, so
     * title and content must be given as strings, possibly empty.
     */
    data class PublishSnapshot(
        val title: String, // 标题
        val content: String, // 描述
        val type: PublishModel.PublishMediaType, // 发布类型
        val mediaList: List<MediaListContract.MediaModel>, // 媒体列表
        val tagList: List<PublishTagUiState.TagItem> // 标签列表
    )
}
