/*
 * Bottom sheet that lets the user share a set of corrected homework images to WeChat moments,
 * WeChat friends or QQ, or save them to the album. ShareDialogBuilder collects two image lists, a
 * title and a homework id, and show() packs them into the fragment's arguments. initData reads
 * them back into fields, initViews wires the title box, the comment checkbox and the buttons, and
 * onClick routes each button to ShareViewModel.share or saveToAlbum. The checkbox and the two
 * lists decide, through actualImageUris and mUseLocalImage, which images reach the view model,
 * whose UiState LiveData then drives the loading dialog, the success toast and dismissal. Most
 * methods first call PatchProxy.proxy and, when the result isSupported, return that result or
 * return early instead of running their own body.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.share

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.dialogFragment
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ui.widget.BottomSheetFragment
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.homeworkdetail.device.correctionv3.share.ShareViewModel.UiState
import com.welsato.parent.module.permission.HPermission
import java.util.ArrayList

/**
 * 分享弹框
 */
class ShareFragment : BottomSheetFragment(), View.OnClickListener {
    /**
     * Used when comments are off, or when the commented list is null or empty. Its first element
     * also supplies the share icon. It is filled only from arguments in initData.
     */
    private var mOriginImageUris: ArrayList<Uri>? = null // 默认有批改的图片列表
    /**
     * Null or empty means there is no commented version, and in that case the checkbox has no
     * effect on which images are shared.
     */
    private var mCommentedImageUris: ArrayList<Uri>? = null // 选择【显示评注】的图片列表
    @JvmField
    var mDefaultTitle: String? = "" // 默认标题
    /**
     * Stays null until initData finds arguments; the share calls pass 0 when it is still null.
     */
    private var mHomeworkId: Long? = null
    @JvmField
    var mWithComment = false // 是否选中【显示评注】
    private val viewModelLazy: ShareViewModel by viewModels()

