/*
 * A Lynx UI element whose click builds a share target and passes it, with the channel, to the
 * registered ActionCallback. The channel and custom props arrive through the LynxProp setters. The
 * target holds "id" only when idSelector is non-null. Its "dataSet" map merges the non-null custom
 * entries with the channel prop. Without a callback the target is built and then dropped.
 */
package com.bytedance.bdp.comp.lynx.button

import android.content.Context
import android.view.View
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.ui.view.UISimpleView
import com.zenlafen.tasm.behavior.ui.view.a_2
import org.json.JSONObject

open class LynxShareButton(context: LynxContext) : UISimpleView<a_2?>(context) {
    interface ActionCallback {
        fun onShare(channel: String, target: JSONObject)
    }

    private var actionCallback: ActionCallback? = null
    private var custom: ReadableMap? = null
    private var channel = ""

    override fun createView(context: Context): a_2 {
        val view = a_2(context)
        view.setOnClickListener { v -> onShareViewClick(v) }
        return view
    }

    @LynxProp(a = "channel")
    fun setChannel(channel: String) {
        this.channel = channel
    }

    @LynxProp(a = "custom")
    fun setCustom(custom: ReadableMap) {
        this.custom = custom
    }

    fun setActionCallback(callback: ActionCallback) {
        actionCallback = callback
    }

    fun onShareViewClick(v: View?) {
        val target = JSONObject()
        val selector = idSelector
        if (selector != null) {
            target.put("id", selector)
        }
        // Custom entries go in first and "channel" is written last, so the prop wins. For example,
        // custom {channel: "a", k: 1} with channel "b" gives {channel: "b", k: 1}.
        val dataSet = mutableMapOf<String, Any?>()
        if (custom != null) {
           val params = custom!!.toHashMap()
           params.keys.forEach {
               (params[it]?.let {
                       v -> dataSet.put(it, v)
               })
           }
        }
        dataSet["channel"] = channel
        target.put("dataSet", dataSet)
        custom?.let {
            val params = custom!!.toHashMap()
            // This runs after "channel" is set and skips null-valued entries. A custom
            // "channel" key therefore never replaces the prop value in the map.
            params.forEach { (k, value) ->
                if (value != null && !dataSet.containsKey(k)) dataSet[k] = value
            }
        }
        actionCallback?.onShare(channel, target)
    }
}
