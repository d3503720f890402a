/*
 * Hands out fragment executors per lifecycle owner and works around fragment managers that have
 * already saved their state. executorFor caches one ActivityFragmentExecutor per owner in the
 * executors map and registers a lifecycle observer on that owner. The entry stays in the map until
 * release removes it, and ownerOf maps an executor back to its owner. The noteStateNotSaved
 * helpers use reflection to call a noteStateNotSaved method, either on a FragmentManager or on the
 * mFragments object held by an activity.
 */
package com.welsato.common.fragment

import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * Fragment 操作入口，按 owner 管理对应的 executor
 */
object FragmentActions {
    /**
     * Keys are held strongly, so each owner stays referenced until release(owner) runs.
     */
    private val executors = mutableMapOf<LifecycleOwner, IFragmentExecutor>()
    /**
     * Each call builds a new ActionConfig, runs the block on it and then applies it to the
     * defaults.
     */
    fun configure(block: Action.ActionConfig.() -> Unit) {
        val config = Action.ActionConfig()
        config.block()
        config.applyToDefault()
    }

    /**
     * 通过owner来获取一个executor。如果有记录，会获取，没有会创建并且记录
     */
    fun executorFor(owner: LifecycleOwner, associateWithActivity: Boolean = false): IFragmentExecutor {
        return try {
            // Only a Fragment associated with its activity takes the else branch. Every other owner
            // gets its own cached executor over fragmentManagerOf(owner, true).
            if (owner !is Fragment || !associateWithActivity) {
                // The executor is built and cached, and its observer added, only on the first call
                // for an owner. Later calls return the same instance.
                executors[owner] ?: ActivityFragmentExecutor(
                        activityOf(owner),
                        fragmentManagerOf(owner, true)
                ).also {
                    executors[owner] = it
                    // 观察owner的生命周期
                    owner.lifecycle.addObserver(FragmentExecutorLifecycle(owner))
                }
            } else {
                // Recurses with associateWithActivity left false, so the fragment shares its
                // activity's cached executor.
                executorFor(activityOf(owner))
            }
        } catch (e: FragmentException) {
            FragmentErrorReporter.dispatchWithOwner(owner, e, true)
            // The fallback passes false so that a fragment whose host is null still yields its
            // childFragmentManager instead of throwing again. This executor is not cached.
            NoOpFragmentExecutor(fragmentManagerOf(owner, false))
        }
    }

    /**
     * 实例化一个FragmentAction，用它来执行相关操作
     */
    fun actionFor(owner: LifecycleOwner, associateWithActivity: Boolean = false): FragmentAction {
        return FragmentAction(executorFor(owner, associateWithActivity))
    }

    /**
     * 添加异常处理器
     */
    fun addErrorHandler(handler: FragmentErrorHandler) {
        FragmentErrorReporter.addHandler(handler)
    }

    /**
     * Passes a null class, so the method is looked up directly on the manager's own class.
     */
    internal fun noteStateNotSavedIfNeeded(fm: FragmentManager) {
        if (fm.isStateSaved) {
            noteStateNotSaved(fm, null)
        }
    }

