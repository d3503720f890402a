/*
 * Hosts the media picker: an album screen and a preview screen are swapped into one container,
 * driven by effects that the view model emits. initData reads or builds a Config and creates the
 * view model from it. initViews then starts collecting effects and shows the album, asking for
 * storage permission first if it is missing. A selection result keeps only files that exist on
 * disk and swaps width and height for rotated images. It returns the list as RESULT_OK under
 * "media_select_result" and closes the activity.
 */
package com.welsato.parent.module.im.mediaselector

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.frameworks.app.a.a_2
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.fragment
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEffect.Finish
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEffect.OpenPreview
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEffect.PreviewSelection
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEffect.SelectionResult
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEffect.ShowError
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.DeselectedEvent
import com.welsato.parent.module.im.mediaselector.MediaSelectorContract.MediaSelectorEvent.SelectedEvent
import com.welsato.parent.module.im.mediaselector.base.Config
import com.welsato.parent.module.im.mediaselector.base.IMSelectMediaType
import com.welsato.parent.module.im.mediaselector.mediamodel.MediaModel
import com.welsato.parent.module.im.mediaselector.album.AlbumFragment
import com.welsato.parent.module.im.mediaselector.preview.PreviewFragment
import com.welsato.parent.module.im.mediaselector.preview.PreviewPlaybackListener
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.cyrerio.uikit.statusbar.QuickStatusBar
import com.ss.android.videoshop.context.VideoContext
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.flow.collect

class MediaSelectorActivity : BaseParentActivity() {

    /**
     * Assigned once in loadConfig; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: Config

    lateinit var viewModel: MediaSelectorViewModel

    override fun initData() {
        super.initData()
        // The view model factory takes config, so loadConfig must run before the view model is
        // created.
        loadConfig()
        viewModel = ViewModelProvider(
            this, MediaSelectorViewModel.ViewModeFactory(config)
        )[MediaSelectorViewModel::class.java]
    }

    override fun initViews() {
        super.initViews()
        // Collection starts before the album fragment is added, so effects from the album are not
        // missed because no collector is running.
        initObserver()
        initAlbum()
        Log.e("MORGAN","----initViews-----")
    }

    /**
     * Both the status bar and the navigation bar are painted black to match the picker's dark
     * screens.
     */
    override fun setImmerse() {
        QuickStatusBar.quickStatusBarColor(this, Color.BLACK)
        QuickStatusBar.quickNavigationBarColor(this, Color.BLACK)
    }

    private fun loadConfig() {
        // A Config passed as the "config" extra is used as is; all the defaults below apply only
        // when it is absent or is not a Config.
        var config = intent.getParcelableExtra<Parcelable>("config") as? Config
        if (config == null) {
            config = Config()
            // Without "extra_select_limit" the image limit defaults to 9.
            config.imageSelectLimit = intent.getIntExtra("extra_select_limit", 9)
            val communitySetting = HSettings.communityPublishSettings()
            // Video limits come from the community publish settings and are widened to Long to fit
            // the Config fields.
            val maxVideoTime = communitySetting.maxVideoDurationSeconds.toLong()
            val minVideoTime = communitySetting.minVideoDurationSeconds.toLong()
            val maxVideoStorge = communitySetting.maxVideoDataMB.toLong()

            config.videoMaxDuration = maxVideoTime
            config.videoMinDuration = minVideoTime
            config.videoMaxStorage = maxVideoStorge

            val selectType = intent.getIntExtra(
                "extra_select_type",
                IMSelectMediaType.TYPE_ALL.ordinal
            )
            // The extra holds an ordinal, so start's type.ordinal maps back to the same constant;
            // an out-of-range value throws ArrayIndexOutOfBoundsException.
            config.selectMediaType = IMSelectMediaType.values()[selectType]
        }
        this.config = config
    }

