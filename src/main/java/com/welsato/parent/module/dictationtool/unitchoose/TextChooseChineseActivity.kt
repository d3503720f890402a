/*
 * Shows a list of textbook units and texts for one subject, lets the user select texts, and starts
 * a dictation from them. The subject comes from the "extra_subject" intent extra and is copied
 * into the shared BookChooseStatusHolder.bookChooseStatus, which also holds the knowledge tree and
 * the current book id. Data flows from loadData, which fetches the tree or reuses it, to the
 * presenter's loadBook, then to showData, which fills the adapter and prepends a header item. From
 * the selected texts, a normal listen goes through a continue-or-restart choice or
 * WordsSelectActivity (request 1) before DictationActivity opens, while the child-job button goes
 * through the presenter's lamp version check to onNextClicked (request 3) or onBackClicked. Flags
 * in DictationToolPreferences drive the first-use guide bubble and the custom-word guide across
 * visits. Every method first calls PatchProxy.proxy and, when the result reports isSupported,
 * returns that result instead of running its own body.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.TimedValueCache
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.extutils.ColorResolver as ColorExt
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.basebiz.base.activity.pager.BaseListActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.basebiz.track.SubjectNameProvider
import com.welsato.parent.module.basebiz.widget.NewUserGuideBar
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseDialog
import com.welsato.parent.module.basebiz.widget.dialog.UserStatus
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.button.ButtonType
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.commonui.uibase.style.TextStyle
import com.welsato.parent.module.dictationtool.DictationTrackLogger
import com.welsato.parent.module.dictationtool.DictationWordUtils
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.WordCount
import com.welsato.parent.module.dictationtool.center.DictationGuideBubble
import com.welsato.parent.module.dictationtool.childtask.ChildListenTaskHistoryActivity
import com.welsato.parent.module.dictationtool.dictation.DictationActivity
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.dictation.center.DictationSettingDialog
import com.welsato.parent.module.dictationtool.mywords.MyWordsActivity
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.uikit.widget.view.NavigationBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Acts as its own presenter view, click listener, book-change listener, selection listener and
 * header book callback, so the dialogs, adapter and presenter all call back into this one
 * instance.
 */
