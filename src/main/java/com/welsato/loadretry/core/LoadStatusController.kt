/*
 * Inserts a LoadLayout beside a target view in the same parent and switches between the target's
 * content and registered status views: loading, empty, error, network error or a custom class.
 * Construction copies the caller's type-to-class and class-to-instance maps, then inserts the
 * hidden LoadLayout right after the target. Each show call resolves a LoadStatusType to a class
 * through loadStatusClassMap, then to an instance through loadStatusMap, and hands that instance
 * to the LoadLayout while hiding the target. showContent reverses this, and the loadingPageOnce
 * and loadingEnabled flags decide whether later showLoading calls still take effect. Most methods
 * first pass their arguments to PatchProxy and skip their own body when it reports the call as
 * supported.
 */
package com.welsato.loadretry.core

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.loadretry.listener.ReloadListener
import com.welsato.loadretry.placeholder.DefaultResourcePlaceHolder
import com.welsato.loadretry.placeholder.ResourcePlaceHolder

/**
 * The constructor maps are only read in init, where their entries are copied into the private
 * maps, so later changes to the caller's maps do not reach this controller.
 */
class LoadStatusController(
    targetView: View,
    listener: ReloadListener,
    loadStatusClassMap: HashMap<LoadStatusType, Class<out LoadStatus>>,
    loadStatusMap: HashMap<Class<out LoadStatus>, LoadStatus>
) : ILoad, LoadLayout.OnDetachedListener {

    companion object {
        /**
         * Shared by every instance; each guarded method passes it to PatchProxy.proxy.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Created in attachLoadLayout during init and later used by showStatus and showContent; being
     * lateinit, reading it before assignment throws.
     */
    lateinit var loadLayout: LoadLayout
    /**
     * Chooses how the target is hidden while a status shows: GONE in a LinearLayout so the
     * LoadLayout after it can take its space, INVISIBLE otherwise so the target keeps its bounds.
     */
    private var isLinearParent = false
    private val loadStatusMap = HashMap<Class<out LoadStatus>, LoadStatus>()
    private val loadStatusClassMap = HashMap<LoadStatusType, Class<out LoadStatus>>()
    /**
     * When true, showContent turns off loadingEnabled; setShowLoadingPageOnce changes it.
     */
    private var loadingPageOnce = true
    /**
     * For example, loading, then content, then loading ignores the second loading call, while
     * loading, then content, then error, then loading shows it, because showStatus sets this back
     * to true.
     */
    private var loadingEnabled = true
    private var imageResourcePlaceHolder: ResourcePlaceHolder = DefaultResourcePlaceHolder()
    private val targetView: View = targetView
    /**
     * Nullable because onDetached clears it, after which status views receive null.
     */
    private var listener: ReloadListener? = listener
    private fun attachLoadLayout(targetView: View) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(targetView), this, patchRedirect, false, 9361).isSupported) {
            return
        }
        val parent = targetView.parent
        // A target without a ViewGroup parent has nowhere to put the LoadLayout, so construction
        // fails.
        if (parent !is ViewGroup) {
            throw IllegalArgumentException("targetView must has parent")
        }
        val targetViewParent = parent
        // Rejects unsupported parents before any view is added.
        checkDirectParent(targetViewParent)
        // A LoadLayout that already exists and is still attached is not inserted a second time.
        if (::loadLayout.isInitialized && loadLayout.parent != null) {
            return
        }
        val context = targetViewParent.context
        val childCount = targetViewParent.childCount
        var index = 0
        // The target is a child of this parent, so the loop finds it; a target at position 2 gives
        // index 2, and the LoadLayout is added at position 3.
        for (i in 0 until childCount) {
            if (targetViewParent.getChildAt(i) == targetView) {
                index = i
                break
            }
        }
        loadLayout = LoadLayout(context)
        // Registered so that detaching the LoadLayout drops the reload listener through
        // onDetached.
        loadLayout.setOnDetachedListener(this)
        addLoadLayout(targetView, targetViewParent, index)
        isLinearParent = isLinearLayout(targetViewParent)
    }

    private fun addLoadLayout(child: View, targetViewParent: ViewGroup, index: Int) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(child, targetViewParent, index), this, patchRedirect, false, 9350).isSupported) {
            return
        }
        // The LoadLayout gets the target's LayoutParams object, so it takes the same size and
        // placement rules in the parent.
        val layoutParams = child.layoutParams
        // Starts GONE so the target's content is what shows first.
        loadLayout.visibility = View.GONE
        targetViewParent.addView(loadLayout, index + 1, layoutParams)
    }

    override fun showLoading(msg: String) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(msg), this, patchRedirect, false, 9365).isSupported) {
            return
        }
        // Skipped after showContent turned loading off under loadingPageOnce.
        if (!loadingEnabled) {
            return
        }
        // getLoadStatusClass throws if no class is registered for LOADING.
        showStatus(getLoadStatusClass(LoadStatusType.LOADING), msg, LoadStatusType.LOADING)
    }

    override fun showEmptyStatus(msg: String) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(msg), this, patchRedirect, false, 9362).isSupported) {
            return
        }
        showStatus(getLoadStatusClass(LoadStatusType.EMPTY), msg, LoadStatusType.EMPTY)
    }

    override fun showErrorStatus(msg: String) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(msg), this, patchRedirect, false, 9348).isSupported) {
            return
        }
        showStatus(getLoadStatusClass(LoadStatusType.ERROR), msg, LoadStatusType.ERROR)
    }

    override fun showNetErrorStatus(msg: String) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(msg), this, patchRedirect, false, 9363).isSupported) {
            return
        }
        showStatus(getLoadStatusClass(LoadStatusType.NET_ERROR), msg, LoadStatusType.NET_ERROR)
    }

    override fun showEntry(loadStatusClass: Class<out LoadStatus>, msg: String) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(loadStatusClass, msg), this, patchRedirect, false, 9351).isSupported) {
            return
        }
        // Uses the caller's class directly; if no instance of it is registered, showStatus returns
        // and nothing changes.
        showStatus(loadStatusClass, msg, LoadStatusType.CUSTOM)
    }

    override fun showContent() {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 9364).isSupported) {
            return
        }
        // Without loadingPageOnce, showLoading keeps working after content is shown.
        if (loadingPageOnce) {
            loadingEnabled = false
        }
        // Status views are hidden before the target is made visible again.
        loadLayout.hideChildren()
        targetView.visibility = View.VISIBLE
    }

    override fun setImageResourcePlaceHolder(imageResourcePlaceHolder: ResourcePlaceHolder) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(imageResourcePlaceHolder), this, patchRedirect, false, 9346).isSupported) {
            return
        }
        this.imageResourcePlaceHolder = imageResourcePlaceHolder
    }

    override fun addLoadStatus(loadStatus: LoadStatus) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(loadStatus), this, patchRedirect, false, 9347).isSupported) {
            return
        }
        // Keyed by runtime class, so a second instance of the same class replaces the first.
        loadStatusMap[loadStatus.javaClass] = loadStatus
    }

    override fun addLoadStatus(loadStatusList: List<LoadStatus>) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(loadStatusList), this, patchRedirect, false, 9360).isSupported) {
            return
        }
        for (loadStatus in loadStatusList) {
            loadStatusMap[loadStatus.javaClass] = loadStatus
        }
    }

    /**
     * Only the instance is removed; a type still mapped to this class in loadStatusClassMap then
     * finds no instance, and its show call does nothing.
     */
    override fun removeLoadStatus(loadStatusClass: Class<out LoadStatus>) {
        loadStatusMap.remove(loadStatusClass)
    }

    /**
     * Each replace method remaps one fixed type through replaceLoadStatus.
     */
    override fun replaceLoadingStatus(loadingStatus: LoadStatus) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(loadingStatus), this, patchRedirect, false, 9359).isSupported) {
            return
        }
        replaceLoadStatus(LoadStatusType.LOADING, loadingStatus)
    }

    override fun replaceEmptyLoadStatus(emptyLoadStatus: LoadStatus) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(emptyLoadStatus), this, patchRedirect, false, 9358).isSupported) {
            return
        }
        replaceLoadStatus(LoadStatusType.EMPTY, emptyLoadStatus)
    }

    override fun replaceErrorLoadStatus(errorLoadStatus: LoadStatus) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(errorLoadStatus), this, patchRedirect, false, 9357).isSupported) {
            return
        }
        replaceLoadStatus(LoadStatusType.ERROR, errorLoadStatus)
    }

    override fun replaceNetErrorLoadStatus(netErrorLoadStatus: LoadStatus) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(netErrorLoadStatus), this, patchRedirect, false, 9356).isSupported) {
            return
        }
        replaceLoadStatus(LoadStatusType.NET_ERROR, netErrorLoadStatus)
    }

    override fun setShowLoadingPageOnce(showLoadingPageOnce: Boolean) {
        loadingPageOnce = showLoadingPageOnce
    }

    private fun showStatus(loadStatusClass: Class<out LoadStatus>, msg: String, type: LoadStatusType) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(loadStatusClass, msg, type), this, patchRedirect, false, 9352).isSupported) {
            return
        }
        // A class with no registered instance ends the call silently, leaving both the target and
        // the LoadLayout as they were.
        val loadStatus = getLoadStatus(loadStatusClass) ?: return
        loadLayout.showStatus(loadStatus, msg, imageResourcePlaceHolder, type, listener)
        if (isLinearParent) {
            targetView.visibility = View.GONE
        } else {
            targetView.visibility = View.INVISIBLE
        }
        // Any shown status makes showLoading work again.
        loadingEnabled = true
    }

    private fun replaceLoadStatus(type: LoadStatusType, loadStatus: LoadStatus) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(type, loadStatus), this, patchRedirect, false, 9349).isSupported) {
            return
        }
        // The type now points to the new instance's class; an instance stored earlier under a
        // different class stays in loadStatusMap and can still be shown through showEntry.
        loadStatusClassMap[type] = loadStatus.javaClass
        loadStatusMap[loadStatus.javaClass] = loadStatus
    }

    private fun getLoadStatusClass(type: LoadStatusType): Class<out LoadStatus> {
        val patchRedirect = patchRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(type), this, patchRedirect, false, 9366)
        if (result.isSupported) {
            return result.result as Class<out LoadStatus>
        }
        // Every built-in type must be registered before use, or the show call throws.
        return loadStatusClassMap[type]
                ?: throw IllegalArgumentException("you must register LoadStatus in Application")
    }

    private fun getLoadStatus(loadStatusClass: Class<out LoadStatus>): LoadStatus? {
        val patchRedirect = patchRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(loadStatusClass), this, patchRedirect, false, 9353)
        // Returns null for an unregistered class, which showStatus treats as nothing to show.
        return if (result.isSupported) {
            result.result as LoadStatus?
        } else loadStatusMap[loadStatusClass]
    }

    private fun isLinearLayout(parent: View): Boolean {
        return if (parent is LinearLayout) {
            true
        } else false
    }

    private fun checkDirectParent(parent: View) {
        val patchRedirect = patchRedirect
        if (PatchProxy.proxy(arrayOf<Any>(parent), this, patchRedirect, false, 9354).isSupported) {
            return
        }
        // ScrollView and NestedScrollView accept only one direct child, so adding the LoadLayout
        // beside the target would fail there.
        if (isScrollView(parent)) {
            throw IllegalArgumentException("not support ScrollView as Direct parent")
        }
        if (isSwipeRefreshLayout(parent)) {
            throw IllegalArgumentException("not support SwipeRefreshLayout as Direct parent")
        }
        if (isViewPager(parent)) {
            throw IllegalArgumentException("not support ViewPager as Direct parent")
        }
    }

    private fun isScrollView(parent: View): Boolean {
        return parent is ScrollView || parent is NestedScrollView
    }

    private fun isSwipeRefreshLayout(parent: View): Boolean {
        return parent is SwipeRefreshLayout
    }

    private fun isViewPager(parent: View): Boolean {
        return parent is ViewPager
    }

    override fun onDetached() {
        // Dropping the listener lets it be released once the LoadLayout leaves the window; status
        // views shown later get no reload callback.
        listener = null
    }

    /**
     * Placed after every property declaration, so the maps and flags are already initialized when
     * it copies entries and attaches the LoadLayout.
     */
    init {
        this.loadStatusClassMap.putAll(loadStatusClassMap)
        this.loadStatusMap.putAll(loadStatusMap)
        attachLoadLayout(targetView)
    }


}
