/*
 * Shows a bottom dialog where the user picks a grade, a term and an edition from three radio
 * groups, working on a copy of the passed BookChooseStatus. show() renders all three groups and
 * then displays the dialog. Picking an item writes its id into the copy's UserStatus and
 * re-renders every group, so the lists read from the copy are rebuilt from the new choice. Confirm
 * reads the current edition, stores its name in UserStatus and passes both to
 * onBookChangeListener; cancel only dismisses.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.extutils.getColorStateList2
import com.welsato.common.ui.extutils.getRealScreenHeight
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.parent.module.basebiz.widget.XRadioGroup
import com.welsato.parent.module.commonui.toast.HToast
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

class BookChooseDialog(val context: Context, bookChooseStatus: BookChooseStatus, ifShowMoreVersion: Boolean = true) {
    private val dialog = CustomerDialog(context)
    var onBookChangeListener: OnBookChangeListener? = null
    @JvmField
    var tempBookChooseStatus = bookChooseStatus.copy()
    private val gradeList: XRadioGroup
    private val termList: XRadioGroup
    private val editionList: XRadioGroup

    init {
        // Clicks on both confirm and cancel go to onDialogClick; confirm does not dismiss the
        // dialog here.
        dialog.contentView(R.layout.basebiz_dialog_book_choose)
            .gravity(Gravity.BOTTOM)
            .customerMargin(0)
            .background(R.color.color_transparent)
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .listeners(::onDialogClick, R.id.fb_confirm, R.id.fb_cancel)
        gradeList = dialog.getView(R.id.rgGradeList) as XRadioGroup
        termList = dialog.getView(R.id.rgTermList) as XRadioGroup
        editionList = dialog.getView(R.id.rgBookList) as XRadioGroup
        // ifShowMoreVersion only toggles this view's visibility.
        dialog.getView<View>(R.id.tv_more_version).visibility = if (!ifShowMoreVersion) View.GONE else View.VISIBLE
        // The dialog height is fixed at 70% of the real screen height, e.g. 2400 px gives (2400 *
        // 0.7).toInt() = 1680 px.
        val height = getRealScreenHeight(context)
        dialog.window.attributes = dialog.window.attributes.apply {
            this.height = (height * 0.7).toInt()
        }
    }

    fun show() {
        // Rendering before each show makes the groups match the copy's current state, even when
        // the dialog is shown again.
        renderUI()
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        dialog.setOnDismissListener(listener)
    }

    /**
     * The order matters: a group whose stored id matches no item selects its first item and writes
     * that id back, before the next group's list is read from the copy.
     */
    private fun renderUI() {
        renderGradesUI()
        renderTermsUI()
        renderEditionsUI()
    }

    private fun renderGradesUI() {
        val grades = tempBookChooseStatus.getGrades()
        val itemWidth =
            NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_grade_width)
        val itemHeight =
            NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_grade_height)
        renderGroupUI(
            grades,
            itemWidth,
            itemHeight,
            R.layout.basebiz_bookchoose_info_item_round,
            gradeList,
            arrayOf(
                0,
                0,
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_grade_horizontal_margin),
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_grade_vertical_margin)
            ),
            Model_Common.CommonGradeTree::gradeName, Model_Common.CommonGradeTree::grade, UserStatus::grade, true
        )
    }

    private fun renderTermsUI() {
        val terms = tempBookChooseStatus.getTerms()
        val itemWidth =
            NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_term_width)
        val itemHeight =
            NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_term_height)
        renderGroupUI(
            terms,
            itemWidth,
            itemHeight,
            R.layout.basebiz_bookchoose_info_item_elliptical,
            termList,
            arrayOf(
                0,
                0,
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_term_horizontal_margin),
                0
            ),
            Model_Common.CommonTermTree::termName, Model_Common.CommonTermTree::term, UserStatus::term, true
        )
    }

    private fun renderEditionsUI() {
        val editions = tempBookChooseStatus.getEditions()
        // -1 is MATCH_PARENT, so each edition fills a whole row, and because width differs from
        // height it gets the elliptical background.
        val itemWidth = -1
        val itemHeight =
            NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_edition_height)
        renderGroupUI(
            editions,
            itemWidth,
            itemHeight,
            R.layout.basebiz_bookchoose_info_item_elliptical,
            editionList,
            arrayOf(
                0,
                0,
                0,
                NCAppContext.getAppContext().resources.getDimensionPixelOffset(R.dimen.basebiz_bookchoosedialog_edition_vertical_margin)
            ),
            Model_Common.CommonEditionTree::editionName,
            Model_Common.CommonEditionTree::edition,
            UserStatus::edition
        )
    }

    /**
     * Builds one radio group from groupList. textProperty gives each label, and idProperty gives
     * the id that is compared with selectedProperty on UserStatus. Only margins[2] (gap after an
     * item) and margins[3] (bottom gap) are read. spread spaces items with SPACE_BETWEEN and drops
     * the right gaps.
     */
    private fun <T> renderGroupUI(
        groupList: List<T>,
        width: Int,
        height: Int,
        itemLayoutId: Int,
        groupLayout: XRadioGroup,
        margins: Array<Int>,
        textProperty: KProperty1<T, String?>,
        idProperty: KMutableProperty1<T, Int>,
        selectedProperty: KMutableProperty1<UserStatus, Int>,
        spread: Boolean = false,
    ) {
        // Every selection calls renderUI, so old buttons must be cleared before rebuilding.
        groupLayout.removeAllViews()
        val subjectFlexboxLayout = FlexboxLayout(context)
        subjectFlexboxLayout.flexWrap = FlexWrap.WRAP
        subjectFlexboxLayout.alignItems = AlignItems.CENTER
        subjectFlexboxLayout.layoutParams = XRadioGroup.LayoutParams(
            FlexboxLayout.LayoutParams.MATCH_PARENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        )
        if (spread) {
            subjectFlexboxLayout.justifyContent = JustifyContent.SPACE_BETWEEN
        }
        var hasChecked = false
        // The listener is detached while buttons are checked in code, so these checks do not write
        // to the state or re-render.
        groupLayout.setOnCheckedChangeListener(null)
        groupList.forEachIndexed { index, t ->
            val itemView = LayoutInflater.from(context).inflate(
                itemLayoutId, subjectFlexboxLayout, false
            )
            val button = itemView.findViewById(R.id.rbButton) as RadioButton
            button.setBackgroundResource(
                if (width == height) {
                    R.drawable.basebiz_bookchoose_item_round
                } else {
                    R.drawable.basebiz_bookchoose_item_elliptical
                }
            )
            button.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                NCAppContext.getAppContext().resources.getDimension(R.dimen.sp_14)
            )
            button.setTextColor(getColorStateList2(R.color.basebiz_bookchoosedialog_textcolor))
            val layoutParams = FlexboxLayout.LayoutParams(
                width,
                height
            ).apply {
                // 子元素在主轴上之间的间距，最后一个子元素除外
                if (!spread) {
                    rightMargin = if (index == groupList.size - 1) {
                        0
                    } else {
                        margins[2]
                    }
                }
                bottomMargin = margins[3]
            }
            button.layoutParams = layoutParams
            button.text = textProperty.get(t)
            button.tag = t
            // Unique generated ids let the group report checkedId and let findViewById map it back
            // to the tagged item.
            button.id = View.generateViewId()
            if (idProperty.get(t) == selectedProperty.get(tempBookChooseStatus.getUserStatus())) {
                button.isChecked = true
            }
            if (button.isChecked) {
                hasChecked = true
            }
            subjectFlexboxLayout.addView(button)

        }
        // If no item matched the stored id, the first item is checked and its id is written into
        // UserStatus. For an empty list getChildAt(0) is null, so nothing is selected or written.
        if (!hasChecked) {
            (subjectFlexboxLayout.getChildAt(0) as? RadioButton)?.let {
                it.isChecked = true
                // currentSubject is kept in step only when the group being rendered is bound to
                // the subject field.
                if (selectedProperty == UserStatus::subject) {
                    tempBookChooseStatus.currentSubject = idProperty.get(it.tag as T)
                }
                selectedProperty.set(tempBookChooseStatus.getUserStatus(), idProperty.get(it.tag as T))
            }
        }

        groupLayout.addView(subjectFlexboxLayout)
        // The listener is attached only after all buttons are added, so it fires only for later
        // user picks.
        groupLayout.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<View>(checkedId).tag?.let {
                if (selectedProperty == UserStatus::subject) {
                    tempBookChooseStatus.currentSubject = idProperty.get(it as T)
                }
                // A grade pick also stores its name now, while the edition name is filled in only
                // on confirm.
                if (it is Model_Common.CommonGradeTree) { // 如果切换年级，更新年级名称
                    tempBookChooseStatus.getUserStatus().gradeName = it.gradeName
                }
                selectedProperty.set(tempBookChooseStatus.getUserStatus(), idProperty.get(it as T))
                // This rebuilds all three groups, including this one, so dependent lists and their
                // default picks follow the new choice.
                renderUI()
            }

        }

        // An item with no child entries (a subject without grades, a grade without terms, a term
        // without editions) is greyed out. Other types, such as editions, always count as
        // available.
        for (i in 0 until subjectFlexboxLayout.childCount) {
            val button = subjectFlexboxLayout.getChildAt(i) as CompoundButton
            val tagData = button.tag
            val available = when (tagData) {
                is Model_Common.CommonSubjectTree -> {
                    tagData.grades.isNotEmpty()
                }
                is Model_Common.CommonGradeTree -> {
                    tagData.terms.isNotEmpty()
                }
                is Model_Common.CommonTermTree -> {
                    tagData.editions.isNotEmpty()
                }
                else -> {
                    true
                }
            }
            if (!available) {
                button.setTextColor(context.resources.getColor(R.color.color_ccc))
                // Any check on an unavailable item is undone at once and a toast is shown instead.
                button.setOnCheckedChangeListener { buttonView, isChecked ->
                    button.isChecked = false
                    HToast.show(R.string.basebiz_grade_unable)
                }
            }
        }
    }

    private fun onDialogClick(view: View) {
        when (view.id) {
            R.id.fb_confirm -> {
                // Without a current edition the confirm click does nothing and the listener is not
                // called.
                val edition = tempBookChooseStatus.getEdition() ?: return
                val userStatus = tempBookChooseStatus.getUserStatus()
                // The edition name is copied into UserStatus before the listener receives it.
                userStatus.editionName = edition.editionName
                onBookChangeListener?.onBookChanged(
                    edition,
                    userStatus
                )
            }
            R.id.fb_cancel -> {
                // Cancel closes the dialog without calling the listener.
                dialog.dismiss()
            }
        }
    }

    /**
     * Receives the chosen edition and the UserStatus holding the confirmed grade, term and
     * edition.
     */
    interface OnBookChangeListener {
        fun onBookChanged(edition: Model_Common.CommonEditionTree, userStatus: UserStatus)
    }
}
