/*
 * Shows a Toast's view by adding it directly to an activity window through that activity's
 * WindowManager. show and cancel only post MSG_SHOW or MSG_CANCEL through the proxy handler. The
 * inner handler then runs addView or removeView, and addView schedules MSG_HIDE once the toast's
 * duration has passed. The lifecycle callbacks keep activitySet and activityTag pointing at the
 * latest created, started or resumed activity, and any pause cancels the toast. If no tracked
 * activity is available, the window manager lookup falls back to the running activities read by
 * reflection.
 */
package com.welsato.parent.module.commonui.toast

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.ArrayMap
import android.view.WindowManager
import android.view.WindowManager.BadTokenException
import android.view.WindowManager.LayoutParams
import android.widget.Toast
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class WindowToastHandler(
    private val toast: Toast,
    application: Application,
    proxyHandler: ToastProxyHandler
) : Application.ActivityLifecycleCallbacks {
    /**
     * Starts as the inner Handler built in init and is then replaced by proxyHandler, so every
     * message posted through this field goes via proxyHandler.
     */
    private var handler: Handler
    private val packageName: String

    /**
     * 存放Activity名和Activity对应的映射表
     */
    private val activitySet = ArrayMap<String?, Activity>()
    /**
     * Key from getObjectTag of the most recently tracked activity; null after that activity is
     * destroyed, which sends the window manager lookup to reflection.
     */
    private var activityTag: String? = null
    /**
     * True only between a successful addView and the next removeView; it keeps a repeated MSG_SHOW
     * from adding the same view twice.
     */
    private var isShow = false

    init {
        packageName = application.packageName
        // The no-argument Handler binds to the Looper of the thread running this constructor, so
        // addView and removeView run on that thread.
        handler = object : Handler() {
            // The inner handler's own redirect field, separate from the companion one used by the
            // outer class's methods.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun handleMessage(msg: Message) {
                if (PatchProxy.proxy(
                        arrayOf(msg),
                        this,
                        changeQuickRedirect,
                        false,
                        14512
                    ).isSupported
                ) {
                    return
                }
                when (msg.what) {
                    HToast.MSG_CANCEL, HToast.MSG_HIDE -> removeView()
                    HToast.MSG_SHOW -> addView()
                }
            }
        }
        // proxyHandler receives the inner handler before this field is overwritten, so afterwards
        // the inner handler is reachable only through proxyHandler.handler.
        proxyHandler.handler = handler!!
        handler = proxyHandler
        // From here on, lifecycle events of every activity in the application update activitySet
        // and can cancel the toast.
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 删除View
     */
    fun removeView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14528).isSupported) {
            return
        }
        // Dropping pending hide and cancel messages stops a hide scheduled by an earlier show from
        // firing after a later one.
        handler!!.removeMessages(HToast.MSG_HIDE)
        handler!!.removeMessages(HToast.MSG_CANCEL)
        if (isShow) {
            // Removing a view that is not attached throws IllegalArgumentException; that and a
            // null view are ignored, and isShow is cleared either way.
            try {
                val windowManager = windowManager
                windowManager?.removeViewImmediate(toast.view)
            } catch (ignored: NullPointerException) {
            } catch (e: IllegalArgumentException) {
            }
            isShow = false
        }
    }

    /**
     * 显示View对象
     */
    fun addView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14513).isSupported) {
            return
        }
        // A show while the view is attached does nothing, and the hide already scheduled keeps its
        // original time.
        if (!isShow) {
            val params = LayoutParams()
            params.height = LayoutParams.WRAP_CONTENT
            params.width = LayoutParams.WRAP_CONTENT
            params.format = PixelFormat.TRANSLUCENT
            params.windowAnimations = android.R.style.Animation_Toast
            // 不能获取到焦点 不能触摸 保持屏幕常亮
            params.flags = LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCHABLE or LayoutParams.FLAG_KEEP_SCREEN_ON
            params.packageName = packageName
            // Position follows the toast's own gravity and offsets.
            params.gravity = toast.gravity
            params.x = toast.xOffset
            params.y = toast.yOffset
            // If adding fails, for example with BadTokenException for a window token that is no
            // longer valid, the exception is swallowed and isShow stays false.
            try {
                val manager = windowManager
                // With no activity to attach to, nothing is shown and no hide is scheduled.
                if (manager != null) {
                    manager.addView(toast.view, params)
                    isShow = true
                    var duration = toast.duration.toLong()
                    // Toast.LENGTH_LONG is 1, so a long toast stays 3500 ms; any other value, such
                    // as LENGTH_SHORT 0, gives 2000 ms.
                    duration = if (duration == 1L) 3500 else 2000
                    handler!!.sendMessageDelayed(
                        handler!!.obtainMessage(HToast.MSG_HIDE, this),
                        duration
                    )
                }
            } catch (ignored: NullPointerException) {
            } catch (ignored: IllegalStateException) {
            } catch (e: BadTokenException) {
            }
        }
    }

    /**
     * 显示
     */
    fun show() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14519).isSupported) {
            return
        }
        // Only posts MSG_SHOW; the view is added later, when the handler processes the message.
        handler!!.obtainMessage(HToast.MSG_SHOW, this).sendToTarget()
    }

    /**
     * 隐藏
     */
    fun cancel() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14524).isSupported) {
            return
        }
        // MSG_CANCEL is handled the same way as MSG_HIDE, by removeView.
        handler!!.obtainMessage(HToast.MSG_CANCEL, this).sendToTarget()
    }

    /**
     * 获取 WindowManager类型
     * 优先取 存在map 中的， 再者取 ActivityThread中的 'mActivities'
     */
    private val windowManager: WindowManager?
        private get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14516)
            if (result.isSupported) {
                return result.result as WindowManager?
            }
            // Prefers the tracked activity; if there is no tag or its entry is gone, the first
            // unpaused activity found by reflection is tried.
            var activity: Activity? = null
            if (activityTag != null) {
                activity = activitySet[activityTag]
            }
            if (activityTag == null || activity == null) {
                //试图从mActivities取到这个activity
                val oldActivity = findActivityByReflect()
                // The reflected activity is accepted only when no tag is set or it is the tracked
                // activity itself, so another running activity is not picked while a tag exists.
                if (oldActivity != null && (activityTag == null || getObjectTag(oldActivity)
                        .equals(activityTag))
                ) {
                    activity = oldActivity
                    ensureActivityInSet(activity)
                }
            }
            // Null here makes addView skip showing and removeView skip removal.
            return if (activity == null) null else getWindowManagerObject(activity)
        }

    /**
     * 如果 activitySet 中不存在，存入 activitySet
     */
    private fun ensureActivityInSet(activity: Activity) {
        if (PatchProxy.proxy(
                arrayOf(activity),
                this,
                changeQuickRedirect,
                false,
                14520
            ).isSupported
        ) {
            return
        }
        // The tag always moves to this activity, but the map entry is only added when the key is
        // missing, so an existing entry is kept.
        activityTag = getObjectTag(activity)
        val ref = activitySet[activityTag]
        if (ref == null) {
            activitySet.put(activityTag, activity)
        }
    }

    /**
     * Created, started and resumed events all go through ensureActivityInSet, so the latest of
     * them sets activityTag.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(activity, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                14514
            ).isSupported
        ) {
            return
        }
        ensureActivityInSet(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 14515).isSupported) {
            return
        }
        ensureActivityInSet(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 14525).isSupported) {
            return
        }
        ensureActivityInSet(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 14526).isSupported) {
            return
        }
        // Any activity pausing posts MSG_CANCEL, so a shown toast is removed.
        cancel()
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 14518).isSupported) {
            return
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (PatchProxy.proxy(
                arrayOf(activity, outState),
                this,
                changeQuickRedirect,
                false,
                14527
            ).isSupported
        ) {
            return
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 14522).isSupported) {
            return
        }
        //销毁掉Map对应的key
        activitySet.remove(getObjectTag(activity))
        // The tag is cleared only when the destroyed activity is the tracked one; the next lookup
        // then relies on reflection.
        if (getObjectTag(activity) == activityTag) {
            activityTag = null
        }
        handler!!.removeMessages(-1)
    }

    /**
     * Reads ActivityThread.mActivities and returns the activity of the first record whose paused
     * field is false; when several are unpaused, the map's iteration order decides.
     */
    private fun findActivityByReflect(): Activity? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 14523)
        if (result.isSupported) {
            return result.result as Activity?
        }
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread")
                .invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField[activityThread] as Map<*, *>
            for (activityRecord in activities.values) {
                if (activityRecord == null) {
                    // Null records are skipped.
                    continue
                }
                val activityRecordClass: Class<*> = activityRecord.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField[activityRecord] as Activity
                }
            }
        } catch (throwable: Throwable) {
            (throwable as java.lang.Throwable).printStackTrace()
        }
        // Reached when no record is unpaused or when any reflection step throws; the throwable is
        // printed first.
        return null
    }

    private fun getObjectTag(`object`: Any): String {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(`object`),
            this,
            changeQuickRedirect,
            false,
            14517
        )
        if (result.isSupported) {
            return result.result as String
        }
        // Class name followed by hashCode in hex, such as com.example.MainActivity with 1b6d3586
        // giving com.example.MainActivity1b6d3586; instances of one class differ unless their hash
        // codes match.
        return `object`.javaClass.name + Integer.toHexString(`object`.hashCode())
    }

    private fun getWindowManagerObject(activity: Activity): WindowManager {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 14521)
        if (result.isSupported) {
            return result.result as WindowManager
        }
        // The service is requested anew on each call, so the view is attached to this activity's
        // window.
        return activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    companion object {
        /**
         * Read by each PatchProxy.proxy call in the outer class's methods and shared by all
         * instances.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
