/*
 * Hosts an album picker fragment set up from intent extras and publish settings, and sends the
 * picked media on to the publish flow. On start it reads the intent extras, sets up tracking and
 * checks storage permissions before attaching the AlbumFragment to fl_content. A video goes on
 * straight away, while images first pass through ImageEditActivity and return through
 * onActivityResult. When fromPublish is false, a PublishActivity is launched with a model carrying
 * the tag id and name from the route params; otherwise the model is handed back to the caller as
 * this activity's result.
 */
package com.welsato.parent.plugin.publish.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.fragment
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.imageselector.Config
import com.welsato.parent.module.imageselector.IImageSelectorCallback
import com.welsato.parent.module.imageselector.SelectMediaType
import com.welsato.parent.module.imageselector.Theme
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.module.imageselector.ui.AlbumFragment
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.welsato.parent.plugin.publish.imageedit.ImageEditActivity
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.track.ImageSelectorTrackViewModel
import com.cyrerio.uikit.statusbar.QuickStatusBar
import java.util.ArrayList
import java.util.HashMap

/**
 * Receives the picker's callbacks through IImageSelectorCallback, so the attached AlbumFragment
 * reports selections here.
 */
class PublishSourceChooseActivity : BaseParentActivity(), IImageSelectorCallback {

    companion object {
        /**
         * Marks the ImageEditActivity round trip, so onActivityResult handles only results for
         * this code.
         */
        private const val REQUEST_CODE = 1
        /**
         * Serves as the key for the edited URI list coming back from ImageEditActivity and for the
         * built publish model returned to a caller.
         */
        private const val IMAGE_EDIT_RESULT = "image_edit_result"
        private const val EXTRA_SELECT_TYPE = "extra_select_type"
        private const val EXTRA_SELECT_LIMIT = "extra_select_limit"
        private const val EXTRA_CONFIG = "extra_config"
        private const val EXTRA_FROM_PUBLISH = "extra_from_publish"
        private const val EXTRA_TRACK_PARAMS = "extra_track_params"
        private const val EXTRA_ROUTE_PARAMS = "extra_route_params"
    }

    /**
     * Created through viewModels, so it is scoped to this activity and kept across configuration
     * changes.
     */
    val tracker: ImageSelectorTrackViewModel by viewModels()
    private lateinit var trackMap: HashMap<String, Any>
    private lateinit var routeParams: HashMap<String, String>
    private var fromPublish: Boolean = false

    override fun getLayoutId() = R.layout.publish_source_choose_activity

    override fun initViews() {
        super.initViews()
        // Must run before any selector callback, because onImageSelect and onActivityResult read
        // the lateinit maps and fromPublish set here.
        readIntentParams()
        tracker.setTrackParams(this, false)
        checkPermissionInit()
    }

    override fun setImmerse() {
        QuickStatusBar.quickStatusBarColor(this, Color.BLACK)
        QuickStatusBar.quickNavigationBarColor(this, Color.BLACK)
    }

    private fun checkPermissionInit() {
        // An empty result from checkPermissions leads straight to initAlbum, without showing the
        // permission prompt.
        if (PermissionUtils.checkPermissions(
                this,
                arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ).isEmpty()
        ) {
            initAlbum()
        } else {
            tracker.logAuthorityShow()
            HPermission.with(this).permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).onDenied {
                HToast.show(R.string.publish_no_permission_toast)
                finish()
            }.apply {
                tracker.logAuthoritySuccess()
                initAlbum()
            }
        }
    }

    private fun initAlbum() {
        val config = Config()
        val communitySettings = HSettings.communityPublishSettings()
        val maxVideoDurationSec = communitySettings.maxVideoDurationSeconds
        val minVideoDurationSec = communitySettings.minVideoDurationSeconds
        val maxVideoSizeMB = communitySettings.maxVideoDataMB
        // The extra carries an enum ordinal and defaults to TYPE_ALL, so a value of 0 selects the
        // first declared SelectMediaType.
        config.selectMediaType = SelectMediaType.values()[intent.getIntExtra(
            EXTRA_SELECT_TYPE,
            SelectMediaType.TYPE_ALL.ordinal
        )]
        // Callers that pass no limit get nine items.
        config.imageSelectLimit = intent.getIntExtra(EXTRA_SELECT_LIMIT, 9)
        config.isSingle = false
        config.videoMaxDuration = maxVideoDurationSec.toLong()
        config.videoMinDuration = minVideoDurationSec.toLong()
        config.theme = Theme.DARK
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_CONFIG, config)
        fragment {
            contentId = R.id.fl_content
            fragmentName = AlbumFragment::class.java.name
            this.bundle = bundle
        }
    }

    private fun readIntentParams() {
        fromPublish = intent.getBooleanExtra(EXTRA_FROM_PUBLISH, false)
        // If the extra is absent or not a HashMap, an empty map is used, so later lookups such as
        // routeParams["tagId"] simply return null.
        trackMap = intent.getSerializableExtra(EXTRA_TRACK_PARAMS) as? HashMap<String, Any>
            ?: hashMapOf()
        routeParams = intent.getSerializableExtra(EXTRA_ROUTE_PARAMS) as? HashMap<String, String>
            ?: hashMapOf()
    }

    /**
     * 选择图片回调
     *
     */
    override fun onImageSelect(imageResult: ImageResult) {
        tracker.logPhotoFinish(imageResult.imageList.size, imageResult.isVideo)
        // Only video selections skip the editor; image selections wait for onActivityResult to
        // continue.
        if (imageResult.isVideo) {
            // 直接关闭页面
            if (!fromPublish) {
                PublishActivity.launch(
                    this,
                    PublishModelBuilder.build(imageResult, tagId = routeParams["tagId"]?.toLongOrNull(), titlePrefix = routeParams["tagName"]),
                    trackMap
                )
            } else {
                // When opened from the publish screen, the model goes back to the caller instead
                // of opening a new PublishActivity.
                val intent = Intent()
                intent.putExtra(IMAGE_EDIT_RESULT, PublishModelBuilder.build(imageResult))
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        } else {
            // Opens the editor at the first image (index 0), with "photo_select" passed as the
            // source label.
            ImageEditActivity.start(this, ArrayList(imageResult.imageList.map { it.imageUrl }), 0, REQUEST_CODE, "photo_select")
        }
    }

    /**
     * Cancelling leaves the activity open on the album.
     */
    override fun onImageSelectCancel() {
    }

    override fun onImageSelectClose() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled edits, other request codes and a null intent are ignored, so the album stays
        // on screen.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra(IMAGE_EDIT_RESULT)?.let {
                // Rebuilds the selection from the edited URIs, wrapping each one as an ImageResult
                // with only imageUrl set, inside an outer ImageResult that holds the list.
                val imageResult = ImageResult(imageList = it.mapTo(ArrayList()) { uri ->
                    ImageResult(
                        imageUrl = uri
                    )
                })
                if (!fromPublish) {
                    PublishActivity.launch(
                        this,
                        PublishModelBuilder.build(
                            imageResult,
                            tagId = routeParams["tagId"]?.toLongOrNull(),
                            titlePrefix = routeParams["tagName"],
                        ),
                        trackMap
                    )
                } else {
                    val intent = Intent()
                    intent.putExtra(
                        IMAGE_EDIT_RESULT,
                        PublishModelBuilder.build(
                            imageResult
                        )
                    )
                    setResult(Activity.RESULT_OK, intent)
                }
                // Runs only when the URI list extra is present; without it the activity stays
                // open.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
