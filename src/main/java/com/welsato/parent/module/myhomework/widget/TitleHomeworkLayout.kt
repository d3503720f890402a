/*
 * A title bar view that shows either one child's avatar and name, or a plain homework-list title
 * with a drop-down for picking a child. bindUserAndContent picks the mode and stores the content
 * view to dim. applyUser, applyAllUsers and onChooseUser all update the shared user field, redraw
 * the title and report through chooseFunction with a changed flag. Opening the chooser fades a
 * black foreground over the content view and calls dropMenuCallback with true. Dismissing it fades
 * the foreground out and calls it with false. chooseFunction must be set before binding, or the
 * first choice is not reported.
 */
package com.welsato.parent.module.myhomework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.uikit.widget.drawable.ForegroundDrawable
import com.welsato.uikit.widget.layout.RadiusLayout
import com.welsato.uikit.widget.layout.WrapLayout

class TitleHomeworkLayout : WrapLayout {

    private val avatarView: SimpleDraweeView
    private val statusView: View
    private val titleView: TextView
    /**
     * bindTitle treats a userId of 0 as the all-users title.
     */
    var user: Model_User.UserInfo? = null
        private set
    var popWindow: ChildSelectPopup? = null
    var chooseFunction: ((user: Model_User.UserInfo, changed: Boolean) -> Unit)? = null
    var dropMenuCallback: ((Boolean) -> Unit)? = null
    var contentView: View? = null
    var multiType = false

    init {
        inflate(getContext(), R.layout.myhomework_homework_titlebar_title, this)
        avatarView = findViewById(R.id.iv_avatar)
        statusView = findViewById(R.id.iv_status)
        titleView = findViewById(R.id.tv_title)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun bindUserAndContent(userInfo: Model_User.UserInfo?, covered: View?) {
        if (userInfo != null) {
            applyUser(userInfo)
        } else {
            applyAllUsers()
        }
        contentView = covered
        // Creates the mask if it is absent and sets its animator range to 0f..0f, so the content
        // starts uncovered.
        contentView?.let { obtainMaskDrawable(it, true)?.setVisibilityAnimator(0f, 0f) }
    }

    fun updateVisibility() {
        // Only re-checks when the arrow is hidden, for example when the child list was empty at
        // bind time.
        if (multiType && statusView.visibility != View.VISIBLE) {
            updateEntryState()
        }
    }

    private fun applyUser(userInfo: Model_User.UserInfo) {
        multiType = false
        val beforeUser = user
        user = userInfo
        gravity = Gravity.CENTER_VERTICAL
        layoutParams?.apply {
            width = 0
        }
        bindTitle(userInfo)
        statusView.visibility = View.GONE
        // The flag is true when there was no previous user or the ids differ; for example, a
        // previous id of 5 and a new id of 5 give false.
        chooseFunction?.invoke(userInfo, beforeUser == null || beforeUser.userId != userInfo.userId)
    }

    fun applyAllUsers() {
        multiType = true
        val userInfo = Model_User.UserInfo()

        val beforeUser = user
        user = userInfo
        gravity = Gravity.CENTER
        layoutParams?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        bindTitle(userInfo)
        chooseFunction?.invoke(userInfo, beforeUser == null || beforeUser.userId != userInfo.userId)

        updateEntryState()
    }

    private fun updateEntryState() {
        (if (load(IEHAccountService::class.java).isLogin()) load(IEHAccountService::class.java).getChildList() else ArrayList()).let {
            val show = it?.isNotEmpty() == true
            statusView.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                // The click listener and the 150dp minimum width are installed only when at least
                // one child exists.
                setOnClickListener {
                    showUserChooseDialog()
                }
                minimumWidth = ResUtils.dip2px(150f)
            }
        }
    }

    private fun bindTitle(userInfo: Model_User.UserInfo) {
        if (0L == userInfo.userId) {
            SpanUtils.builder(titleView)
                .append(ResUtils.string(R.string.myhomework_title_homework_list))
                .setFontSize(18, true)
                .setForegroundColor(ResUtils.color(R.color.color_111))
                .build()
            avatarView.visibility = View.GONE
        } else {
            titleView.text = ResUtils.string(R.string.myhomework_title_format_homework, userInfo.nickName)
            avatarView.setImageURI(userInfo.icon)
            avatarView.visibility = View.VISIBLE
        }
    }

    private fun onChooseUser(userInfo: Model_User.UserInfo, transfer: Boolean) {
        // A null current user counts as a change, because its id compares unequal.
        val changed = userInfo.userId != user?.userId
        user = userInfo
        if (changed) {
            bindTitle(userInfo)
        }
        chooseFunction?.invoke(userInfo, changed)
    }

    private fun showUserChooseDialog() {
        if (popWindow == null) {
            // The popup is built once and then reused on every click.
            popWindow = ChildSelectPopup(context, ViewGroup.LayoutParams.MATCH_PARENT, ::onChooseUser)
            popWindow?.setOnDismissListener {
                toggleMaskViewAnimator(false)
            }
        }

        popWindow?.let {
            // -1 is sent when no user is held.
            it.selectedUserId = user?.userId ?: -1L
            val parent = parent as ViewGroup
            // The popup anchors below the parent view with a 0.5dp offset, not below this view.
            it.showAsDropDown(parent, 0, ResUtils.dip2px(0.5f))
            toggleMaskViewAnimator(true)
        }

    }

    private fun onMaskViewAnimateEnd(toCover: Boolean) {
        if (toCover) {
            // After covering nothing is reset; after uncovering, the range returns to 0f..0f so
            // the mask stays invisible.
            return
        }
        contentView?.let { obtainMaskDrawable(it)?.setVisibilityAnimator(0f, 0f) }
    }

    private fun toggleMaskViewAnimator(toCover: Boolean) {
        contentView?.let {
            obtainMaskDrawable(it, true)?.apply {
                // The 0f..0.5f range is restored before each run, because the bind step and the
                // end handler reset it to 0f..0f.
                setVisibilityAnimator(0f, 0.5f)
                setAnimationListener(::onMaskViewAnimateEnd)
                startAnimation(toCover)
            }

            // Fires only when a content view is set.
            dropMenuCallback?.invoke(toCover)
        }
    }

    private fun obtainMaskDrawable(view: View, create: Boolean = false): ForegroundDrawable? {
        var drawable: ForegroundDrawable? = null
        // Only RadiusLayout and ForegroundLinearLayout can carry a mask; any other view gets null
        // and is never dimmed.
        drawable = when (view) {
            is RadiusLayout -> {
                view.foregroundDrawable
            }
            is ForegroundLinearLayout -> {
                view.foregroundDrawable
            }
            else -> {
                null
            }
        }
        if (drawable == null && create) {
            // A new mask is black, animates over 150, and has a range of 0f..0.5f.
            drawable = ForegroundDrawable(ResUtils.color(R.color.black))
            drawable.setAnimateDuration(150)
            drawable.setVisibilityAnimator(0f, 0.5f)
            when (view) {
                is RadiusLayout -> {
                    view.foregroundDrawable = drawable
                }
                is ForegroundLinearLayout -> {
                    view.foregroundDrawable = drawable
                }
            }
        }
        return drawable
    }
}
