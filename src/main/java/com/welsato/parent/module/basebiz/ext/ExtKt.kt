/*
 * Provides extensions for three jobs: turning a string event name plus key/value pairs into a
 * tracked Event and sending it, fetching a registered service implementation wrapped in a
 * ServiceTracker proxy, and mapping BaseQuickAdapter positions and counts past headers and the
 * empty view. Every extension first calls PatchProxy.proxy with its arguments, the shared
 * changeQuickRedirect field and a fixed number. When the reply isSupported, the function returns
 * at once, with result.result for those that return a value, and skips its own body. The top-level
 * log and load functions only forward to the String and Class extensions.
 */
package com.welsato.parent.module.basebiz.ext

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.track.service.ServiceTracker

/**
 * Passed to every PatchProxy.proxy call in this file; it starts as null.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * 便捷打印log
 */
fun String.log(
    vararg pairs: Pair<String, Any?>
) {
    if (PatchProxy.proxy(
            arrayOf(this, pairs),
            null,
            changeQuickRedirect,
            true,
            11298
        ).isSupported
    ) {
        return
    }
    // A null handler makes the event go through the no-argument event.log() in the overload below.
    log(null, *pairs)
}

fun String.log(
    handler: ITrackHandler?,
    vararg pairs: Pair<String, Any?>
) {
    if (PatchProxy.proxy(
            arrayOf(this, handler, pairs),
            null,
            changeQuickRedirect,
            true,
            11299
        ).isSupported
    ) {
        return
    }
    Event.create(this).apply {
        // Pairs whose second value is null are skipped, so ("page", null) adds nothing while
        // ("count", 3) puts count=3 into params.
        pairs.forEach { pair ->
            pair.second?.also {
                this.params.put(pair.first, it)
            }
        }
    }.also { event ->
        if (handler != null) {
            event.log(handler)
        } else {
            event.log()
        }
    }
}

fun String.log(
    handler: ITrackHandler?,
    pairs: List<Pair<String, Any?>>
) {
    if (PatchProxy.proxy(
            arrayOf(this, handler, pairs),
            null,
            changeQuickRedirect,
            true,
            11290
        ).isSupported
    ) {
        return
    }
    // Works like the vararg overload but takes a List, so pairs built at runtime can be passed
    // without spreading.
    Event.create(this).apply {
        pairs.forEach { pair ->
            pair.second?.also {
                this.params.put(pair.first, it)
            }
        }
    }.also { event ->
        if (handler != null) {
            event.log(handler)
        } else {
            event.log()
        }
    }
}

fun String.log(
    handler: ITrackHandler?,
    map: Map<String, String>,
    vararg pairs: Pair<String, Any?>
) {
    if (PatchProxy.proxy(
            arrayOf(this, handler, map, pairs),
            null,
            changeQuickRedirect,
            true,
            11293
        ).isSupported
    ) {
        return
    }
    Event.create(this).apply {
        // Map entries are put first and without a null check; the non-null pairs are put after
        // them.
        for (item in map) {
            this.params.put(item.key, item.value)
        }
        pairs.forEach { pair ->
            pair.second?.also {
                this.params.put(pair.first, it)
            }
        }
    }.also { event ->
        if (handler != null) {
            event.log(handler)
        } else {
            event.log()
        }
    }
}

fun <T> Class<T>.load(
    block: (T) -> Unit
) {
    if (PatchProxy.proxy(
            arrayOf(this, block),
            null,
            changeQuickRedirect,
            true,
            11294
        ).isSupported
    ) {
        return
    }
    // Uses the first implementation ClaymoreServiceLoader finds for this interface; the proxy is
    // built from that instance and its runtime class, and block receives the proxy, not the raw
    // instance.
    val loadFirst = ClaymoreServiceLoader.loadFirst(this)
    //用服务代理
    val proxy = ServiceTracker.instance.createProxy(loadFirst, loadFirst.javaClass)
    block(proxy)
}

