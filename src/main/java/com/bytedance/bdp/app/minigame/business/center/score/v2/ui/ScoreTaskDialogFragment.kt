/*
 * Shows a bottom-anchored dialog with a list of score tasks and a header holding the user's gold
 * balance. showDialog builds the fragment from a task list and passes it to show(activity), which
 * either adds it through the activity's fragment manager or, when the activity is missing or
 * unusable, unregisters the foreground listener and calls callDismissInternal. onViewCreated binds
 * the list to ScoreTaskDialogAdapter and fills the balance from the arguments or from a network
 * request, posting to the main thread before the header is touched. While the listener is
 * registered, each return to the foreground runs refreshData, which reloads both tasks and
 * balance.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.minigame.business.center.score.v2.ScoreTaskUtils
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.ScoreTaskRequester
import com.bytedance.bdp.app.minigame.business.center.score.v2.data.TaskDataManager
import com.bytedance.bdp.app.minigame.business.center.score.v2.entity.ScoreTask
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.NetResult
import com.bytedance.bdp.appbase.netapi.base.RequestCallback
import com.bytedance.bdp.bdpbase.util.DevicesUtil
import com.bytedance.bdp.netapi.apt.miniGame.service.GetUserBalanceModel
import com.welsato.android.h.parent.R
import com.tt.miniapp.dialog.BdpDialogFragment
import com.tt.miniapp.dialog.TouchDialog
import com.tt.miniapp.manager.ForeBackgroundManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.util.AnimationUtils2
import java.util.ArrayList
import java.util.Locale

/**
 * 任务列表弹窗
 */
class ScoreTaskDialogFragment : BdpDialogFragment {

    companion object {

        /**
         * Creates the fragment, which registers its foreground listener in the constructor, then
         * tries to show it on the context's current activity; the fragment is returned even when
         * it was never shown.
         */
        fun showDialog(bdpAppContext: BdpAppContext, taskList: ArrayList<ScoreTask>): ScoreTaskDialogFragment {
            val fragment = ScoreTaskDialogFragment(bdpAppContext, taskList)
            // If the current activity is not a FragmentActivity, the safe cast yields null and
            // show takes its early exit.
            fragment.show(bdpAppContext.currentActivity as? FragmentActivity)
            return fragment
        }
    }

    private val TAG = "score_v2_ScoreTaskDialog"

    private val bdpAppContext: BdpAppContext

    private lateinit var mDialogView: View

    /**
     * Running total kept apart from the view text, so addGoldNum builds on the last known value.
     */
    private var mTotalGoldNum: Long = 0
    /**
     * Stays null until onViewCreated; before that, setGoldNum and addGoldNum update only
     * mTotalGoldNum.
     */
    private var mGoldNumView: TextView? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView; refreshData calls it with ?. so a task
     * result that arrives after teardown is dropped.
     */
    var mAdapter: ScoreTaskDialogAdapter? = null

    private val taskList: ArrayList<ScoreTask>

    /**
     * Listeners are called in insertion order by onDismiss and are never removed; a listener added
     * twice runs twice.
     */
    private val mListenerList = ArrayList<DialogInterface.OnDismissListener>()

    /**
     * The secondary constructor body runs after all property initializers, so
     * foreBackgroundListener is already set here even though it is declared lower down. It stays
     * registered until onDestroyView, or until show() returns without showing the dialog.
     */
    constructor(bdpAppContext: BdpAppContext, taskList: ArrayList<ScoreTask>) {
        this.bdpAppContext = bdpAppContext
        this.taskList = taskList
        this.bdpAppContext.getService(MiniAppStatusService::class.java).getForeBackgroundManager()
                .registerListener(foreBackgroundListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.microapp_m_DialogTheme)
    }

