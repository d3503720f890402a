package com.android.ttcjpaysdk.base.framework

import android.app.Activity
import java.util.Stack

/**
 * The SDK's open activities, the most recent on top.
 */
object ActivityStack {
    private val stack = Stack<Activity>()

    @JvmStatic
    fun push(activity: Activity) {
        stack.push(activity)
    }

    @JvmStatic
    fun remove(activity: Activity) {
        stack.remove(activity)
    }

    @JvmStatic
    fun top(): Activity? = if (stack.isEmpty()) null else stack.peek()
}