    private val viewModel: ShareViewModel
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19289)
            return if (result.isSupported) {
                result.result as ShareViewModel
            } else viewModelLazy
        }

    /**
     * 是否使用本地图片
     */
    private val mUseLocalImage: Boolean
        get() {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19282)
            if (proxyResult.isSupported) {
                return proxyResult.result as Boolean
            }
            var result = false
            // True only when comments are on and a non-empty commented list exists. With commented
            // [a, b] and the box checked this is true; with the box unchecked, or with commented
            // null or empty, it is false.
            if (mWithComment && mCommentedImageUris != null && mCommentedImageUris?.isEmpty() == false) {
                result = true
            }
            return result
        }

    /**
     * 分享 实际需要使用的图片列表
     */
    private val actualImageUris: ArrayList<Uri>?
        private get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19295)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as ArrayList<Uri>?
            }
            // With commented null or empty, the origin list is returned whatever the box says.
            // With commented [a, b] the result is [a, b] when the box is checked and the origin
            // list when it is not, so the commented list is returned exactly when mUseLocalImage
            // is true.
            return if (mCommentedImageUris == null || mCommentedImageUris?.isEmpty() == true) mOriginImageUris else if (mWithComment) mCommentedImageUris else mOriginImageUris
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            19285
        )
        if (result.isSupported) {
            return result.result as View?
        }
        // The view is inflated without being attached; Fragment adds the returned view as its root
        // itself.
        return inflater.inflate(R.layout.homeworkdetail_share, container, false)
    }

    override fun initViews(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 19283).isSupported) {
            return
        }
        val etTitle = requireView().findViewById<EditText>(R.id.et_share_title)
        etTitle.setText(mDefaultTitle, TextView.BufferType.EDITABLE)

        val wxMomentLayout = requireView().findViewById<TextView>(R.id.btn_share_wechatmoment)
        val wxLayout = requireView().findViewById<TextView>(R.id.btn_share_wx)
        val qqLayout = requireView().findViewById<TextView>(R.id.btn_share_qq)
        val saveLayout = requireView().findViewById<TextView>(R.id.btn_save)
        val cancelTv = requireView().findViewById<TextView>(R.id.tv_cancel)

        // The fragment is the click listener for all five views, and onClick tells them apart by
        // id.
        ViewClickBinder.bind(this, wxMomentLayout, wxLayout, qqLayout, saveLayout, cancelTv)

        val cbComments = requireView().findViewById<AppCompatCheckBox>(R.id.cb_comments)
        // The listener is attached before the box is checked below. Checking it therefore goes
        // through this listener and sets mWithComment to true whenever the layout left the box
        // unchecked, so comments start switched on.
        cbComments.setOnCheckedChangeListener { _, isChecked -> mWithComment = isChecked }

        val cbCom = requireView().findViewById<AppCompatCheckBox>(R.id.cb_comments)
        cbCom.isChecked = true

        // This uses viewLifecycleOwner, so it must run while the view exists, which is the case
        // inside initViews.
        observeUiState()

        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Clearing the box leaves an empty string here rather than null.
                mDefaultTitle = s.toString()
            }
        })
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 19279).isSupported) {
            return
        }
        // The click is reported to ClickAgent before it is dispatched.
        ClickAgent.onClick(v)
        // Each branch compares v against the view found by that id. A view matching none of them
        // does nothing.
        when (v) {
            requireView().findViewById<TextView>(R.id.btn_share_wechatmoment) -> shareMomentChanel()
            requireView().findViewById<TextView>(R.id.btn_share_wx) -> shareWXChanel()
            requireView().findViewById<TextView>(R.id.btn_share_qq) -> shareQQChanel()
            requireView().findViewById<TextView>(R.id.btn_save) -> saveLocal()
            // Unlike dismiss, this does not throw when the host state has already been saved.
            requireView().findViewById<TextView>(R.id.tv_cancel) -> dismissAllowingStateLoss()
            else -> {}
        }
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19280).isSupported) {
            return
        }
        super.initData()
        val bundle = arguments
        // Without arguments, the fields keep their defaults: both lists null, title an empty
        // string and id null. With arguments, getLong returns 0 for a missing key, so the id is
        // never null afterwards.
        if (bundle != null) {
            mOriginImageUris = bundle.getParcelableArrayList(EXTRA_ORIGIN_URIS)
            mCommentedImageUris = bundle.getParcelableArrayList(EXTRA_COMMENTED_URIS)
            mDefaultTitle = bundle.getString(EXTRA_DEFAULT_TITLE)
            mHomeworkId = bundle.getLong(EXTRA_HOMEWORK_ID)
        }
    }

    override fun getDialogHeight(): Float {
        return 0.0f
    }

    private fun observeUiState() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19287).isSupported) {
            return
        }
        viewModel.getUiState().observe(viewLifecycleOwner, Observer<UiState> { state ->
            if (state === UiState.LOADING) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
                if (state === UiState.SHOW) {
                    return@Observer
                }
                if (state === UiState.SUCCESS) {
                    showSuccessToast()
                }
                dismissAllowingStateLoss()
            }
        })
    }

    private fun showSuccessToast() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19281).isSupported) {
            return
        }
        HToast.show {
            iconId = R.drawable.basebiz_toast_success
            // The string comes from the application context, so the lookup does not depend on the
            // fragment still being attached.
            msg = NCAppContext.getAppContext().getString(R.string.share_save_local_success_text)
        }
    }

    /**
     * Only a BaseParentActivity host shows the dialog. Any other host, or no host, shows nothing.
     */
    private fun showLoadingDialog() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19296).isSupported) {
            return
        }
        (activity as? BaseParentActivity)?.showLoadingDialog("正在保存中")
    }

    /**
     * Same host rule as showLoadingDialog; a host that is not a BaseParentActivity has nothing to
     * hide.
     */
    private fun hideLoadingDialog() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19278).isSupported) {
            return
        }
        (activity as? BaseParentActivity)?.hideLoadingDialog()
    }

    /**
     * 获取分享需要的小图标
     */
    private val mShareIcon: String
        private get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19286)
            if (result.isSupported) {
                return (result.result as String)
            }
            // The icon is the first origin URI as text. A null origin list gives the text "null"
            // here rather than null.
            return mOriginImageUris?.get(0).toString()
        }

    /**
     * 分享到朋友圈
     */
    private fun shareMomentChanel() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19290).isSupported) {
            return
        }
        // Without a host activity nothing is shared. Otherwise a null list becomes empty, a null
        // id becomes 0 and a null title becomes "".
        activity?.let {
            viewModel.share(
                it,
                ShareChannelType.WX_TIMELINE,
                actualImageUris ?: ArrayList(),
                mHomeworkId ?: 0,
                mDefaultTitle ?: "",
                mUseLocalImage,
                mShareIcon
            )
        }
    }

    /**
     * 分享到朋友
     */
    private fun shareWXChanel() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19291).isSupported) {
            return
        }
        activity?.let {
            // Same argument rules as shareMomentChanel; only the channel differs.
            viewModel.share(
                it,
                ShareChannelType.WX,
                actualImageUris ?: ArrayList(),
                mHomeworkId ?: 0,
                mDefaultTitle ?: "",
                mUseLocalImage,
                mShareIcon
            )
        }
    }

    /**
     * 分享到QQ
     */
    private fun shareQQChanel() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19284).isSupported) {
            return
        }
        activity?.let {
            // Same argument rules as shareMomentChanel, sent to the QQ channel.
            viewModel.share(
                it,
                ShareChannelType.QQ,
                actualImageUris ?: ArrayList(),
                mHomeworkId ?: 0,
                mDefaultTitle ?: "",
                mUseLocalImage,
                mShareIcon
            )
        }
    }

    /**
     * 保存到本地相册
     */
    private fun saveLocal() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19292).isSupported) {
            return
        }
        // A fragment with no context is not attached, so the sheet is closed instead of saving.
        if (context == null) {
            dismissAllowingStateLoss()
            return
        }
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // 优先获取真正生成的分享图片列表
        var imageUriList = actualImageUris ?: ArrayList()
        // If the chosen list comes back empty, the origin list is used instead, and an empty list
        // is used when that is null too.
        if (imageUriList.isEmpty()) {
            imageUriList = mOriginImageUris ?: ArrayList()
        }

        val finalImageUris = imageUriList
        HPermission.with(this as Fragment)
            .permissions(*permissions)
            .apply {
                // Progress and the result of saving come back through the view model's UiState,
                // which observeUiState turns into the loading dialog, the success toast and
                // dismissal.
                viewModel.saveToAlbum(finalImageUris, requireContext())
            }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 19297).isSupported) {
            return
        }
        super.onDestroyView()
    }

    companion object {
        /**
         * Starts null and is passed as the redirect argument to each PatchProxy.proxy call in the
         * outer class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 批改后的图片
         */
        const val EXTRA_ORIGIN_URIS = "extra_origin_uris"

        /**
         * 评注后的图片
         */
        const val EXTRA_COMMENTED_URIS = "extra_commented_uris"

        /**
         * 页面上的默认题目
         */
        const val EXTRA_DEFAULT_TITLE = "extra_default_title"

        /**
         * 批改所属作业 id
         */
        const val EXTRA_HOMEWORK_ID = "extra_homework_id"
    }

    /**
     * 对应交互样式中的分享图的弹窗
     * 调用方法： ShareDialogBuilder()
    .setOriginImageUris()
    .show(activity)
     */
    class ShareDialogBuilder {
        /**
         * Holds values until show(). homeworkId defaults to 0, so a sheet shown without
         * setHomeworkId receives 0.
         */
        private var originImageUris: ArrayList<Uri>? = null
        private var commentedImageUris: ArrayList<Uri>? = null
        private var defaultTitle: String? = null
        private var homeworkId: Long = 0

        fun setOriginImageUris(uris: ArrayList<Uri>): ShareDialogBuilder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(uris), this, changeQuickRedirect, false, 19269)
            if (result.isSupported) {
                return result.result as ShareDialogBuilder
            }
            // Copies the list, so later changes to the caller's list do not reach this builder or
            // the sheet.
            originImageUris = ArrayList(uris)
            return this
        }

        fun setCommentedImageUris(uris: ArrayList<Uri>): ShareDialogBuilder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(uris), this, changeQuickRedirect, false, 19267)
            if (result.isSupported) {
                return result.result as ShareDialogBuilder
            }
            // Also copied. An empty list given here makes the sheet ignore the comment checkbox.
            commentedImageUris = ArrayList(uris)
            return this
        }

        fun setDefaultTitle(title: String): ShareDialogBuilder {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf(title), this, changeQuickRedirect, false, 19268)
            if (result.isSupported) {
                return result.result as ShareDialogBuilder
            }
            defaultTitle = title
            return this
        }

        /**
         * Unlike the other setters, this one has no PatchProxy check.
         */
        fun setHomeworkId(id: Long): ShareDialogBuilder {
            homeworkId = id
            return this
        }

        fun show(fragmentActivity: FragmentActivity) {
            if (PatchProxy.proxy(arrayOf(fragmentActivity), this, changeQuickRedirect, false, 19266).isSupported) {
                return
            }
            // The arguments go under the same EXTRA_ keys that initData reads. A list never set is
            // stored as null and comes back as a null field.
            fragmentActivity.dialogFragment<ShareFragment> {
                fragmentName = ShareFragment::class.java.name
                allowEraseState = true
                bundle {
                    putParcelableArrayList(EXTRA_ORIGIN_URIS, originImageUris)
                    putParcelableArrayList(EXTRA_COMMENTED_URIS, commentedImageUris)
                    putString(EXTRA_DEFAULT_TITLE, defaultTitle)
                    putLong(EXTRA_HOMEWORK_ID, homeworkId)
                }
            }
        }

        companion object {
            /**
             * The nested builder's calls use this field, not the outer class's field of the same
             * name.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
