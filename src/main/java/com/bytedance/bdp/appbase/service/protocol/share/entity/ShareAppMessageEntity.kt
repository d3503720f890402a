/*
 * An immutable holder for one share request passed to ShareService.shareAppMessage; every field
 * except withShareTicket is nullable, so consumers must handle absent values.
 */
package com.bytedance.bdp.appbase.service.protocol.share.entity

import org.json.JSONObject

data class ShareAppMessageEntity(
        val channel: String?,
        val title: String?,
        val desc: String?,
        val imageUrl: String?,
        val templateId: String?,
        val query: String?,
        val path: String?,
        val entryPath: String?,
        val linkTitle: String?,
        val withShareTicket: Boolean,
        val extra: JSONObject?
)
