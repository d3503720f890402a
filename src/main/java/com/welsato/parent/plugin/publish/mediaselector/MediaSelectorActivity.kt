/*
 * Runs a media picking screen: it reads launch extras into a Config, builds MediaSelectorViewModel
 * from that Config, and adds the album fragment once storage permissions are granted. The view
 * model's effects drive navigation: opening the image preview fragment or the video preview
 * screen, unselecting items, finishing, or passing the chosen media on. Chosen images first go to
 * ImageEditActivity, and its result comes back through onActivityResult marked as already
 * processed. Processed media is either returned to the caller with setResult or forwarded to
 * PublishActivity. initData must run before initViews, because the effect collector reads the
 * lateinit viewModel.
 */
package com.welsato.parent.plugin.publish.mediaselector

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.fragment
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.imageselector.ui.VideoPreviewActivity
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.welsato.parent.module.store.sp.ParentSpStore
import com.welsato.parent.plugin.publish.imageedit.ImageEditActivity
import com.welsato.parent.plugin.publish.main.PublishActivity
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Effect2
import com.welsato.parent.plugin.publish.mediaselector.MediaSelectorContract.Event2
import com.welsato.parent.plugin.publish.mediaselector.album.AlbumFragment
import com.welsato.parent.plugin.publish.mediaselector.base.Config
import com.welsato.parent.plugin.publish.mediaselector.base.PublishSelectMediaType
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.asExtra
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.isVideo
import com.welsato.parent.plugin.publish.mediaselector.preview.PreviewFragment
import com.welsato.parent.plugin.publish.track.ImageSelectorTrackViewModel
import com.cyrerio.uikit.statusbar.QuickStatusBar
import kotlinx.coroutines.flow.collect

/**
 * Selection state lives in MediaSelectorViewModel; this activity turns its effects into screens
 * and hands the final media on.
 */
class MediaSelectorActivity : BaseParentActivity() {

