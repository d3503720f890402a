/*
 * Lets the user pick a grade, term and textbook edition for one subject, then moves on to
 * TextChooseActivity. The subject comes in as an intent extra and is copied into the shared
 * BookChooseStatusHolder state. Each pick is written into that holder's UserStatus. fetchData and
 * onReload ask the presenter to load the knowledge tree. The refreshKnowledgeTree callback then
 * rebuilds the three radio groups from the holder's lists and shows the skip menu. The Next button
 * or the skip menu hands the subject to saveSubjectChoice, and showSaveResult logs the choice and
 * finishes. Most methods first consult PatchProxy and return early, or return its result, when it
 * reports the call as supported.
 */
package com.welsato.parent.module.dictationtool.infoform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.widget.XRadioGroup
import com.welsato.parent.module.basebiz.widget.dialog.UserStatus
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.dictationtool.TextSelectInfo
import com.welsato.parent.module.dictationtool.unitchoose.BookChooseStatusHolder
import com.welsato.parent.module.dictationtool.unitchoose.TextChooseActivity
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/**
 * Acts as the InfoFormView for InfoFormPresenter and as the click listener for the Next button.
 */
class BookChooseActivity : BaseMVPParentActivity<InfoFormView, InfoFormPresenter>(), View.OnClickListener, InfoFormView {

