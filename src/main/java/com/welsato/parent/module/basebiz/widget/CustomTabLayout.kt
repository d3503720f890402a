/*
 * Replaces each TabLayout tab's content with a view, inflated from basebiz_layout_custom_tab for
 * string titles or supplied directly, and restyles those views as selection changes. The layout
 * registers itself as its own tab-selection listener, so every selected or unselected event
 * reaches tabSelect. tabSelect recolours the tv_tab text and shows or hides the v_indicator bar.
 * Colours and sizes are captured in fields; getTabView and tabSelect read them when tabs are built
 * or switched. Each method first calls PatchProxy.proxy with the shared changeQuickRedirect and
 * returns early when the result reports isSupported.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.tabs.TabLayout
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils

class CustomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(
    context, attrs, defStyleAttr
), TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {

    /**
     * Titles from the last addTabs call; selectTab uses their count as the upper bound for a
     * position.
     */
    private val tabs: MutableList<String> = ArrayList()

    /**
     * Theme colours read at construction; the setters below only replace these fields.
     */
    private var defaultTextColor = resources.getColor(R.color.deepestTextColor)
    private var selectTextColor = resources.getColor(R.color.brandThemeColor)
    private var indicatorColor = resources.getColor(R.color.brandThemeColor)

    /**
     * Views currently used as tab content, in tab order; both addTabs and addViewTabs rebuild it.
     */
    val tabViews: MutableList<View> = mutableListOf()

    /**
     * Text size applied through TextView.textSize in getTabView, which the platform reads as sp.
     */
    private var textSize = 0
    private var indicatorHeight = 0f
    private var indicatorWidth = 0f
    private var indicatorMarginTop = 0f

    init {
        // Indices refer to the attributes of the CustomTabLayout styleable
        val typedArray = context.obtainStyledAttributes(attrs, com.welsato.parent.module.basebiz.R.styleable.CustomTabLayout)
        // The attribute's pixel size (16 px if unset) is passed through UIUtils.px2dp, and the
        // result is truncated to Int.
        textSize = UIUtils.px2dp(context, typedArray.getDimensionPixelSize(R.styleable.CustomTabLayout_ctl_textSize, 16F.toInt()).toFloat())
        // getDimension returns pixels, so the fallbacks 45, 2 and 12 are used as raw pixel values.
        indicatorHeight = typedArray.getDimension(R.styleable.CustomTabLayout_ctl_indicatorHeight, 45F)
        indicatorWidth = typedArray.getDimension(R.styleable.CustomTabLayout_ctl_indicatorWidth, 2F)
        indicatorMarginTop = typedArray.getDimension(R.styleable.CustomTabLayout_ctl_indicatorMarginTop, 12F)
        typedArray.recycle()
        // Without this self-registration, selecting a tab would not restyle its custom view.
        this.addOnTabSelectedListener(this as BaseOnTabSelectedListener<Tab>)
    }

    /**
     * Affects only tab views built afterwards by getTabView and the next restyle done by
     * tabSelect.
     */
    fun setDefaultTextColor(defaultTextColor: Int) {
        this.defaultTextColor = defaultTextColor
    }

    fun setSelectTextColor(selectTextColor: Int) {
        this.selectTextColor = selectTextColor
    }

    fun setIndicatorColor(indicatorColor: Int) {
        this.indicatorColor = indicatorColor
    }

    /**
     * Replaces the stored titles, views and tabs. Titles are kept so selectTab can bound its
     * position against them.
     */
    fun addTabs(tabs: List<String>) {
        if (PatchProxy.proxy(arrayOf<Any>(tabs), this, changeQuickRedirect, false, 13109).isSupported) {
            return
        }
        this.tabs.clear()
        this.tabs.addAll(tabs)
        tabViews.clear()
        // TabLayout selects the first tab added to an empty layout, so after removeAllTabs the
        // first new tab gets selected styling through onTabSelected.
        removeAllTabs()
        tabs.forEach {
            val tab = this.newTab()
            val tabView = getTabView(context, it)
            tabViews.add(tabView)
            tab.customView = tabView
            this.addTab(tab)
        }
    }

    /**
     * Unlike addTabs, this neither clears the stored titles nor removes existing tabs, so
     * selectTab still checks positions against the titles from the last addTabs call.
     */
    fun addViewTabs(tabs: List<View>) {
        if (PatchProxy.proxy(arrayOf<Any>(tabs), this, changeQuickRedirect, false, 13113).isSupported) {
            return
        }
        tabViews.clear()
        tabs.forEach {
            val tab = this.newTab()
            tabViews.add(it)
            tab.customView = it
            this.addTab(tab)
        }
    }

    fun selectTab(position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(Integer.valueOf(position)), this, changeQuickRedirect, false, 13112).isSupported) {
            return
        }
        // Example: with 3 titles, position 5 returns here; a negative position matches no index in
        // the loop, so nothing happens.
        if (position >= tabs.size) {
            return
        }
        tabs.forEachIndexed { currentIndex, string ->
            val tab = getTabAt(currentIndex)
            if (position == currentIndex && tab != null) {
                tab.select()
            }
        }
    }

    /**
     * Views lacking tv_tab or v_indicator, such as some passed to addViewTabs, are left unchanged
     * because findViewById yields null.
     */
    private fun tabSelect(tab: Tab, selected: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(tab, (if (selected) 1 else 0).toByte()), this, changeQuickRedirect, false, 13110).isSupported) {
            return
        }
        val tvTab: TextView? = tab.customView?.findViewById(R.id.tv_tab)
        val vIndicator: View? = tab.customView?.findViewById(R.id.v_indicator)
        // The indicator colour is reapplied on each call, so setIndicatorColor takes effect at the
        // next selection change.
        if (vIndicator != null) {
            vIndicator.setBackgroundColor(indicatorColor)
        }

        if (selected) {
            tvTab?.setTextColor(selectTextColor)
            tvTab?.setTypeface(null, Typeface.BOLD)
            vIndicator?.setVisibility(View.VISIBLE)
        } else {
            tvTab?.setTextColor(defaultTextColor)
            tvTab?.setTypeface(null, Typeface.NORMAL)
            vIndicator?.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Applies the unselected look up front, because TabLayout sends no unselected event for a tab
     * that was never selected.
     */
    fun getTabView(context: Context, tabTitle: String): View {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(context, tabTitle), this, changeQuickRedirect, false, 13107)
        if (result.isSupported) {
            return result.result as View
        }
        val tabView = LayoutInflater.from(context).inflate(R.layout.basebiz_layout_custom_tab, null)
        val tvTab = tabView.findViewById<TextView>(R.id.tv_tab)
        val vIndicator = tabView.findViewById<View>(R.id.v_indicator)
        // The indicator's parent in the layout must be a RelativeLayout, or this cast throws.
        val indicatorParam = vIndicator.layoutParams as RelativeLayout.LayoutParams
        tvTab.text = tabTitle
        tvTab.setTextColor(defaultTextColor)
        tvTab.setTypeface(null, Typeface.NORMAL)
        tvTab.textSize = textSize.toFloat()
        indicatorParam.width = indicatorWidth.toInt()
        indicatorParam.height = indicatorHeight.toInt()
        indicatorParam.topMargin = indicatorMarginTop.toInt()
        vIndicator.layoutParams = indicatorParam
        tvTab.invalidate()
        // INVISIBLE keeps the bar's space, so switching selection does not change the tab's
        // height.
        vIndicator.visibility = View.INVISIBLE
        return tabView
    }

    override fun onTabUnselected(tab: Tab) {
        if (PatchProxy.proxy(arrayOf<Any>(tab), this, changeQuickRedirect, false, 13108).isSupported) {
            return
        }
        tabSelect(tab, false)
    }

    override fun onTabSelected(tab: Tab) {
        if (PatchProxy.proxy(arrayOf<Any>(tab), this, changeQuickRedirect, false, 13105).isSupported) {
            return
        }
        tabSelect(tab, true)
    }

    /**
     * Reselecting a tab leaves its styling as it is.
     */
    override fun onTabReselected(tab: Tab) {
        if (PatchProxy.proxy(arrayOf<Any>(tab), this, changeQuickRedirect, false, 13114).isSupported) {
            return
        }
    }

    /**
     * Shared static redirect passed to every PatchProxy.proxy call in this class; it is null until
     * something assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
