/*
 * Reads and writes a wrong-item id that is stored as JSON under the EHPImageSearchItemExtra key of
 * a search item's extra map. The item counts as added once that id is above 0. getWrongItemId
 * treats a missing, empty or malformed entry as 0. updateWrongItemId merges the id into the
 * existing JSON and keeps its other fields.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import org.json.JSONObject

/**
 * One redirect field is shared by all four functions in this file.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * extra 中的 wrongItemId > 0, 表示已加错题本
 */
fun Model_ImageSearch.ImageSearchItemV2.hasAddedWrongBook(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 21037)
    return if (proxy.isSupported) {
        proxy.result as Boolean
    } else getWrongItemId() > 0
}

/**
 * 第一个 subItem 的 subItemType 为 1 时可加入错题本
 */
fun Model_ImageSearch.ImageSearchItemV2.canAddToWrongItem(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 21038)
    return if (proxy.isSupported) {
        proxy.result as Boolean
    } else subItems.getOrNull(0)?.subItemType == 1
}

fun Model_ImageSearch.ImageSearchItemV2.getWrongItemId(): Long {
    val patchProxy = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 21040)
    if (patchProxy.isSupported) {
        return patchProxy.result as Long
    }
    // A missing key is read as an empty string.
    val extraStr: String = extra["EHPImageSearchItemExtra"] ?: ""
    // No stored extra means nothing has been added, so 0 is returned.
    if (extraStr.isNullOrEmpty()) return 0
    return try {
        // optLong gives 0 when wrongItemId is absent, so an entry such as {"a":1} also reads as
        // not added.
        JSONObject(extraStr).optLong("wrongItemId")
    } catch (t: Throwable) {
        // runCatching keeps a failing logger from turning a parse error into a crash, so 0 is
        // still returned.
        runCatching {
            HLogger.tag("module-homeworkcorre").e(
                t,
                "getWrongItemId() err, searchId:${searchId}, searchItemId:$searchItemId, $extraStr"
            )
        }
        0
    }
}

// 把 wrongItemId 写入 extra 的 JSON 中
fun Model_ImageSearch.ImageSearchItemV2.updateWrongItemId(wrongItemId: Long) {
    val patchProxy = PatchProxy.proxy(arrayOf(this, wrongItemId), null, changeQuickRedirect, true, 21039)
    if (patchProxy.isSupported) {
        return
    }
    // An empty or missing entry starts from an empty object.
    val extraStr = (extra["EHPImageSearchItemExtra"] ?: "").ifEmpty {
        "{}"
    }
    try {
        // putOpt replaces any earlier id and keeps other fields. For example, {"a":1} with 5
        // becomes {"a":1,"wrongItemId":5}.
        extra["EHPImageSearchItemExtra"] = JSONObject(extraStr)
            .putOpt("wrongItemId", wrongItemId)
            .toString()
    } catch (t: Throwable) {
        // If the stored text is malformed, the entry stays as it was and the failure is only
        // logged.
        HLogger.tag("module-homeworkcorre").e(
            t, "updateWrongItemId() err, searchId:${searchId}, searchItemId:$searchItemId, $extraStr"
        )
    }
}