    /**
     * Holds the subject read from the intent; it defaults to 1 if the extra is missing. Value 1
     * hides the more-version link and maps to "chinese" in tracking.
     */
    private var subject = 1

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Passes the subject under "extra_subject", which initData reads back. A Context that is
         * not an Activity would need a new-task flag, and none is added here.
         */
        fun start(context: Context, subject: Int) {
            if (PatchProxy.proxy(arrayOf(context, subject), this, changeQuickRedirect, false, 16199)
                            .isSupported) return
            val intent = Intent(context, BookChooseActivity::class.java)
            //利用 intent 传递科目
            intent.putExtra("extra_subject", subject)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16241).isSupported) return
        //对科目进行赋值
        subject = intent.getIntExtra("extra_subject", 1)
        // Copies the subject into the shared holder so later reads, such as buildSelectInfo, see
        // the same subject as this field.
        BookChooseStatusHolder.getBookChooseStatus().apply {
            currentSubject = subject
        }
    }

    override fun onCreatePresenter(): InfoFormPresenter {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16237)
        if (patch.isSupported) {
            return patch.result as InfoFormPresenter
        }
        return InfoFormPresenter()
    }

    override fun fetchData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16226).isSupported) return
        // Lets the base class do its own fetch before the presenter begins loading the grade, term
        // and edition tree.
        super.fetchData()
        (presenter as InfoFormPresenter).loadKnowledgeTree()
    }

    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16227)
                        .isSupported) return
        super.initViews()
        toolbar?.activateNavigationBack(this)

        findViewById<FlatButton>(R.id.fbNext).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_more_version).apply {
            // The extra-version link shows only for subjects other than 1.
            visibility = if (subject != 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Names the container that the base class uses as the target for load states, as the method
     * name suggests.
     */
    override fun obtainLoadTargetView(): View {
        val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 16225)
        if (patch.isSupported) {
            return patch.result as View
        }
        return findViewById<LinearLayout>(R.id.ll_container)
    }

    override fun initMenu() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16233).isSupported) return
        toolbar?.apply {
            // Starts the skip item with an empty title. It gets its real text only in
            // refreshKnowledgeTree, so the skip item has no visible label until data has rendered.
            setMenuTitle(R.id.dictationtool_menu_skip, "")
            setMenuTitleColor(R.id.dictationtool_menu_skip, android.R.color.black)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val patch = PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 16243)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        val itemId = item.itemId
        if (itemId == R.id.dictationtool_menu_skip) {
            // 跳过
            (presenter as InfoFormPresenter).saveSubjectChoice(true, subject)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Retries only the tree load. The groups are redrawn when refreshKnowledgeTree runs again.
     */
    override fun onReload() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16235).isSupported) return
        (presenter as InfoFormPresenter).loadKnowledgeTree()
    }

    override fun showLoadError() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16228).isSupported) return
        // Hides the skip menu on a load error, so the user cannot skip past an empty picker.
        toolbar?.showMenu(R.id.dictationtool_menu_skip, false)
    }

    override fun refreshKnowledgeTree() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16230).isSupported) return
        HLogger.tag("module-dictationtool").i {
            "BookChooseActivity renderUI this:$this"
        }
        // Grades, terms and editions are redrawn in that order on every refresh, each from the
        // holder's current lists. A change of pick in any group calls back into this method, so
        // all three groups are rebuilt at once.
        renderGradesUI()
        renderTermsUI()
        renderEditionsUI()
        toolbar?.apply {
            setMenuTitle(R.id.dictationtool_menu_skip, getText(R.string.dictationtool_skip))
            setMenuTitleColor(R.id.dictationtool_menu_skip, android.R.color.black)
            showMenu(R.id.dictationtool_menu_skip, true)
        }
    }

    private fun renderGradesUI() {

        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16248).isSupported) return
        /**
         *    初始化选择器UI
         *    包括UI和初始状态
         */
        val mXRadioGroups = findViewById<View>(R.id.rgGradeList)
        // A missing rgGradeList is only logged. Execution still continues into renderRadioGroup
        // with the same lookup.
        if (mXRadioGroups == null) {
            HLogger.tag("module-dictationtool").e {
                "BookChooseActivity renderGradesUI rgGradeList is null"
            }
        }
        val kTrees: List<Model_Common.CommonGradeTree> = BookChooseStatusHolder.getBookChooseStatus().getGrades()
        // Grades use square cells, with width and height both set to the grade length. There is a
        // right margin between items and no bottom margin. The grade value is bound to
        // UserStatus.grade.
        renderRadioGroup(kTrees,
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoose_info_grade_length),
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoose_info_grade_length),
                R.layout.basebiz_bookchoose_info_item_round,
                findViewById(R.id.rgGradeList),
                arrayOf(
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.dictationtool_info_grade_margin),
                        0
                ),
                Model_Common.CommonGradeTree::shortGradeName, Model_Common.CommonGradeTree::grade, UserStatus::grade)//年级
    }

    private fun renderTermsUI() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16231).isSupported) return
        /**
         *    初始化选择器UI
         *    包括UI和初始状态
         */
        val kTrees = BookChooseStatusHolder.getBookChooseStatus().getTerms()
        // Terms use a wider elliptical cell. align is true here, so items are spread with
        // SPACE_BETWEEN and no right margin is set.
        renderRadioGroup(kTrees,
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.dictationtool_info_term_width),
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoose_info_grade_length),//椭圆
                R.layout.basebiz_bookchoose_info_item_elliptical,
                findViewById(R.id.rgTermList),
                arrayOf(
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.dictationtool_info_other_margin),
                        0
                ),
                Model_Common.CommonTermTree::termName, Model_Common.CommonTermTree::term, UserStatus::term, true)//学期
    }

    private fun renderEditionsUI() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16238).isSupported) return
        /**
         *    初始化选择器UI
         *    包括UI和初始状态
         */
        val kTrees = BookChooseStatusHolder.getBookChooseStatus().getEditions()
        renderRadioGroup(kTrees,
                -1,
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoose_info_grade_length),
                R.layout.basebiz_bookchoose_info_item_elliptical,
                findViewById(R.id.rgBookList),
                arrayOf(
                        0,
                        0,
                        0,
                        resources.getDimensionPixelOffset(R.dimen.dictationtool_info_other_margin_vertical)
                ),
                Model_Common.CommonEditionTree::editionName, Model_Common.CommonEditionTree::edition, UserStatus::edition)//教材版本
    }

    /**
     * Rebuilds one XRadioGroup from data. It wraps the buttons in a wrapping FlexboxLayout and
     * checks the item whose field matches userProperty in the shared UserStatus, or falls back to
     * the first item. It then installs a listener that writes later picks back into UserStatus.
     * params is read as [unused, unused, right margin, bottom margin].
     */
    private fun <T> renderRadioGroup(data: List<T>,
                                     width: Int,
                                     height: Int,
                                     layoutId: Int,
                                     radioGroup: XRadioGroup,
                                     params: Array<Int>,
                                     name: KProperty1<T, String>,
                                     field: KMutableProperty1<T, Int>,
                                     userProperty: KMutableProperty1<UserStatus, Int>,
                                     align: Boolean = false) {

        if (PatchProxy.proxy(arrayOf(data, width, height, layoutId, radioGroup, params, name,
                        field, userProperty, align), this, changeQuickRedirect, false, 16247)
                        .isSupported) return
        // Clears the previous FlexboxLayout so repeated refreshes do not stack copies of the
        // buttons.
        radioGroup.removeAllViews()

        val flexboxLayout = FlexboxLayout(this).apply {
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.CENTER
            layoutParams = XRadioGroup.LayoutParams(
                    FlexboxLayout.LayoutParams.MATCH_PARENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
            )

            if (align) {
                justifyContent = JustifyContent.SPACE_BETWEEN
            }
        }
        // Detaches the old listener while buttons are checked in code. A callback during the
        // rebuild would write UserStatus and call refreshKnowledgeTree again from inside the
        // render.
        radioGroup.setOnCheckedChangeListener(null)

        var isChecked = false

        for ((index, ele) in data.withIndex()) {
            val itemView = LayoutInflater.from(this).inflate(layoutId, flexboxLayout, false)
                    .findViewById<RadioButton>(R.id.rbButton)
            val radioButtonLp = FlexboxLayout.LayoutParams(width, height)
            // With three items and align false, items 0 and 1 get params[2] as their right margin
            // and item 2 gets 0, so the last cell sits flush with the edge.
            if (!align) radioButtonLp.rightMargin = if (index == data.size - 1) 0 else params[2]
            radioButtonLp.bottomMargin = params[3]
            itemView.layoutParams = radioButtonLp
            itemView.text = name(ele)
            // The tag keeps the data element, so the default-selection code and the change
            // listener can read its field value back from the view.
            itemView.tag = ele
            // Fresh ids let the group report checkedId and let findViewById locate the button.
            itemView.id = View.generateViewId()
            val fieldValue = field.get(ele)
            val userStatus = BookChooseStatusHolder.getBookChooseStatus().getUserStatus()
            // An item starts checked when its field equals the matching UserStatus property. If
            // two elements share a value, both can be marked checked here.
            if (fieldValue == userProperty(userStatus)) {
                itemView.isChecked = true
            }
            if (itemView.isChecked) {
                isChecked = true
            }
            flexboxLayout.addView(itemView)
        }
        // If nothing matched, the first button is checked and its value is written into
        // UserStatus. For example, a stored grade of 0 with grades [1, 2, 3] becomes grade 1. When
        // data is empty, getChildAt(0) is null and nothing is selected.
        if (!isChecked) {
            // 默认选择第一项
            flexboxLayout.getChildAt(0)?.let { view1 ->
                (view1 as? RadioButton)?.let {
                    it.isChecked = true
                    val userStatus = BookChooseStatusHolder.getBookChooseStatus().getUserStatus()
                    // This cast is unchecked. The tag was set from an element of data just above,
                    // so it is of type T.
                    val ele = it.tag as T
                    val fieldValue = field.get(ele)
                    userProperty.set(userStatus, fieldValue)
                }
            }
        }
        // The FlexboxLayout is the group's only child, and the buttons are nested inside it.
        radioGroup.addView(flexboxLayout)

        // The listener is attached only after all initial checks are done, so it fires only for
        // picks made after the render.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (PatchProxy.proxy(arrayOf(group, checkedId), this, changeQuickRedirect, false, 16214)
                            .isSupported) return@setOnCheckedChangeListener
            // checkedId comes from one of the generated ids, and the button is looked up through
            // the nested FlexboxLayout.
            val view = group.findViewById<View>(checkedId)
            view.tag?.let {
                val fieldValue = it as T
                val value = field.get(fieldValue)
                val userStatus = BookChooseStatusHolder.getBookChooseStatus().getUserStatus()
                userProperty.set(userStatus, value)
                // Rebuilding after a pick lets the other groups redraw against the updated
                // UserStatus and run their own default selection again.
                refreshKnowledgeTree()
            }
        }
    }

    /**
     * ClickAgent is notified of every click before the Next button id is checked.
     */
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 16239).isSupported) return
        ClickAgent.onClick(v)
        val id = v.id
        if (id == R.id.fbNext) {
            // 保存科目
            (presenter as InfoFormPresenter).saveSubjectChoice(false, subject)
        }
    }

    override fun showSaveResult(skip: Boolean) {
        if (PatchProxy.proxy(arrayOf(skip), this, changeQuickRedirect, false, 16245).isSupported) return
        // The dict_load event is logged before this activity finishes, whether the user skipped or
        // filled in the form.
        logLoadEvent(skip)

        //用户跳过或已填写年级 进入选择课文
        TextChooseActivity.start(this, false, subject)
        // Closing this screen keeps it off the back stack once TextChooseActivity is open.
        finish()
    }

    override fun getPageInfo(): PageInfo? {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 16240)
        if (patch.isSupported) {
            return patch.result as PageInfo
        }
        // The page info is created once with name "dict_loading" and reused on later calls.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("dict_loading")
        }
        return curPageInfo
    }

    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 16229)
                        .isSupported) return
        super.handleTrackEvent(event)
        val logParams = event.params
        // Adds subject, grade, term and edition to every tracked event, using the current shared
        // state at the moment the event is handled.
        val textSelectInfo = buildSelectInfo()
        logParams.put("subject", textSelectInfo.subject)
        logParams.put("grade", textSelectInfo.grade)
        logParams.put("term", textSelectInfo.term)
        logParams.put("edition", textSelectInfo.edition)
    }

    private fun logLoadEvent(skip: Boolean) {
        if (PatchProxy.proxy(arrayOf(skip), this, changeQuickRedirect, false, 16249)
                        .isSupported) return
        val event = Event.create("dict_load")
        // skip true gives type "skip"; false gives "fill".
        event.params.put("type", if (skip) "skip" else "fill")
        EventLogger.log(this, event)
    }

    private fun buildSelectInfo(): TextSelectInfo {
        val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16242)
        if (patch.isSupported) {
            return patch.result as TextSelectInfo
        }
        // Subject 1 maps to "chinese" and any other value maps to "english".
        val s =
                if (BookChooseStatusHolder.getBookChooseStatus().currentSubject == 1)
                    "chinese"
                else
                    "english"
        val gradeValue = BookChooseStatusHolder.getBookChooseStatus().getUserStatus().grade
        val term = BookChooseStatusHolder.getBookChooseStatus().getUserStatus().term
        // Edition 1 gives "authority"; every other edition value gives "authority_5year".
        val es =
                if (BookChooseStatusHolder.getBookChooseStatus().getUserStatus().edition == 1)
                    "authority"
                else
                    "authority_5year"
        // bookId comes from the holder's current edition, or 0 if it has none. The term slot is
        // filled with the constant "first", and the term read above is not used.
        return TextSelectInfo(
                BookChooseStatusHolder.getBookChooseStatus().getEdition()?.bookId ?: 0L,
                s,
                gradeValue,
                "first",
                es
        )
    }

    override fun getLayoutId(): Int = R.layout.dictationtool_activity_bookchoose

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 16223)
                        .isSupported) return
        // The trace calls bracket super.onCreate so the start and end mark the base class work.
        ActivityAgent.onTrace("com.welsato.parent.module.dictationtool.infoform.BookChooseActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.dictationtool.infoform.BookChooseActivity", "onCreate", false)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16246).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.dictationtool.infoform.BookChooseActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.dictationtool.infoform.BookChooseActivity", "onResume", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 16224).isSupported) return
        ActivityAgent.onTrace("com.welsato.parent.module.dictationtool.infoform.BookChooseActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.dictationtool.infoform.BookChooseActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf(hasFocus), this, changeQuickRedirect, false, 16244).isSupported) return
        // Only the start of the focus change is traced, before super runs.
        ActivityAgent.onTrace("com.welsato.parent.module.dictationtool.infoform.BookChooseActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
