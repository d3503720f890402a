/*
 * Binds each media item in the picker grid: it loads a thumbnail, disables videos whose length is
 * outside the configured range, shows a check box or selection number in multi-select mode, shows
 * video length and tints disabled items. Selection numbers come from the position of the item's
 * URL in selectedImages. getSelectIndex also moves items whose URL is in config.initImages into
 * selectedImages the first time they are bound, so binding changes shared state. config and
 * selectedImages should be set before rows bind, because rows already drawn keep their old look
 * until they are bound again.
 */
package com.welsato.parent.module.imageselector.ui

import android.graphics.PorterDuff
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.utils.DateUtil
import com.welsato.common.utils.ResUtils
import com.welsato.parent.module.imageselector.Config
import com.welsato.parent.module.imageselector.Theme
import com.welsato.parent.module.imageselector.model.ImageModel
import com.welsato.parent.module.imageselector.model.isVideo
import com.welsato.uikit.widget.layout.RoundTextView

/**
 * description：图片选择器的adapter
 */
class ImageAdapter : BaseQuickAdapter<ImageModel, BaseViewHolder>(R.layout.imageselector_item_image, ArrayList()) {

    var onItemClick: OnItemClick? = null
    /**
     * The assignment only happens when the proxy does not report isSupported; the new Config
     * affects rows bound after it.
     */
    var config = Config()
        set(value) = PatchProxy.proxy(
            arrayOf(value),
            this,
            changeQuickRedirect,
            false,
            22301
        ).run {
            if (isSupported) {
            } else {
                field = value
            }
        }

    /**
     * The order of this list sets the numbers shown on rows, and getSelectIndex appends to it
     * during binding.
     */
    var selectedImages = arrayListOf<ImageModel>()
        set(value) = PatchProxy.proxy(
            arrayOf(value),
            this,
            changeQuickRedirect,
            false,
            22302
        ).run {
            if (isSupported) {
            } else {
                field = value
            }
        }


    init {
        // Registers fl_check for child-click events, so check box taps reach the adapter's
        // child-click listener and not the item-click path.
        addChildClickViewIds(R.id.fl_check) //多选框点击处理
    }

    //非点击事件选择项数字表示可刷新的规则，每个进来的item都会刷一遍
    override fun convert(helper: BaseViewHolder, item: ImageModel) =
        PatchProxy.proxy(
            arrayOf(helper, item),
            this,
            changeQuickRedirect,
            false,
            22300
        ).run {
            if (isSupported) {

            } else {

                val imageView = helper.getView<SimpleDraweeView>(R.id.sdv_image)
                val flCheck = helper.getView<FrameLayout>(R.id.fl_check)
                val ivUncheck = helper.getView<ImageView>(R.id.iv_uncheck)
                val tvSelect = helper.getView<RoundTextView>(R.id.rtv_num)
                val rtvVideoDuration = helper.getView<RoundTextView>(R.id.rtv_video_duration)

                FrescoHelper.loadImage(
                    item.url,
                    imageView,
                    ResUtils.dip2px(124f),
                    ResUtils.dip2px(124f)
                ) //加载图片
                //视频时长不在配置范围内时不可选
                if (item.isVideo()) {
                    // Duration is divided by 1000 before it is compared with the config bounds.
                    // Example: duration 15000 with videoMaxDuration 10 gives 15 > 10, so the item
                    // becomes unselectable.
                    if (item.duration / 1000 < config.videoMinDuration || item.duration / 1000 > config.videoMaxDuration) {
                        // Only ever set to false here, so a disabled item stays disabled on later
                        // binds.
                        item.isSelectEnable = false
                    }
                }

                // Single-select mode hides the check mark and number; fl_check's visibility is not
                // changed in this branch.
                if (config.isSingle) {
                    ivUncheck.isVisible = false
                    tvSelect.isVisible = false
                } else {

                    if (item.isSelectEnable) { //可选样式处理
                        flCheck.isVisible = true
                        ivUncheck.isVisible = true
                        flCheck.isClickable = true
                    } else {

                        // Hiding fl_check also removes its tap target for disabled items.
                        flCheck.isVisible = false
                        ivUncheck.isVisible = false
                        tvSelect.isVisible = false
                    }

                    // This call may mark the item selected and add it to selectedImages as a side
                    // effect.
                    val selectIndex = getSelectIndex(item)
                    if (selectIndex == -1) {

                        tvSelect.isVisible = false
                    } else {
                        tvSelect.isVisible = true
                        // Shown 1-based: index 0 displays "1".
                        tvSelect.text = "${selectIndex + 1}"
                    }
                }
                //显示视频时长
                if (item.isVideo()) {

                    rtvVideoDuration.isVisible = true
                    rtvVideoDuration.text = DateUtil.formatDurationTime(item.duration)
                } else {

                    rtvVideoDuration.isVisible = false
                }

                // Runs in both modes, so disabled items are tinted even in single-select mode.
                setColorFilter(imageView, item.isSelectEnable) //刷新不可选样式
            }
        }

    /**
     * Clears the filter for selectable items. Otherwise it overlays a 60% colour that matches the
     * theme, and SRC_ATOP tints only the drawn image pixels.
     */
    private fun setColorFilter(
        imageView: SimpleDraweeView,
        isSelectEnable: Boolean
    ) = PatchProxy.proxy(
        arrayOf(imageView, (if (isSelectEnable) 1 else 0).toByte()),
        this,
        changeQuickRedirect,
        false,
        22303
    ).run {
        if (isSupported) {
        } else {

            if (isSelectEnable) { //是否可选处理
                imageView.colorFilter = null
            } else {
                imageView.setColorFilter(
                    if (config.theme == Theme.DARK) getColor(R.color.imageselector_color_60_black)
                    else
                        getColor(R.color.imageselector_60_white), PorterDuff.Mode.SRC_ATOP //60%白
                )
            }
        }
    }

    //多选框序号处理
    private fun getSelectIndex(item: ImageModel) =
        PatchProxy.proxy(
            arrayOf(item),
            this,
            changeQuickRedirect,
            false,
            22304
        ).run {
            if (isSupported) {
                result as Int
            } else {

                var selectIndex = -1
                // URLs preselected by the caller. Each matched URL is removed, so it is added to
                // selectedImages at most once.
                val initImages = config.initImages  //初始化已经选择图片列表
                val index =
                    initImages.indexOf(item.url) //返回此 ArrayList 中第一次出现的指定元素的索引，如果不包含此元素，则返回 -1 。

                // Example: initImages ["a","b"] and an unselected item with URL "b" is marked
                // selected and appended, and initImages becomes ["a"].
                if (index != -1 && !selectedImages.contains(item)) { //初始化已经选择图片列表里包含选择的图片且SelectedImages选择列表不包含改file
                    item.isSelect = true  //该图片选中
                    selectedImages.add(item) //added
                    initImages.removeAt(index)//移除改图片
                }

                // Matching is by URL, not by object equality. return@forEachIndexed only skips to
                // the next element, so the selectIndex == -1 check is what keeps the first match.
                // Example: selectedImages [x, y] with item.url == y.url gives 1, shown as "2".
                selectedImages.forEachIndexed { index, imageModel ->
                    if (selectIndex == -1 && imageModel.url == item.url) { //自增循环 找到当前item序号
                        selectIndex = index
                        return@forEachIndexed
                    }
                }
                selectIndex
            }
        }

    interface OnItemClick {
        fun onItemClick(item: ImageModel)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