fun <T> Class<T>.load(
): T {
    val result = PatchProxy.proxy(
        arrayOf(this),
        null,
        changeQuickRedirect,
        true,
        11297
    )
    if (result.isSupported) {
        // result.result is cast to T without a check.
        return result.result as T
    }
    val loadFirst = ClaymoreServiceLoader.loadFirst(this)
    //用服务代理
    return ServiceTracker.instance.createProxy(loadFirst, loadFirst.javaClass)
}

/** log(event, pairs...) as the callers write it: the same as event.log(pairs...). */
@JvmName("logEvent")
fun log(event: String, vararg pairs: Pair<String, Any?>) = event.log(*pairs)

/**
 * From Java these appear as logEventWith and logEventWithMap; handler and map behave as in the
 * String.log overloads.
 */
@JvmName("logEventWith")
fun log(event: String, handler: ITrackHandler?, vararg pairs: Pair<String, Any?>) = event.log(handler, *pairs)

@JvmName("logEventWithMap")
fun log(event: String, handler: ITrackHandler?, map: Map<String, String>, vararg pairs: Pair<String, Any?>) = event.log(handler, map, *pairs)

/** The service registered for the interface (see Class.load()). */
@JvmName("loadService")
fun <T> load(clazz: Class<T>): T = clazz.load()

/** load<IService>() as the callers write it: the same as load(IService::class.java). */
inline fun <reified T : Any> load(): T = T::class.java.load()

fun <T> List<T>.toMutable(): MutableList<T> {
    val result = PatchProxy.proxy(
        arrayOf(this),
        null,
        changeQuickRedirect,
        true,
        11295
    )
    if (result.isSupported) {
        return result.result as MutableList<T>
    }
    // An ArrayList receiver is returned itself, so changes made through the result reach the original list.
    if (this is ArrayList) {
        return this
    }
    // Any other List, including a read-only one, is copied; an empty one becomes a new empty
    // ArrayList, so this path returns a list the caller can add to.
    return if (isEmpty()) arrayListOf() else toMutableList()
}

/**
 * 获取item在data里面中的位置。
 */
fun BaseQuickAdapter<*, *>.getDataItemPosition(
    adapterPosition: Int
): Int {
    val result = PatchProxy.proxy(
        arrayOf(this, adapterPosition),
        null,
        changeQuickRedirect,
        true,
        11291
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // While hasEmptyView() is true, -1 is returned whatever the position.
    if (hasEmptyView()) {
        return -1
    }
    // Headers come before the data, so with 2 headers adapter position 5 gives data index 3; a
    // position inside the headers gives a negative value.
    return adapterPosition - headerLayoutCount
}

/**
 * 获取item在data里面中的位置。
 */
fun BaseQuickAdapter<*, *>.getDataItemPosition(
    helper: BaseViewHolder
): Int {
    val result = PatchProxy.proxy(
        arrayOf(this, helper),
        null,
        changeQuickRedirect,
        true,
        11300
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // For a holder that is not bound, adapterPosition is RecyclerView.NO_POSITION (-1), so the
    // result becomes -1 minus the header count.
    val adapterPosition = helper.adapterPosition
    if (hasEmptyView()) {
        return -1
    }
    return adapterPosition - headerLayoutCount
}

/**
 * adapter内容的大小，非所有itemCount
 */
fun BaseQuickAdapter<*, *>.getDataItemCount(): Int {
    val result = PatchProxy.proxy(
        arrayOf(this),
        null,
        changeQuickRedirect,
        true,
        11292
    )
    if (result.isSupported) {
        return result.result as Int
    }
    // With hasEmptyView() true the count is 0 even if data holds items; otherwise data.size leaves
    // out headers and footers.
    if (hasEmptyView()) {
        return 0
    }
    return data.size
}

/**
 * Stores value only when the key is missing, then returns what the map holds: the old value if
 * there was one, else value. A key mapped to null makes the !! throw NullPointerException.
 */
fun <K, V> MutableMap<K, V>.putIfAbsentSafe(key: K, value: V): V {
    val result = PatchProxy.proxy(
        arrayOf(this, key, value),
        null,
        changeQuickRedirect,
        true,
        11296
    )
    if (result.isSupported) {
        return result.result as V
    }
    if (!containsKey(key)) {
        put(key, value)
    }
    return get(key)!!
}
