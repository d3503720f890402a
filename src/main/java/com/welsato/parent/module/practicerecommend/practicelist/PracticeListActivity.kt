/*
 * Shows one practice, a list of question items, inside a web view, and lets the parent print it,
 * mark answers or start it online. The intent either carries a serialized PracticeGenerator, so
 * the presenter builds a new practice, or a practice id, so an existing one is loaded. The
 * presenter hands the result to showPractice together with an Emitter. The practice is posted to
 * the page with the "card.render" event, and onGenerateFinished then either reports 1 or 2 to that
 * emitter or switches the retry views itself. Item taps come back through onResult and open the
 * detail card with request code 1023. onActivityResult copies the returned marks into the practice
 * and posts it again, and onBackPressed hands the updated practice back to the caller.
 */
package com.welsato.parent.module.practicerecommend.practicelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.ClickDebounceUtils
import com.welsato.common.ui.widget.AntiShakeClickListener
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.ui.widget.FlatButton
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.setting.abtesting.AbTestingConfig
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.HWebViewPlaceholder
import com.welsato.parent.module.basebiz.webview.WebViewEnv
import com.welsato.parent.module.basebiz.webview.WebViewSync
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.basebiz.webview.bridge.BridgeMethod2
import com.welsato.parent.module.basebiz.webview.bridge.H5Page
import com.welsato.parent.module.basebiz.webview.bridge.JsBridgeCallback
import com.welsato.parent.module.basebiz.webview.cache.WebViewPool
import com.welsato.parent.module.practicerecommend.GenerateCountListener
import com.welsato.parent.module.practicerecommend.generateJsBridgeModel
import com.welsato.parent.module.practicerecommend.isCustomizedPractice
import com.welsato.parent.module.practicerecommend.isRecommend
import com.welsato.parent.module.practicerecommend.isRightOrWrongStatus
import com.welsato.parent.module.practicerecommend.putPractice
import com.welsato.parent.module.practicerecommend.putPracticeItem
import com.welsato.parent.module.practicerecommend.detailcard.PracticeDetailCardActivity
import com.welsato.parent.module.practicerecommend.generate.SelectionPracticeActivity
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticePresenter
import com.welsato.parent.module.practicerecommend.loadpractice.LoadPracticeView
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.practicelist.generator.CustomPracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.HomeworkPracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.KnowledgePracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.OnlinePracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.PracticeGenerator
import com.welsato.parent.module.practicerecommend.practicelist.generator.WeekReportPracticeGenerator
import com.welsato.parent.module.practicerecommend.recordlist.RecordActivity
import com.welsato.parent.module.practicerecommend.recordlist.RecordListFragment
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService
import io.reactivex.Emitter
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class PracticeListActivity : BaseMVPParentActivity<LoadPracticeView, LoadPracticePresenter>(), View.OnClickListener, JsBridgeCallback, LoadPracticeView {
    /**
     * Null when the activity was started by startByPracticeId, which puts no generator extra;
     * fetchData requires it whenever isNewPractice is true.
     */
    private var generator: PracticeGenerator? = null
    /**
     * Defaults to true when the extra is absent, so a bare intent takes the generate path.
     */
    private var isNewPractice: Boolean = false
    private var isOnlinePractice: Boolean = false
    /**
     * Starts as the intent extra and is replaced by the id of the practice passed to showPractice;
     * it is the exercise_id sent in the page-view and start-online events.
     */
    private var practiceId: Long = 0L
    private var practice: Model_Practice.Practice? = null
    private lateinit var webView: HWebView
    /**
     * Set only for an existing practice; for a new practice setContentVisibility looks up R.id.fj
     * instead.
     */
    private var stateView: View? = null
    /**
     * Only startCustomGenerate passes the binder this comes from, so it is null for every other
     * entry point; the two start buttons call onClose on it before finishing.
     */
    private var generateCountCallback: GenerateCountListener? = null
    private lateinit var jsBridge: BridgeMethod2
    /**
     * Non-null from showPractice until onGenerateFinished or onReload clears it; while it is set,
     * a generate outcome is reported through it rather than by changing views directly.
     */
    private var emitter: Emitter<Int>? = null
    /**
     * Empty until showPractice runs; the toolbar only receives it in showRetryContent.
     */
    private var toolbarTitle: String = ""

    override fun onCreatePresenter(): LoadPracticePresenter = createPresenter()

    fun createPresenter(): LoadPracticePresenter = LoadPracticePresenter()

    override fun getLayoutId(): Int = R.layout.id

    override fun getToolbarTitle(): String = toolbarTitle

    override fun hidePracticeLoading() {

    }

    /**
     * The extra keys here are the same ones the companion start methods write.
     */
    override fun initData() {
        isNewPractice = intent.getBooleanExtra("extra_new_practice", true)
        isOnlinePractice = intent.getBooleanExtra("extra_online_practice", false)
        generator = intent.getSerializableExtra("extra_generate_parameter") as? PracticeGenerator
        practiceId = intent.getLongExtra("extra_practice_id", 0)

        val bundle = intent.extras
        if (bundle != null) {
            // The callback travels as an IBinder in a Bundle, and the AIDL Stub.asInterface wraps
            // it back into a GenerateCountListener.
            val binder = bundle.getBinder("extra_generate_count_interface")
            if (binder != null) {
                generateCountCallback = GenerateCountListener.Stub.asInterface(binder)
            }
        }
    }

    /**
     * Exactly one stub of each pair is inflated: ae8 (with the two start buttons) for a new
     * practice or ae9 for an existing one, then aea or ae_ depending on the online flag. Every
     * click listener wraps this activity in AntiShakeClickListener, so all these buttons end up in
     * onClick.
     */
    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // Assigns the lateinit webView and jsBridge that showPractice, onReload and
        // onActivityResult use; reaching them before this runs throws
        // UninitializedPropertyAccessException.
        bindWebView()
        if (isNewPractice) {
            findViewById<ViewStub>(R.id.ae8).inflate()
            clickListeners(AntiShakeClickListener(this@PracticeListActivity),
                    findViewById<FlatButton>(R.id.fb_start_correct),
                    findViewById<FlatButton>(R.id.fb_start_selected_practice))
        } else {
            findViewById<ViewStub>(R.id.ae9).inflate()
            // Looked up right after inflating ae9 and cached for setContentVisibility.
            stateView = findViewById(R.id.m6)
        }

        if (isOnlinePractice) {
            findViewById<ViewStub>(R.id.aea).inflate()
            clickListeners(AntiShakeClickListener(this@PracticeListActivity),
                    findViewById<FlatButton>(R.id.jc),
                    findViewById<RadioButton>(R.id.yo))

        } else {
            findViewById<ViewStub>(R.id.ae_).inflate()
            clickListeners(AntiShakeClickListener(this@PracticeListActivity),
                    findViewById<RadioButton>(R.id.yn),
                    findViewById<RadioButton>(R.id.yg),
                    findViewById<RadioButton>(R.id.yb))
        }
    }

    override fun obtainLoadTargetView(): View = findViewById<LinearLayout>(R.id.tn)

    private fun bindWebView() {
        // The !! throws if the placeholder holds no web view.
        webView = findViewById<HWebViewPlaceholder>(R.id.aen).webView!!
        jsBridge = webView.bridgeMethod
        // Routes page callbacks such as onResult, onEnabledChanged and setSlideBackEnabled to this
        // activity.
        jsBridge.setJsBridgeCallback(this)
    }

    override fun initMenu() {
        // The item starts hidden; showRetryContent shows it and showRetryLoading hides it again.
        toolbar?.addMenuItem(R.id.xc, R.drawable.ly)
        toolbar?.showMenu(R.id.xc,false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Tapping R.id.xc goes to onRecordMenuClick.
        if (item.itemId == R.id.xc) {
            onRecordMenuClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Puts the page into its loading state before asking the presenter for data. The presenter
     * then calls showPractice or one of the error or empty callbacks.
     */
    override fun fetchData() {
        showRetryLoading("")
        if (isNewPractice) {
            // The !! assumes every new-practice start supplied a generator, which each companion
            // starter with extra_new_practice true does.
            presenter.generateNewPractice(generator!!)
        } else {
            presenter.getPractice(practiceId)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both print buttons load the first registered IPrintPdfService through
            // ClaymoreServiceLoader and pass it the practice id. Nothing happens before a practice
            // has arrived.
            R.id.yn, R.id.yo -> {
                practice?.let {
                    val id = it.id
                    val serviceLoad = ClaymoreServiceLoader.loadFirst(IPrintPdfService::class.java)
                    serviceLoad.startPracticePrintUI(this, id)
                }
            }

            R.id.yg -> {
                // Opens the detail card at item 0 with request code 1023, so the marks it returns
                // are applied in onActivityResult.
                practice?.let { PracticeDetailCardActivity.launch(this, true, it, 1023, 0) }
            }

            R.id.yb -> {
                practice?.let { PracticeDetailCardActivity.launch(this, false, it, 1023, 0) }
            }

            R.id.fb_start_correct -> {
                openRecordList()
                // The custom-generate caller is told the page is closing before finish.
                generateCountCallback?.onClose()
                finish()
            }

            R.id.fb_start_selected_practice -> {
                SelectionPracticeActivity.start(this)
                generateCountCallback?.onClose()
                finish()
            }

            R.id.jc -> {
                practice?.let {
                    // Passes lmGrade -1. onBackPressed then returns the practice as the result and
                    // finishes this page.
                    OnlinePracticeActivity.startWithId(this, it.id, lmGrade = -1)
                }
                logStartOnline()
                onBackPressed()
            }
        }
    }

    /**
     * Stores the practice and emitter, renders it in the page and fixes the title. A blank name
     * makes ifBlank return null, so for example a name of "  " gives the R.string.a2i title
     * instead.
     */
    override fun showPractice(practice: Model_Practice.Practice, emitter: Emitter<Int>) {
        this.practice = practice
        practiceId = practice.id
        this.emitter = emitter
        jsBridge.postData(H5Page.ExerciseList, practice.generateJsBridgeModel(generator?.scene()), true, "card.render", false)
        toolbarTitle = practice.name.ifBlank { null } ?: getString(R.string.a2i)

        // Logs has_question "yes" only when the practice has at least one item.
        logQuestionStatus(practice.items.isNotEmpty())
        logPageView()
    }

    /**
     * Calls the base showRetryContent and then hides the web view container with INVISIBLE, which
     * keeps its layout space, while the state view is shown. For a new practice it also starts the
     * generating animation.
     */
    override fun showRetryLoading(msg: String) {
        super.showRetryContent()
        setContentVisibility(View.INVISIBLE, View.VISIBLE)
        toolbar?.showMenu(R.id.xc,false)
        if (isNewPractice) {
            showGenerateLoading()
        }
    }

    /**
     * Shows the web view container and removes the state view before the base error UI appears,
     * then logs no_question_reason "other".
     */
    override fun showRetryError(errorMsg: String) {
        setContentVisibility(View.VISIBLE, View.GONE)
        super.showRetryError(errorMsg)
        logQuestionStatus(false)
    }

    /**
     * Same view switch and logging as showRetryError, for network failures.
     */
    override fun showRetryNetError(errorMsg: String) {
        setContentVisibility(View.VISIBLE, View.GONE)
        super.showRetryNetError(errorMsg)
        logQuestionStatus(false)
    }

    /**
     * The first argument controls R.id.tn, the view obtainLoadTargetView also returns. The second
     * controls the state view belonging to the stub inflated in initViews.
     */
    private fun setContentVisibility(webViewVisibility: Int, stateViewVisibility: Int) {
        if (isNewPractice) {
            findViewById<ConstraintLayout>(R.id.fj)?.visibility = stateViewVisibility
        } else {
            stateView?.visibility = stateViewVisibility
        }
        findViewById<LinearLayout>(R.id.tn).visibility = webViewVisibility
    }

    /**
     * Without a practice the whole fetch is repeated. With one, the template page is reloaded and
     * the same practice posted again without the presenter. The emitter is cleared so that
     * onGenerateFinished takes its direct branch and switches to content or error itself.
     */
    override fun onReload() {
        if (practice == null) {
            fetchData()
        } else {
            emitter = null
            showRetryLoading("")
            webView.loadUrl(WebViewUrlProvider.getTemplateUrl())
            jsBridge.postData(H5Page.ExerciseList, practice?.generateJsBridgeModel(generator?.scene())
                    ?: JSONObject(), true, "card.render", false)
        }
    }

    /**
     * When the online config is off and this is an online practice, the list is skipped: the
     * online practice opens and this page closes. Otherwise the content, the stored title and the
     * R.id.xc menu are shown.
     */
    override fun showRetryContent() {
        super.showRetryContent()
        if (!AbTestingConfig.onlineConfig.isEnabled && isOnlinePractice) {
            practice?.let { OnlinePracticeActivity.startWithId(this, it.id, lmGrade = -1) }
            onBackPressed()
        } else {
            setContentVisibility(View.VISIBLE, View.GONE)
            toolbar?.setToolbarTitle(toolbarTitle)
            toolbar?.showMenu(R.id.xc,true)
            HLogger.tag("practice").d("PracticeListActivity showRetryContent, title: ${toolbarTitle}")
        }
    }

    /**
     * A newly generated practice opens the record list; an existing one just closes and returns
     * its result.
     */
    private fun onRecordMenuClick() {
        if (isNewPractice) {
            openRecordList()
        } else {
            onBackPressed()
        }
    }


    /**
     * Handles only request code 1023, used by every PracticeDetailCardActivity launch here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1023) {

            // The mark array is index-aligned with practice.items: mark i is written to item i in
            // order.
            val marks = data?.getIntArrayExtra("extra_mark_status")
            var idx = 0
            marks?.let { array ->
                array.forEach { mark ->
                    practice?.items?.get(idx++)?.status = mark
                }
            }
            practice?.let {
                // Mark 1 counts as right and 2 as wrong. For example, marks [1,2,0,1] give 2
                // right, 1 wrong and status 1, while all zeros or no array give status 0. The
                // practice is then rendered again with the new marks.
                it.rightItemCount = marks?.count { item -> item == 1 } ?: 0
                it.wrongItemCount = marks?.count { it == 2 } ?: 0
                it.status = if (it.rightItemCount + it.wrongItemCount == 0) 0 else 1
                jsBridge.postData(H5Page.ExerciseList, it.generateJsBridgeModel(generator?.scene()), true, "card.render", false)
            }
        }
    }

    /**
     * The caller receives the possibly re-marked practice under "updatedPractice". Without a
     * practice no result is set, so Android reports RESULT_CANCELED.
     */
    override fun onBackPressed() {
        practice?.let {
            val intent = Intent()
            intent.putExtra("updatedPractice", it)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view taken by the placeholder.
        findViewById<HWebViewPlaceholder>(R.id.aen).releaseWebView()
    }

    /**
     * Plays the animated R.drawable.tj through Fresco, passing the existing controller as the old
     * one. The caption is R.string.a1z for a generator with isGenerateByWrong and R.string.a1y
     * otherwise.
     */
    private fun showGenerateLoading() {
            findViewById<SimpleDraweeView>(R.id.a2l)
                .controller = Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(R.drawable.tj))
                .setOldController(findViewById<SimpleDraweeView>(R.id.a2l).controller)
                .setAutoPlayAnimations(true).build()

        findViewById<TextView>(R.id.a_r).setText( if (generator?.isGenerateByWrong == true) R.string.a1z else R.string.a1y)
    }

    private fun openRecordList() {
        // The record list opens on the CUSTOM tab for a customized practice and on SELECTION
        // otherwise. Without a practice the default start is used.
        practice?.let {
            RecordActivity.start(this,
                    if (it.isCustomizedPractice())
                        RecordListFragment.RecordType.CUSTOM
                    else
                        RecordListFragment.RecordType.SELECTION)
            return
        }
        RecordActivity.start(this)
    }

    /**
     * Replaces the loading caption and logs reason "lack_question".
     */
    override fun showEmpty() {
        findViewById<TextView>(R.id.a_r).text = getText(R.string.a3j)
        logQuestionStatus(false, "lack_question")
    }

    /**
     * Shows group R.id.nd, shifts the layout and logs reason "exceed_limit".
     */
    override fun showError() {
        findViewById<TextView>(R.id.a_r).text = getText(R.string.a26)
        findViewById<Group>(R.id.nd).visibility = View.VISIBLE
        adjustGenerateLayout()
        logQuestionStatus(false, "exceed_limit")
    }

    // Moves the top margin of the loading image onto the generate container.
    private fun adjustGenerateLayout() {
        // Only for a new practice, the same case in which showGenerateLoading and
        // setContentVisibility use these views. For example, a top margin of 48 on a2l becomes 48
        // on fj and 0 on a2l.
        if (isNewPractice) {
            val hourGrass = findViewById<SimpleDraweeView>(R.id.a2l)
            val hourGrassLayoutParams = hourGrass.layoutParams as ViewGroup.MarginLayoutParams
            val statusLayoutParams = findViewById<ConstraintLayout>(R.id.fj).layoutParams as ViewGroup.MarginLayoutParams
            statusLayoutParams.topMargin = hourGrassLayoutParams.topMargin
            hourGrassLayoutParams.topMargin = 0
            findViewById<ConstraintLayout>(R.id.fj).layoutParams = statusLayoutParams
            findViewById<SimpleDraweeView>(R.id.a2l).layoutParams = hourGrassLayoutParams
        }
    }

    /**
     * Closes this page with its result unless it is already finishing, then opens the selection
     * practice.
     */
    override fun openSyncPracticePage() {
       if(!isFinishing){
           onBackPressed()
       }
        SelectionPracticeActivity.start(this)
    }

    override fun setSlideBackEnabled(enabled: Boolean) {
        setSlideable(enabled)
    }

    /**
     * With a pending emitter, success sends 1 and failure sends 2, then completes. The field is
     * cleared so the emitter is never reused. Without one, the retry views are switched directly.
     * In both branches the pooled web view for the template URL is cleaned.
     */
    fun onGenerateFinished(success: Boolean) {
        val emitterVal = emitter
        if (emitterVal != null) {
            emitterVal.onNext(if (success) 1 else 2)
            emitterVal.onComplete()
            emitter = null
            WebViewPool.getInstance().clean(WebViewUrlProvider.getTemplateUrl())
        } else {
            if (success) showRetryContent() else showRetryError("")
            emitter = null
            WebViewPool.getInstance().clean(WebViewUrlProvider.getTemplateUrl())
        }
    }

    /**
     * Online practices ignore item taps. payload is the item position, and a position outside the
     * list makes getOrNull return null, so nothing opens.
     */
    override fun onResult(controlId: String, payload: String) {
        if (isOnlinePractice) return
        if(ClickDebounceUtils.isAllowed() &&payload!=null ){
            var pos=payload.toInt()
            practice?.items?.getOrNull(pos)?.let {
                logQuestionClick(it)
                // Items already marked right or wrong open the card with false, the others with
                // true, matching the flags the yb and yg buttons use.
                if(it.isRightOrWrongStatus()){
                    PracticeDetailCardActivity.launch(this, false, practice!!, 1023, pos)
                }else{
                    PracticeDetailCardActivity.launch(this, true, practice!!, 1023, pos)
                }
            }
        }
    }

    /**
     * The page's enabled state changed: the web views' shared cookie store is synced, as on the
     * other practice list.
     */
    override fun onEnabledChanged(enable: Boolean) {
        WebViewSync.sync(WebViewEnv.current())
    }

    /**
     * Any base loading request only hides the loading view, because showRetryLoading drives this
     * page's own loading state.
     */
    override fun showLoading() {
        hideLoading()
    }

    /**
     * The PageInfo is created once and copies params and extras from the previous page. Every call
     * then adds either the practice fields or, before one exists, exercise_type "custom_practice"
     * for a wrong-item generator and "selected_practice" otherwise.
     */
    override fun getPageInfo(): PageInfo? {
        if(curPageInfo == null){
            curPageInfo = PageInfo.create("question_list")
            curPageInfo?.addParams(fromPageInfo?.extras)
            curPageInfo?.extras?.putAllWithReplace(fromPageInfo?.extras)
        }
        practice?.let{
            curPageInfo!!.params.putPractice(it)
        }?: curPageInfo!!.addParams("exercise_type", if (generator?.isGenerateByWrong == true) "custom_practice" else "selected_practice")
        return curPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        // Every tracked event from a recommended practice gets recommend_type "no_type".
        practice?.let { if (it.isRecommend()) event.params.put("recommend_type", "no_type") }

    }

    private fun logPageView() {
        // knowledge is the practice name, or an empty string before a practice arrives.
        val event = Event.create("question_list")
                .addParams("knowledge", practice?.name ?: "")
                .addParams("exercise_id", practiceId)
        EventLogger.log(this, event)
    }

    private fun logStartOnline() {
        val event = Event.create("start_online_practice")
                .addParams("exercise_id", practiceId)
        EventLogger.log(this, event)
    }

    /**
     * Returns the logged Event. With no questions, the reason falls back to "other".
     */
    private fun logQuestionStatus(hasQuestion: Boolean, reason: String? = null) =
        Event.create("question_list_status").apply {
            if (hasQuestion) {
                addParams("has_question", "yes")
            } else {
                addParams("no_question_reason", reason ?: "other")
                addParams("has_question", "no")
            }
        }.also {
            EventLogger.log(this, it)
        }

    private fun logQuestionClick(item: Model_Practice.PracticeItem) {
        val event = Event.create("question_click")
        event.params.putPracticeItem(item)
        EventLogger.log(this, event)
    }

    /**
     * Every starter uses startActivityForResult. All but startByPracticeId mark the practice as
     * new and pass a generator.
     */
    companion object {
        @JvmStatic
        fun startOnlineGenerate(activity: Activity, numRec: Int, requestCode: Int, grade: Int, term: Int, subject: Int, numItem: Int) {
            val intent = Intent(activity, PracticeListActivity::class.java)
            intent.putExtra("extra_new_practice", true)
            intent.putExtra("extra_generate_parameter",
                    OnlinePracticeGenerator(numRec, grade, term, subject, numItem))
            intent.putExtra("extra_online_practice", true)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Generates a practice on the chapter (knowledge tree) chosen in the sync practice; the
         * grade, edition, term and subject are those it was chosen under.
         */
        @JvmStatic
        fun startForResult(activity: Activity, treeId: Int, requestCode: Int, grade: Int, edition: Int, term: Int, subject: Int) {
            val intent = Intent(activity, PracticeListActivity::class.java)
            intent.putExtra("extra_new_practice", true)
            intent.putExtra("extra_generate_parameter", KnowledgePracticeGenerator(treeId))
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startByPracticeId(activity: Activity, id: Long, requestCode: Int) {
            val intent = Intent(activity, PracticeListActivity::class.java)
            intent.putExtra("extra_new_practice", false)
            intent.putExtra("extra_practice_id", id)
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startCustomGenerate(
            activity: Activity,
            generateCountCallback: GenerateCountListener.Stub,
            requestCode: Int = -1
        ) {
            val intent = Intent(activity, PracticeListActivity::class.java)
            intent.putExtra("extra_new_practice", true)
            intent.putExtra("extra_generate_parameter", CustomPracticeGenerator())
            Bundle().apply {
                putBinder("extra_generate_count_interface", generateCountCallback as IBinder)
                intent.putExtras(this)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startWeekReport(activity: Activity, id: Long, requestCode: Int = -1) {
            val intent = Intent(activity, PracticeListActivity::class.java)
            intent.putExtra("extra_new_practice", true)
            intent.putExtra("extra_generate_parameter", WeekReportPracticeGenerator(id))
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun startHomework(activity: Activity, id: Long, requestCode: Int = -1) {
            val intent = Intent(activity, PracticeListActivity::class.java)
            intent.putExtra("extra_new_practice", true)
            intent.putExtra("extra_generate_parameter", HomeworkPracticeGenerator(id))
            activity
                .startActivityForResult(intent, requestCode)
        }
    }
}
