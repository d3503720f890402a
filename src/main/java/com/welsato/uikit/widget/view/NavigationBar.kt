/*
 * Builds a navigation bar with three slots, one each for the back button, the title and the menu
 * items. The slots come from an inflated layout and are found through findCachedView. Construction
 * reads the title and back icon attributes, fills the default back and title views, and wires back
 * clicks to onClick. onClick runs backAction or finishes the host Activity. Menu items go through
 * canAddMenuItem, are kept in menuItems, and set the title's side padding from how many of them
 * are visible.
 */
package com.welsato.uikit.widget.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.welsato.uikit.widget.R
import com.welsato.uikit.widget.listener.AntiShakeClickListener

/**
 * 基础导航条
 * 拆分为返回按钮，导航信息标题和右侧功能按钮三个区域
 */
class NavigationBar : FrameLayout, View.OnClickListener {

    /**
     * Both shorter constructors pass null and 0 down to the three-argument one, so init runs
     * exactly once whichever is used.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers run before this body, so titleTextSize, menuTextSize and viewCache
        // already hold their values when init uses them.
        init(context, attrs)
    }

    // 返回按钮
    private var backView: View? = null

    // 标题
    private var titleView: View? = null
    /**
     * Set once from the display metrics as a pixel size, so later font-scale changes are not
     * picked up by this instance.
     */
    private val titleTextSize = spToPx(20f)

    private var menuIconWidth = 0

    private var menuIconHeight = 0

    /**
     * 菜单项数据
     */
    private var menuItems = mutableListOf<MenuItem>()

    /**
     * 菜单项文字大小
     */
    private val menuTextSize = spToPx(16f)

    private fun init(context: Context, attrs: AttributeSet?) {
        // A missing title attribute becomes an empty string, and a missing back icon stays null so
        // the default icon is used.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.uikit_NavigationBar)
        val titleStr = typedArray.getString(R.styleable.uikit_NavigationBar_uikit_nb_title) ?: ""
        val backIcon = typedArray.getDrawable(R.styleable.uikit_NavigationBar_uikit_nb_backIcon)

        typedArray.recycle()

        // Attaching to this puts fl_back_container, fl_title_container and ll_menu_container
        // inside the bar, which every findCachedView call depends on.
        LayoutInflater.from(context).inflate(
            R.layout.uikit_layout_navigation_bar,
            this, true
        )

        setBackgroundColor(ContextCompat.getColor(context, R.color.uikit_navigation_bar_color_white))
        if (backIcon == null) {
            setBackIcon(R.mipmap.uikit_navigation_back)
        } else {
            setBackIcon(backIcon)
        }
        setTitle(titleStr)
        setClickListeners()
        // Assigned after the super constructor, so any android:id given in XML is replaced by this
        // id.
        id = R.id.uikit_navigation_bar
    }

    /**
     * Only the back container and back icon ids are handled, and clicks from any other view do
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_back_container,
            R.id.iv_back -> {
                // A null backAction, or one that returns null, leads to finish(). For example {
                // Unit } suppresses finishing, while { null } still finishes.
                if (backAction?.invoke() == null) {
                    // When the context is not an Activity, the safe cast yields null and the click
                    // has no default effect.
                    val activity = context as? Activity
                    activity?.finish()
                }
            }
        }
    }

    /**
     * 由业务方为NavigationBar注入一个返回操作的action，action返回非null，不会执行默认的返回动作；
     * action返回null，将默认执行finish()操作；
     */
    private var backAction: (() -> Unit?)? = null
    fun setBackAction(backAction: () -> Unit?) {
        this.backAction = backAction
    }

    /**
     * The listener stays on the container even after setCustomBackView replaces its children, so a
     * custom back view still routes taps to onClick.
     */
    private fun setClickListeners() {
        val listener = this
        findCachedView<FrameLayout>(R.id.fl_back_container).setOnClickListener(
            AntiShakeClickListener(
                listener
            )
        )
        getBackIconView().setOnClickListener(AntiShakeClickListener(listener))
    }

    /**
     * 设置返回图标
     *
     * @param resId
     */
    fun setBackIcon(@DrawableRes resId: Int) {
        // Goes through getBackIconView, so calling this after setCustomBackView removes the custom
        // view and restores the default one.
        getBackIconView().setImageResource(resId)
    }

    /**
     * 设置返回图标
     *
     * @param drawable
     */
    fun setBackIcon(drawable: Drawable) {
        getBackIconView().setImageDrawable(drawable)
    }

