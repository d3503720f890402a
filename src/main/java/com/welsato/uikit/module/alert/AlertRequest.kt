/*
 * Holds one alert dialog request: its target Activity, texts or text resource ids, button labels,
 * look and callbacks. Property defaults are read from the companion when a request is constructed,
 * and updateTemplate changes those defaults only for requests built afterward. shouldShowAlert
 * decides whether a given Activity may show the request, and exactResource turns pending resource
 * ids into text. User actions go through callback, which records a bit in actionType, runs and
 * removes a one-shot handler from actionMap, then forwards to action_. destroy drops held texts
 * and callbacks.
 */
package com.welsato.uikit.module.alert

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.welsato.android.h.parent.R

/**
 * With only a class given, any Activity of exactly that class can show the request, because
 * activity stays null.
 */
open class AlertRequest(internal var activityClz: Class<out Activity>) : Cloneable {

    /**
     * Setting activity narrows the target to this one instance, so another Activity of the same
     * class no longer matches.
     */
    constructor(activity: Activity) : this(activity::class.java) {
        this.activity = activity
    }

    /**
     * Object.clone copies fields one by one, so a clone shares the same actionMap and lambdas.
     * setAction or destroy on either copy changes the map both of them use.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * 用于判断是否允许显示的上下文
     */
    internal var activity: Activity? = null

    /**
     * 弹窗的优先级
     */
    var priority: Int = -1

    /**
     * 在队列中的延迟
     */
    var delayInQueue: Long = 0

    /**
     * 默认使用的Theme.
     */
    var theme: Int = defaultTheme

    /**
     * 默认弹窗布局
     */
    internal var layoutId: Int = R.layout.uikit_layout_dialog

    /**
     * 替换掉默认的弹窗布局
     */
    var customLayoutId: Int = 0

    /**
     * Prepared icon
     */
    var icon: Drawable? = null
    var iconId: Int = 0

    /**
     * 弹窗标题
     */
    var title: CharSequence = ""
    var titleId: Int = 0

    /**
     * 文本
     */
    var message: CharSequence = ""
    var messageId: Int = 0

    /**
     * 按钮, 只允许三个
     */
    var buttonLeft: CharSequence = ""
    var buttonLeftId: Int = 0

    var buttonMiddle: CharSequence = ""
    var buttonMiddleId: Int = 0

    var buttonRight: CharSequence = ""
    var buttonRightId: Int = 0

    /**
     * 按钮是否竖直排列
     */
    var buttonVertical: Boolean = false

    /**
     * 图片地址
     */
    var imageUrl: String = ""

    /**
     * 从布局中查找的元素位置
     */
    var viewStubTopId: Int = 0
    var viewStubBottomId: Int = 0
    /**
     * 自定义的stub view的子元素之间的间距
     */
    var viewStubItemMargin: Int = -1

    internal var stubViewCallback_: ((AlertRequest, View, Boolean) -> Unit)? = null

    /**
     * 弹窗的内容区修改, 弹窗布局渲染完成后调用.
     */
    internal var alertViewCallback_: ((AlertRequest, View) -> Unit)? = null

    /**
     * 链接文本相关设置
     */
    var linkColor: Int = defaultLinkColor

    var linkUnderLine: Boolean = defaultLinkUnderLine
    internal var linkAction_: ((AlertRequest, CharSequence, String) -> Unit)? = null


    /**
     * 指定是否展示关闭按钮, 默认为true
     */
    var closeIconShown: Boolean = defaultCloseIconShown

    var dismissTouchOutside: Boolean = defaultDismissTouchOutside

    var dismissBackPress: Boolean = defaultDismissBackPress

    /**
     * 弹窗的UI样式
     */
    var style: Style? = null

    /**
     * 响应用户的点击, 由[callback]转发
     */
    internal var action_: ((AlertRequest, Int) -> Boolean)? = null
    /**
     * Bitmask built up by callback with or, so every option reported so far stays set.
     * dismissAction reads it.
     */
    internal var actionType: Int = 0

