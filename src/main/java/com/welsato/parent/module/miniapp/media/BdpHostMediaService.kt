/*
 * Lets the mini-app runtime pick images or videos through the host's HImageSelector screen, and
 * turns the picked items into BdpMediaEntity lists. chooseImage and chooseVideo build the selector
 * intent with mediaChooser and start it through BdpActivityResultRequest. Their result callbacks
 * read the ImageResult stored under the "selected_result" extra and fall back to onCancel for a
 * non-OK result or a missing extra. The selector starts only when the activity is a
 * FragmentActivity. createChooseFileHandler, chooseImage, chooseVideo, mediaChooser and both
 * result callbacks first ask PatchProxy, and when it reports the call as supported they return its
 * outcome instead.
 */
package com.welsato.parent.module.miniapp.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.media.BdpChooseImageCallback
import com.bytedance.bdp.appbase.media.BdpChooseVideoCallback
import com.bytedance.bdp.appbase.media.BdpFileChooseHandler
import com.bytedance.bdp.appbase.media.BdpMediaEntity
import com.bytedance.bdp.appbase.media.BdpMediaService
import com.bytedance.bdp.bdpbase.util.BdpActivityResultRequest
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.imageselector.HImageSelector
import com.welsato.parent.module.imageselector.model.ImageResult

class BdpHostMediaService : BdpMediaService {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Unless PatchProxy supplies a handler, the returned handler's openFileChooser takes no action
     * on its arguments.
     */
    override fun createChooseFileHandler(activity: Activity): BdpFileChooseHandler {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 24240)
        return if (patchRedirect.isSupported) {
            patchRedirect.result as BdpFileChooseHandler
        } else object : BdpFileChooseHandler {
            override fun openFileChooser(
                    uploadMsg: ValueCallback<Array<Uri>>?, acceptType: WebChromeClient.FileChooserParams?) {
            }
        }
    }

    /**
     * maxDuration reaches mediaChooser as the video duration limit. containsImage is false and
     * containsVideo is true, so only the selectVideo branch applies.
     */
    override fun chooseVideo(activity: Activity, maxDuration: Int, containsAlbum: Boolean, containsCamera: Boolean, callback: BdpChooseVideoCallback) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(
                activity,
                maxDuration,
                containsAlbum,
                containsCamera,
                callback
        ), this, changeQuickRedirect, false, 24238)
        if (patchRedirect.isSupported) {
            return
        }

        // When the activity is not a FragmentActivity nothing is started, and callback receives
        // neither onSuccess nor onCancel.
        if (activity is FragmentActivity) {
            BdpActivityResultRequest(activity).startForResult(
                    mediaChooser(activity, maxDuration, false, true, containsAlbum, containsCamera)
                    , object : BdpActivityResultRequest.Callback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    val patchRedirect = PatchProxy.proxy(
                            arrayOf(requestCode, resultCode, data),
                            this,
                            changeQuickRedirect,
                            false,
                            24237
                    )
                    if (patchRedirect.isSupported) {
                        return
                    }

                    // Any result code other than RESULT_OK, such as RESULT_CANCELED, is reported
                    // as cancellation.
                    if (resultCode != Activity.RESULT_OK) {
                        callback.onCancel()
                        return
                    }

                    val result =
                            data?.getParcelableExtra<ImageResult>("selected_result")

                    if (result != null) {
                        // map video result
                        val list = mutableListOf<BdpMediaEntity>()
                        result.imageList.forEach {
                            // Each selected item becomes an entity built from its imageUrl,
                            // duration and size, with 1 as the fourth argument where the image
                            // path passes 0. The remaining arguments are fixed empty strings and
                            // 0.
                            list.add(BdpMediaEntity(it.imageUrl, "", it.duration, 1, it.size, 0, ""))
                        }
                        // An empty imageList still reaches onSuccess, with an empty list, rather
                        // than onCancel.
                        callback.onSuccess(list)
                    } else {
                        callback.onCancel()
                    }
                }
            })
        }
    }

    /**
     * selectMaxCount reaches mediaChooser as the image selection limit, with containsImage true
     * and containsVideo false.
     */
    override fun chooseImage(activity: Activity, selectMaxCount: Int, containsAlbum: Boolean, containsCamera: Boolean, callback: BdpChooseImageCallback) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any>(activity, selectMaxCount, containsAlbum, containsCamera, callback), this, changeQuickRedirect, false, 24241)
        if (patchRedirect.isSupported) {
            return
        }

        if (activity is FragmentActivity) {
            BdpActivityResultRequest(activity).startForResult(
                    mediaChooser(activity, selectMaxCount, true, false, containsAlbum, containsCamera),
                    object : BdpActivityResultRequest.Callback {
                        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                            val patchRedirect = PatchProxy.proxy(
                                    arrayOf(requestCode, resultCode, data),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    24236
                            )
                            if (patchRedirect.isSupported) {
                                return
                            }

                            if (resultCode != Activity.RESULT_OK) {
                                callback.onCancel()
                                return
                            }

                            val result =
                                    data?.getParcelableExtra<ImageResult>("selected_result")

                            if (result != null) {
                                // map image result
                                val list = mutableListOf<BdpMediaEntity>()
                                result.imageList.forEach {
                                    // For images, the duration is fixed at 0L and the fourth
                                    // argument at 0, unlike the video path's per-item duration and
                                    // 1.
                                    list.add(BdpMediaEntity(it.imageUrl, "", 0L, 0, it.size, 0, ""))
                                }
                                callback.onSuccess(list)
                            } else {
                                callback.onCancel()
                            }
                        }
                    })
        }
    }

    /**
     * videoMaxDuraOrImageMaxCnt is read as a count when images are chosen and as a duration when
     * only video is. For example, (true, false, 5) gives imageSelectLimit(5) and (false, true, 60)
     * gives videoMaxDuration(60L). With both flags true, selectAll is used and the number is
     * ignored. With both flags false, the selector falls back to images with the number as the
     * limit.
     */
    private fun mediaChooser(activity: FragmentActivity,
                             videoMaxDuraOrImageMaxCnt: Int,
                             containsImage: Boolean,
                             containsVideo: Boolean,
                             containsAlbum: Boolean,
                             containsCamera: Boolean): Intent {
        val patchRedirect = PatchProxy.proxy(
                arrayOf(
                        activity,
                        videoMaxDuraOrImageMaxCnt,
                        containsImage,
                        containsVideo,
                        containsAlbum,
                        containsCamera
                ),
                this,
                changeQuickRedirect,
                false,
                24239
        )
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Intent
        }

        // Inside let, the return values of the chained calls are discarded and it is returned. So
        // .intent() is called on the builder that came out of darkTheme(), which is also
        // multiple-select.
        return HImageSelector.with(activity)
                .multiple()
                .darkTheme()
                .let {
                    it.enablePreview(true)

                    if (containsImage) {
                        if (containsVideo) {
                            it.selectAll()
                        } else {
                            it.selectImage().imageSelectLimit(videoMaxDuraOrImageMaxCnt)
                        }
                    } else {
                        if (containsVideo) {
                            it.selectVideo().videoMaxDuration(videoMaxDuraOrImageMaxCnt.toLong())
                        } else {
                            it.selectImage().imageSelectLimit(videoMaxDuraOrImageMaxCnt)
                        }
                    }

                    // Album and camera sources are added independently, and when both flags are
                    // false neither call is made.
                    if (containsAlbum) {
                        it.album()
                    }

                    if (containsCamera) {
                        it.camera()
                    }

                    it
                }
                .intent()
    }
}
