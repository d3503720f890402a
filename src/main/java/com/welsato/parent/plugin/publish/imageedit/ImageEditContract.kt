package com.welsato.parent.plugin.publish.imageedit

import androidx.annotation.StringRes
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.module.basebiz.runtime.ext.getString

/**
 * The image editor's pictures, the tool that is open, and the events and effects between
 * ImageEditActivity and ImageEditViewModel.
 */
interface ImageEditContract {

    /** One picture: the file that was picked, and the file that a tool saved once it is edited. */
    class ImageEditItem(val originPath: String) {
        private var resultPath: String? = null

        val path: String
            get() = resultPath ?: originPath

        fun setResult(result: String) {
            resultPath = result
        }
    }

    /**
     * isLoading is true once the current picture is loaded into the editor. The required tools
     * wait for the editing engine, the optional ones for the text stickers.
     */
    data class ImageEditState(
        val isLoading: Boolean = false,
        val currentIndex: Int = 0,
        val items: MutableList<ImageEditItem> = mutableListOf(),
        val func: ImageEditFunc = ImageEditFunc.NoFunc,
        val isRequiredEnabled: Boolean = false,
        val isOptionalEnabled: Boolean = false
    ) : UiState {
        val currentImagePath: String
            get() = items.getOrNull(currentIndex)?.path ?: ""
    }

    /** The editor's tools, with the name on their panel and in the track events. */
    sealed class ImageEditFunc(@StringRes private val labelRes: Int, val trackName: String) {
        val label: String
            get() = if (labelRes == 0) "" else getString(labelRes)

        object NoFunc : ImageEditFunc(0, "")

        sealed class RequiredFunc(labelRes: Int, trackName: String) : ImageEditFunc(labelRes, trackName)

        sealed class OptionalFunc(labelRes: Int, trackName: String) : ImageEditFunc(labelRes, trackName)

        object Crop : RequiredFunc(R.string.publish_image_edit_crop, "cut")

        object Adjust : RequiredFunc(R.string.publish_image_edit_adjust, "filter")

        object TextSticker : OptionalFunc(R.string.publish_text, "context")
    }

    sealed class ImageEditEvent : UiEvent {
        class InitEvent(val currIndex: Int, val imageUrlList: ArrayList<String>?) : ImageEditEvent()
        class LoadingEvent(val isLoading: Boolean) : ImageEditEvent()
        class PageSelectEvent(val index: Int) : ImageEditEvent()
        class FuncClickEvent(val func: ImageEditFunc) : ImageEditEvent()
        class CancelEvent(val func: ImageEditFunc) : ImageEditEvent()
        object BackPressEvent : ImageEditEvent()
        class SaveResultEvent(val func: ImageEditFunc, val isSuccess: Boolean, val result: String) : ImageEditEvent()
        class SetBlockedEvent(val isBlocked: Boolean) : ImageEditEvent()
        // the editing engine is ready
        object ResetEvent : ImageEditEvent()
        // the text stickers are ready
        object ShowToastEvent : ImageEditEvent()
    }

    sealed class ImageEditEffect : UiEffect {
        object ShowLoadingEffect : ImageEditEffect()
        object HideLoadingEffect : ImageEditEffect()
        // a tool is about to open: the guide goes
        object CloseEffect : ImageEditEffect()
        class OpenEffect(val func: ImageEditFunc) : ImageEditEffect()
        class ConfirmEffect(val func: ImageEditFunc) : ImageEditEffect()
        class CancelEffect(val func: ImageEditFunc) : ImageEditEffect()
    }
}
