/*
 * Shows a bottom-anchored feedback dialog in which the user checks tags in a flexbox of check
 * boxes and types a message of at most 200 characters. Construction inflates one of two layouts,
 * wires the close and submit clicks and the cancel listener, and fills the tags from settings
 * filtered by getTagId(). Every text change or tag toggle recomputes whether submit is enabled.
 * Subclasses supply onSubmit and onClose, and the dialog also forwards tracking events down a
 * handler chain.
 */
package com.welsato.parent.module.basebiz.feedback

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.children

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.setting.TagEntity

/**
 * isNewUI is fixed at construction and decides both the layout and the minimum message length used
 * by updateSubmitEnabled.
 */
open class FeedbackDialog(context: Context, private val isNewUI : Boolean = false) : CustomerDialog(context), TextWatcher,
    CompoundButton.OnCheckedChangeListener, ITrackHandler {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Minimum message length that enables submit when isNewUI is false.
     */
    val oldMinLength = 4
    private val newMinLength = 1
    /**
     * Enforced through an InputFilter on the input, so the counter shown in afterTextChanged stays
     * at or below 200.
     */
    val maxLength = 200
    /**
     * Stays null until setNextHandler is called, and until then handleTrackEvent silently drops
     * events.
     */
    private var nextHandler: ITrackHandler? = null

    var feedbackInput: EditText? = null
        private set
    private var countView: TextView? = null
    private var submitView: View? = null
    private var tagLayout: FlexboxLayout? = null

    init {
        contentView(if (isNewUI)R.layout.basebiz_dialog_detail_feedback_new else R.layout.basebiz_dialog_detail_feedback_old)
            .gravity(Gravity.BOTTOM)
            .customerMargin(0)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .listeners(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // When PatchProxy reports the call as supported, the default body is skipped.
                    // The same gate opens every method below that calls it.
                    if (PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect, false, 11309).isSupported) {
                        return
                    }
                    ClickAgent.onClick(v)
                    when (v.id) {
                        R.id.ivClose -> {
                            // onClose runs before dismiss, and dismiss does not fire the cancel
                            // listener, so onClose is not called twice on this path.
                            onClose()
                            dismiss()
                        }
                        R.id.tvSubmit -> {
                            // No dismiss here, because submit() dismisses after onSubmit.
                            submit()
                        }
                    }
                }
            }, R.id.tvSubmit, R.id.ivClose)
            .setOnCancelListener(object : DialogInterface.OnCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(dialog), this, patchRedirect, false, 11308).isSupported) {
                        return
                    }
                    // Reached on back press or an outside touch, which cancelable(true) allows.
                    // The close button calls onClose directly instead.
                    onClose()
                }
            })

        feedbackInput = getView<EditText>(R.id.etFeedback)
        feedbackInput?.addTextChangedListener(this)
        // Assigning filters replaces any filters the layout declared on the input.
        feedbackInput?.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        countView = getView<TextView>(R.id.tv_num)
        submitView = getView(R.id.tvSubmit)
        // Shows a count of 0 until the first edit, since afterTextChanged only runs on changes.
        countView?.setText(
            context.resources.getString(
                R.string.basebiz_feedback_textnum,
                0
            )
        )

        tagLayout = getView<FlexboxLayout>(R.id.fbl_items)
        // Runs last, after tagLayout is looked up. The submit enabled state is not computed here,
        // so it keeps the layout's value until the first edit or toggle.
        loadTags()
    }

    override fun getNextHandler(): ITrackHandler? {
        return nextHandler
    }

    override fun handleTrackEvent(event: Event) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, patchRedirect, false, 11315).isSupported) {
            return
        }
        nextHandler?.handleTrackEvent(event)
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        if (PatchProxy.proxy(arrayOf<Any?>(nextHandler), this, patchRedirect, false, 11314).isSupported) {
            return
        }
        this.nextHandler = nextHandler
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (PatchProxy.proxy(arrayOf<Any?>(s), this, patchRedirect, false, 11316).isSupported) {
            return
        }
        val length = s.length
        countView?.setText(
                context.resources.getString(
                        R.string.basebiz_feedback_textnum,
                        length
                )
        )
        updateSubmitEnabled()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(buttonView, isChecked), this, patchRedirect, false, 11312).isSupported) {
            return
        }
        updateSubmitEnabled()
    }

    // Id of the feedback category whose tags are shown
    open fun getTagId(): Int {
        // The default selects the settings entry whose id is 0.
        return 0
    }

    private fun loadTags() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11313).isSupported) {
            return
        }
        // Takes the first entry with a matching id. With no match the list is empty and no tags
        // are shown.
        val tagEntityList = HSettings.feedbackSetting().feedbackTags
                .filter {
                    it.id == getTagId()
                }.firstOrNull()?.tags ?: emptyList<TagEntity>()

        // Clearing first keeps a repeated call from duplicating tags.
        tagLayout?.removeAllViews()
        tagLayout?.flexWrap = FlexWrap.WRAP
        tagLayout?.alignItems = AlignItems.CENTER

        for (tagEntity in tagEntityList) {
            val checkBox = LayoutInflater.from(getContext())
                .inflate(R.layout.basebiz_feedback_button, tagLayout, false) as CheckBox
            checkBox.text = tagEntity.name
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                40f.dp2px()
            )
            layoutParams.rightMargin = UIUtils.dp2px(context, 8f)
            layoutParams.bottomMargin = UIUtils.dp2px(context, 12f)
            checkBox.layoutParams = layoutParams
            // Stores the tag id on the view. getSelectedTags reads the text, not this id.
            checkBox.tag = tagEntity.id
            tagLayout?.addView(checkBox)
            // The listener is attached after the box is added, so initial setup does not trigger
            // updateSubmitEnabled.
            checkBox.setOnCheckedChangeListener(this)
        }
    }

    // Submit is enabled once a tag is checked or the text is long enough
    private fun updateSubmitEnabled() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11310).isSupported) {
            return
        }
        // Parses as (count ?: 0) > 0, so a missing layout counts as no tag checked.
        val tagChecked = tagLayout?.children?.count {
            it is CheckBox && it.isChecked
        } ?: 0 > 0

        // In the old UI, "abc" (3 chars) is too short and "abcd" enables submit. In the new UI,
        // one character is enough.
        val messageLength = (feedbackInput?.text?.length ?: 0) >= (if (isNewUI) newMinLength else oldMinLength)
        // Either condition alone enables submit. With no tag checked and a short message, submit
        // stays disabled.
        submitView?.isEnabled = tagChecked || messageLength
    }

    /**
     * Example: with tags "A" and "B" checked the result is "--A--B". With none checked it is "".
     */
    fun getSelectedTags(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11317)
        if (result.isSupported) {
            return result.result as String
        }
        val list = mutableListOf<String>()
        tagLayout?.children?.forEach {
            if (it is CheckBox && it.isChecked) {
                list.add(it.text.toString())
            }
        }
        return if (list.isEmpty()) "" else list.joinToString(prefix = "--", separator = "--")
    }

    open fun submit() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 11311).isSupported) {
            return
        }
        // This does not re-check the enabled rule. Submit is guarded only by the button's enabled
        // state.
        onSubmit()
        dismiss()
    }

    /**
     * Hook with no default behaviour. It runs before the dialog is dismissed.
     */
    open fun onSubmit() {

    }

    /**
     * Hook with no default behaviour. It is called from both the close button and cancel.
     */
    open fun onClose() {

    }
}