    /**
     * 内部返回View
     */
    private fun getBackIconView(): ImageView {
        // Clearing first detaches the cached backView as well, so the parent check below re-adds
        // it instead of leaving the slot empty.
        findCachedView<FrameLayout>(R.id.fl_back_container).removeAllViews()

        // Inflated only once with attachToRoot false, so the view gets FrameLayout params from the
        // container and is reused on later calls.
        backView = backView ?: LayoutInflater.from(context).inflate(
            R.layout.uikit_layout_navigation_bar_back,
            findCachedView(R.id.fl_back_container), false
        )
        if (backView?.parent == null) {
            findCachedView<FrameLayout>(R.id.fl_back_container).addView(backView)
        }
        return backView!!.findViewById(R.id.iv_back)
    }

    /**
     * 自定义返回按钮View
     */
    fun setCustomBackView(view: View) {
        addBackView(view)
    }

    /**
     * 修改或者添加自定义View
     *
     * @param view 自定义View
     */
    private fun addBackView(view: View) {
        // Drops the default back view but keeps its cached reference, so a later setBackIcon
        // brings the default back.
        findCachedView<FrameLayout>(R.id.fl_back_container).removeAllViews()
        if (view.parent != null && view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        // addView throws if the child still has a parent, which is why any parent is detached
        // first.
        findCachedView<FrameLayout>(R.id.fl_back_container).addView(view)
    }

    /**
     * 设置标题
     *
     * @param title 标题内容
     */
    fun setTitle(title: String) {
        // getTitleTextView rebuilds the slot, so setting a title replaces any custom title view
        // with the default one.
        getTitleTextView().text = title
    }

    /**
     * 隐藏标题
     */
    fun hideTitle() {
        // Only the default title view is affected. This does nothing before it exists and does not
        // touch a custom title view.
        titleView?.visibility = View.GONE
    }

    /**
     * 显示标题
     */
    fun showTitle() {
        titleView?.visibility = View.VISIBLE
    }

    /**
     * 自定义标题View
     */
    fun setCustomTitleView(view: View) {
        // The default titleView is detached but still referenced, so hideTitle and showTitle keep
        // toggling it while it is off screen.
        findCachedView<FrameLayout>(R.id.fl_title_container).removeAllViews()
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        findCachedView<FrameLayout>(R.id.fl_title_container).addView(view)
    }

    /**
     * 标题TextView
     */
    private fun getTitleTextView(): TextView {
        findCachedView<FrameLayout>(R.id.fl_title_container).removeAllViews()

        titleView = titleView ?: LayoutInflater.from(context).inflate(
            R.layout.uikit_layout_navigation_bar_title,
            findCachedView(R.id.fl_title_container), false
        )
        if (titleView?.parent == null) {
            findCachedView<FrameLayout>(R.id.fl_title_container).addView(titleView)
        }
        // The pixel size is applied on every call and overrides the size set in the title layout.
        return titleView!!.findViewById<TextView>(R.id.tv_title).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }
    }

    /**
     * 添加菜单icon
     */
    fun addMenuIcon(itemId: Int, @DrawableRes res: Int) {
        addMenuItem(itemId, ContextCompat.getDrawable(context, res), "", menuIconWidth, menuIconHeight)
    }

    /**
     * Read when a click happens, so setting it after items are added still applies to those items.
     */
    var menuItemClickAction: ((itemId: Int) -> Unit)? = null

    fun setMenuItemClickListener(menuItemClickAction: (itemId: Int) -> Unit) {
        this.menuItemClickAction = menuItemClickAction
    }

    /**
     * width and height are accepted, but the views keep the size from the menu item layout.
     */
    private fun addMenuItem(itemId: Int, icon: Drawable?, title: CharSequence, width: Int, height: Int) {
        val hasIcon = icon != null
        if (!canAddMenuItem(hasIcon)) {
            return
        }

        removeMenuPlaceholder()

        // menuitem
        val menuItemView = inflateMenuItem()
        // Recorded before the view is configured so that canAddMenuItem and updateTitlePadding see
        // it.
        menuItems.add(MenuItem(itemId, menuItemView, title, icon))

        val menuIcon = menuItemView.findViewById<ImageView>(R.id.siv_menu)
        val menuText = menuItemView.findViewById<TextView>(R.id.tv_menu_title)
        if (hasIcon) {
            menuIcon.setImageDrawable(icon)
            menuIcon.visibility = View.VISIBLE
        } else {
            menuText.text = title
            menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize)
            menuText.visibility = View.VISIBLE
        }
        menuItemView.setOnClickListener(AntiShakeClickListener(View.OnClickListener { menuItemClickAction?.invoke(itemId) }))

