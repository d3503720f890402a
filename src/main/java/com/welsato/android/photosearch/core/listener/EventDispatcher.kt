/*
 * Routes search, payload and blur events to optional listeners supplied at construction. Each
 * notify method checks its listener first: if it is null the event is dropped, otherwise the
 * callback is handed to MainThreadPoster instead of running on the caller's thread. Failures are
 * turned into user text by ErrorMessages before delivery, so listeners receive both that text and
 * the original throwable.
 */
package com.welsato.android.photosearch.core.listener

import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.exception.ErrorMessages
import com.welsato.android.photosearch.core.node.MainThreadPoster
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.android.photosearch.core.search.SearchResult

/**
 * Forwards search events to whichever listeners are set, posting each call under a shared token.
 */
open class EventDispatcher(
    val blurListener: BlurListener? = null,
    val markerListener: MarkerListener? = null,
    val payloadListener: PayloadListener? = null,
    val auxListener: AuxListener? = null,
    val searchListener: SearchListener? = null) {

    /**
     * Logging happens before the null check, so the first line is logged even without a blur
     * listener, while the second marks when the posted callback actually runs.
     */
    fun notifyBlurred(blurred: Boolean) {
        PhotoSearchLogger.info("module-photosearch", "EventListener onBlurredDetected")
        blurListener?.let { l ->
            MainThreadPoster.instance.post(MARKER_EVENT_TOKEN) {
                PhotoSearchLogger.info("module-photosearch", "EventListener onBlurredDetected run")
                l.onBlurred(blurred)
            }
        }
    }

    /**
     * Open, so subclasses can change how results reach the search listener.
     */
    open fun notifyResult(searchResult: SearchResult) {
        searchListener?.let { l ->
            MainThreadPoster.instance.post(MARKER_EVENT_TOKEN) {
                l.onResult(searchResult)
            }
        }
    }

    fun notifySearchFailed(throwable: Throwable) {
        PhotoSearchLogger.info("module-photosearch", "EventListener onClientFail")
        searchListener?.let { l ->
            MainThreadPoster.instance.post(MARKER_EVENT_TOKEN) {
                PhotoSearchLogger.info("module-photosearch", "EventListener onClientFail run")
                // The user message is built inside the posted block, at delivery time.
                l.onFailure(ErrorMessages.toUserMessage(throwable), throwable)
            }
        }
    }

    fun notifyPayload(payload: SearchPayload) {
        payloadListener?.let { l ->
            MainThreadPoster.instance.post(MARKER_EVENT_TOKEN) {
                l.onPayload(payload)
            }
        }
    }

    fun notifyPayloadFailed(throwable: Throwable) {
        payloadListener?.let { l ->
            MainThreadPoster.instance.post(MARKER_EVENT_TOKEN) {
                l.onFailure(ErrorMessages.toUserMessage(throwable), throwable)
            }
        }
    }

    fun notifyPayloadCleared() {
        payloadListener?.let { l ->
            MainThreadPoster.instance.post(MARKER_EVENT_TOKEN) {
                l.onCleared()
            }
        }
    }

    fun notifySearchCleared() {
        searchListener?.let { l ->
            MainThreadPoster.instance.post(MARKER_EVENT_TOKEN) {
                l.onCleared()
            }
        }
    }

    companion object {
        /**
         * Every post call in this class passes this same token, so all queued callbacks carry it
         * alike.
         */
        private const val MARKER_EVENT_TOKEN = "photosearch_event_token"
    }
}
