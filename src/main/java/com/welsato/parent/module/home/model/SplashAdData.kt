/*
 * Builds a splash-ad model from a resource material: the ids come straight from the material and
 * its recommendation extra, while the display fields are parsed from the material's originalData
 * JSON during construction. All properties have private setters, so their values are fixed once
 * the constructor finishes.
 */
package com.welsato.parent.module.home.model

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.parent.module.basebiz.util.SchemeHandler
import org.json.JSONException
import org.json.JSONObject

class SplashAdData(material: Model_Bmw.ResourceMaterial) {

    var id: String? = null
        private set
    var jumpSchema: String? = null
        private set
    var image: String? = null
        private set
    var isCommercial = false
        private set
    var advertiseTopic: String? = null
        private set
    var adItemId: String? = null
        private set
    var reqId: String? = null
        private set

    init {
        id = material.id

        val recommendInfo = material.extra?.recommendInfo
        adItemId = recommendInfo?.adItemId?.toString()
        reqId = recommendInfo?.reqId
        // Parsing runs last, so a null or malformed originalData still leaves id, adItemId and
        // reqId set.
        parseData(material.originalData)
    }

    private fun parseData(extra: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(extra), this, changeQuickRedirect, false, 18919).isSupported) {
            return
        }
        extra ?: return
        try {
            val jsonObject = JSONObject(extra)
            // The opt getters return defaults for absent keys instead of throwing, so only an
            // unparsable string reaches the catch.
            isCommercial = jsonObject.optBoolean("is_commercial")
            image = jsonObject.optString("image")
            advertiseTopic = jsonObject.optString("advertise_topic")
            val jumpSchema = jsonObject.optString("jump_schema")
            val jumpSchemaChildren = jsonObject.optJSONObject("jump_schema_children")
            // jump_schema_children may be absent, in which case appendParams receives null.
            this.jumpSchema = SchemeHandler.appendParams(jumpSchema, addParam = jumpSchemaChildren)
        } catch (ex: JSONException) {
            HLogger.tag("TianGongSplashAdData").e(ex)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