    // 启动器
    companion object {

        /**
         * When this extra holds a Config, parseIntent uses it and ignores the type and limit
         * extras.
         */
        private const val EXTRA_CONFIG = "config"

        private const val EXTRA_TRACK_PARAMS = "extra_track_params"

        private const val EXTRA_ROUTE_PARAMS = "extra_route_params"

        private const val EXTRA_SELECT_TYPE = "extra_select_type"

        /**
         * When this extra is absent, parseIntent falls back to a limit of 9 images.
         */
        private const val EXTRA_SELECT_LIMIT = "extra_select_limit"

        /**
         * Decides the end of handleSelectedMedia: true returns the media via setResult, and false
         * opens PublishActivity.
         */
        private const val EXTRA_FROM_PUBLISH = "extra_from_publish"

        /**
         * onActivityResult matches this code and reads the editor's uri list under
         * "image_edit_result".
         */
        private const val REQUEST_CODE_EDIT_IMAGE = 1

        /**
         * A RESULT_OK under this code is turned into ConfirmEvent for the view model.
         */
        private const val REQUEST_CODE_CONFIRM = 1001

        /**
         * Leaves fromPublish false, so the final media is sent to PublishActivity, not returned.
         */
        fun start(context: Context, config: Config) {
            val intent = Intent(context, MediaSelectorActivity::class.java)
            intent.putExtra(EXTRA_CONFIG, config)
            context.startActivity(intent)
        }

        /**
         * Passes no Config, so parseIntent builds the default one (limit 9, TYPE_ALL); tagId and
         * tagName from routeMap later go to PublishActivity.
         */
        fun startWithParams(
            context: Context,
            routeMap: HashMap<String, String>,
            trackMap: HashMap<String, Any>
        ) {
            val intent = Intent(context, MediaSelectorActivity::class.java)
            // 透传埋点参数
            intent.putExtra(EXTRA_TRACK_PARAMS, trackMap)
            // 透传路由参数
            intent.putExtra(EXTRA_ROUTE_PARAMS, routeMap)
            context.startActivity(intent)
        }

        /**
         * Example: type VIDEO, limit 3 gives a default Config with imageSelectLimit 3 and
         * selectMediaType VIDEO. fromPublish is true, so the media returns to this fragment's
         * onActivityResult.
         */
        fun startForResult(
            fragment: Fragment,
            type: PublishSelectMediaType,
            limit: Int,
            requestCode: Int,
        ) {
            val intent = Intent(fragment.context, MediaSelectorActivity::class.java)
            intent.putExtra(EXTRA_SELECT_TYPE, type.ordinal)
            intent.putExtra(EXTRA_SELECT_LIMIT, limit)
            intent.putExtra(EXTRA_FROM_PUBLISH, true)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Assigned in initData; observeEffects and onActivityResult use it, so both depend on initData
     * having run.
     */
    lateinit var viewModel: MediaSelectorViewModel

    private lateinit var config: Config

    private var fromPublish = false

    /**
     * 透传过来的埋点参数
     */
    private lateinit var trackMap: HashMap<String, Any>

    /**
     * 透传过来的路由参数
     */
    private lateinit var routeParams: HashMap<String, String>

    /**
     * Activity-scoped; reached only through getTrackViewModel, which resolves it on first use.
     */
    private val trackViewModelLazy: Lazy<ImageSelectorTrackViewModel> = viewModels()

    override fun initData() {
        super.initData()
        parseIntent()
        // The flag is true while the album guide has not yet been shown.
        getTrackViewModel().setTrackParams(this, !ParentSpStore.albumGuideShown)
        // The factory receives config, so parseIntent must come first.
        viewModel =
            ViewModelProvider(this, MediaSelectorViewModel.ViewModeFactory(config))
                .get(MediaSelectorViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.publish_media_selector_activity
    }

    override fun initViews() {
        super.initViews()
        observeEffects()
        showAlbum()
    }

    override fun setImmerse() {
        QuickStatusBar.quickStatusBarColor(this, Color.BLACK)
        QuickStatusBar.quickNavigationBarColor(this, Color.BLACK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_EDIT_IMAGE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // These uris have already been edited, so processedByEditor is true and
                    // handleSelectedMedia goes straight to the finish path.
                    val result = data.getStringArrayListExtra("image_edit_result")
                    if (result != null) {
                        val list = result.map { MediaModel(it) }
                        handleSelectedMedia(list, true)
                    }
                }
            }
            REQUEST_CODE_CONFIRM -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Other request codes and non-OK results are ignored.
                    viewModel.sendEvent(Event2.ConfirmEvent)
                }
            }
        }
    }

    private fun parseIntent() {
        // 自定义的参数优先取
        val customConfig = intent.getParcelableExtra<Parcelable>(EXTRA_CONFIG) as? Config
        // A Config passed by start wins. Otherwise a default is built from the extras plus the
        // community publish settings.
        if (customConfig != null) {
            config = customConfig
        } else {
            val defaultConfig = Config()
            defaultConfig.imageSelectLimit = intent.getIntExtra(EXTRA_SELECT_LIMIT, 9)
            val publishSettings = HSettings.communityPublishSettings()
            // The settings give seconds and MB as ints; they are widened to Long for Config.
            defaultConfig.videoMaxDuration = publishSettings.maxVideoDurationSeconds.toLong()
            defaultConfig.videoMinDuration = publishSettings.minVideoDurationSeconds.toLong()
            defaultConfig.videoMaxStorage = publishSettings.maxVideoDataMB.toLong()
            defaultConfig.multipleButtonMsg = getString(R.string.publish_next)
            val typeInt =
                intent.getIntExtra(EXTRA_SELECT_TYPE, PublishSelectMediaType.TYPE_ALL.ordinal)
            // The extra is used as an index into values(). startForResult writes type.ordinal, so
            // it maps back to the same constant, and an absent extra gives TYPE_ALL.
            defaultConfig.selectMediaType = PublishSelectMediaType.values()[typeInt]
            config = defaultConfig
        }
        fromPublish = intent.getBooleanExtra(EXTRA_FROM_PUBLISH, false)
        // A missing or differently typed extra becomes an empty map, so both lateinit maps are
        // always set after parseIntent.
        trackMap =
            intent.getSerializableExtra(EXTRA_TRACK_PARAMS) as? HashMap<String, Any> ?: hashMapOf()
        routeParams =
            intent.getSerializableExtra(EXTRA_ROUTE_PARAMS) as? HashMap<String, String>
                ?: hashMapOf()

    }

    private fun observeEffects() {
        // launchWhenStarted suspends collection while the activity is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect {
                when (it) {
                    is Effect2.Finish -> {
                        finish()

                    }
                    is Effect2.ShowPreview -> {
                        handleSelectedMedia(it.mediaList, false)
                    }
                    is Effect2.OpenPicker -> {
                        // Only the first selected item is checked: a video opens
                        // VideoPreviewActivity, and anything else (or an empty selection) opens
                        // PreviewFragment.
                        val media = viewModel.currentState.selectedMedias.firstOrNull()
                        if (media != null && media.isVideo()) {
                            // A null uri is passed as an empty string.
                            val uri = media.uri ?: ""
                            VideoPreviewActivity.startUIForResult(
                                supportFragmentManager.findFragmentById(R.id.fl_media_selector_content) ?: return@collect,
                                uri,
                                true
                            )
                        } else {
                            getTrackViewModel().logPhotoPreview(
                                viewModel.currentState.selectedMedias.size
                            )
                            fragment {
                                contentId = R.id.fl_media_selector_content
                                fragmentName = PreviewFragment::class.java.name
                                bundle {
                                    // SOURCE tells PreviewFragment whether a tapped image or the
                                    // button opened it.
                                    if (it.openBy == OpenBy.SELECT_IMAGE) {
                                        putString("SOURCE", "IMAGE")
                                    } else {
                                        putString("SOURCE", "BUTTON")
                                    }
                                }
                            }
                        }
                    }
                    // the pages hear the selection itself
                    is Effect2.ShowEditor -> {
                    }

                    is Effect2.ShowCurrentMedia -> {
                        // Sends the same media and position back to the view model as an
                        // UnselectItem event.
                        viewModel.sendEvent(
                            Event2.UnselectItem(
                                it.media,
                                it.position
                            )
                        )
                    }
                }
            }
        }
    }

    private fun showAlbum() {
        // An empty result from checkPermissions means nothing is missing, so the album is added
        // without a prompt.
        if (PermissionUtils.checkPermissions(
                this,
                arrayListOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
            ).isEmpty()
        ) {
            fragment {
                contentId = R.id.fl_media_selector_content
                fragmentName = AlbumFragment::class.java.name
            }
        } else {
            getTrackViewModel().logAuthorityShow()
            HPermission.with(this)
                .permissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                .onDenied {
                    // Refusing storage access shows a toast and closes the picker.
                    HToast.show(R.string.publish_no_permission_toast)
                    finish()
                }
                .apply {
                    getTrackViewModel().logAuthoritySuccess()
                    fragment {
                        contentId = R.id.fl_media_selector_content
                        fragmentName = AlbumFragment::class.java.name
                    }
                }
        }
    }

    /**
     * processedByEditor：图片是否已经由编辑页处理过，未处理的图片先进入编辑页
     */
    private fun handleSelectedMedia(data: List<MediaModel>, processedByEditor: Boolean) {
        // Video or image is judged by the first item alone. An empty list counts as images, so
        // logPhotoFinish gets size 0 and false.
        val firstMedia = data.firstOrNull()
        val isVideo = firstMedia != null && firstMedia.isVideo()
        getTrackViewModel().logPhotoFinish(data.size, isVideo)
        // Unedited images go to the editor, whose result re-enters here through onActivityResult
        // with processedByEditor true. Videos and edited images skip the editor.
        if (!processedByEditor && !isVideo) {
            ImageEditActivity.start(
                this,
                ArrayList<String>(data.map { it.uri }),
                0,
                1,
                "photo_select"
            )
        } else {
            if (fromPublish) {
                val intent = Intent()
                // Uses the same "image_edit_result" key the editor replies with, so the caller
                // reads both the same way.
                intent.putExtra("image_edit_result", data.asExtra() as Parcelable)
                setResult(Activity.RESULT_OK, intent)
            } else {
                // A missing or non-numeric tagId becomes null.
                val tagId = routeParams["tagId"]?.toLongOrNull()
                val tagName = routeParams["tagName"]
                PublishActivity.launch(
                    this,
                    data.asExtra(tagId = tagId, tagName = tagName),
                    trackMap
                )
            }
            // Finishes only on this path. The editor branch keeps the activity alive to receive
            // the editor's result.
            finish()
        }
    }

    private fun getTrackViewModel(): ImageSelectorTrackViewModel {
        return trackViewModelLazy.value
    }
}