class TextChooseChineseActivity : BaseListActivity<UnitItem, UnitChooseView, TextChoosePresenter>(), View.OnClickListener,
    BookChooseDialog.OnBookChangeListener, TextsAdapter.CheckStateListener,
    BookClickCallback, UnitChooseView {
    /**
     * Casts the base list's adapter to TextsAdapter at construction; createAdapter builds a
     * TextsAdapter, and the cast throws if a different adapter type ever comes back.
     */
    private val textsAdapter: TextsAdapter = adapter as TextsAdapter
    /**
     * Holds the dialog built by the latest onBookClicked, so that onBookChanged and
     * onUserStatusSaved can dismiss it; it stays null until the first book tap.
     */
    private var bookDialog: BookChooseDialog? = null

    // 当前科目
    @JvmField
    var currentSubject = 1
    //根据该值选择是否显示点读笔相关入口：听写作业列表
    private var childJobEnabled: Boolean? = null
    /**
     * Set to true by restartDictation and to false by a normal listen that has no cached texts;
     * startDictation reads it to tag startType as "restart" or "new". continueDictation leaves it
     * unchanged.
     */
    private var restartRequested = false

    /**
     * Built once with this activity and shown again on every tap of the setting menu item through
     * openDictSetting.
     */
    private val dictationHelper = DictationSettingDialog(this)
    /**
     * Guide bubble anchored to the my-words entry. showMyWordsCenter replaces it,
     * updateCenterState shows it, and hideMyWordsCenter hides it and sets it back to null.
     */
    private var myWordsCenter: DictationGuideBubble? = null
    /**
     * Set only when the first-visit settings tip is built, so that a tap on the setting menu can
     * hide it; it stays null on later visits.
     */
    @JvmField
    var guideBar: NewUserGuideBar? = null
    /**
     * Builds the DictationTrackLogger only on the first getTrackCenter call, so screens that never
     * log lamp events never create one.
     */
    private val trackCenterLazy: Lazy<DictationTrackLogger> =
        lazy(object : () -> DictationTrackLogger {
            override fun invoke(): DictationTrackLogger {
                // Inside this anonymous function object, this is the function object rather than
                // the activity, so that object is what gets passed to PatchProxy.
                val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16731)
                if (result.isSupported) {
                    return result.result as DictationTrackLogger
                }
                // The qualified this@TextChooseChineseActivity is needed here because a plain this
                // would refer to the function object.
                return DictationTrackLogger(this@TextChooseChineseActivity)
            }
        })

    /**
     * Casts the base class's presenter on every access; it holds because onCreatePresenter returns
     * a TextChoosePresenter.
     */
    private val textChoosePresenter: TextChoosePresenter
        get() = presenter as TextChoosePresenter

    fun createPresenter(): TextChoosePresenter {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16756)
        if (result.isSupported) {
            return result.result as TextChoosePresenter
        }
        return TextChoosePresenter()
    }

    /**
     * Delegates to createPresenter, so a PatchProxy result from createPresenter also applies here.
     */
    public override fun onCreatePresenter(): TextChoosePresenter {
        return createPresenter()
    }

    /**
     * Gives the base list the ll_texts container as its load target view.
     */
    public override fun obtainLoadTargetView(): View {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16775)
        if (result.isSupported) {
            return result.result as View
        }
        return findViewById<LinearLayout>(R.id.ll_texts)
    }

    /**
     * The adapter built here is the one that textsAdapter casts and that receives this activity as
     * its check listener in bindClickListeners.
     */
    public override fun createAdapter(): BaseQuickAdapter<UnitItem, BaseViewHolder> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16789)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as BaseQuickAdapter<UnitItem, BaseViewHolder>
        }
        return TextsAdapter()
    }

    public override fun createLayoutManager(): RecyclerView.LayoutManager {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16750)
        if (result.isSupported) {
            return result.result as RecyclerView.LayoutManager
        }
        return LinearLayoutManager(this)
    }

    /**
     * Returns null, so no custom load-more footer view is supplied to the list.
     */
    public override fun createLoadMoreView(): BaseLoadMoreView? {
        return null
    }

    /**
     * Looks up rvTexts on each call, so initViews and the scroll listener both get the same view
     * from the layout instead of a new one.
     */
    public override fun createRecyclerView(): RecyclerView {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16732)
        if (result.isSupported) {
            return result.result as RecyclerView
        }
        val rv: RecyclerView = findViewById<RecyclerView>(R.id.rvTexts)
        return rv
    }

    public override fun initData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16795).isSupported) {
            return
        }
        super.initData()
        // 设置当前科目
        currentSubject = intent.getIntExtra("extra_subject", 1)
        // Copies the subject into the shared holder, because the feedback menu, openWordsSelect
        // and the dictation launches read the subject from the holder, not from this field.
        BookChooseStatusHolder.bookChooseStatus.currentSubject = currentSubject
    }

    public override fun loadData(showLoading: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (showLoading) 1 else 0).toByte()),
                this,
                patchRedirect,
                false,
                16767
            ).isSupported
        ) {
            return
        }
        // On a loading pass, the knowledge tree is fetched only when the holder has none.
        // Otherwise the cached tree is reused and only the current book is reloaded, through
        // onKnowledgeTreeReady. A non-loading pass always reloads the book.
        if (showLoading) {
            if (BookChooseStatusHolder.bookChooseStatus.knowledgeTree == null) {
                // start(..., clearKnowledgeTree = true) sets the tree to null, so the next loading
                // pass after such a start takes this branch and fetches the tree again.
                textChoosePresenter.loadKnowledgeTree()
            } else {
                onKnowledgeTreeReady()
            }
        } else {
            textChoosePresenter.loadBook(BookChooseStatusHolder.bookChooseStatus.getBookId())
        }
    }

    public override fun initViews() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16736).isSupported) {
            return
        }
        super.initViews()
        // Must run before setChildJobEnabled, because updateButtonStates shows or hides the
        // history menu item that initNavigationBar adds.
        initNavigationBar()
        // childJobEnabled starts as null, so this first call passes the equality check in
        // setChildJobEnabled even when the flag is false, and the buttons are laid out once either
        // way.
        setChildJobEnabled(DictationWordUtils.isAiLampEnabled())
        bindClickListeners()
        updateCustomWordVisibility()
        refreshMyWordsEntry()
        // The scroll listener restyles the bar: when the list has scrolled away from the top, the
        // status bar and navigation bar turn white and the title shows; at the top they turn
        // transparent and light grey and the title hides.
        val recyclerView: RecyclerView = createRecyclerView()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(recyclerView, dx, dy),
                        this,
                        patchRedirect,
                        false,
                        16726
                    ).isSupported
                ) {
                    return
                }
                super.onScrolled(recyclerView, dx, dy)

                //判断recycleView是否还可以滚动
                if (createRecyclerView().canScrollVertically(-1)) {
                    //recycleView还可以滚动
                    val window: Window = this@TextChooseChineseActivity.window
                    window.setStatusBarColor(Color.WHITE)
                    val navigationBar: NavigationBar? = this@TextChooseChineseActivity.navigationBar
                    if (navigationBar != null) {
                        navigationBar.setBackgroundColor(ColorExt.getColor(R.color.white))
                    }
                    val navigationBar1: NavigationBar? = this@TextChooseChineseActivity.navigationBar
                    if (navigationBar1 != null) {
                        navigationBar1.showTitle()
                    }
                } else {
                    //recycleView已经滚动到顶部了
                    val window: Window = this@TextChooseChineseActivity.window
                    window.setStatusBarColor(Color.TRANSPARENT)
                    val navigationBar: NavigationBar? = this@TextChooseChineseActivity.navigationBar
                    if (navigationBar != null) {
                        navigationBar.setBackgroundColor(ColorExt.getColor(R.color.background_color_F5F7FA))
                    }
                    val navigationBar1: NavigationBar? = this@TextChooseChineseActivity.navigationBar
                    if (navigationBar1 != null) {
                        navigationBar1.hideTitle()
                    }
                }
            }
        })
    }

    /**
     * A null childJobEnabled, meaning it has never been set, counts as false.
     */
    private val isChildJobEnabled: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16777)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return childJobEnabled == true
        }

    private fun setChildJobEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (enabled) 1 else 0).toByte()),
                this,
                patchRedirect,
                false,
                16735
            ).isSupported
        ) {
            return
        }
        // Skips repeated values, so updateButtonStates and its show event log run only when the
        // state really changes.
        if (enabled == childJobEnabled) {
            return
        }
        childJobEnabled = enabled
        //更新按钮的状态
        updateButtonStates()
    }

    /**
     * With child jobs on, the child-job button and its spacer appear, and the normal listen button
     * becomes SECONDARY with the online-listen label; with child jobs off, the normal button is
     * PRIMARY and labelled begin-listen.
     */
    private fun updateButtonStates() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16755).isSupported) {
            return
        }
        if (isChildJobEnabled) {
            findViewById<Space>(R.id.bottom_space).setVisibility(View.VISIBLE)
            findViewById<FlatButton>(R.id.btn_open_child_job).setVisibility(View.VISIBLE)
            findViewById<FlatButton>(R.id.btn_normal_listen).buttonType = ButtonType.SECONDARY
            findViewById<FlatButton>(R.id.btn_normal_listen).setText(R.string.dictationtool_online_listen)
            // Logged on each switch to the enabled state, for example once at initViews and again
            // after a logout and a new login.
            getTrackCenter().logAssignmentShow(currentSubject)
        } else {
            findViewById<Space>(R.id.bottom_space).setVisibility(View.GONE)
            findViewById<FlatButton>(R.id.btn_open_child_job).setVisibility(View.GONE)
            findViewById<FlatButton>(R.id.btn_normal_listen).buttonType = ButtonType.PRIMARY
            findViewById<FlatButton>(R.id.btn_normal_listen).setText(R.string.dictationtool_begin_listen)
        }
        // 更新听写作业记录入口
        val navigationBar: NavigationBar? = navigationBar
        if (navigationBar != null) {
            if (isChildJobEnabled) {
                navigationBar.showMenuItem(R.id.dictationtool_menu_child_listen_history)
            } else {
                navigationBar.hideMenuItem(R.id.dictationtool_menu_child_listen_history)
            }
        }
    }

    /**
     * Disables only the normal listen button and clears the adapter's selection after the base
     * fetch; setButtonsEnabled is the method that covers both buttons.
     */
    public override fun fetchData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16737).isSupported) {
            return
        }
        super.fetchData()
        val nmlListenBtn: FlatButton = findViewById<FlatButton>(R.id.btn_normal_listen)
        nmlListenBtn.setEnabled(false)
        textsAdapter.clearSelection()
    }

    /**
     * Starts the bar transparent to match the list at its top, adds the feedback, setting and
     * child-history icons, wires their clicks, and on the first visit anchors a settings tip below
     * the setting icon.
     */
    private fun initNavigationBar() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16771).isSupported) {
            return
        }
        val navigationBar: NavigationBar? = navigationBar
        if (navigationBar != null) {
            navigationBar.setBackgroundColor(
                ContextCompat.getColor(
                    navigationBar.getContext(),
                    R.color.transparent
                )
            )
            navigationBar.addMenuIcon(
                R.id.dictationtool_menu_feedback_all,
                R.drawable.basebiz_icon_menu_feedback_black
            )
            navigationBar.addMenuIcon(
                R.id.dictationtool_menu_setting,
                R.drawable.dictationtool_icon_setting
            )
            navigationBar.addMenuIcon(
                R.id.dictationtool_menu_child_listen_history,
                R.drawable.dictationtool_icon_child_listen_history_black
            )
            // Reads isChildJobEnabled, which is still false during initViews; setChildJobEnabled
            // corrects the history item right after.
            if (isChildJobEnabled) {
                navigationBar.showMenuItem(R.id.dictationtool_menu_child_listen_history)
            } else {
                navigationBar.hideMenuItem(R.id.dictationtool_menu_child_listen_history)
            }
            navigationBar.setMenuItemClickListener(object : (Int) -> Unit {
                override fun invoke(itemId: Int) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(itemId),
                            this,
                            patchRedirect,
                            false,
                            16722
                        ).isSupported
                    ) {
                        return
                    }
                    if (itemId == R.id.dictationtool_menu_feedback_all) {
                        val submitFeedback: FeedbackService = load(
                            FeedbackService::class.java
                        )
                        // Reads the holder's subject, which equals currentSubject after initData;
                        // any value other than 1 opens the English feedback page with the
                        // "english_dict" tag.
                        if (BookChooseStatusHolder.bookChooseStatus.currentSubject != 1) {
                            submitFeedback.openSubmitFeedbackPage(
                                this@TextChooseChineseActivity, QrID.DICTATION_ENGLISH, "english_dict"
                            )
                        } else {
                            submitFeedback.openSubmitFeedbackPage(
                                this@TextChooseChineseActivity,
                                QrID.DICTATION_CHINESE,
                                "chinese_dict"
                            )
                        }
                    } else if (itemId == R.id.dictationtool_menu_setting) {
                        // Hides the first-visit tip if it is still on screen, since the user has
                        // reached the setting it points to.
                        trackSettingEnter()
                        openDictSetting()
                        guideBar?.hide()
                    } else if (itemId == R.id.dictationtool_menu_child_listen_history) {
                        // Opens the history page with the child and parent ids that the presenter
                        // holds for the listen task.
                        ChildListenTaskHistoryActivity.start(
                            this@TextChooseChineseActivity,
                            currentSubject,
                            textChoosePresenter.childIdWithListenTask,
                            textChoosePresenter.parentIdWithListenTask
                        )
                    }
                }
            })
            // The flag defaults to true, so the tip is built only while the flag is unset or still
            // true.
            if (HSharedPreferences("local_settings.prefs")
                    .getValue("first_visit_yu_wen_ting_xie_page", true)
            ) {
                val mIvSetting: NavigationBar? = navigationBar
                if (mIvSetting != null) {
                    val settingMenuItem: NavigationBar.MenuItem? = mIvSetting.findMenuItem(
                        R.id.dictationtool_menu_setting
                    )
                    if (settingMenuItem != null) {
                        val dictationToolTip: NewUserGuideBar =
                            NewUserGuideBar.newBuilder().anchorView(settingMenuItem.menuItemView)
                                .contentLayoutId(R.layout.dictationtool_settings_tip)
                                .direction(NewUserGuideBar.Direction.DOWN).alignX(NewUserGuideBar.AlignX.RIGHT).offsetY(
                                    -UIUtils.dp2px(navigationBar.getContext(), 10.0f)
                                ).enableAnim(false).build()
                        // A tap anywhere on the tip hides it.
                        dictationToolTip.onClickListener = (object : View.OnClickListener {
                            override fun onClick(v: View) {
                                if (PatchProxy.proxy(
                                        arrayOf<Any?>(v),
                                        this,
                                        patchRedirect,
                                        false,
                                        16723
                                    ).isSupported
                                ) {
                                    return
                                }
                                ClickAgent.onClick(v)
                                dictationToolTip.hide()
                            }
                        })
                        // After show, the interval below emits at 0, 1, 2 and 3 seconds; take(4)
                        // completes after the fourth tick, so onComplete hides the tip about 3
                        // seconds after it appears.
                        dictationToolTip.show()
                        // 计时结束后自动隐藏
                        Observable.interval(
                            0L,
                            1L,
                            TimeUnit.SECONDS
                        ).take(4L).observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe(object : HObserver<Long>() {
                            // The ticks only count time, so each value is ignored.
                            override fun onNext(value: Long) {
                            }

                            override fun onComplete() {
                                if (PatchProxy.proxy(
                                        arrayOfNulls<Any>(0),
                                        this,
                                        patchRedirect,
                                        false,
                                        16724
                                    ).isSupported
                                ) {
                                    return
                                }
                                dictationToolTip.hide()
                            }

                            // Errors are swallowed, so if the timer fails the tip stays until it
                            // is tapped or the setting menu is used.
                            override fun onError(msg: String, e: Throwable) {
                                if (PatchProxy.proxy(
                                        arrayOf<Any?>(msg, e),
                                        this,
                                        patchRedirect,
                                        false,
                                        16725
                                    ).isSupported
                                ) {
                                    return
                                }
                            }
                        })
                        // Stored so that the setting menu click can hide the tip early.
                        guideBar = dictationToolTip
                    }
                }

                // 更新标志
                HSharedPreferences("local_settings.prefs").putValue(
                    "first_visit_yu_wen_ting_xie_page",
                    false
                )
            }
        }
    }

    /**
     * Re-reads the lamp flag after login, so the child-job entry can come back without reopening
     * the screen.
     */
    public override fun onLogin() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16772).isSupported) {
            return
        }
        super.onLogin()
        setChildJobEnabled(DictationWordUtils.isAiLampEnabled())
    }

    //退出登录
    public override fun onLogout() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16785).isSupported) {
            return
        }
        super.onLogout()
        //退出登录 隐藏点读笔听写作业入口
        setChildJobEnabled(false)
    }

    /**
     * Routes clicks on the my-words entry, the two listen buttons and the custom-guide close icon
     * to onClick through one AntiShakeClickListener built with isGlobal = true, and registers this
     * activity for the adapter's selection changes.
     */
    private fun bindClickListeners() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16742).isSupported) {
            return
        }
        val antiShakeListener: AntiShakeClickListener =
            AntiShakeClickListener(this, isGlobal = true)
        clickListeners(antiShakeListener, findViewById<View>(R.id.ll_mywords), findViewById<View>(R.id.btn_normal_listen), findViewById<View>(R.id.btn_open_child_job), findViewById<View>(R.id.icon_custom_close))
        textsAdapter.setCheckListener(this)
    }

    /**
     * Saves the holder's user status with the second argument true whenever the screen stops, then
     * hides the custom-word guide and records it as shown, so updateCustomWordVisibility keeps it
     * hidden on later visits.
     */
    public override fun onStop() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16733).isSupported) {
            return
        }
        super.onStop()
        textChoosePresenter.saveUserStatus(BookChooseStatusHolder.bookChooseStatus.getUserStatus(), true)
        val mCustomWordsContainer: LinearLayout =
            findViewById<LinearLayout>(R.id.ll_custom_cn_word_container)
        mCustomWordsContainer.setVisibility(View.GONE)
        DictationToolPreferences.hasShowCustomBottomCNGuide = true
    }

    /**
     * Shows a toast when the presenter reports that saving the user status failed.
     */
    public override fun showSaveFailed() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16778).isSupported) {
            return
        }
        showToast(getString(R.string.dictationtool_save_userstatus_failed))
    }

    /**
     * After a successful save, the dialog closes, both buttons are disabled and the selection is
     * cleared before the book for the holder's current id is reloaded, so no selection from the
     * old book carries over.
     */
    public override fun onUserStatusSaved() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16779).isSupported) {
            return
        }
        bookDialog?.dismiss()
        setButtonsEnabled(false)
        textsAdapter.clearSelection()
        textChoosePresenter.loadBook(BookChooseStatusHolder.bookChooseStatus.getBookId())
    }

    /**
     * Logs the text click, then toggles the selection of the item at the adapter position.
     */
    public override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(adapter, view, position),
                this,
                patchRedirect,
                false,
                16745
            ).isSupported
        ) {
            return
        }
        trackTextClick()
        textsAdapter.toggleItem(position)
    }

    public override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect, false, 16793).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        val id: Int = v.getId()
        // A normal listen click may open the continue-or-restart dialog. The child-job click only
        // starts a lamp version check through the presenter. onNextClicked and
        // onBackClicked handle the outcome.
        if (id == R.id.btn_normal_listen) {
            trackGoDictClick()
            onNormalListenClicked()
        } else if (id == R.id.ll_mywords) {
            // The bubble is hidden and its flag cleared before leaving, so it does not show again
            // on return.
            trackNewWordClick()
            hideMyWordsCenter()
            MyWordsActivity.launch(
                this,
                currentSubject
            )
        } else if (id == R.id.btn_open_child_job) {
            // Only starts the version check; the presenter's outcome arrives through onNextClicked
            // or onBackClicked.
            getTrackCenter().logAssignToLampClick()
            //检测点读笔版本
            textChoosePresenter.checkLampVersion()
        } else if (id == R.id.icon_custom_close) {
            // Closing the guide sets hasShowCustomBottomCNGuide, which showMyWordsCenter requires,
            // so the refresh below may create the my-words bubble now.
            val container: LinearLayout =
                findViewById<LinearLayout>(R.id.ll_custom_cn_word_container)
            container.setVisibility(View.GONE)
            DictationToolPreferences.hasShowCustomBottomCNGuide = true
            refreshMyWordsEntry()
        }
    }

    /**
     * Builds a new dialog on every tap, passing the shared status and true for any subject other
     * than 1, and receives the user's pick through onBookChanged.
     */
    public override fun onBookClicked() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16776).isSupported) {
            return
        }
        bookDialog = BookChooseDialog(
            this,
            BookChooseStatusHolder.bookChooseStatus,
            currentSubject != 1
        )
        bookDialog?.onBookChangeListener = this
        bookDialog?.show()
        trackBookInfoClick()
    }

    /**
     * Refreshes the my-words entry before loading the book for the holder's current book id.
     */
    public override fun onKnowledgeTreeReady() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16798).isSupported) {
            return
        }
        refreshMyWordsEntry()
        textChoosePresenter.loadBook(BookChooseStatusHolder.bookChooseStatus.getBookId())
    }

    /**
     * Inserts a header item at index 0 of the adapter's data list. The header carries the
     * presenter's book name, this activity and this instance as its BookClickCallback, and no
     * notify call is made here.
     */
    fun addHeaderItem() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16759).isSupported) {
            return
        }
        val dataList: MutableList<UnitItem> = adapter.data
        val headerItem: UnitItem = UnitItem()
        headerItem.dictationType = DictationItemType.CNHeader
        headerItem.edition = textChoosePresenter.getBookName()
        headerItem.activity = this
        headerItem.clickListener = this
        dataList.add(0, headerItem)
    }

    /**
     * A refresh replaces the adapter data and a later page appends to it. When the adapter has
     * LoadMoreModule, hasMore false ends load-more, otherwise load-more is enabled.
     * onDataRefreshed then scrolls to the top and adds the header.
     */
    public override fun showData(
        refresh: Boolean, list: List<UnitItem>, hasMore: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (refresh) 1 else 0).toByte(), list, (if (hasMore) 1 else 0).toByte()),
                this,
                patchRedirect,
                false,
                16739
            ).isSupported
        ) {
            return
        }
        setLoading(false)
        if (refresh) {
            adapter.setNewInstance(list)
        } else {
            adapter.addData(list)
        }
        if (adapter is LoadMoreModule) {
            adapter.loadMoreModule.loadMoreComplete()
            if (!hasMore) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.isEnableLoadMore = hasMore
            }
        }
        onDataRefreshed()
    }

    /**
     * Both action buttons follow the selection, for example enabled after the first text is
     * checked and disabled once the last one is unchecked.
     */
    public override fun onSelectionStateChanged(hasSelection: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (hasSelection) 1 else 0).toByte()),
                this,
                patchRedirect,
                false,
                16738
            ).isSupported
        ) {
            return
        }
        setButtonsEnabled(hasSelection)
    }

    /**
     * Sets the enabled state of both the normal listen button and the child-job button together.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (enabled) 1 else 0).toByte()),
                this,
                patchRedirect,
                false,
                16766
            ).isSupported
        ) {
            return
        }
        findViewById<FlatButton>(R.id.btn_normal_listen).setEnabled(enabled)
        findViewById<FlatButton>(R.id.btn_open_child_job).setEnabled(enabled)
    }

    /**
     * Picking the same book id while the status equals the presenter's default status only closes
     * the dialog and saves nothing; any other pick is saved, and the dialog then closes in
     * onUserStatusSaved.
     */
    public override fun onBookChanged(data: Model_Common.CommonEditionTree, status: UserStatus) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data, status),
                this,
                patchRedirect,
                false,
                16757
            ).isSupported
        ) {
            return
        }
        if (BookChooseStatusHolder.bookChooseStatus.getBookId() == data.bookId && status == textChoosePresenter.getDefaultUserStatus()) {
            bookDialog?.dismiss()
            HLogger.tag("module-dictationtool").i { "TextChooseActivity onBookChanged " }
            return
        }
        // 保存用户选择的版本信息
        textChoosePresenter.saveUserStatus(status)
    }

    /**
     * Shows the setting dialog, then logs the dict_setting click.
     */
    private fun openDictSetting() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16770).isSupported) {
            return
        }
        dictationHelper.show()
        trackDictSettingClick()
    }

    /**
     * Scrolls rvTexts to the top, then adds the header item to the adapter's data.
     */
    private fun onDataRefreshed() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16784).isSupported) {
            return
        }
        findViewById<RecyclerView>(R.id.rvTexts).scrollToPosition(0)
        addHeaderItem()
    }

    /**
     * When the presenter reports cached texts for the selected ids, the user chooses between
     * continue and restart; otherwise a new run starts at word selection with request code 1 and
     * -1 for both the child id and the parent id.
     */
    private fun onNormalListenClicked() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16800).isSupported) {
            return
        }
        val result: Boolean = textChoosePresenter.checkCachedTexts(textsAdapter.getSelectedIds())
        if (result) {
            showContinueConfirmDialog()
        } else {
            restartRequested = false
            openWordsSelect(
                1,
                -1L,
                -1L
            )
        }
    }

    /**
     * Passes the selected ids, the holder's subject, the request code, the child and parent ids
     * and the grade of the default user status. onActivityResult handles request 1 by starting
     * dictation and request 3 by resetting the selection.
     */
    private fun openWordsSelect(requestCode: Int, childId: Long, parentId: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, childId, parentId),
                this,
                patchRedirect,
                false,
                16786
            ).isSupported
        ) {
            return
        }
        WordsSelectActivity.launchForListenJob(
            this, textsAdapter.getSelectedIds(),
            BookChooseStatusHolder.bookChooseStatus.currentSubject,
            requestCode,
            childId,
            parentId,
            textChoosePresenter.getDefaultUserStatus().grade
        )
    }

    /**
     * Skips word selection: it marks dictation as started, tags the info as "continue" and
     * launches DictationActivity for a result with the selected ids, the flag true, the
     * presenter's cached index and request code 2.
     */
    private fun continueDictation() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16741).isSupported) {
            return
        }
        markDictationStarted()
        // 创建TextSelectInfo
        val textSelectInfo: TextSelectInfo = textChoosePresenter.createTextSelectInfo(
            BookChooseStatusHolder.bookChooseStatus.getBookId()
        )
        textSelectInfo.startType = "continue"
        val cachedIndex: Int = textChoosePresenter.getCachedIndex()
        // 打开听写页
        DictationActivity.launchForResult(
            this,
            ArrayList(textsAdapter.getSelectedIds()),
            BookChooseStatusHolder.bookChooseStatus.currentSubject,
            textSelectInfo,
            true,
            cachedIndex,
            2
        )
    }

    // 重新听写，始终打开选字页面
    private fun restartDictation() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16792).isSupported) {
            return
        }
        // The flag is set before the cache is cleared and word selection opens, so the later
        // startDictation tags this run as "restart".
        restartRequested = true
        textChoosePresenter.clearCache()
        openWordsSelect(
            1,
            -1L,
            -1L
        )
    }

    /**
     * Called only from onActivityResult for request 1, with a non-empty word list and a count. It
     * tags the run "restart" or "new" from restartRequested, attaches the count and records first
     * use before the dictation page opens.
     */
    private fun startDictation(wordWrapList: MutableList<WordWrap>, wordCount: WordCount) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(wordWrapList, wordCount),
                this,
                patchRedirect,
                false,
                16768
            ).isSupported
        ) {
            return
        }
        val textSelectInfo: TextSelectInfo = textChoosePresenter.createTextSelectInfo(
            BookChooseStatusHolder.bookChooseStatus.getBookId()
        )
        if (restartRequested) {
            textSelectInfo.startType = "restart"
        } else {
            textSelectInfo.startType = "new"
        }
        textSelectInfo.wordCount = wordCount
        markDictationStarted()
        //开始听写
        DictationActivity.launch(
            this,
            wordWrapList,
            BookChooseStatusHolder.bookChooseStatus.currentSubject,
            textSelectInfo
        )
    }

    /**
     * Only RESULT_OK results with request 1 or 3 are acted on. Request 3 returns early, so it
     * skips updateCenterState. Every other case, including request 2 and cancelled results, ends
     * in updateCenterState.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(requestCode, resultCode, data),
                this,
                patchRedirect,
                false,
                16788
            ).isSupported
        ) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The word list comes from the "checkedWords" extra when present; otherwise it is
                // taken from TimedValueCache using the "checkedWordsCacheKey" extra, which
                // defaults to 0L.
                val wordsSelectInfo: Serializable? =
                    if (data != null) data.getSerializableExtra("checkedWords") else null
                var checkedWords: MutableList<WordWrap> = ArrayList()
                if (wordsSelectInfo != null) {
                    @Suppress("UNCHECKED_CAST")
                    checkedWords = wordsSelectInfo as MutableList<WordWrap>
                } else {
                    val cacheKey: Long? =
                        if (data != null) data.getLongExtra("checkedWordsCacheKey", 0L) else null
                    val cacheObj: Any? = TimedValueCache.take(cacheKey)
                    if (cacheObj != null) {
                        @Suppress("UNCHECKED_CAST")
                        checkedWords = cacheObj as MutableList<WordWrap>
                    }
                }
                var wordCount: WordCount? = null
                if (data != null) {
                    wordCount = data.getParcelableExtra("key_word_count")
                }
                // Dictation starts only when both the words and the count arrived; an empty list
                // or a missing count leaves the screen unchanged.
                if (checkedWords.isNotEmpty() && wordCount != null) {
                    startDictation(checkedWords, wordCount)
                }
            } else if (requestCode == 3) {
                // After a child-job word selection succeeds, both buttons are disabled and the
                // adapter is reset.
                setButtonsEnabled(false)
                textsAdapter.reset()
                return
            }
        }
        // Shows the guide bubble if markDictationStarted has turned its flag on;
        // myWordsCenter?.show() does nothing when no bubble has been created.
        updateCenterState()
    }

    /**
     * Shows a centred confirm dialog with restart and continue buttons and a close icon.
     */
    private fun showContinueConfirmDialog() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16743).isSupported) {
            return
        }
        HAlert.show(this, object : (AlertRequest) -> Unit {
            override fun invoke(request: AlertRequest) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(request),
                        this,
                        patchRedirect,
                        false,
                        16730
                    ).isSupported
                ) {
                    return
                }
                request.closeIconShown = true
                request.titleId = R.string.dictationtool_continue_or_not
                request.buttonLeftId = R.string.dictationtool_restart
                request.buttonRightId = R.string.dictationtool_continue_last_dictation
                request.closeIconShown = true
                request.contentStyle(object : (TextStyle) -> Unit {
                    override fun invoke(style: TextStyle) {
                        if (PatchProxy.proxy(
                                arrayOf<Any?>(style),
                                this,
                                patchRedirect,
                                false,
                                16728
                            ).isSupported
                        ) {
                            return
                        }
                        style.gravity = Gravity.CENTER
                    }
                })
                request.action(object : (AlertRequest, Int) -> Boolean {
                    override fun invoke(alert: AlertRequest, which: Int): Boolean {
                        val result = PatchProxy.proxy(
                            arrayOf<Any?>(alert, which),
                            this,
                            patchRedirect,
                            false,
                            16729
                        )
                        if (result.isSupported) {
                            return result.result as Boolean
                        }
                        // which 1 runs restartDictation and which 4 runs continueDictation; any
                        // other value runs neither.
                        if (which == 1) {
                            restartDictation()
                        } else if (which == 4) {
                            continueDictation()
                        }
                        return false
                    }
                })
            }
        })
    }

    /**
     * Shows the custom-word guide container until hasShowCustomBottomCNGuide is set by onStop or
     * by the close icon.
     */
    private fun updateCustomWordVisibility() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16780).isSupported) {
            return
        }
        if (!DictationToolPreferences.hasShowCustomBottomCNGuide) {
            val container: LinearLayout =
                findViewById<LinearLayout>(R.id.ll_custom_cn_word_container)
            container.setVisibility(View.VISIBLE)
        } else {
            val container: LinearLayout =
                findViewById<LinearLayout>(R.id.ll_custom_cn_word_container)
            container.setVisibility(View.GONE)
        }
    }

    /**
     * 语文我的生词入口
     */
    private fun refreshMyWordsEntry() {
        // Rebuilds the bubble when its conditions hold, then shows it if its flag is on.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16752).isSupported) {
            return
        }
        showMyWordsCenter()
        updateCenterState()
    }

    /**
     * Creates a bubble only after the custom guide has been shown and while dictation is unused or
     * the bubble flag is on. For example, hasUsedDictation false with the guide shown creates one,
     * while hasUsedDictation true with the flag off does not. The old bubble is hidden first, so
     * only one is ever attached.
     */
    private fun showMyWordsCenter() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16751).isSupported) {
            return
        }
        if ((!DictationToolPreferences.hasUsedDictation
                    || DictationToolPreferences.isShowingDictationGuideBubble)
            && DictationToolPreferences.hasShowCustomBottomCNGuide
        ) {
            myWordsCenter?.hide()
            myWordsCenter = DictationGuideBubble(this)
            val center = myWordsCenter
            if (center != null) {
                val toastAnchor: View = findViewById<LinearLayout>(R.id.ll_mywords)
                center.setAnchorView(toastAnchor)
            }
        }
    }

    private fun updateCenterState() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16765).isSupported) {
            return
        }
        // Sliding is turned off while the bubble shows; hideMyWordsCenter turns it back on.
        if (DictationToolPreferences.isShowingDictationGuideBubble) {
            myWordsCenter?.show()
            setSlideable(false)
        }
    }

    /**
     * Runs its body only on the first dictation ever: it records use and turns the bubble flag on,
     * so later starts leave the flags untouched.
     */
    private fun markDictationStarted() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16740).isSupported) {
            return
        }
        if (!DictationToolPreferences.hasUsedDictation) {
            DictationToolPreferences.hasUsedDictation = true
            DictationToolPreferences.isShowingDictationGuideBubble = true
        }
    }

    /**
     * Does nothing unless the bubble flag is on; it then clears the flag, restores sliding and
     * drops the bubble.
     */
    private fun hideMyWordsCenter() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16790).isSupported) {
            return
        }
        if (DictationToolPreferences.isShowingDictationGuideBubble) {
            DictationToolPreferences.isShowingDictationGuideBubble = false
            setSlideable(true)
            myWordsCenter?.hide()
            myWordsCenter = null
        }
    }

    /**
     * Built once and cached in curPageInfo, so the subject parameter keeps the value
     * currentSubject had on the first call.
     */
    public override fun getPageInfo(): PageInfo {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16794)
        if (result.isSupported) {
            return result.result as PageInfo
        }
        if (curPageInfo == null) {
            val pageInfo: PageInfo = PageInfo.create("dict_preparing")
            pageInfo.addParams(
                "subject",
                SubjectNameProvider.subjectName(currentSubject)
            )
            curPageInfo = pageInfo
        }
        return curPageInfo!!
    }

    /**
     * Each track method below logs a dict_click event that differs only in its position parameter.
     */
    private fun trackNewWordClick() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16781).isSupported) {
            return
        }
        val event: Event = Event.create("dict_click")
        event.getParams().put("position", "new_word_list")
        EventLogger.log(this, event)
    }

    private fun trackBookInfoClick() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16753).isSupported) {
            return
        }
        val event: Event = Event.create("dict_click")
        event.getParams().put("position", "book_info")
        EventLogger.log(this, event)
    }

    private fun trackDictSettingClick() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16744).isSupported) {
            return
        }
        val event: Event = Event.create("dict_click")
        event.getParams().put("position", "dict_setting")
        EventLogger.log(this, event)
    }

    private fun trackTextClick() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16749).isSupported) {
            return
        }
        val event: Event = Event.create("dict_click")
        event.getParams().put("position", "text")
        EventLogger.log(this, event)
    }

    private fun trackGoDictClick() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16758).isSupported) {
            return
        }
        val event: Event = Event.create("dict_click")
        event.getParams().put("position", "go_dict")
        EventLogger.log(this, event)
    }

    private fun trackSettingEnter() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16763).isSupported) {
            return
        }
        // The dict_id parameter is always 0 on this screen.
        val event: Event = Event.create("dict_setting_enter")
        event.addParams("dict_id", 0)
        EventLogger.log(this, event)
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16764).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity",
            "onResume",
            true
        )
        super.onResume()
        // Applies the custom density with a 375 width on every resume, after super.onResume.
        DensityHelper.setCustomDensity(
            this, this.application,
            375.0f
        )
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity",
            "onResume",
            false
        )
    }

    public override fun showPage(status: Int) {
    }

    /**
     * Reached when the lamp version check passes. It opens word selection with request code 3 and
     * the presenter's child and parent ids for the listen task.
     */
    public override fun onNextClicked() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16773).isSupported) {
            return
        }
        openWordsSelect(
            3,
            textChoosePresenter.childIdWithListenTask, textChoosePresenter.parentIdWithListenTask
        )
    }

    /**
     * Reached when the lamp version is too low. It logs the event and shows an alert with only a
     * confirm button and no close icon; no action is set, so confirming does nothing more.
     */
    public override fun onBackClicked() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16748).isSupported) {
            return
        }
        getTrackCenter().logLampLowVersionShow(currentSubject)
        HAlert.show(this, object : (AlertRequest) -> Unit {
            override fun invoke(request: AlertRequest) {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(request),
                        this,
                        patchRedirect,
                        false,
                        16727
                    ).isSupported
                ) {
                    return
                }
                request.closeIconShown = false
                request.titleId = R.string.dictationtool_lamp_version_invalid_dialog_title
                request.messageId = R.string.dictationtool_lamp_version_invalid_dialog_msg
                request.buttonRightId = R.string.dictationtool_lamp_version_invalid_dialog_confirm
            }
        })
    }

    /**
     * Returns the PatchProxy result when supported; otherwise it creates the logger on first use
     * through the lazy property.
     */
    private fun getTrackCenter(): DictationTrackLogger {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16760)
        if (result.isSupported) {
            return result.result as DictationTrackLogger
        }
        return trackCenterLazy.value
    }

    public override fun getLayoutId(): Int {
        return R.layout.dictationtool_activity_textchoose_chinese
    }

    /**
     * Wraps super.onCreate in ActivityAgent start and end traces.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                patchRedirect,
                false,
                16734
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity",
            "onCreate",
            false
        )
    }

    /**
     * Wraps super.onStart in ActivityAgent start and end traces.
     */
    public override fun onStart() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 16774).isSupported) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity",
            "onStart",
            true
        )
        super.onStart()
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity",
            "onStart",
            false
        )
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()),
                this,
                patchRedirect,
                false,
                16796
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.dictationtool.unitchoose.TextChooseChineseActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * patchRedirect is the shared redirect handed to every PatchProxy.proxy call in this class and
     * its inner objects.
     */
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Setting clearKnowledgeTree to true empties the shared knowledge tree before launch, so
         * the next loading pass fetches it again; the subject travels as "extra_subject" for
         * initData.
         */
        fun start(context: Context, clearKnowledgeTree: Boolean, subject: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(context, (if (clearKnowledgeTree) 1 else 0).toByte(), subject),
                    this,
                    patchRedirect,
                    false,
                    16721
                ).isSupported
            ) {
                return
            }
            if (clearKnowledgeTree) {
                BookChooseStatusHolder.bookChooseStatus.knowledgeTree = null
            }
            val intent: Intent = Intent(context, TextChooseChineseActivity::class.java)
            intent.putExtra("extra_subject", subject)
            context.startActivity(intent)
        }
    }
}