    internal fun noteStateNotSavedFor(activity: Activity, useChild: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return
        }
        // 系统 FragmentManager 是否已保存状态，低版本通过反射读取 mStateSaved
        val frameApiAdopted = activity.fragmentManager
        // If the reflective read fails, runCatching swallows the error and the value stays false,
        // so the framework branch below is skipped.
        val frameworkSaved = if (Build.VERSION.SDK_INT >= 26) frameApiAdopted.isStateSaved else {
            var value = false
            runCatching {
                val declaredField = frameApiAdopted.javaClass.getDeclaredField("mStateSaved")
                declaredField.isAccessible = true
                value = declaredField.getBoolean(frameApiAdopted)
            }
            value
        }
        if (activity is FragmentActivity) {
            // support 的 FragmentManager 已保存状态时，重置保存状态
            val supportManager = activity.supportFragmentManager
            if (supportManager.isStateSaved) {
                // With useChild set, the reset happens only while the support back stack is empty.
                // For example, one entry on the back stack means nothing is done.
                if (useChild) {
                    // 仅在回退栈为空时处理
                    if (activity.supportFragmentManager.backStackEntryCount == 0) {
                        noteStateNotSaved(activity, FragmentActivity::class.java)
                    }
                } else {
                    noteStateNotSaved(activity, FragmentActivity::class.java)
                }
            }
        }
        // The framework check runs after the support check, so both managers may be reset in one
        // call.
        if (frameworkSaved) {
            if (useChild) {
                if (activity.fragmentManager.backStackEntryCount != 0) {
                    return
                }
            }
            noteStateNotSaved(activity, Activity::class.java)
        }
    }

    /**
     * 生成tag，如果需要，就加cid前缀
     */
    fun tagOf(action: FragmentAction, needCid: Boolean): String {
        // Example: fragmentTag "" and fragmentName "Home" with cid 5 give "5:Home". A contentId of
        // 0 or -1 leaves the tag unprefixed.
        val cid = action.contentId
        var tag = action.fragmentTag
        if (tag.isBlank()) {
            tag = action.fragmentName
            if (tag.isBlank()) {
                tag = action.fragment?.javaClass?.name ?: ""
            }
        }
        if (needCid && cid != 0 && -1 != cid) {
            // This is a substring test, so with cid 5 a tag such as "Page15" is left unchanged.
            if (!tag.contains(cid.toString())) {
                tag = "$cid:$tag"
            }
        }
        return tag
    }

    private fun noteStateNotSaved(o: Any, c: Class<*>?): Boolean {
        return try {
            var target = o
            // When c is given, mFragments is read from the field declared on exactly that class.
            // If the field is null, target stays o.
            c?.run {
                getDeclaredField("mFragments")?.run {
                    if (!isAccessible) {
                        isAccessible = true
                    }
                    get(target)?.run {
                        target = this
                    }
                }
            }
            // getDeclaredMethod searches only the runtime class of target itself, not its
            // superclasses. If the method is not declared there, the catch below reports failure.
            target.javaClass
                    .getDeclaredMethod("noteStateNotSaved")
                    .run {
                        if (!isAccessible) {
                            isAccessible = true
                        }
                        invoke(target)
                        // Both outcomes are reported with the flag set to false, whereas
                        // executorFor passes true.
                        FragmentErrorReporter.dispatch(FragmentException("反射NoteState成功"), false)
                        true
                    }
        } catch (e: Exception) {
            FragmentErrorReporter.dispatch(FragmentException("反射NoteState失败"), false)
            false
        }
    }

    /**
     * A linear scan that compares executors with ==. It returns the first matching owner, or null
     * if the executor was never cached or was already released.
     */
    internal fun ownerOf(executor: IFragmentExecutor): LifecycleOwner? {
        executors.forEach {
            if (it.value == executor) {
                return it.key
            }
        }
        return null
    }

    internal fun release(owner: LifecycleOwner) {
        // Only ActivityFragmentExecutor instances get release() called. The map entry is removed
        // in every case.
        val executor = executors.remove(owner) as? ActivityFragmentExecutor
        executor?.release()
    }

    fun activityOf(owner: LifecycleOwner): FragmentActivity {
        if (owner is FragmentActivity) {
            return owner
        }
        if (owner is Fragment) {
            return owner.activity
                    ?: throw FragmentContextException(
                            owner,
                            "activity of ${owner.javaClass} is null"
                    )
        }
        throw FragmentContextException(
                owner,
                "owner should be FragmentActivity or Fragment in support pkg"
        )
    }

    private fun fragmentManagerOf(
            owner: LifecycleOwner,
            useChild: Boolean
    ): FragmentManager {
        return when (owner) {
            is FragmentActivity -> owner.supportFragmentManager
            is Fragment -> {
                // The host check applies only when useChild is true. With false,
                // childFragmentManager is returned even for a fragment whose host is null.
                if (useChild && owner.host == null) {
                    throw FragmentContextException(
                            owner,
                            "host of ${owner.javaClass} is null"
                    )
                }
                owner.childFragmentManager
            }
            else -> throw FragmentContextException(
                    owner,
                    "owner should be FragmentActivity or Fragment in support pkg"
            )
        }
    }
}
