/*
 * Shows a horizontal list of patch images loaded by PatchImagePresenter and reports a tapped image
 * to the hosting context. initViews builds the adapter and list, then asks the presenter to load;
 * the presenter returns results through showPatchImages, which replaces the adapter's list. A tap
 * on an item's patch_image_layout passes that item to ImageStickerCallBack.onImageClicked with add
 * set to true. The callback is held only between onAttach and onDetach, and only when the context
 * implements it.
 */
package com.welsato.parent.module.homeworkdetail.device.operation

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.homeworkdetail.device.correctionv2.PatchImagePresenter
import com.welsato.parent.module.homeworkdetail.device.correctionv2.PatchImageView

class HomeworkImageStickerFragment : BaseMVPParentFragment<PatchImageView, PatchImagePresenter>(),
    OnItemChildClickListener, PatchImageView {

    /**
     * Null when the context does not implement the callback; taps are then ignored.
     */
    private var callBack: ImageStickerCallBack? = null
    /**
     * Created in initViews; before that, showPatchImages changes nothing.
     */
    private var imageAdapter: MCImageAdapter? = null

    companion object {}

    override fun onCreatePresenter(): PatchImagePresenter {
        return PatchImagePresenter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ImageStickerCallBack) {
            callBack = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        callBack = null
    }

    override fun initViews(view: View) {
        super.initViews(view)
        //素材贴纸
        imageAdapter = MCImageAdapter(
            R.layout.homeworkdetail_device_layout_patchimg_item,
            arrayListOf()
        )
        // Only taps on this child view reach onItemChildClick.
        imageAdapter?.addChildClickViewIds(R.id.patch_image_layout)
        imageAdapter?.setOnItemChildClickListener(this)

        val manager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        view.findViewById<RecyclerView>(R.id.patch_image_list).apply {
            adapter = imageAdapter
            layoutManager = manager
        }
        // Loading starts after the adapter is attached, so the results have a list to fill.
        presenter.loadPatchImages()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull skips positions that no longer exist, and the item is passed on as its
        // toString text.
        adapter.getItemOrNull(position)?.let { image ->
            callBack?.onImageClicked(image.toString(), true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_layout_patchimg
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Replaces the whole list with the presenter's result instead of appending to it.
     */
    override fun showPatchImages(imageList : List<String>) {
        imageAdapter?.setList(imageList)
    }

    interface ImageStickerCallBack {
        //image : 要展示的图片
        fun onImageClicked(image : String, add: Boolean)
    }

}
