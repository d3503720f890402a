/*
 * Reads launch parameters out of a SchemaInfo's custom fields, and every getter accepts a null
 * schema. Plain getters return the field, or null, or an empty string where the return type is
 * non-null. getLocation and getBizLocation look in the referer info first and fall back to the
 * schema's own properties. getReferer returns referer info only for launches from in_mp or
 * back_mp.
 */
package com.bytedance.bdp.app.miniapp.base.helper

import android.text.TextUtils

import com.bytedance.bdp.bdpbase.schema.SchemaInfo

import org.json.JSONObject

object MiniAppSchemaParseHelper {
    fun getScene(entity: SchemaInfo?): String? {
        return if (entity == null) null else entity.getCustomField("scene")
    }

    fun getSubScene(entity: SchemaInfo?): String? {
        return if (entity == null) null else entity.getCustomField("sub_scene")
    }

    fun getSnapShotCompileVersion(entity: SchemaInfo?): String {
        return (if (entity == null) null else entity.getCustomField("snapshot_compile_version")) ?: ""
    }

    fun getSourceMd5(entity: SchemaInfo?): String {
        return (if (entity == null) null else entity.getCustomField("source_md5")) ?: ""
    }

    fun getExtra(entity: SchemaInfo?): String? {
        return if (entity == null) null else entity.getCustomField("extra")
    }

    fun getBdpLaunchQuery(entity: SchemaInfo?): String {
        return (if (entity == null) null else entity.getCustomField("bdp_launch_query")) ?: ""
    }

    fun getToolbarStyle(entity: SchemaInfo?): Int {
        val toolbarStyle: String?
        toolbarStyle = entity?.getCustomField("toolbarStyle")

        // A missing field or a null schema gives 0. A non-numeric value makes toInt throw
        // NumberFormatException.
        return toolbarStyle?.toInt() ?: 0
    }

    fun isAutoTest(entity: SchemaInfo?): Boolean {
        // This is true only when the field is exactly "1". A missing field compares as null and
        // gives false.
        return TextUtils.equals("1", entity?.getCustomField("auto_test"))
    }

    fun isLandScape(entity: SchemaInfo?): Boolean {
        return TextUtils.equals("1", entity?.getCustomField("orientation"))
    }

    fun getShareTicket(entity: SchemaInfo?): String? {
        return entity?.getCustomField("shareTicket")
    }

    fun getReferer(entity: SchemaInfo?): JSONObject? {
        return if (entity != null && ("in_mp" == entity.launchFrom || "back_mp" == entity.launchFrom)) {
            entity.getJsonObjectCustomField("referer_info")
        } else null
    }

    fun getLocation(entity: SchemaInfo?): String {
        // Example: referer {"extraData":{"location":"x"}} gives "x". optString returns "" for an
        // absent key, which counts as empty and falls through to entity.location.
        val localExtraData = getReferer(entity)?.optJSONObject("extraData")
        val location = localExtraData?.optString("location")
        if (!TextUtils.isEmpty(location)) {
            return location!!
        }
        val locationFromEntity = entity?.location
        return if (TextUtils.isEmpty(locationFromEntity)) "" else locationFromEntity!!
    }

    fun getBizLocation(entity: SchemaInfo?): String {
        val localExtraData = getReferer(entity)
        // Unlike getLocation, appId is read from the referer object itself, not from its
        // extraData.
        val appId = localExtraData?.optString("appId")
        if (!TextUtils.isEmpty(appId)) {
            return appId!!
        }
        val locationFromEntity = entity?.bizLocation
        return if (TextUtils.isEmpty(locationFromEntity)) "" else locationFromEntity!!
    }
}
