/*
 * Lets the user pick local files for a chat conversation and hands the picked list back to the
 * caller. After the base class calls initData and initViews, storage permissions are checked and
 * initFileSelector starts loading, builds the list and begins collecting the view model's state
 * and effect flows. Load states switch the list between loading, empty, error and content views.
 * Taps are turned into view model events, and the view model answers with effects that either
 * redraw the selection or finish the activity, with or without a result. fileSelectorList is
 * shared by state updates and item clicks, so click positions index the list the adapter is
 * showing.
 */
package com.welsato.parent.module.im.fileselector

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.ILoad
import com.welsato.loadretry.core.Load
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.runtime.ext.getString as getAppString
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.im.fileselector.filemodel.FileModel
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.permission.HPermission
import com.welsato.parent.module.permission.PermissionUtils
import com.cyrerio.uikit.statusbar.QuickStatusBar
import kotlinx.coroutines.flow.collect

class FileSelectorActivity : BaseParentActivity(), View.OnClickListener {

    companion object {
        /**
         * The conversation id is stored under "extra_conversation_id", read back in
         * initFileSelector and passed to tracking when a result is returned.
         */
        fun start(context: Context, conversationId: String) {
            val intent = Intent(context, FileSelectorActivity::class.java)
            intent.putExtra("extra_conversation_id", conversationId)
            context.startActivity(intent)
        }
    }

    /**
     * The viewModels delegate creates the view model only on the first access to value, scoped to
     * this activity, so it outlives configuration changes.
     */
    private val viewModelLazy = viewModels<FileSelectorViewModel>()

    private lateinit var fileLayoutManager: LinearLayoutManager
    private val adapter = FileSelectorAdapter()
    private var loadStatus: ILoad? = null
    private var conversationId: String = ""
    /**
     * Must be assigned in initData before setupRecyclerView or an item click reads it, or a
     * lateinit access exception is thrown; each SUCCESS state replaces it together with the
     * adapter's list.
     */
    private lateinit var fileSelectorList: List<FileModel>

    private fun obtainViewModel(): FileSelectorViewModel = viewModelLazy.value

    override fun getLayoutId(): Int = R.layout.dali_im_activity_file_selector

    override fun initData() {
        super.initData()
        //init file list
        fileSelectorList = obtainViewModel().currentState.files
    }

    override fun initViews() {
        super.initViews()
        requestStoragePermission()
    }

    override fun setImmerse() {
        QuickStatusBar.quickStatusBarColor(this, Color.WHITE)
        QuickStatusBar.quickNavigationBarColor(this, Color.WHITE)
    }

    /**
     * 获取文件权限，申请文件权限之后再初始化view
     */
    private fun requestStoragePermission() {
        val permissions = arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The returned list holds the permissions not yet granted, so an empty list means both are
        // held and the selector starts at once.
        val missPermission = PermissionUtils.checkPermissions(this, permissions)
        if (missPermission.isEmpty()) {
            //已获取权限
            initFileSelector()
        } else {
            //未获取权限,申请权限
            HPermission.with(this)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .deniedMessage(getAppString(R.string.dali_im_file_alert_msg))
                .onDenied {
                    HToast.show(R.string.dali_im_file_no_permission_toast)
                    finish()
                }
                .apply {
                    initFileSelector()
                }
        }
    }

    /**
     * 初始化页面view
     */
    private fun initFileSelector() {
        // 初始化数据
        obtainViewModel().loadAllFiles()
        
        // 获取 conversationId
        conversationId = intent.getStringExtra("extra_conversation_id") ?: ""
        
        // setupRecyclerView creates loadStatus, so it has to run before the observers; while
        // loadStatus is null, the safe calls in the show methods do nothing.
        setupRecyclerView()
        observeViewState()
        setupClickListeners()
    }

    override fun obtainLoadTargetView(): View {
        return findViewById<RecyclerView>(R.id.dali_im_rv_file)
    }

    // ==========================================
    // MVI 观察器
    // ==========================================

