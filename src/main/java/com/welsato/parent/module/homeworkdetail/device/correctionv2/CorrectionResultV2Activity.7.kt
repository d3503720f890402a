package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.view.View
import android.widget.PopupWindow
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.h.stroke.proto.PB_Stroke
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.homeworkdetail.device.DeviceCallback
import com.welsato.parent.module.homeworkdetail.device.helper.AnnotationDetailHelper
import com.welsato.parent.module.homeworkdetail.device.correction.getAllItemAnnotation
import com.welsato.parent.module.homeworkdetail.device.correction.getById
import com.welsato.parent.module.homeworkdetail.device.energy.EnergyHistoryData
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.model.LampHomeWorkResult
import com.welsato.parent.module.homeworkdetail.device.share.ShareListener
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.panel.StickerPanelView
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerPanelView
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CorrectionResultV2Activity : BaseMVPParentActivity<CorrectionResultV2Presenter>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, ActivityManager.OnAppBackGroundListener, DeviceCallback, RecordListView,
    AudioRecordDialog.AudioRecordListener, DrawBoardDialog.DrawBoardListener, PatchImageDialog.PatchImageListener,
    TextStickerDialog.TextStickerCallback, CorrectionFragmentV2.CorrectionCallback,
    CorrectionFragmentV2.GraffitiChangeListener, CorrectionFragmentV2.StickerChangeListener, ShareListener,
    StickerPanelView.ConfirmListener, TextStickerPanelView.DialogCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var currentPageIndex: Int = 0
    }

    private var answerSettingEnabled: Boolean = false

    @JvmField
    var homeworkResult: LampHomeWorkResult? = null

    @JvmField
    var homeworkId: Long = 0

    @JvmField
    var createUserId: Long = 0

    @JvmField
    var pageIndex: Int = 0

    @JvmField
    var popupWindow: PopupWindow? = null

    @JvmField
    var disposable: Disposable? = null

    @JvmField
    var autoCorrectShown: Boolean = false

    private var bannerAd: Model_Ops.BannerAd? = null
    private var activeFragmentIndex: Int = 0
    private var correctionPagerAdapter: CommonPagerAdapter? = null
    private var isReadOnly: Boolean = false
    private var channel: String = ""

    @JvmField
    val correctionFragments = ArrayList<CorrectionFragmentV2>()

    private var canvasSize2 = EnergyHistoryData()

    @JvmField
    var canShowGuide: Boolean = true

    // Collects the manual corrections of every page and sends them to the server.
    private fun sendCheckResult() {
        // When changeQuickRedirect is set and reports this call as handled, the rest of the method
        // is skipped.
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19990).isSupported) {
            return
        }
        if (homeworkResult == null) {
            return
        }
        presenter.showLoading("正在发送检查结果")
        // The per-page assembly runs on the Default dispatcher, so it stays off the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // The field is read again inside the coroutine because it may have changed after
                // the check above.
                val result = homeworkResult ?: return@launch
                val manualPages = ArrayList<Model_Lamp_Homework.LampHomeworkManualCorrectionPage>()
                result.searchResult.pages?.forEachIndexed { index, searchPage ->
                    val manualPage = Model_Lamp_Homework.LampHomeworkManualCorrectionPage()
                    // Fragments are matched to search pages by position, so there must be one
                    // fragment per page in the same order. Otherwise this throws and the catch
                    // below hides the loading state.
                    val fragment = correctionFragments[index]
                    // Throws when no homework page has the same searchPageId. That also ends in
                    // the catch below, and nothing is sent.
                    val homeworkPage = homeworkResult!!.homework.pages.find {
                        it.searchPageId == searchPage.searchPageId
                    }!!
                    val pageInfo = Model_Lamp_Homework.ManualPageCorrectionInfo()
                    pageInfo.strokeInfo = PB_Stroke.StrokeInfo()
                    pageInfo.strokeInfo.graffiti = fragment.getGraffiti()
                    pageInfo.strokeInfo.text = fragment.getTextStickers()
                    pageInfo.strokeInfo.patchImg = fragment.getPatchImages()
                    pageInfo.audios = fragment.getAudios()
                    pageInfo.pageId = fragment.getPageId()
                    pageInfo.homeworkId = homeworkId
                    // The fragment's own annotations take precedence. The page's full annotation
                    // list is used only when the fragment has none or resolving them yields null.
                    var annotations: List<ItemAnnotationV2Wrapper>? = fragment.getItemAnnotations()
                    if (annotations != null) {
                        annotations = AnnotationDetailHelper.resolveAnnotations(annotations)
                    }
                    if (annotations == null) {
                        annotations = getAllItemAnnotation(homeworkPage)
                    }
                    // This changes the homework page inside homeworkResult in place, so the local
                    // model matches what is sent.
                    homeworkPage.manualCorrectionPageInfo = pageInfo
                    manualPage.mcItems = ArrayList()
                    for (item in homeworkPage.items) {
                        val wrapper = getById(
                            annotations,
                            item.itemAnnotation.searchItemId,
                            item.itemAnnotation.searchCorrectId
                        )
                        // An item with no matching annotation keeps its old annotation and is left
                        // out of mcItems.
                        if (wrapper != null) {
                            item.itemAnnotation = wrapper.itemAnnotation
                            item.isAutoCorrectionShown = wrapper.show
                            val manualItem = Model_Lamp_Homework.LampHomeworkManualCorrectionItem()
                            manualItem.searchId = result.searchResult.searchId
                            manualItem.searchCorrectId = item.itemAnnotation.searchCorrectId
                            manualItem.searchPageId = fragment.getPageId()
                            manualItem.isAutoCorrectionShown = wrapper.show
                            manualItem.searchItemId = item.searchItemId
                            // This is the same annotation object given to the item above, so the
                            // id writes below also change the item's annotation.
                            manualItem.itemAnnotation = wrapper.itemAnnotation
                            manualItem.itemAnnotation.searchCorrectId = item.itemAnnotation.searchCorrectId
                            manualItem.itemAnnotation.searchItemId = item.searchItemId
                            manualPage.mcItems.add(manualItem)
                        }
                    }
                    manualPage.manualCorrectionPageInfo = pageInfo
                    manualPage.searchPageId = fragment.getPageId()
                    manualPage.searchId = result.searchResult.searchId
                    manualPages.add(manualPage)
                }
                val correctionInfo = Model_Lamp_Homework.LampHomeworkManualCorrectionInfo()
                correctionInfo.homeworkId = homeworkId
                correctionInfo.mcPages = manualPages
                presenter.sendManualCorrection(
                    homeworkId,
                    mutableListOf(correctionInfo),
                    createUserId,
                    activeFragmentIndex
                )
                // Each flag is true if at least one page has that kind of content. For example,
                // audio on page 2 only still gives hasAudio = true.
                val hasGraffiti = correctionFragments.any { it.hasGraffiti() }
                val hasAudio = correctionFragments.any { it.hasAudio() }
                val hasTextSticker = correctionFragments.any { it.hasTextSticker() }
                val hasPatchImage = correctionFragments.any { it.hasPatchImage() }
                reportCheckResult(hasAudio, hasGraffiti, hasTextSticker, hasPatchImage, answerSettingEnabled)
            } catch (e: Exception) {
                // Any failure while building or sending hides the loading indicator that was shown
                // before launch.
                presenter.hideLoading()
            }
        }
    }
}
