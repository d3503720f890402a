/*
 * A toolbar view that inflates one layout with three slots (back, title and menu) and fills each
 * slot with either a cached default view or a view supplied by the caller. Construction reads a
 * title and a back icon from XML attributes, installs the default back and title views, and sends
 * back clicks to onClick. Menu items are added one at a time through inflaterMenuItem. It checks
 * the limits in checkCanInflaterMenu, records the item in menuItemList, and then resizes the
 * title's side padding from the number of visible items. The default back and title views are
 * inflated once and re-attached whenever a default setter needs them, so calling a default setter
 * after a custom one swaps the custom view back out.
 */
package com.welsato.parent.module.commonui.navigationbar

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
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

import androidx.core.content.ContextCompat

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.parent.module.commonui.R
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener

/**
 * Implements OnClickListener itself, so the back container and the back icon share one handler.
 */
class NavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    companion object

    /**
     * One record per item built by inflaterMenuItem. An icon item keeps an empty title and a text
     * item keeps a null icon, and checkCanInflaterMenu tells the two kinds apart by exactly these
     * fields.
     */
    data class MenuItem(
        val itemId: Int, // item 唯一标识
        val menuItemView: View, // item view 对象
        val itemTitle: CharSequence, // item 文字
        val itemIcon: Drawable?, // item icon
    )

    private var menuItemClickAction: ((Int) -> Unit)? = null

    /**
     * Converted to pixels once, at construction, so it is later passed to setTextSize with
     * COMPLEX_UNIT_PX. Where one sp is 2px, 20sp gives 40px.
     */
    private val titleTextSize = sp2px( 20F)
    private var backView: View? = null
    private var titleView: View? = null
    private var backAction: (() -> Unit)? = null
    /**
     * Holds only items added through addMenuItem. addCustomMenuItem empties it, because the custom
     * view replaces them all.
     */
    private var menuItemList: MutableList<MenuItem> = mutableListOf()
    private val menuItemTextSize = sp2px(16f)
    // The menu title's colour in its layout, pressed or not.
    private var defaultNormalMenuTextColor = 0xFF222222.toInt()
    private var defaultPressedMenuTextColor = 0xFF222222.toInt()

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // The attributes are read and the array recycled before inflation. A missing title becomes
        // an empty string, and a missing back icon falls back to the bundled mipmap below.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.uikit_NavigationBar)
        val navTitle =
            typedArray.getString(R.styleable.uikit_NavigationBar_uikit_nb_title) ?: ""
        val navBackIcon = typedArray.getDrawable(R.styleable.uikit_NavigationBar_uikit_nb_backIcon)
        typedArray.recycle()
        LayoutInflater.from(context)
            .inflate(
                R.layout.commonui_layout_navigation_bar,
                this,
                true
            )

        setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.uikit_navigation_bar_color_white
            )
        )
        if (navBackIcon == null) {
            setBackIcon(R.mipmap.uikit_navigation_back)
        } else {
            setBackIcon(navBackIcon)
        }
        setTitle(navTitle)
        initListeners()
        // Set last, so this id replaces any id given to the bar in its layout XML.
        id = R.id.commonui_navigation_bar
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        val isBackClick = when (v.id) {
            R.id.fl_back_container, R.id.iv_back -> true
            else -> false
        }
        if (isBackClick) {
            // invoke() returns Unit, which is never null, so the Elvis branch runs only when no
            // back action is set. In that case the bar finishes its context if that context is an
            // Activity, and otherwise does nothing.
            this.backAction?.invoke() ?: (context as? Activity)?.finish()
        }
    }


    fun setBackAction(backAction: () -> Unit) {
        this.backAction = backAction
    }

    private fun initListeners() {
        // The container and the icon inside it both forward to this bar's onClick, so a tap on
        // either counts as a back click.
        findViewById<FrameLayout>(R.id.fl_back_container).setOnClickListener(AntiShakeClickListener(this))
        inflateBackView().setOnClickListener(AntiShakeClickListener(this))
    }

    fun setBackIcon(resId: Int) {
        inflateBackView().setImageResource(resId)
    }

    fun setBackIcon(drawable: Drawable) {
        inflateBackView().setImageDrawable(drawable)
    }

    /**
     * Empties the back container, inflates the default back layout only on first use, and re-adds
     * it whenever it is detached. This both creates the view and restores it after
     * setCustomBackView; the returned ImageView is the iv_back inside it.
     */
    private fun inflateBackView(): ImageView {
        findViewById<FrameLayout>(R.id.fl_back_container).removeAllViews()
        if (backView == null) {
            backView = LayoutInflater.from(context).inflate(
                R.layout.commonui_layout_navigation_bar_back,
                findViewById<FrameLayout>(R.id.fl_back_container),
                false
            )
        }
        backView?.let {
            if (it.parent == null) {
                findViewById<FrameLayout>(R.id.fl_back_container).addView(it)
            }
        }
        return backView!!.findViewById(R.id.iv_back)
    }

    fun setCustomBackView(view: View) {
        addCustomBackView(view)
    }

    private fun addCustomBackView(customBackView: View) {
        findViewById<FrameLayout>(R.id.fl_back_container).removeAllViews()

        // A view that already has a parent must be detached first, because addView throws while
        // the child still has one.
        customBackView.parent?.let {
            (it as ViewGroup).removeView(customBackView)
        }
        findViewById<FrameLayout>(R.id.fl_back_container).addView(customBackView)
    }

    fun setTitle(title: String) {
        inflateTitleView().text = title
    }

    /**
     * Acts only on the cached default title view, so a view given to setCustomTitleView is not
     * affected.
     */
    fun hideTitle() {
        titleView?.visibility = View.GONE
    }

    fun showTitle() {
        titleView?.visibility = View.VISIBLE
    }


    fun setCustomTitleView(view: View) {
        findViewById<FrameLayout>(R.id.fl_title_container).removeAllViews()

        // Same detach-then-add step as in addCustomBackView.
        view.parent?.let {
            (it as ViewGroup).removeView(view)
        }
        findViewById<FrameLayout>(R.id.fl_title_container).addView(view)
    }

    /**
     * Mirrors inflateBackView for the title slot and reapplies the pixel text size on every call.
     */
    private fun inflateTitleView(): TextView {
        findViewById<FrameLayout>(R.id.fl_title_container).removeAllViews()
        if (titleView == null) {
            titleView = LayoutInflater.from(context).inflate(
                R.layout.commonui_layout_navigation_bar_title,
                findViewById<FrameLayout>(R.id.fl_title_container),
                false
            )
        }
        titleView?.let {
            if (it.parent == null) {
                findViewById<FrameLayout>(R.id.fl_title_container).addView(it)
            }
        }
        val titleView = titleView!!.findViewById<TextView>(R.id.tv_title)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        return titleView
    }


    fun addMenuItem(itemId: Int, itemIcon: Drawable) {
        inflaterMenuItem(itemId, itemIcon)
    }

    fun addMenuItem(itemId: Int, itemIcon: Int) {
        inflaterMenuItem(itemId, ContextCompat.getDrawable(context, itemIcon))
    }

    fun addMenuItem(itemId: Int, itemTitle: CharSequence) {
        inflaterMenuItem(
            itemId = itemId,
            itemTitle = itemTitle
        )
    }

    /**
     * With its defaults this overload would also match a two-argument call, but Kotlin prefers the
     * explicit (Int, CharSequence) overload above, which gives the same colours.
     */
    fun addMenuItem(itemId: Int, itemTitle: CharSequence, normalMenuTextColor: Int = this.defaultNormalMenuTextColor,
                    pressedMenuTextColor: Int = this.defaultPressedMenuTextColor) {
        inflaterMenuItem(
            itemId = itemId,
            itemTitle = itemTitle,
            normalMenuTextColor = normalMenuTextColor,
            pressedMenuTextColor = pressedMenuTextColor
        )
    }

    /**
     * Replaces every menu item, standard or custom, with this one view and forgets the recorded
     * items, so getMenuItemById returns null for them afterwards. The title padding stays as it
     * was.
     */
    fun addCustomMenuItem(view: View) {
        findViewById<LinearLayout>(R.id.ll_menu_container).removeAllViews()
        menuItemList.clear()

        view.parent?.let {
            (it as ViewGroup).removeView(view)
        }
        findViewById<LinearLayout>(R.id.ll_menu_container).addView(view)
        adjustTitleViewPaddingApplyCustomMenuItem(view)
    }

    /**
     * Returns the backing mutable list itself, not a copy.
     */
    fun getMenuItems() = menuItemList

    fun setMenuItemClickListener(menuItemClickAction: (itemId: Int) -> Unit) {
        this.menuItemClickAction = menuItemClickAction
    }

    private fun inflaterMenuItem(
        itemId: Int,
        itemIcon: Drawable? = null,
        itemTitle: CharSequence = "",
        normalMenuTextColor: Int = this.defaultNormalMenuTextColor,
        pressedMenuTextColor: Int = this.defaultPressedMenuTextColor
    ) {
        // Whether an icon was passed decides the kind, so a text item added with an empty title
        // still counts as text here.
        val isIconMenuItem = itemIcon != null
        if (!checkCanInflaterMenu(isIconMenuItem)) {
            return
        }
        // Drops a lone custom menu view before a standard item is added; see removeCustomMenuView.
        removeCustomMenuView()
        val menuItemView = inflaterMenuItemView()
        menuItemList.add(MenuItem(itemId, menuItemView, itemTitle, itemIcon))


        val iconView = menuItemView.findViewById<ImageView>(R.id.siv_menu)
        val titleView = menuItemView.findViewById<TextView>(R.id.tv_menu_title)

        if (isIconMenuItem) {
            iconView.setImageDrawable(itemIcon)
            iconView.visibility = View.VISIBLE
        } else {
            titleView.text = itemTitle
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuItemTextSize)
            // The pressed state is listed first because ColorStateList picks the first matching
            // state set, and the empty set matches every state.
            titleView.setTextColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                intArrayOf(pressedMenuTextColor, normalMenuTextColor)
            ))
            titleView.visibility = View.VISIBLE
        }
        // The lambda reads menuItemClickAction at click time, so a listener set after the item was
        // added still receives its itemId.
        menuItemView.setOnClickListener(AntiShakeClickListener({
            menuItemClickAction?.invoke(itemId)
        }))
        findViewById<LinearLayout>(R.id.ll_menu_container).addView(menuItemView)
        adjustTitleViewPaddingApplyMenuItem()
    }

    private fun adjustTitleViewPaddingApplyCustomMenuItem(customMenuView: View) {
        // 自定义 menu 不调整标题 padding
    }

    /**
     * Allows up to three icon items or a single text item, never a mix. Trace: with one text item,
     * a new text item fails the size check and an icon fails the text search. With two icons, a
     * third icon passes and a fourth fails at size >= 3.
     */
    private fun checkCanInflaterMenu(isIconMenuItem:Boolean): Boolean {
        if (menuItemList.isEmpty()) {
            return true
        }

        if (menuItemList.size == 1 && !isIconMenuItem) {
            // 1个已经存在的，并且要添加的也不是icon ,返回false
            return false
        } else if (menuItemList.size >= 3) {
            // menu item >= 3
            return false
        }

        if (isIconMenuItem) {
            // 添加icon类型，已有文字类型时不可添加
            val firstTxtMenuItem = menuItemList.find {it.itemTitle.isNotEmpty()}
            if(firstTxtMenuItem != null) {
                return false
            }
        } else {
            // 添加文字类型，已有icon类型时不可添加
            val firstIconMenuItem = menuItemList.find {it.itemIcon != null}
            if(firstIconMenuItem != null) {
                return false
            }
        }
        return true
    }

    private fun removeCustomMenuView() {
        // A single child whose id is not fl_menu_container is treated as a view from
        // addCustomMenuItem and removed. Children with that id are kept, and with two or more
        // children nothing is removed.
        if(findViewById<LinearLayout>(R.id.ll_menu_container).childCount == 1) {
            val firstChild = findViewById<LinearLayout>(R.id.ll_menu_container).getChildAt(0)
            if(firstChild.id != R.id.fl_menu_container) {
                findViewById<LinearLayout>(R.id.ll_menu_container).removeView(firstChild)
            }
        }
    }

    private fun inflaterMenuItemView(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.commonui_layout_navigation_bar_menu_item,
            findViewById<LinearLayout>(R.id.ll_menu_container),
            false
        )
    }

    /**
     * The title container's side padding stays symmetric, so the title remains centred. More than
     * one visible item gives 96dp on each side, otherwise 65dp, which also covers the case where
     * every item is hidden. At a density of 2.625, 65dp is 170.625 and becomes 170px.
     */
    private fun adjustTitleViewPaddingApplyMenuItem() {
        if (menuItemList.size == 0) {
            return
        }

        val visibleItems = menuItemList.filter { it.menuItemView.visibility == View.VISIBLE}

        if(visibleItems.size > 1) {
            findViewById<FrameLayout>(R.id.fl_title_container).setPadding(dp2px(96), 0, dp2px(96), 0)
        } else {
            findViewById<FrameLayout>(R.id.fl_title_container).setPadding(dp2px(65), 0, dp2px(65), 0)
        }
    }
    /**
     * An unknown id changes no item, but the padding is still recomputed.
     */
    fun hideMenuItem(itemId: Int) {
        getMenuItemById(itemId)?.menuItemView?.visibility = View.GONE
        adjustTitleViewPaddingApplyMenuItem()
    }

    fun showMenuItem(itemId: Int) {
        getMenuItemById(itemId)?.menuItemView?.visibility = View.VISIBLE
        adjustTitleViewPaddingApplyMenuItem()
    }

    /**
     * Returns the first match, so with duplicate ids only the earliest item can be looked up,
     * shown or hidden.
     */
    fun getMenuItemById(itemId:Int):MenuItem? {
        menuItemList.forEach {
            if(it.itemId == itemId) {
                return it
            }
        }
        return null
    }



    /**
     * toInt truncates rather than rounds.
     */
    private fun dp2px(dp: Int): Int {
        val scale = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), scale).toInt()
    }

    private fun sp2px(sp: Float): Float {
        val scale = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, scale)
    }
}