        findCachedView<LinearLayout>(R.id.ll_menu_container).addView(menuItemView)
        updateTitlePadding()
    }

    /**
     * The rules allow up to three icon items or a single text item, and never a mix of the two.
     * Tracing it: with [icon], a text item is rejected at the size-1 check. With [text], an icon
     * is rejected because a title exists. With [icon, icon], a third icon passes and a fourth
     * fails at size 3.
     */
    private fun canAddMenuItem(hasIcon: Boolean): Boolean {
        // 为空
        if (this.menuItems.isEmpty()) {
            return true
        }
        if (this.menuItems.size == 1 && !hasIcon) {
            return false
        }
        if (this.menuItems.size >= 3) {
            return false
        }

        if (hasIcon) {
            return this.menuItems.firstOrNull { !it.itemTitle.isNullOrEmpty() } == null
        }
        return this.menuItems.firstOrNull { it.itemIcon != null } == null
    }

    /**
     * menuItem默认有一个空位，防止无menuItem时，内容移动到容器中间
     */
    private fun removeMenuPlaceholder() {
        // Acts only when the container holds exactly one child, and keeps that child if its id is
        // fl_menu_container.
        if (findCachedView<LinearLayout>(R.id.ll_menu_container).childCount == 1) {
            val view = findCachedView<LinearLayout>(R.id.ll_menu_container).getChildAt(0)
            if (view.id != R.id.fl_menu_container) {
                findCachedView<LinearLayout>(R.id.ll_menu_container).removeView(view)
            }
        }
    }

    /**
     * 初始化menuItem
     */
    private fun inflateMenuItem(): View {
        // attachToRoot false gives LinearLayout params from the container, and the caller adds the
        // view itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.uikit_layout_navigation_bar_menu_item,
            findCachedView(R.id.ll_menu_container),
            false
        )
        return view
    }

    /**
     * Symmetric padding keeps the title centred between the back and menu areas. Two visible items
     * give 96dp on each side, while one or none visible give 65dp. With no items at all the
     * padding is left as it is.
     */
    private fun updateTitlePadding() {
        if (menuItems.size == 0) {
            return
        }
        val visibleMenuItem = menuItems.filter { it.menuItemView.visibility == View.VISIBLE }
        if (visibleMenuItem.size > 1) {
            findCachedView<FrameLayout>(R.id.fl_title_container).setPadding(
                dipToPx(
                    96
                ), 0, dipToPx(96), 0
            )
        } else {
            findCachedView<FrameLayout>(R.id.fl_title_container).setPadding(
                dipToPx(
                    65
                ), 0, dipToPx(65), 0
            )
        }
    }

    /**
     * 隐藏menuItem
     */
    fun hideMenuItem(itemId: Int) {
        // An unknown id hides nothing, but the padding is still recalculated.
        val menuItem = findMenuItem(itemId)
        if (menuItem?.menuItemView != null) {
            menuItem.menuItemView.visibility = View.GONE
        }
        updateTitlePadding()
    }

    /**
     * 显示menuitem
     */
    fun showMenuItem(itemId: Int) {
        val menuItem = findMenuItem(itemId)
        if (menuItem?.menuItemView != null) {
            menuItem.menuItemView.visibility = View.VISIBLE
        }
        updateTitlePadding()
    }

    /**
     * A linear scan that returns the first match. addMenuItem does not reject repeated ids, so a
     * later duplicate is never found here.
     */
    fun findMenuItem(itemId: Int): MenuItem? {
        menuItems.forEach {
            if (it.itemId == itemId) {
                return it
            }
        }
        return null
    }

    /**
     * toInt truncates the result. For example, 65dp at density 2.625 is 170.625 and becomes 170px.
     */
    private fun dipToPx(dip: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dip.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * sp 转 px
     */
    private fun spToPx(sp: Float): Float {
        // Returns a float because the callers pass it to setTextSize with COMPLEX_UNIT_PX. SP
        // units include the user's font scale.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp,
            resources.displayMetrics
        )
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Each id is looked up once, and later calls return the stored view. A null result is stored
     * as null, so that id is looked up again on the next call.
     */
    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view as T
    }

    /**
     * Equality compares all four fields, and hashCode combines the same fields with a factor of
     * 31, where a null icon contributes 0.
     */
    class MenuItem(
        val itemId: Int,
        val menuItemView: View,
        val itemTitle: CharSequence,
        val itemIcon: Drawable?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuItem) return false

            if (itemId != other.itemId) return false
            if (menuItemView != other.menuItemView) return false
            if (itemTitle != other.itemTitle) return false
            if (itemIcon != other.itemIcon) return false

            return true
        }

        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + menuItemView.hashCode()
            result = 31 * result + itemTitle.hashCode()
            result = 31 * result + (itemIcon?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MenuItem(itemId=$itemId, menuItemView=$menuItemView, itemTitle=$itemTitle, itemIcon=$itemIcon)"
        }
    }

    companion object
}
