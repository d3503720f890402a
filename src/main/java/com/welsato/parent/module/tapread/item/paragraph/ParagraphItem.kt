/*
 * Label item for one paragraph that draws its outline, switches between a plain and a highlighted
 * look, and can show a translation popup when tapped. A tap logs, shows or hides the popup, turns
 * the highlight on and redraws the owning label view, while a SimpleLabelItem action turns the
 * highlight off. getRenderItems returns one of two drawer lists, both built once in init from the
 * paragraph's points.
 */
package com.welsato.parent.module.tapread.item.paragraph

import com.bytedance.common.utility.UIUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.AppUtils
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.store.sp.TapReadSp
import com.welsato.parent.module.basebiz.widget.label.sentenceString
import com.welsato.parent.module.basebiz.widget.label.translation
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.basebiz.widget.label.render.IHighLight
import com.welsato.parent.module.homeworkcorrection.refactor.LabelView
import com.welsato.parent.module.homeworkcorrection.refactor.drawing.QuadrangleLabelView
import com.welsato.parent.module.homeworkcorrection.refactor.drawing.RegionDrawer
import com.welsato.parent.module.homeworkcorrection.refactor.label.LabelItemHolder

class ParagraphItem(val paragraph: ParagraphRawItem) : AbsLabelItem(paragraph), IHighLight {
    private var highlighted: Boolean = false
    private val normalRenderItems: MutableList<RegionDrawer> = mutableListOf()
    private val highlightRenderItems: MutableList<RegionDrawer> = mutableListOf()

    /**
     * Both lists stay empty when the paragraph is not shot, so such an item draws nothing in
     * either state.
     */
    init {
        if (paragraph.paragraph.isShoot) {
            normalRenderItems.add(
                    QuadrangleLabelView(
                            paragraph.paragraph.points,
                            AppUtils.getColor(R.color.color_0088FF_30),
                            UIUtils.dip2Px(AppUtils.getApp(), 4f)
                    )
            )
            // The highlighted look uses a transparent color with the same 4dp value, plus a 1.5dp
            // value and black.
            highlightRenderItems.add(
                    QuadrangleLabelView(
                            paragraph.paragraph.points,
                            AppUtils.getColor(R.color.color_transparent),
                            UIUtils.dip2Px(AppUtils.getApp(), 4f),
                            UIUtils.dip2Px(AppUtils.getApp(), 1.5f),
                            AppUtils.getColor(R.color.black)
                    )
            )
        }
    }

    override fun exclusiveOthers(view: LabelView?) {
        super.exclusiveOthers(view)
    }

    override fun getRenderItems(): List<RegionDrawer> {
        return if (highlighted) {
            highlightRenderItems
        } else {
            normalRenderItems
        }
    }

    override fun onClicked() {
        HLogger.tag("module-tapread")
                .d {
                    "ParagraphItem.onClicked: ${paragraph.paragraph.paragraphId} ${paragraph.paragraph.sentenceString()}"
                }

        // The popup appears only when the Chinese translation setting is on and the translation is
        // non-empty; otherwise any open popup is hidden.
        if (TapReadSp.isShowChineseTransform && getPopupContent().isNotEmpty()) {
            labelView?.showPopup(this)
        } else {
            labelView?.hidePopup(null)
        }
        // The highlight is set before invalidate, so the redraw already picks
        // highlightRenderItems.
        enterHighLight()
        labelView?.invalidate()
    }

    override fun enterHighLight() {
        if (!highlighted) {
            highlighted = true
        }
        // Runs on every call, even when the item was already highlighted.
        exclusiveOthers(labelView)
    }

    override fun exitHighLight() {
        if (highlighted) {
            highlighted = false
        }
    }

    override fun handleAction(action: LabelItemHolder) {
        // Any other action type leaves the highlight unchanged.
        if (action is LabelItemHolder.SimpleLabelItem) {
            exitHighLight()
        }
    }

    override fun getPopupContent(): String {
        return paragraph.paragraph.translation()
    }
}