    /**
     * 自定义Dialog的构建
     */
    internal var dialogBuilder_: ((Activity, AlertRequest) -> Dialog)? = null

    /**
     * 各个操作对应的一次性回调
     */
    private val actionMap: MutableMap<Int, (AlertRequest) -> Unit> = LinkedHashMap()

    /**
     * 上下文为空时返回null, 否则返回上下文是否还未结束
     */
    internal fun ifContextAlive(): Boolean? = activity?.let { !it.isFinishing }

    /**
     * 把资源id转换为实际的字符串
     */
    internal fun exactResource(context: Context) {
        // Each non-zero id is replaced by its text and reset to 0, so a second call does not
        // overwrite a text set in between. For example, titleId set and title "" gives title equal
        // to the resource text and titleId 0.
        val res = context.resources
        if (titleId != 0) {
            title = res.getText(titleId)
            titleId = 0
        }
        if (messageId != 0) {
            message = res.getText(messageId)
            messageId = 0
        }
        if (buttonLeftId != 0) {
            buttonLeft = res.getText(buttonLeftId)
            buttonLeftId = 0
        }
        if (buttonMiddleId != 0) {
            buttonMiddle = res.getText(buttonMiddleId)
            buttonMiddleId = 0
        }
        if (buttonRightId != 0) {
            buttonRight = res.getText(buttonRightId)
            buttonRightId = 0
        }
    }

    /**
     * 未指定上下文时按Activity类型匹配, 否则必须是指定的上下文
     */
    private fun isTargetContext(currentActivity: Activity): Boolean {
        // Classes are compared with ==, so a subclass of activityClz does not match. When activity
        // is null and the class differs, the else branch compares against null and returns false.
        return if (activity == null && activityClz == currentActivity::class.java)
            true
        else {
            currentActivity == activity
        }
    }

    /**
     * By default only the target check runs. Pass false to also reject a finishing or destroyed
     * Activity.
     */
    internal open fun shouldShowAlert(currentActivity: Activity, ignoreContextAlive: Boolean = true): Boolean {
        return (ignoreContextAlive || !currentActivity.isFinishing && !currentActivity.isDestroyed)
                && isTargetContext(currentActivity)
    }

    /**
     * 注册或移除指定操作的回调
     */
    internal fun setAction(option: Int, block: ((AlertRequest) -> Unit)?) {
        // Only one callback per option is kept, and a later call replaces the earlier one.
        if (block != null) {
            actionMap[option] = block
        } else {
            actionMap.remove(option)
        }
    }

    /**
     * 记录操作类型, 执行对应的回调, 并把结果交给[action_]
     */
    internal fun callback(option: Int): Boolean? {
        actionType = actionType or option

        // Removing before invoking makes each callback one-shot, even if the same option is
        // reported again.
        actionMap.remove(option)?.invoke(this)

        // Option 64 also drops every other pending callback without running it.
        if (64 == option) {
            actionMap.clear()
        }

        val action = action_
        // Returns null when no action_ is set, so callers can tell "no handler" from a handler's
        // false.
        return if (action != null) action(this, option) else null
    }

    /**
     * 关闭弹窗
     */
    fun dismiss() = HAlert.dismissInternal(this)

    /**
     * False also when HAlert.find returns null for this request.
     */
    fun isShowing(): Boolean = HAlert.find(this)?.isShowing == true

    /**
     * 本次弹窗Dismiss的类型
     */
    fun dismissAction(): Int = actionType and 0x2f

