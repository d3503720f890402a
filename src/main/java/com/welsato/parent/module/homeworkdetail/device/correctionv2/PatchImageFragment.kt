/*
 * Shows the patch image URLs in a horizontal list and reports a tapped image to the host.
 * initViews creates the adapter over an empty list and asks the presenter to load, and the
 * presenter later calls showPatchImages, which replaces the adapter's items. A tap on an item's
 * patch_image_layout is forwarded to the host as the item's string with true. The host is kept
 * only when the context implements PatchImageListener.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment

class PatchImageFragment : BaseMVPParentFragment<PatchImageView, PatchImagePresenter>(), OnItemChildClickListener, PatchImageView  {
    private var listener: PatchImageListener? = null
    private var adapter : MCImageAdapter? = null

    override fun onCreatePresenter(): PatchImagePresenter {
        return PatchImagePresenter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement the interface is silently ignored, and taps are then
        // dropped.
        if (context is PatchImageListener) {
            listener = context as PatchImageListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initViews(view: View) {
        super.initViews(view)

        val data: MutableList<String> = ArrayList<String>()
        adapter = MCImageAdapter(R.layout.homeworkdetail_device_layout_patchimg_item, data)
        // Only taps on this child view of each item are delivered to onItemChildClick.
        adapter?.addChildClickViewIds(R.id.patch_image_layout);
        adapter?.setOnItemChildClickListener(this)
        val linearLayoutManager: RecyclerView.LayoutManager = object : LinearLayoutManager(context,
            RecyclerView.HORIZONTAL,
            false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        requireView().findViewById<RecyclerView>(R.id.patch_image_list).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.patch_image_list).layoutManager = linearLayoutManager
        (presenter as PatchImagePresenter).loadPatchImages()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A position no longer in the adapter yields null, and the tap is ignored.
        val item = adapter.getItemOrNull(position)
        if (item != null) {
            this.listener?.onImageClicked(item.toString(), true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_layout_patchimg
    }

    interface PatchImageListener {
        fun onImageClicked(url: String, value: Boolean)
    }

    override fun showPatchImages(imageList: List<String>) {
        // Does nothing if called before initViews has created the adapter.
        adapter?.setList(imageList)
    }
}