    /**
     * The dialog closes on the back key and on touches outside its window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = TouchDialog(activity, theme)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDialogView = inflater.inflate(R.layout.microapp_m_dialog_score_task, container, false)
        return mDialogView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = view.findViewById<RecyclerView>(R.id.microapp_m_dialog_list)
        mAdapter = ScoreTaskDialogAdapter(bdpAppContext, this, taskList)
        listView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        listView.adapter = mAdapter
        // Four spacings of 12, 8, 12 and 20 dp are converted to pixels with dip2Px before
        // SpacesItemDecoration receives them.
        listView.addItemDecoration(SpacesItemDecoration(
                AnimationUtils2.dip2Px(context, 12f).toInt(),
                AnimationUtils2.dip2Px(context, 8f).toInt(),
                AnimationUtils2.dip2Px(context, 12f).toInt(),
                AnimationUtils2.dip2Px(context, 20f).toInt()))

        view.findViewById<ImageView>(R.id.microapp_m_score_title_close).setOnClickListener {
            dialog?.dismiss()
        }
        // The placeholder area outside the panel also dismisses, so tapping above the list closes
        // the dialog.
        view.findViewById<View>(R.id.microapp_m_dialog_placeholder).setOnClickListener {
            dialog?.dismiss()
        }

        mGoldNumView = view.findViewById(R.id.microapp_m_score_title_gold_num)
        // Missing arguments or a missing key give -1. Zero and negative values both trigger a
        // fetch, so a passed balance of 0 is requested again instead of shown.
        val goldNum = arguments?.getLong("total_gold_num") ?: -1L
        if (goldNum <= 0) {
            // 获取用户金币数量
            ScoreTaskRequester(bdpAppContext).requestGetUserBalance(object : RequestCallback<GetUserBalanceModel> {
                override fun onResult(result: NetResult<GetUserBalanceModel>) {
                    val balance = result.data?.data?.balance
                    if (balance != null) {
                        // setGoldNum writes to a TextView, so it is posted to the main thread
                        // instead of running in the callback.
                        BdpPool.postMain {
                            setGoldNum(balance)
                        }
                    } else {
                        AppBrandLogger.e(TAG, "requestGetUserBalance errCode ${result.errInfo.errCode} errMsg ${result.errInfo.msg}")
                    }
                }
            })
        } else {
            setGoldNum(goldNum)
        }
    }

    override fun onStart() {
        super.onStart()
        AppBrandLogger.d(TAG, "onStart")
        dialog?.let {
            it.window?.let { window ->
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)

                val brand = DevicesUtil.getBrand().toLowerCase(Locale.ROOT)
                // The brand is lowercased with Locale.ROOT so the comparison does not depend on
                // the device locale. For that one brand, and only in game apps, the window is also
                // made fullscreen with the status and navigation bars hidden.
                if (TextUtils.equals(brand, "huawei") && bdpAppContext.appInfo.isGame()) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE)
                }
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.microapp_i_BottomDialogAnimation)

                // Height is three quarters of the screen height; for example, a 2400 px screen
                // gives 1800 px.
                val height = (AnimationUtils2.getScreenHeight(context) * 0.75f).toInt()
                val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

                // In landscape the width is fixed at 375 dp converted to pixels; in portrait it
                // fills the screen width.
                window.setLayout(
                        if (isLandscape) AnimationUtils2.dip2Px(bdpAppContext.applicationContext, 375f).toInt() else ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
        }
    }

    override fun onStop() {
        AppBrandLogger.d(TAG, "onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        // Child views are removed before the base teardown runs.
        val sceneGroup = view
        if (sceneGroup is ViewGroup) {
            sceneGroup.removeAllViews()
        }

        super.onDestroyView()

        AppBrandLogger.d(TAG, "onDestroyView")
        mAdapter = null
        bdpAppContext.getService(MiniAppStatusService::class.java).getForeBackgroundManager()
                .unregisterListener(foreBackgroundListener)
    }

    fun show(activity: FragmentActivity?): ScoreTaskDialogFragment {

        // A fragment that is never shown never reaches onDestroyView, so the listener registered
        // in the constructor is removed here.
        if (activity == null) {
            AppBrandLogger.i(TAG, "activity is null")
            bdpAppContext.getService(MiniAppStatusService::class.java).getForeBackgroundManager()
                    .unregisterListener(foreBackgroundListener)
            callDismissInternal()
            return this
        }

        val fragmentManager = activity.supportFragmentManager
        // A fragment transaction committed after the manager has saved its state throws
        // IllegalStateException, so a finishing, destroyed or state-saved activity takes the same
        // early exit as a null one.
        if (activity.isFinishing || activity.isDestroyed || fragmentManager.isStateSaved) {
            bdpAppContext.getService(MiniAppStatusService::class.java).getForeBackgroundManager()
                    .unregisterListener(foreBackgroundListener)
            callDismissInternal()
            return this
        }

        // A failure while showing is only logged, and the fragment is still returned.
        try {
            show(fragmentManager, TAG)
        } catch (e: Throwable) {
            AppBrandLogger.eWithThrowable(TAG, "show dialog exp", e)
        }

        return this
    }

    /**
     * 更新金币数量
     */
    fun setGoldNum(totalNum: Long) {
        // Negative totals are ignored, but 0 is accepted. For a total of 120 the text is "120"
        // followed by the gold suffix string.
        if (totalNum >= 0) {
            mTotalGoldNum = totalNum
            mGoldNumView?.text = "" + totalNum + context?.getString(R.string.microapp_g_score_gold_text)
        }
    }