    /**
     * actionType and priority are not reset, so dismissAction still answers after destroy.
     */
    internal open fun destroy() {

        /** 弹窗上下文缓存释放 */
        icon = null
        title = ""
        buttonLeft = ""
        buttonMiddle = ""
        buttonRight = ""

        /** 外围回调释放 */
        action_ = null
        stubViewCallback_ = null
        linkAction_ = null
        alertViewCallback_ = null
        dialogBuilder_ = null
        actionMap.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Alert{")
        // Priority is printed only for ConditionalAlertRequest instances.
        if (this is ConditionalAlertRequest) {
            sb.append("priority=")
            sb.append(priority)
            sb.append(',')
        }
        if (title.isNotEmpty()) {
            sb.append("title=")
            sb.append(title)
            sb.append(',')
        }
        if (message.isNotEmpty()) {
            sb.append("message=")
            sb.append(message)
            sb.append(',')
        }
        sb.append("button=[")
        if (buttonLeft.isNotEmpty()) {
            sb.append(buttonLeft)
            sb.append(',')
        }
        if (buttonMiddle.isNotEmpty()) {
            sb.append(buttonMiddle)
            sb.append(',')
        }
        if (buttonRight.isNotEmpty()) {
            sb.append(buttonRight)
            sb.append(',')
        }
        // Overwrites the comma after the last button. With no buttons the ']' is appended after
        // the '['.
        if (sb[sb.length - 1] == '[') sb.append(']') else sb[sb.length - 1] = ']'
        sb.append(',')

        // Extra tags are joined by '|', and "extra=" is inserted before them only when at least
        // one was appended.
        val prevLength = sb.length
        if (icon != null || iconId != 0) {
            sb.append("icon")
            sb.append('|')
        }
        if (viewStubTopId != 0) {
            sb.append("stub-t")
            sb.append('|')
        }
        if (viewStubBottomId != 0) {
            sb.append("stub-b")
            sb.append('|')
        }
        if (prevLength < sb.length) {
            sb.insert(prevLength, "extra=")
        }

        /** 目标上下文 */
        sb[sb.length - 1] = ','
        // The character just replaced is the last '|' of the extras or the ',' after the buttons.
        // For example, with an OK button and an icon the output is
        // "Alert{button=[OK],extra=icon,target=MainActivity}".
        sb.append("target=")
        sb.append(activityClz.simpleName)
        sb.append('}')

        return sb.toString()
    }

    companion object {

        /**
         * Mutates the shared template, then copies its values into the defaults. Style defaults
         * are replaced only for parts that are non-null.
         */
        internal fun updateTemplate(block: AlertRequest.() -> Unit) {
            block(template)

            /** 更新默认属性 */
            defaultTheme = template.theme
            defaultLinkColor = template.linkColor
            defaultLinkUnderLine = template.linkUnderLine
            defaultCloseIconShown = template.closeIconShown
            defaultDismissTouchOutside = template.dismissTouchOutside
            defaultDismissBackPress = template.dismissBackPress

            /** 更新默认布局 */
            template.style?.let { style ->
                style.window?.let { Style.defaultWindowStyle = it }
                style.icon?.let { Style.defaultIconStyle = it }
                style.title?.let { Style.defaultTitleStyle = it }
                style.message?.let { Style.defaultContentStyle = it }
                style.buttonLeft?.let { Style.defaultButtonStyleLeft = it }
                style.buttonRight?.let { Style.defaultButtonStyleRight = it }
            }
        }

        /**
         * 默认的theme
         */
        internal var defaultTheme: Int = R.style.alertWindowStyle

        /**
         * Opaque ARGB color packed into an Int. toInt keeps the bit pattern, so the value is
         * negative.
         */
        var defaultLinkColor: Int = 0xFF4CADFF.toInt()

        var defaultCloseIconShown: Boolean = true

        var defaultLinkUnderLine: Boolean = false

        var defaultDismissTouchOutside: Boolean = false

        var defaultDismissBackPress: Boolean = false

        /**
         * 默认值的模版, 由[updateTemplate]修改后同步到各个默认值.
         * 必须在默认值之后初始化.
         */
        private var template: AlertRequest = AlertRequest(Activity::class.java)
    }
}