    private fun initObserver() {
        VideoContext.a(this).a(lifecycle, PreviewPlaybackListener())

        // launchWhenStarted pauses collection while the activity is below STARTED, so effects are
        // handled only while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is Finish -> finish()

                    is SelectionResult -> {
                        handleResult(effect.medias)
                    }

                    is OpenPreview -> {
                        fragment {
                            contentId = R.id.fl_media_selector_content
                            fragmentName = PreviewFragment::class.java.name
                            bundle {
                                // The preview receives SOURCE "IMAGE" when it was opened by
                                // tapping an image, and "BUTTON" for any other OpenBy value.
                                if (effect.openBy == OpenBy.SELECT_IMAGE) {
                                    putString("SOURCE", "IMAGE")
                                } else {
                                    putString("SOURCE", "BUTTON")
                                }
                            }
                        }
                    }

                    is ShowError -> {
                        viewModel.sendEvent(SelectedEvent(effect.media))
                    }

                    is PreviewSelection -> {
                        // The media and its position are passed back to the view model as a
                        // deselection event.
                        viewModel.sendEvent(DeselectedEvent(effect.media, effect.position))
                    }
                }
            }
        }
    }

    private fun initAlbum() {
        val permissions = arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // An empty denied list means both storage permissions are already granted, so the album is
        // shown at once and the request below is skipped.
        val deniedList = PermissionUtils.checkPermissions(this, permissions)
        if (deniedList.isEmpty()) {
            fragment {
                contentId = R.id.fl_media_selector_content
                fragmentName = AlbumFragment::class.java.name
            }
            return
        }

        // The request is tracked only on the path where a permission is missing.
        ImTracker.trackPermissionRequest(this)

        HPermission.with(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .onDenied {
                // If the user refuses, the picker cannot list media, so it shows a toast and
                // closes.
                HToast.show(R.string.dali_im_no_permission_toast)
                finish()
            }
            .apply {
                fragment {
                    contentId = R.id.fl_media_selector_content
                    fragmentName = AlbumFragment::class.java.name
                }
            }
    }

    private fun handleResult(list: List<MediaModel>) {
        val fileMedia = ArrayList<MediaModel>()
        for (item in list) {
            // item.uri is treated as a file path; entries whose file does not exist are dropped
            // without notice.
            if (File(item.uri).exists()) {
                try {
                    HPermission.with(this@MediaSelectorActivity)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .deniedMessage(
                            com.welsato.parent.module.basebiz.runtime.ext.getString(R.string.dali_im_file_alert_msg2)
                        )
                        .onDenied {
                            HToast.show(R.string.dali_im_file_no_permission_toast)
                        }
                        .apply {
                            // ExifInterface(String) throws IOException when the file cannot be
                            // read, which the catch below absorbs.
                            val result = correctOrientation(item)
                            fileMedia.add(result)
                        }
                } catch (e: Exception) {
                    // media that fails here is left out of the result
                }
            }
        }

        val intent = Intent()
        // The result is sent even when every item was dropped, as an empty list under RESULT_OK.
        intent.putExtra("media_select_result", ArrayList(fileMedia))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns a copy with width and height swapped when the EXIF orientation is a 90 or 270 degree
     * turn. For example, a 4000x3000 photo tagged ROTATE_90 comes back as 3000x4000. Any other
     * tag, including the flip and transpose values, returns the model unchanged, and a missing tag
     * counts as ORIENTATION_NORMAL.
     */
    private fun correctOrientation(model: MediaModel): MediaModel {
        val orientation = ExifInterface(model.uri)
            .getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

        // images rotated by 90 or 270 degrees report swapped dimensions
        val result = if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            model.copy(
                width = model.height,
                height = model.width
            )
        } else {
            model
        }
        return result
    }

    /**
     * Every fragment in this activity goes into fl_media_selector_content, which this layout must
     * provide.
     */
    override fun getLayoutId(): Int = R.layout.dali_im_media_selector_activity

    companion object {

        /**
         * Only the select type is put in the intent, so loadConfig falls back to the default limit
         * of 9 and to the video limits from settings.
         */
        fun start(activity: Activity, type: IMSelectMediaType, requestCode: Int) {
            val intent = Intent(activity, MediaSelectorActivity::class.java)
            intent.putExtra("extra_select_type", type.ordinal)
            a_2.a(activity, intent, requestCode)
        }
    }
}
