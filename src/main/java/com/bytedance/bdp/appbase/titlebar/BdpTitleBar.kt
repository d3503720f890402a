/*
 * A custom title bar view that stacks a status-bar spacer above a fixed-height bar. The bar holds
 * a left slot (back or home icon), a centered single-line title with a rotating loading drawable,
 * a game-center slot, and a capsule with more and close buttons. The private constructor means
 * instances come from the companion create, which binds a TitleBarConfig of callbacks and lets it
 * fill a DrawableStyle before the first commit. Click handling, status-bar text color, right-side
 * visibility and reparenting go through those config callbacks. The bar keeps background color,
 * alpha, tint and left-icon state, and its property setters repaint immediately.
 */
package com.bytedance.bdp.appbase.titlebar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.util.ResUtils
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.DensityUtil
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService
import com.welsato.android.h.parent.R

class BdpTitleBar private constructor(context: Context) : RelativeLayout(context) {

    /**
     * Starts as EMPTY without running the setter. Each assignment rebinds the four icon click
     * listeners to the new callbacks, which also forces the lazy back and home icons to be
     * created.
     */
    var config: TitleBarConfig = TitleBarConfig.EMPTY
        set(value) {
            field = value
            homeIcon.setOnClickListener { value.onClickHome(it) }
            backIcon.setOnClickListener { value.onClickBack(it) }
            moreIcon.setOnClickListener { value.onClickMore(it) }
            closeIcon.setOnClickListener { value.onClickClose(it) }
        }
    /**
     * Holds icon and capsule drawable overrides. The config fills it through nativizeTitleBar, and
     * commit applies it in create and in the isLightBackground setter.
     */
    var drawableStyle: DrawableStyle = DrawableStyle()
    /**
     * Refers to this bar itself: every child is added to it, and it is what gets rounded,
     * measured, hit-tested and passed to reparentForCustom.
     */
    val rootView: BdpTitleBar = this
    /**
     * Holds the left slot, title, game-center slot and capsule; CUSTOM style removes the left slot
     * and title from here.
     */
    private val titleBarContainer: ViewGroup = RelativeLayout(context).apply {
        id = View.generateViewId()
    }
    /**
     * Spacer above the bar, initially GONE; updateStatusBarVisible passes it to BdpTitleBarHelper,
     * and its generated id lets titleBarContainer be laid out BELOW it.
     */
    val statusBarContainer = View(context).apply {
        id = View.generateViewId()
    }
    /**
     * Single slot that holds at most one of backIcon or homeIcon, swapped by the leftViewState
     * setter.
     */
    private val leftContainer = FrameLayout(context)
    /**
     * Created on first use with MarginLayoutParams, so leftViewState can cast them and switch the
     * start margin between the BACK and BACK2 states.
     */
    val backIcon: ImageView by lazy {
        ImageView(context).apply {
            id = R.id.bdp_titlebar_back
            layoutParams = MarginLayoutParams(DensityUtil.dip2px(context, 44f), DensityUtil.dip2px(context, 44f))
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }
    /**
     * Created on first use with FrameLayout params: 8dp margins on both sides, centered vertically
     * inside leftContainer.
     */
    val homeIcon: ImageView by lazy {
        ImageView(context).apply {
            id = R.id.bdp_titlebar_home
            layoutParams =
                FrameLayout.LayoutParams(DensityUtil.dip2px(context, 42f), DensityUtil.dip2px(context, 32f)).apply {
                    marginStart = DensityUtil.dip2px(context, 8f)
                    marginEnd = DensityUtil.dip2px(context, 8f)
                    gravity = Gravity.CENTER_VERTICAL
                }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }
    /**
     * Setting the same state is a no-op; otherwise the slot is emptied and refilled, and NONE
     * leaves it empty. BACK prefers drawableStyle.backIconDrawable and falls back to a bundled
     * icon, while BACK2 always uses its own bundled icon and a 12dp start margin instead of 0.
     */
    var leftViewState: LeftViewState = LeftViewState.NONE
        set(value) {
            if (field == value) return
            field = value
            if (leftContainer.childCount > 0) leftContainer.removeAllViews()
            when (value) {
                LeftViewState.BACK -> {
                    (drawableStyle.backIconDrawable ?: context.getDrawable(R.drawable.microapp_m_titlebar_back_dark))
                        ?.run {
                            isAutoMirrored = true
                            backIcon.setImageDrawable(this)
                        }
                    (backIcon.layoutParams as MarginLayoutParams).marginStart = DensityUtil.dip2px(context, 0f)
                    leftContainer.addView(backIcon)
                }
                LeftViewState.BACK2 -> {
                    context.getDrawable(R.drawable.microapp_m_lefterbackicon_titlebar_light2)?.run {
                        isAutoMirrored = true
                        backIcon.setImageDrawable(this)
                    }
                    (backIcon.layoutParams as MarginLayoutParams).marginStart = DensityUtil.dip2px(context, 12f)
                    leftContainer.addView(backIcon)
                }
                LeftViewState.HOME -> {
                    (drawableStyle.homeIconDrawable ?: context.getDrawable(R.drawable.microapp_m_titlebar_home))?.run {
                        homeIcon.setImageDrawable(this)
                    }
                    leftContainer.addView(homeIcon)
                }
                else -> {
                }
            }
        }
    /**
     * Single-line centered title whose start compound drawable is loadingDrawable.
     */
    private val title = TextView(context)
    /**
     * Built with a transparent ColorDrawable and 16dp square bounds, so the title reserves the
     * same start space whether or not a loader image is shown; setTitleBarLoading swaps the inner
     * drawable.
     */
    private val loadingDrawable = AnimatedRotateDrawable(title, ColorDrawable(Color.TRANSPARENT)).apply {
        val size = DensityUtil.dip2px(context, 16f)
        setBounds(0, 0, size, size)
    }
    /**
     * Last text set with mark = true; getTitle(true) still returns it after unmarked titles
     * replace the visible text.
     */
    private var markedTitle = ""
    /**
     * Wraps gameCenter, starts GONE, and is shown or hidden by the second value the config returns
     * in the rightViewVisibility setter.
     */
    val gcContainer = FrameLayout(context)
    val gameCenter: ImageView = ImageView(context)
    @JvmField
    val capsuleContainer: LinearLayout = LinearLayout(context)
    val moreIcon: ImageView = ImageView(context)
    @JvmField
    val capsuleDivider: View = View(context)
    @JvmField
    val closeIcon: ImageView = ImageView(context)

    /**
     * Shows or hides the more button together with its divider.
     */
    var moreIconVisibility = true
        set(value) {
            field = value
            moreIcon.setVisibility(value)
            capsuleDivider.setVisibility(value)
        }
    /**
     * The config decides the split: the first value of the returned pair drives the capsule and
     * the second drives the game-center slot. With EMPTY, both follow the flag.
     */
    var rightViewVisibility = true
        set(value) {
            field = value
            val (left, right) = config.onRightViewVisibilityChanged(value)
            capsuleContainer.setVisibility(left)
            gcContainer.setVisibility(right)
        }
    /**
     * Toggles only the divider; a later moreIconVisibility assignment overrides it.
     */
    var dividerVisibility = true
        set(value) {
            field = value
            capsuleDivider.setVisibility(value)
        }
    /**
     * Tint used for icons on a light background; white is used otherwise.
     */
    val iconBlackColor = ResUtils.getColor(R.color.bdptitlebar_icon_black)
    var isLightBackground = false // false代表背景为黑色，true代表背景为白色
        set(value) {
            field = value
            // The config may change drawableStyle first, so commit then applies only the parts it
            // marked changed. After that the back, more, home and close icons and the title get
            // colors for the new background.
            config.nativizeTitleBar(drawableStyle)
            drawableStyle.commit()
            backIcon.setColorFilter(if (isLightBackground) iconBlackColor else Color.WHITE)
            title.setTextColor(if (isLightBackground) Color.BLACK else Color.WHITE)
            moreIcon.setColorFilter(if (isLightBackground) iconBlackColor else Color.WHITE)
            homeIcon.setColorFilter(if (isLightBackground) iconBlackColor else Color.WHITE)
            closeIcon.setColorFilter(if (isLightBackground) iconBlackColor else Color.WHITE)

            // A running loader is swapped to the image variant that matches the new background; a
            // stopped one keeps its transparent placeholder.
            if (loadingDrawable.isRunning) {
                loadingDrawable.setDrawable(getLoadingImageDrawable(context));
            }
            // 更新字体颜色后，强制更新标题栏状态栏颜色
            setStatusBar()
        }
    /**
     * Last alpha applied to both backgrounds, 0 to 255, kept so a later color change can restore
     * it.
     */
    private var backgroundAlpha = 255

    /**
     * Initializers run in declaration order, so this block must stay below every view property
     * that inflateViewHierarchy touches, or those would still be null when it runs.
     */
    init {
        inflateViewHierarchy()
    }

    var style: Style = Style.DEFAULT
        set(value) {
            field = value
            // DEFAULT reassigns the current color to repaint it. CUSTOM pulls the left slot and
            // title out of the bar, hands the bar to config.reparentForCustom, records the
            // reparenting for touch checks, and paints both containers transparent.
            titleBarBackGroundColor = when (value) {
                Style.DEFAULT -> titleBarBackGroundColor
                Style.CUSTOM -> {
                    titleBarContainer.removeView(leftContainer)
                    titleBarContainer.removeView(title)
                    config.reparentForCustom(rootView)
                    reparentTitleBarForCustom = true
                    Color.TRANSPARENT
                }
            }
        }

    var transparentMode: TransparentMode = TransparentMode.NONE // 标题栏透明样式
        set(value) {
            field = value
            // Ignored in CUSTOM style. NONE makes the background opaque (alpha 255); ALWAYS and
            // AUTO start fully transparent (alpha 0) and also reparent the bar through the config.
            if (style != Style.CUSTOM) {
                setBackgroundAlpha(if (field == TransparentMode.NONE) 255 else {
                    config.reparentForCustom(rootView)
                    reparentTitleBarForCustom = true
                    0
                })
            }
        }
    /**
     * 修改标题栏背景色,如果传入的colorInt为0则认为没有背景色
     */
    var titleBarBackGroundColor = 0
        set(value) {
            // In DEFAULT the color is stored and painted on both containers; in CUSTOM the stored
            // value is left as it was and both are painted transparent.
            when (style) {
                Style.DEFAULT -> {
                    field = value
                    titleBarContainer.setBackgroundColor(field)
                    statusBarContainer.setBackgroundColor(field)
                }
                Style.CUSTOM -> {
                    titleBarContainer.setBackgroundColor(Color.TRANSPARENT)
                    statusBarContainer.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // Repainting may drop the previous alpha, so the stored value is applied again to keep
            // the current transparency.
            setBackgroundAlpha(backgroundAlpha)
        }

    var autoTransparentModeOffset = 0
        set(value) {
            // Stored and applied only when the mode is AUTO and the bar has been measured;
            // otherwise the assignment is ignored. Alpha grows linearly with integer math: height
            // 200 and offset 50 give 255*50/200 = 63, and any offset at or above the height gives
            // 255.
            val height = rootView.measuredHeight
            if (transparentMode == TransparentMode.AUTO && height > 0) {
                field = value
                setBackgroundAlpha(if (field < height) 255 * field / height else 255)
            }
        }
    // 强制展示 状态栏字体 白色，使状态栏字体是白色的
    var forceWhiteResStatusBar = false
        set(value) {
            // Only a real change calls setStatusBar; while true, setStatusBar passes false to
            // onLightStatusBar regardless of isLightBackground.
            if (value != field) {
                field = value
                setStatusBar()
            }
        }
    // 标记标题栏是否已重父类
    private var reparentTitleBarForCustom = false

    /**
     * Both backgrounds must be non-null; inflateViewHierarchy gives each a color background before
     * any setter can reach here.
     */
    private fun setBackgroundAlpha(alpha: Int) {
        backgroundAlpha = alpha
        statusBarContainer.background.alpha = backgroundAlpha
        titleBarContainer.background.alpha = backgroundAlpha
    }

    /**
     * Builds the fixed tree once from init. statusBarContainer and titleBarContainer go on the
     * root; the left slot, title, game-center slot and capsule go inside the bar; more, divider
     * and close go inside the capsule. The root and bar are forced left-to-right, so start and end
     * rules resolve to left and right.
     */
    private fun inflateViewHierarchy() {
        rootView.layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        statusBarContainer.apply {
            visibility = View.GONE
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(ALIGN_PARENT_TOP) }
            // A color background is set even though it is transparent, so setBackgroundAlpha
            // always has a drawable to change; the bar below does the same.
            setBackgroundColor(Color.parseColor("#00000000"))
            this@BdpTitleBar.rootView.addView(this)
        }
        titleBarContainer.apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(
                    context,
                    44f
                )
            ).apply {
                addRule(
                    BELOW,
                    statusBarContainer.id
                )
            }
            setBackgroundColor(Color.parseColor("#00000000"))
            layoutDirection = View.LAYOUT_DIRECTION_LTR
            this@BdpTitleBar.rootView.addView(this)
        }
        leftContainer.apply {
            id = R.id.bdp_titlebar_left_container
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 44f)).apply { addRule(ALIGN_PARENT_BOTTOM) }
            // The 16dp minimum width keeps space at the start edge even when the slot is empty.
            minimumWidth = DensityUtil.dip2px(context, 16f)
            titleBarContainer.addView(this)
        }
        title.apply {
            id = R.id.bdp_titlebar_title
            // 标题距离loading的间隙
            val margin = DensityUtil.dip2px(context, 8f)
            compoundDrawablePadding = margin
            // loading的宽度+间隙
            val drawableWidth = margin + (loadingDrawable.bounds.right - loadingDrawable.bounds.left)
            // Equal margins on both sides: two capsule widths + 20dp - 24dp - 8dp, that is two
            // capsule widths minus 12dp each.
            val start = (2 * context.resources.getDimension(R.dimen.microapp_m_capsule_button_width))
                .plus(DensityUtil.dip2px(context, 20f) - drawableWidth - compoundDrawablePadding).toInt()
            val end = start
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 44f)).apply {
                marginStart = start
                marginEnd = end
                gravity = Gravity.CENTER_VERTICAL
                addRule(CENTER_HORIZONTAL)
                addRule(ALIGN_PARENT_BOTTOM)
            }
            setTextColor(Color.parseColor("#222222"))
            isSingleLine = true
            textSize = 17f
            ellipsize = TextUtils.TruncateAt.END
            // Relative placement puts the loader at the start; this call keeps the 16dp bounds set
            // on loadingDrawable instead of using intrinsic size.
            setCompoundDrawablesRelative(loadingDrawable, null, null, null)
            setPaddingRelative(0, 0, drawableWidth, 0)
            titleBarContainer.addView(this)
        }
        gcContainer.apply {
            id = R.id.bdp_titlebar_game_center_container
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 42f)).apply {
                marginEnd = DensityUtil.dip2px(context, 8f)
                // Anchored by id to the capsule, so the game-center slot sits directly on the
                // capsule's start side.
                addRule(START_OF, R.id.bdpapp_m_titlebar_capsule_container)
                addRule(ALIGN_PARENT_BOTTOM)
            }
            visibility = View.GONE
            titleBarContainer.addView(this)
        }
        gameCenter.apply {
            id = R.id.bdp_titlebar_game_center
            layoutParams = FrameLayout.LayoutParams(
                DensityUtil.dip2px(
                    context,
                    42f
                ), DensityUtil.dip2px(context, 32f)
            ).apply { gravity = Gravity.CENTER_VERTICAL }
            background = context.getDrawable(R.drawable.microapp_m_titlebar_bg_dark)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            visibility = View.GONE
            gcContainer.addView(this)
        }
        capsuleContainer.apply {
            id = R.id.bdpapp_m_titlebar_capsule_container
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 32f)).apply {
                marginEnd = DensityUtil.dip2px(context, 8f)
                bottomMargin = DensityUtil.dip2px(context, 6f)
                gravity = Gravity.CENTER_VERTICAL
                addRule(ALIGN_PARENT_BOTTOM)
                addRule(ALIGN_PARENT_END)
            }
            // Renders the capsule through an offscreen hardware layer;
            // setRightViewVisibilityWithAnim fades this view's alpha.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            titleBarContainer.addView(this)
        }
        moreIcon.apply {
            id = R.id.bdpapp_m_titlebar_capsule_more
            layoutParams = LinearLayout.LayoutParams(DensityUtil.dip2px(context, 42f), ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            capsuleContainer.addView(this)
        }
        capsuleDivider.apply {
            id = R.id.bdpapp_m_titlebar_capsule_divider
            layoutParams = MarginLayoutParams(DensityUtil.dip2px(context, 0.5f), ViewGroup.LayoutParams.MATCH_PARENT).apply {
                topMargin = DensityUtil.dip2px(context, 7f)
                bottomMargin = DensityUtil.dip2px(context, 7f)
            }
            capsuleContainer.addView(this)
        }
        closeIcon.apply {
            id = R.id.bdpapp_m_titlebar_capsule_back
            layoutParams =
                LinearLayout.LayoutParams(DensityUtil.dip2px(context, 42f), ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            capsuleContainer.addView(this)
        }
    }

    /**
     * Picks the dark loader on a light background and the light one otherwise; the !! throws if
     * the result is null.
     */
    private fun getLoadingImageDrawable(context: Context): Drawable =
        context.resources?.getDrawable(
            if (isLightBackground)
                R.drawable.microapp_m_titlebar_loading_dark
            else R.drawable.microapp_m_titlebar_loading_light
        )!!

    /**
     * With true, returns the last marked title; otherwise returns the text currently displayed.
     */
    fun getTitle(isGetMarkedTitle: Boolean) = if (isGetMarkedTitle) markedTitle else title.text.toString()
    /**
     * Outside CUSTOM style, setting a title also makes it visible; mark decides whether
     * markedTitle is updated too.
     */
    fun setTitle(text: String, mark: Boolean) {
        if (style != Style.CUSTOM) title.visibility = View.VISIBLE
        if (mark) markedTitle = text
        title.text = text
    }

    fun setRightViewVisibilityWithAnim(show: Boolean) {
        // Showing sets alpha to 0 before the views become visible, then fades both in over 200ms.
        // One shared listener forces alpha 1 on end or cancel, so a cut-short fade cannot leave
        // them half transparent. Hiding is immediate and not animated.
        if (show) {
            capsuleContainer.alpha = 0f
            gcContainer.alpha = 0f
            rightViewVisibility = true
            val objectAnimator1 = ObjectAnimator.ofFloat(capsuleContainer, View.ALPHA, 0f, 1f).setDuration(200)
            val objectAnimator2 = ObjectAnimator.ofFloat(gcContainer, View.ALPHA, 0f, 1f).setDuration(200)
            object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    capsuleContainer.alpha = 1f
                    gcContainer.alpha = 1f
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    capsuleContainer.alpha = 1f
                    gcContainer.alpha = 1f
                }
            }.let {
                objectAnimator1.addListener(it)
                objectAnimator2.addListener(it)
            }
            objectAnimator1.start()
            objectAnimator2.start()
        } else {
            rightViewVisibility = false
        }
    }

    /**
     * True when the bar has a parent.
     */
    fun isVisible() = rootView.parent != null

    /**
     * 根据标题栏背景色来调整statusbar字体颜色
     */
    fun setStatusBar() {
        // A forced white setting wins: the config is told the status bar is not light.
        config.onLightStatusBar(if (forceWhiteResStatusBar) false else isLightBackground)
    }

    fun isTouchPointInTitleBar(event: MotionEvent): Boolean {
        // 如果 title bar 是自定义重父类的，则使用其父 view 进行判断
        if (reparentTitleBarForCustom)
            (rootView.parent as? View)?.let {
                return BdpTitleBarHelper.isTouchPointInView(it, event)
            }
        return BdpTitleBarHelper.isTouchPointInView(rootView, event)
    }

    /**
     * Member extension mapping true to VISIBLE and false to GONE; inside it the Int overload is
     * called on the receiver, so it does not recurse.
     */
    fun View.setVisibility(visibility: Boolean) = if (visibility) setVisibility(View.VISIBLE) else setVisibility(View.GONE)

    /**
     * Fades the status-bar spacer in over 350ms; end and cancel both leave alpha at 1.
     */
    fun showAnimOnStatusBar() {
        statusBarContainer.alpha = 0f
        val objectAnimator = ObjectAnimator.ofFloat(statusBarContainer, View.ALPHA, 0f, 1f).setDuration(350)
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                statusBarContainer.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                statusBarContainer.alpha = 1f
            }
        })
        objectAnimator.start()
    }

    /**
     * Runs configTitleBarWithHeight when showing or configTitleBarWithOriHeight when hiding, once
     * now and again on every insets dispatch. Each call replaces the previous listener, so the
     * last choice wins. The listener still calls the view's own onApplyWindowInsets, so normal
     * inset handling continues.
     */
    fun updateStatusBarVisible(show: Boolean) {
        if (show) {
            BdpTitleBarHelper.configTitleBarWithHeight(this.context, rootView, statusBarContainer)
            rootView.setOnApplyWindowInsetsListener { v, insets ->
                BdpTitleBarHelper.configTitleBarWithHeight(this.context, rootView, statusBarContainer)
                v.onApplyWindowInsets(insets)
            }
        } else {
            BdpTitleBarHelper.configTitleBarWithOriHeight(this.context, rootView, statusBarContainer)
            rootView.setOnApplyWindowInsetsListener { v, insets ->
                BdpTitleBarHelper.configTitleBarWithOriHeight(this.context, rootView, statusBarContainer)
                v.onApplyWindowInsets(insets)
            }
        }
    }

    /**
     * Only turns clipping off; any outline provider set by round stays in place.
     */
    private fun unRound(view: View?) {
        if (null == view) {
            return
        }
        if (view.clipToOutline) {
            view.clipToOutline = false
        }
    }

    /**
     * A zero radius does nothing. The outline extends radius + 1 px below the view, so its lower
     * rounded corners fall outside the view and only the top corners are clipped. With height 132
     * and radius 24, the rect ends at 157, past the 132px bottom.
     */
    private fun round(view: View?, radius: Float) {
        if (null == view) {
            return
        }
        if (radius == 0f) {
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val rect = Rect(0, 0, view.width, (view.height + radius + 1).toInt())
                outline.setRoundRect(rect, radius)
            }
        }
        view.clipToOutline = true
    }

    /**
     * Any positive radius rounds the top corners; zero or negative turns clipping off.
     */
    fun setTitleBarRadius(topRadius: Float) {
        if (topRadius > 0) {
            round(rootView, topRadius)
        } else {
            unRound(rootView)
        }
    }

    /**
     * Posted to the main thread; 8dp is converted using the host application context obtained from
     * BdpManager.
     */
    fun showTitleBarRadius() {
        BdpPool.runOnMain {
            val dimension = DensityUtil.dip2px(
                BdpManager.getInst().getService(BdpContextService::class.java).hostApplication, 8f
            ).toFloat()
            setTitleBarRadius(dimension)
        }
    }

    /**
     * Posted to the main thread; the zero radius goes through unRound.
     */
    fun showTitleBarNormal() {
        BdpPool.runOnMain { setTitleBarRadius(0f) }
    }

    fun setTitleBarLoading(visible: Boolean) {
        // CUSTOM 模式下，title 是 gone 的，不应该有 loading 图。
        if (style == Style.CUSTOM) return
        // Showing swaps in the loader for the current background and spins it 0 to 360 degrees
        // every 1000ms, restarting forever. Hiding stops it, puts back a transparent placeholder
        // so the title keeps its reserved start space, and invalidates to redraw.
        if (visible) {
            loadingDrawable.setDrawable(getLoadingImageDrawable(context));
            loadingDrawable.startRotate(0f, 360f, 1000L, ObjectAnimator.RESTART, ObjectAnimator.INFINITE)
        } else {
            loadingDrawable.stop()
            loadingDrawable.setDrawable(ColorDrawable(Color.TRANSPARENT));
            loadingDrawable.invalidateSelf()
        }
    }

    fun destroy() {

    }

    /**
     * Callbacks supplied by the host. All default to no-ops except onRightViewVisibilityChanged,
     * which must return the capsule visibility first and the game-center visibility second.
     */
    data class TitleBarConfig(
            val onClickHome: (View) -> Unit = {},
            val onClickBack: (View) -> Unit = {},
            val onClickMore: (View) -> Unit = {},
            val onClickClose: (View) -> Unit = {},
            val onLightStatusBar: (Boolean) -> Unit = {},
            val reparentForCustom: (View) -> Unit = {},
            val nativizeTitleBar: (DrawableStyle) -> Unit = {},
            val onRightViewVisibilityChanged: (Boolean) -> Pair<Boolean, Boolean>
    ) {
        companion object {
            /**
             * Default config: every action is a no-op, and both right-side parts follow the
             * requested visibility.
             */
            val EMPTY = TitleBarConfig(onRightViewVisibilityChanged = { it to it })
        }
    }

    /**
     * Inner class so it can reach the bar's icons. Each property setter marks its part dirty only
     * when the value actually changes, and commit applies and clears the dirty capsule parts.
     */
    inner class DrawableStyle {
        var rightViewBackground: Drawable? = null
            set(value) {
                if (field != value) {
                    field = value
                    _rightViewBackground = true
                }
            }
        var moreIconDrawable: Drawable? = null
            set(value) {
                if (field != value) {
                    field = value
                    _moreIconDrawable = true
                }
            }
        var closeIconDrawable: Drawable? = null
            set(value) {
                if (field != value) {
                    field = value
                    _closeIconDrawable = true
                }
            }
        var dividerColor: Int? = null
            set(value) {
                if (field != value) {
                    field = value
                    _dividerColor = true
                }
            }
        var backIconDrawable: Drawable? = null
            set(value) {
                if (field != value) {
                    field = value
                    _backIconDrawable = true
                }
            }
        var homeIconDrawable: Drawable? = null
            set(value) {
                if (field != value) {
                    field = value
                    _homeIconDrawable = true
                }
            }

        /**
         * Tints the back, home, game center, more and close icons with one color immediately,
         * without waiting for commit.
         */
        fun setIconColorFilter(colorFilter: Int) {
            listOf(backIcon, homeIcon, gameCenter, moreIcon, closeIcon).forEach {
                it.setColorFilter(colorFilter)
            }
        }

        /**
         * All flags start true, so the first commit applies every capsule part, using bundled
         * defaults where nothing was set.
         */
        private var _rightViewBackground = true
        private var _moreIconDrawable = true
        private var _closeIconDrawable = true
        private var _dividerColor = true
        private var _backIconDrawable = true
        private var _homeIconDrawable = true

        /**
         * Each dirty part is cleared, then applied, with a bundled drawable or color used when the
         * override is null. Back and home drawables are not applied here; the leftViewState setter
         * reads them when the state changes.
         */
        fun commit() {
            if (_rightViewBackground) {
                _rightViewBackground = false
                // Storing the fallback goes through the setter: if the field was null, the new
                // drawable differs, so the flag is set again and the next commit applies the same
                // drawable once more.
                rightViewBackground = rightViewBackground
                    ?: this@BdpTitleBar.context.getDrawable(R.drawable.microapp_m_titlebar_bg_dark)
                capsuleContainer.background = rightViewBackground
            }
            if (_moreIconDrawable) {
                _moreIconDrawable = false
                moreIcon.setImageDrawable(moreIconDrawable ?: this@BdpTitleBar.context.getDrawable(R.drawable.microapp_m_titlebar_menu_more_light))
            }
            if (_closeIconDrawable) {
                _closeIconDrawable = false
                closeIcon.setImageDrawable(closeIconDrawable ?: this@BdpTitleBar.context.getDrawable(R.drawable.microapp_m_titlebar_close_light))
            }
            if (_dividerColor) {
                _dividerColor = false
                capsuleDivider.setBackgroundColor(dividerColor ?:this@BdpTitleBar.resources.getColor(R.color.microapp_m_white_76))
            }
        }
    }

    enum class Style(val style: String) {
        DEFAULT("default"),
        CUSTOM("custom"),
        ;

        companion object {
            /**
             * Any unknown string yields DEFAULT.
             */
            fun create(style: String) = values().find { it.style == style } ?: DEFAULT
        }
    }

    enum class TransparentMode(val mode: String) {
        ALWAYS("always"), // 100% 透明
        AUTO("auto"),
        NONE("none");

        companion object {
            /**
             * Any unknown string yields NONE, which means an opaque background.
             */
            fun create(mode: String) = values().find { it.mode == mode } ?: NONE
        }
    }

    /**
     * NONE leaves the left slot empty; BACK and BACK2 both show backIcon with different images and
     * start margins; HOME shows homeIcon.
     */
    enum class LeftViewState {
        NONE,
        BACK,
        HOME,
        BACK2
    }

    companion object {
        fun create(
                context: Context,
                initConfig: (BdpTitleBar) -> TitleBarConfig
        ): BdpTitleBar {
            // The new bar is passed to initConfig so the callbacks can capture it. Assigning
            // config binds the clicks, then the config fills drawableStyle, and commit applies it
            // with defaults. The isLightBackground setter is not run here, so no icon color filter
            // is set until it is assigned.
            return BdpTitleBar(context).apply {
                config = initConfig(this)
                config.nativizeTitleBar(drawableStyle)
                drawableStyle.commit()
            }
        }
    }
}
