package com.welsato.parent.module.homeworksubmit.submit

import android.app.Activity
import com.welsato.android.photosearch.core.search.PhotoSearchClient
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.common.track.PageInfo

/**
 * Per-mode behaviour of the homework camera page. SubmitStrategyFactory returns
 * TapReadSubmitController for type 2 and PhotoSearchSubmitController for any other type. A mode
 * with nothing to do may leave a method empty.
 */
interface SubmitStrategy {
    // sets up the page's views for this mode
    fun onInitViews()

    // shows the submitting state
    fun showSubmitting()

    // called when tap take photo
    fun onPhotoTake()

    // called when tap open camera
    fun openCamera(activity: Activity, start: () -> Unit, end: () -> Unit)

    // called when upload start
    fun onUploadStart()

    // called when payload upload complete
    fun onUploadComplete(payload: SearchPayload)

    // submits the payload to backend
    fun submitPayload(payload: SearchPayload, client: PhotoSearchClient)

    // config pageInfo of the homework camera page
    fun decoratePageInfo(pageInfo: PageInfo)

    // called when tap album
    fun onAlbumPick()

    // updates the loading state
    fun setLoading(isLoading: Boolean)

    // called when orientation change
    fun onOrientationChanged()

    // shows the exit dialog
    fun showExitDialog()
}