    /**
     * 增加金币数量
     */
    fun addGoldNum(num: Long) {
        // Zero and negative amounts are ignored. For example, a total of 100 plus 30 becomes 130
        // and the header is redrawn.
        if (num > 0) {
            mTotalGoldNum += num
            mGoldNumView?.text = "" + mTotalGoldNum + context?.getString(R.string.microapp_g_score_gold_text)
        }
    }

    fun isShowing(): Boolean {
        // True only when the dialog exists, the fragment is attached to an activity, and the
        // dialog is visible.
        return dialog != null && activity != null && dialog!!.isShowing
    }

    fun addDismissListener(listener: DialogInterface.OnDismissListener) {
        mListenerList.add(listener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Listeners run after the base class has handled the dismissal.
        for (listener in mListenerList) {
            listener.onDismiss(dialog)
        }
    }

    fun refreshData() {
        AppBrandLogger.d(TAG, "refreshData")
        // The task list and the balance are requested separately. Only the emptiness of the
        // returned list decides the outcome: a non-empty list replaces the adapter's content, and
        // an empty one closes the dialog and shows a failure toast.
        TaskDataManager.getAllShowTaskDataList(bdpAppContext, object : TaskDataManager.RequestTaskListener {
            override fun onResult(errCode: Int, errMsg: String, taskList: java.util.ArrayList<ScoreTask>) {
                BdpPool.postMain {
                    if (taskList.isNotEmpty()) {
                        mAdapter?.resetValue(taskList)
                    } else {
                        dismiss()
                        ScoreTaskUtils.showFailToast()
                    }
                }
            }
        })
        ScoreTaskRequester(bdpAppContext).requestGetUserBalance(object : RequestCallback<GetUserBalanceModel> {
            override fun onResult(result: NetResult<GetUserBalanceModel>) {
                val balance = result.data?.data?.balance
                // A fetched balance is applied only while the dialog is showing; in every other
                // case the error details are logged.
                if (balance != null && isShowing()) {
                    BdpPool.postMain { setGoldNum(balance) }
                } else {
                    AppBrandLogger.e(TAG, "requestGetUserBalance errCode ${result.errInfo.errCode} errMsg ${result.errInfo.msg}")
                }
            }
        })
    }

    /**
     * Only onForeground acts, refreshing the data each time the app returns to the foreground; the
     * other two callbacks do nothing.
     */
    private val foreBackgroundListener = object : ForeBackgroundManager.ForeBackgroundListener {
        override fun onForeground() {
            refreshData()
        }

        override fun onBackground() {}

        override fun onBackgroundOverLimitTime() {}

    }
}
