/*
 * Extension helpers that match a FlutterPage against an instance id, find tracked pages in its
 * page stack, and merge log parameters into a page's info. Each function first calls
 * PatchProxy.proxy with its arguments and the file-level changeQuickRedirect. When that result
 * reports isSupported, the function returns the result and skips its body. updatePageLogParams
 * hands each non-empty map to putLogParams, which copies the entries one at a time.
 */
package com.welsato.parent.module.flutter.core

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageTrackable

/**
 * Read by every PatchProxy.proxy call in this file; null until assigned.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

internal fun FlutterPage.containInstance(instanceId: String?): Boolean {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, instanceId), null, changeQuickRedirect, true, 18493)
    if(proxyResult.isSupported){
        return proxyResult.result as Boolean;
    }
    // A null id matches any page; otherwise the id is trimmed first, so " abc " matches uniqueId
    // "abc".
    return instanceId == null || uniqueId == instanceId.trim()
}

internal fun FlutterPage.isSameInstance(instanceId: String?): Boolean {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, instanceId), null, changeQuickRedirect, true, 18495)
    if(proxyResult.isSupported){
        return proxyResult.result as Boolean;
    }
    // No trimming here, unlike containInstance; also true when the id names the top page of this
    // page's own stack.
    return instanceId == null || instanceId == uniqueId || instanceId == pageStack.getTopPageId()
}

internal fun FlutterPage.findVirtualPage(id: String?, pageName: String?): PageTrackable? {
    val proxyResult = PatchProxy.proxy(arrayOf<Any?>(this, id, pageName), null, changeQuickRedirect, true, 18492)
    if(proxyResult.isSupported){
        return proxyResult.result as PageTrackable?;
    }
    var trackable: PageTrackable? = null
    // The id lookup wins; a null or empty id or name skips that lookup, so if both are empty the
    // result is null.
    if (!id.isNullOrEmpty()) {
        trackable = pageStack.findByPageId(id)
    }
    // 没有找到或者没有id
    if (trackable == null) {
        if (!pageName.isNullOrEmpty()) {
            trackable = pageStack.findByPageName(pageName)
        }
    }
    return trackable
}


internal fun PageTrackable.updatePageLogParams(
    params: Map<String, Any?>,
    extras: Map<String, Any?>
) {
    if(PatchProxy.proxy(arrayOf<Any?>(this, params, extras), null, changeQuickRedirect, true, 18494).isSupported){
        return;
    }
    // Nothing is stored when the page has no info, and empty maps are skipped.
    pageInfo?.let {
        if (params.isNotEmpty()) {
            putLogParams(it.params, params)
        }
        if (extras.isNotEmpty()) {
            putLogParams(it.extras, extras)
        }
    }
}

internal fun putLogParams(log: LogParams, map: Map<String, Any?>) {
    if(PatchProxy.proxy(arrayOf<Any?>(log, map), null, changeQuickRedirect, true, 18496).isSupported){
        return;
    }
    // Copies in the map's iteration order, null values included.
    for (entry in map.entries) {
        log.put(entry.key, entry.value)
    }
}
