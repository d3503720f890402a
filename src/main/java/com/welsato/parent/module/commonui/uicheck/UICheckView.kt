/*
 * Outlines, in a warning color, each component that a strategy selects, using an overlay placed
 * over an activity's window. When the view is attached, it registers a global layout listener on
 * the activity's decor view. On every layout pass, the listener walks the tree from this view's
 * parent depth first. The strategy decides which views to record and which groups to descend into,
 * and each recorded view's visible rectangle is kept. isUpdate adopts the new list only when its
 * size or some element differs, and only then does the view invalidate so that onDraw repaints the
 * outlines.
 */
package com.welsato.parent.module.commonui.uicheck

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uibase.util.ResUtils
import com.welsato.parent.module.commonui.uibase.util.UIUtils

class UICheckView : FrameLayout {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the components that onDraw outlines, in traversal order, and starts empty so nothing
     * is drawn before the first layout pass. isUpdate replaces this reference with the newly
     * collected list instead of editing the list in place.
     */
    private var currentComponentList = mutableListOf<ComponentData>()

    /**
     * This constructor keeps the default strategy below and never runs init, so
     * setWillNotDraw(false) is not applied here.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, strategy: IUiCheckStrategy) : super(context) {
        init(strategy)
    }

    private fun init(uiCheckStrategy: IUiCheckStrategy) {
        // Each method first passes its arguments to PatchProxy.proxy with its own id. When
        // isSupported is true, the method returns at once, with the proxy's result where it has
        // one, and skips its own body.
        if (PatchProxy.proxy(
                arrayOf(
                    uiCheckStrategy
                ), this, changeQuickRedirect, false, 15122
            ).isSupported
        ) {
            return
        }
        this.uiCheckStrategy = uiCheckStrategy
        // ViewGroups skip onDraw by default, so this flag must be cleared for the outlines to be
        // painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 15124).isSupported) {
            return
        }
        super.onDraw(canvas)
        // Redraws the last collected rectangles, because only the layout listener refreshes the
        // list.
        currentComponentList.forEach {
            drawRect(canvas, it.location)
        }
    }

    private fun drawRect(canvas: Canvas?, rect: Rect) {
        if (PatchProxy.proxy(arrayOf(canvas, rect), this, changeQuickRedirect, false, 15121).isSupported) {
            return
        }
        val paint = Paint()
        paint.color = ResUtils.getColor(context, R.color.warningColor)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = UIUtils.dp2pxFloat(context, 2f)
        // The paint draws a 2dp stroke in outline style only. When canvas is null, nothing is
        // drawn.
        canvas?.drawRect(rect, paint)
    }

    /**
     * The default strategy records views whose class string contains "commonui" and descends into
     * every ViewGroup. The constructor that takes a strategy replaces it.
     */
    var uiCheckStrategy: IUiCheckStrategy = object : IUiCheckStrategy {
        override fun isUIComponents(view: View): Boolean {
            val result =
                PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 15114)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // javaClass.toString() gives "class " followed by the qualified name, so the package
            // path counts: for example, class com.welsato.parent.module.commonui.uibase.X matches.
            return view.javaClass.toString().contains("commonui")
        }

        override fun needDFS(view: ViewGroup): Boolean {
            val result =
                PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 15113)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return true
        }
    }


    /**
     * Returns true and adopts the new list when it differs from the current one. A different size
     * decides on its own; otherwise elements are compared with equals, index by index. For
     * example, [A,B] against [A,C] has the same size but differs at index 1, so the result is
     * true. An equal list returns false and leaves the current list in place.
     */
    fun isUpdate(newComponentDataList: MutableList<ComponentData>): Boolean {
        val result =
            PatchProxy.proxy(arrayOf(newComponentDataList), this, changeQuickRedirect, false, 15126)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (newComponentDataList.size != currentComponentList.size) {
            currentComponentList = newComponentDataList
            return true
        }
        for (i in 0 until currentComponentList.size) {
            if (currentComponentList[i] != newComponentDataList[i]) {
                currentComponentList = newComponentDataList
                return true
            }
        }
        return false
    }

    private val componentsCheckListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15112).isSupported) {
                return@OnGlobalLayoutListener
            }
            Log.d("commonui_uicheck", "UICheckView dfs")
            val locationList: MutableList<ComponentData> = mutableListOf()
            // The walk starts at this view's parent, which is the decor view when
            // UIComponentsCheck adds the overlay, so the overlay's siblings are the views that get
            // scanned.
            dfsView(
                locationList,
                (this.parent as ViewGroup),
                this.uiCheckStrategy
            )
            // Repaints only when the collected components changed, so a layout pass with no change
            // costs a traversal but no redraw.
            if (isUpdate(locationList)) {
                Log.d("commonui_uicheck", "UICheckView updating")
                invalidate()
            }
        }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15115).isSupported) {
            return
        }
        super.onAttachedToWindow()
        Log.d("commonui_uicheck", "UICheckView is Attached on Screen")
        // Only an Activity context yields a decor view. With any other context the listener is not
        // registered and the overlay stays empty.
        getActivity()?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
            componentsCheckListener
        )
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15125).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        Log.d("commonui_uicheck", "UICheckView is Detached on Screen")
        // The same listener instance must be removed, or the decor view would keep calling it and
        // scanning after this view is detached.
        getActivity()?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(
            componentsCheckListener
        )
    }

    /**
     * 深度遍历view树，收集需要装饰的组件（跳过UICheckView）
     */
    private fun dfsView(
        componentList: MutableList<ComponentData>,
        view: View,
        checkStrategy: IUiCheckStrategy
    ) {
        if (PatchProxy.proxy(
                arrayOf(componentList, view, checkStrategy),
                this,
                changeQuickRedirect,
                false,
                15116
            ).isSupported
        ) {
            return
        }
        // Matching on the class string means this overlay, and any class whose name contains
        // UICheckView, is neither recorded nor descended into.
        if (view.javaClass.toString().contains("UICheckView")) {
            return
        }
        // Records in preorder, so a group comes before its children. A group the strategy rejects
        // is neither recorded nor descended into.
        if (view !is ViewGroup) {
            //不是viewGroup的判断装饰类
            decorView(componentList, view, checkStrategy)
        } else {
            //是viewGroup的根据策略判断是否继续dfs，默认继续dfs
            if (checkStrategy.needDFS(view)) {
                //判断装饰viewGroup自身
                decorView(componentList, view, checkStrategy)
                //根据策略遍历子view装饰
                for (index in 0 until view.childCount) {
                    val nextView: View = view.getChildAt(index)
                    dfsView(componentList, nextView, checkStrategy)
                }
            }
        }
    }

    /**
     * 使用策略对view进行判断是否装饰
     */
    private fun decorView(
        componentList: MutableList<ComponentData>,
        view: View,
        checkStrategy: IUiCheckStrategy
    ) {
        if (PatchProxy.proxy(
                arrayOf(componentList, view, checkStrategy),
                this,
                changeQuickRedirect,
                false,
                15119
            ).isSupported
        ) {
            return
        }
        if (checkStrategy.isUIComponents(view)) {
            val location = Rect()
            // The rectangle is in coordinates relative to the window's root view, and onDraw uses
            // it directly on this overlay's canvas.
            view.getGlobalVisibleRect(location)
            componentList.add(ComponentData(location, view.javaClass.toString()))
        }
    }

    private fun getActivity(): Activity? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 15118)
        if (result.isSupported) {
            return result.result as Activity?
        }
        // Only a context that is itself an Activity counts; a wrapped context returns null.
        return if (context is Activity) {
            context as Activity
        } else {
            null
        }
    }
}