    private fun observeViewState() {
        // launchWhenStarted runs the collector only while the activity is at least STARTED and
        // cancels it on destroy, so views are never touched after teardown.
        lifecycleScope.launchWhenStarted {
            obtainViewModel().uiState.collect { state ->
                when (state.loadState) {
                    LoadState.LOADING -> showLoading()
                    LoadState.SUCCESS -> showFileList(state.files)
                    LoadState.EMPTY -> showEmpty()
                    LoadState.ERROR -> showLoadError()
                    else -> Unit
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // Effects are one-shot instructions, unlike uiState, which is re-rendered from the
            // latest state.
            obtainViewModel().effect.collect { effect ->
                when (effect) {
                    is FileSelectorContract.Effect2.SelectionConfirmed -> {
                        finishWithResult(effect.files)
                    }
                    is FileSelectorContract.Effect2.Finish -> {
                        finish()
                    }
                    is FileSelectorContract.Effect2.ItemSelected -> {
                        // refreshList redraws every row and the bottom selection bar from
                        // currentState, not from the effect's payload.
                        refreshList()
                    }
                }
            }
        }
    }

    // ==========================================
    // RecyclerView 设置
    // ==========================================

    private fun setupRecyclerView() {
        fileLayoutManager = LinearLayoutManager(this)
        fileLayoutManager.orientation = RecyclerView.VERTICAL

        findViewById<RecyclerView>(R.id.dali_im_rv_file).apply {
            layoutManager = fileLayoutManager
            adapter = this@FileSelectorActivity.adapter
        }
        adapter.setList(fileSelectorList)
        // Load.load wraps the RecyclerView so that it can swap between loading, empty, error and
        // content views.
        loadStatus = Load.load(findViewById(R.id.dali_im_rv_file), this)
    }

    // ==========================================
    // 点击事件设置
    // ==========================================

    private fun setupClickListeners() {
        // Both ids are routed through an AntiShakeClickListener that wraps this activity, so they
        // end up in onClick.
        ViewClickBinder.setOnClickListeners(this, AntiShakeClickListener(this), intArrayOf(R.id.dali_im_fl_close, R.id.dali_im_file_send))

        // position indexes fileSelectorList, which matches the adapter because showFileList sets
        // both from the same list.
        adapter.setOnItemClickListener { _, _, position ->
            val fileModel = fileSelectorList[position]
            toggleFileSelection(fileModel)
        }
    }

    /**
     * Neither button finishes the activity directly: the view model answers with a Finish or
     * SelectionConfirmed effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dali_im_fl_close -> {
                obtainViewModel().sendEvent(FileSelectorContract.Event2.Dismiss)
            }
            R.id.dali_im_file_send -> {
                obtainViewModel().sendEvent(FileSelectorContract.Event2.ConfirmSelection)
            }
        }
    }

    // ==========================================
    // UI 状态更新
    // ==========================================

    private fun showLoadError() {
        loadStatus?.showErrorStatus(getAppString(R.string.dali_im_media_selector_load_error))
    }

    override fun showLoading() {
        loadStatus?.showLoading(getAppString(R.string.dali_im_media_selector_loading))
    }

    private fun showFileList(list: List<FileModel>) {
        loadStatus?.showContent()
        fileSelectorList = list
        adapter.setList(list)
    }

    private fun showEmpty() {
        loadStatus?.showEmptyStatus(getAppString(R.string.dali_im_file_selector_empty))
    }

    // ==========================================
    // 文件选择/取消选择
    // ==========================================

    private fun toggleFileSelection(fileModel: FileModel) {
        // A disabled row gets a reason. If the selection is already at the maximum (for example 9
        // of 9), the limit toast shows the count; otherwise the file is taken to be too large, and
        // the toast shows the size limit in MB.
        if (!fileModel.isSelectEnable) {
            // 文件不满足条件
            val tips = if (obtainViewModel().currentState.selectedFiles.size >= obtainViewModel().getMaxSelectCount()) {
                getString(R.string.dali_im_file_more_than_limit, obtainViewModel().getMaxSelectCount())
            } else {
                getString(R.string.dali_im_file_selector_cannot_select_too_big, obtainViewModel().getMaxSizeMb())
            }
            HToast.show(tips)
        } else {
            // The row's current isSelect flag decides whether this tap sends a select or a
            // deselect event.
            if (!fileModel.isSelect) {
                obtainViewModel().sendEvent(FileSelectorContract.Event2.SelectFile(fileModel))
            } else {
                obtainViewModel().sendEvent(FileSelectorContract.Event2.DeselectFile(fileModel))
            }
        }
    }

    private fun refreshList() {
        adapter.notifyDataSetChanged()
        updateSelectionUi()
    }

    /**
     * 更新选择UI
     */
    private fun updateSelectionUi() {
        val selectList = obtainViewModel().currentState.selectedFiles
        // Sending is enabled only while at least one file is selected.
        findViewById<FlatButton>(R.id.dali_im_file_send).isEnabled = selectList.isNotEmpty()
        
        findViewById<TextView>(R.id.dali_im_tv_selected_size).visibility = if (selectList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        
        val format = getAppString(R.string.dali_im_file_selector_select_with_count)
        // Sizes are summed as the byte counts that formatSize divides down.
        val totalSize = selectList.sumOf { it.size }
        val size = formatSize(totalSize)

        // With an empty selection the size label keeps its old text, but it has just been set to
        // GONE.
        if (selectList.isEmpty()) {
            findViewById<TextView>(R.id.dali_im_tv_selected_num).text = getAppString(R.string.dali_im_file_selector_select)
        } else {
            findViewById<TextView>(R.id.dali_im_tv_selected_num).text = String.format(format, selectList.size)
            findViewById<TextView>(R.id.dali_im_tv_selected_size).text = size
        }
    }

    /**
     * 计算文件大小
     */
    private fun formatSize(totalSize: Long): String {
        // Integer division truncates, so 1536 gives a kbSize of 1 (second branch). 3,145,728 gives
        // 3072, which reaches the third branch as 3.0 MB. Anything under 1024 bytes gives 0 and
        // takes the first branch.
        val kbSize = totalSize / 1024
        val mbSize = 1024
        val formatSize = if (kbSize == 0L) {
            ""
        } else if (kbSize < mbSize) {
            "$kbSize" + ""
        } else {
            String.format("", kbSize * 1.0 / 1024)
        }
        // The formatted value is always prefixed with a space before it is shown.
        return " $formatSize"
    }

    /**
     * 选择完的文件结果回传给使用方
     */
    private fun finishWithResult(list: List<FileModel>) {
        // Tracking gets the conversation id, or an empty string if the extra was missing.
        ImTracker.trackFileSelectResult(this, conversationId)
        val intent = Intent()
        // Copying into an ArrayList selects the Serializable putExtra overload, so each FileModel
        // must be serializable when the intent is marshalled.
        intent.putExtra("file_select_result", ArrayList(list))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
