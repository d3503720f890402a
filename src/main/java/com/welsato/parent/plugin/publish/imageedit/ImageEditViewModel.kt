/*
 * Runs an image-edit screen in MVI style. handleEvent takes each event, replaces the immutable
 * ImageEditState through setState, and sends one-off ImageEditEffects through setEffect for the
 * view. A function click opens the function at once when isLoading is already true. Otherwise the
 * function is held in currentFunc while a loading effect is shown, and it opens when a
 * LoadingEvent with isLoading true arrives. An open function ends through SaveResultEvent or
 * CancelEvent, and both set the state's func back to NoFunc.
 */
package com.welsato.parent.plugin.publish.imageedit

import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.ToastUtils2
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditEffect
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditEvent
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditFunc
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditItem
import com.welsato.parent.plugin.publish.imageedit.ImageEditContract.ImageEditState

class ImageEditViewModel : BaseViewModel<ImageEditState, ImageEditEvent, ImageEditEffect>() {

    /**
     * Kept outside the state, so changing it emits no new state. While it is true, every
     * FuncClickEvent is dropped.
     */
    private var blocked = false

    // Func clicked while isLoading was false; opened on the next LoadingEvent with isLoading = true.
    private var currentFunc: ImageEditFunc = ImageEditFunc.NoFunc

    /**
     * True from openFunc until confirmFunc or cancelFunc resets func to NoFunc.
     */
    fun hasActiveFunc(): Boolean {
        return currentState.func != ImageEditFunc.NoFunc
    }

    override fun createInitialState(): ImageEditState {
        return defaultState()
    }

    fun defaultState(): ImageEditState = ImageEditState()

    override fun handleEvent(event: ImageEditEvent) {
        when (event) {
            is ImageEditEvent.InitEvent -> {
                loadImages(event.currIndex, event.imageUrlList)
            }

            is ImageEditEvent.LoadingEvent -> {
                setState { copy(isLoading = event.isLoading) }

                // Only a pending function is opened here. A LoadingEvent with isLoading true and
                // no pending function just updates the state. Clearing currentFunc afterwards
                // stops a later LoadingEvent from opening it again.
                if (event.isLoading && currentFunc != ImageEditFunc.NoFunc) {
                    openFunc(currentFunc)
                    currentFunc = ImageEditFunc.NoFunc
                    setEffect { ImageEditEffect.HideLoadingEffect }
                }
            }

            is ImageEditEvent.PageSelectEvent -> {
                setState { copy(currentIndex = event.index) }
            }

            is ImageEditEvent.FuncClickEvent -> {
                if (blocked) {
                    return
                }
                if (currentState.isLoading) {
                    // A function whose kind is disabled is dropped with no effect. For example, a
                    // RequiredFunc is dropped while isRequiredEnabled is false. In the shown code,
                    // only ResetEvent and ShowToastEvent set these flags, and only to true.
                    if (event.func is ImageEditFunc.RequiredFunc && !currentState.isRequiredEnabled ||
                        event.func is ImageEditFunc.OptionalFunc && !currentState.isOptionalEnabled) {
                        return
                    }
                    setEffect { ImageEditEffect.CloseEffect }
                    openFunc(event.func)
                } else {
                    // The enabled flags are not checked on this path.
                    currentFunc = event.func
                    setEffect { ImageEditEffect.CloseEffect }
                    setEffect { ImageEditEffect.ShowLoadingEffect }
                }
            }

            is ImageEditEvent.CancelEvent -> {
                cancelFunc(event.func)
            }

            is ImageEditEvent.BackPressEvent -> {
                setEffect { ImageEditEffect.ShowLoadingEffect }
            }

            is ImageEditEvent.SaveResultEvent -> {
                if (event.isSuccess) {
                    // Stores the result in the item at currentIndex, so currentIndex must be a
                    // valid index into items. confirmFunc runs in both branches, so the function
                    // closes even when the save failed.
                    currentState.items[currentState.currentIndex].setResult(event.result)
                } else {
                    HLogger.tag("Publish").e("save image edit result fail")
                    ToastUtils2.show(NCAppContext.getAppContext(), "")
                }
                confirmFunc(event.func)
            }

            is ImageEditEvent.SetBlockedEvent -> {
                blocked = event.isBlocked
            }

            is ImageEditEvent.ResetEvent -> {
                setState { copy(isRequiredEnabled = true) }
            }

            is ImageEditEvent.ShowToastEvent -> {
                setState { copy(isOptionalEnabled = true) }
            }
        }
    }

    /**
     * Builds a fresh ImageEditState instead of a copy, so func, isLoading and both enabled flags
     * return to their defaults. A null list gives no items, and currIndex is not checked against
     * the list size.
     */
    private fun loadImages(currIndex: Int, imageUrlList: ArrayList<String>?) {
        val list = imageUrlList ?: emptyList()
        setState {
            ImageEditState(
                currentIndex = currIndex,
                items = list.map { ImageEditItem(it) }.toMutableList()
            )
        }
    }

    private fun openFunc(func: ImageEditFunc) {
        setState { copy(func = func) }
        setEffect { ImageEditEffect.OpenEffect(func) }
    }

    private fun confirmFunc(func: ImageEditFunc) {
        setState { copy(func = ImageEditFunc.NoFunc) }
        setEffect { ImageEditEffect.ConfirmEffect(func) }
    }

    private fun cancelFunc(func: ImageEditFunc) {
        setState { copy(func = ImageEditFunc.NoFunc) }
        setEffect { ImageEditEffect.CancelEffect(func) }
    }
}
