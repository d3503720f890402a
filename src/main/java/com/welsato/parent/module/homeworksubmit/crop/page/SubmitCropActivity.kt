/*
 * Hosts the homework-photo crop screen. `startAction` packs the image path, storage key, search
 * id, sensor orientation and two flags into an Intent. `onCreate` reads them into fields and
 * mounts `SubmitCropFragment` with arguments derived from them. Question card web views are
 * preloaded on create, and their cache is cleared on destroy. A value delivered through `onResult`
 * decides whether a back press first goes through the praise dialog service or leaves at once.
 */
package com.welsato.parent.module.homeworksubmit.crop.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.welsato.android.h.parent.R
import com.welsato.common.fragment.fragment
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.module.praisedialog.api.IPraiseDialogService
import com.welsato.module.praisedialog.api.callback.onFailure
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.homeworksubmit.center.SensorAction
import com.welsato.parent.module.homeworksubmit.crop.constants.Direction
import com.welsato.parent.module.questioncard.base.BooleanCallback
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment

class SubmitCropActivity : BaseParentActivity(), BooleanCallback {

    var savePath: String = ""
    var tosKey: String = ""
    var searchId: Long = 0L
    var isPolymericQuestions: Boolean = false
    private var showPraiseDialog = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QuestionCardContainerFragment.removeOldFragment(supportFragmentManager, this)
        // Read ahead of the other extras because both `initCropView` and `preloadWebViews` below
        // depend on this flag.
        isPolymericQuestions = intent.getBooleanExtra("is_polymeric_questions", false)
        // Must run before `initCropView`, since the fragment arguments are built from the
        // `savePath`, `tosKey` and `searchId` fields this fills in.
        readIntentExtras()
        initCropView()
        QuestionCardContainerFragment.preloadWebViews(this, isPolymericQuestions)
    }

    override fun onDestroy() {
        super.onDestroy()
        QuestionCardContainerFragment.clearWebViewCache()
    }

    override fun getLayoutId(): Int = R.layout.homeworksubmit_activity_submit_crop

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatus(this, findViewById<FrameLayout>(R.id.submit_crop_fl_container))
        StatusBarUtils.setNavigationDarkColor(this)
    }

    override fun getPageInfo(): PageInfo? {
        // Created once and cached in `curPageInfo`, so repeated calls return the same instance.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("homework_item_detail")
        }
        return curPageInfo
    }

    private fun readIntentExtras() {
        intent.apply {
            // Missing extras fall back to an empty string or 0 rather than null.
            savePath = getStringExtra("save_path") ?: ""
            searchId = getLongExtra("search_id", 0L)
            tosKey = getStringExtra("image_tos_key") ?: ""
        }
    }

    private fun initCropView() {
        fragment {
            contentId = R.id.submit_crop_fl_container
            fragmentName = SubmitCropFragment::class.java.name
            // A missing extra defaults to `ERECT_POSITIVE`, which maps to `VERTICAL` below.
            // `valueOf` throws on a name that is not a constant, so the sender must write
            // `direction.name`, as `startAction` does.
            val sensorDirection = SensorAction.Direction.valueOf(
                intent.getStringExtra("sensor_direction")
                    ?: SensorAction.Direction.ERECT_POSITIVE.name
            )
            val rectifyEnable = intent.getBooleanExtra("rectify_enable", true)
            // Sideways sensor orientation maps to the matching horizontal crop direction
            val cropDirection = when (sensorDirection) {
                SensorAction.Direction.CROSSWISE_POSITIVE -> Direction.LEFT_HORIZONTAL
                SensorAction.Direction.CROSSWISE_OPPOSITE -> Direction.RIGHT_HORIZONTAL
                else -> Direction.VERTICAL
            }
            // Arguments are positional, so their order must match the parameter order of
            // `buildArguments`.
            bundle = SubmitCropFragment.buildArguments(
                savePath,
                tosKey,
                cropDirection,
                null,
                searchId,
                sensorDirection,
                rectifyEnable,
                isPolymericQuestions
            )
        }
    }

    override fun onBackPressed() {
        // Wrapped in a lambda so the same back behaviour can run either directly or from inside
        // the dialog callback.
        val doBack = {
            super.onBackPressed()
        }
        // Stays false until `onResult` reports true, so by default back simply closes the screen.
        if (showPraiseDialog) {
            load(IPraiseDialogService::class.java).tryShowDialog(
                this,
                pageInfo?.pageName
            ) {
                // Navigation only happens on failure; when the dialog is shown, the activity stays
                // open.
                onFailure {
                    doBack()
                }
            }
        } else {
            doBack()
        }
    }

    companion object {
        fun startAction(
            context: Context,
            savePath: String,
            tosKey: String,
            searchId: Long,
            direction: SensorAction.Direction,
            rectifyEnable: Boolean,
            isPolymericQuestions: Boolean
        ) {
            // These keys must match the ones read in `onCreate`, `readIntentExtras` and
            // `initCropView`, or the defaults there are used instead.
            context.startActivity(Intent(context, SubmitCropActivity::class.java).apply {
                putExtra("save_path", savePath)
                putExtra("search_id", searchId)
                putExtra("image_tos_key", tosKey)
                putExtra("sensor_direction", direction.name)
                putExtra("rectify_enable", rectifyEnable)
                putExtra("is_polymeric_questions", isPolymericQuestions)
            })
        }
    }

    /**
     * Only records the value; it takes effect on the next back press.
     */
    override fun onResult(showPraiseDialog: Boolean) {
        this.showPraiseDialog = showPraiseDialog
    }
}
