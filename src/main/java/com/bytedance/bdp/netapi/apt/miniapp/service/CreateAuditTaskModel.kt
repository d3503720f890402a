/*
 * Parses a create-audit-task response in which err_no is required and err_tips and the data block
 * are optional. When data is present, its audit_id must be a non-empty string. parseModel builds
 * the outer model first and then attaches the parsed data, so a RespParamError from DataModel
 * aborts the whole parse. Both levels keep their source JSONObject in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class CreateAuditTaskModel {
    @JvmField
    val errno: Long
    @JvmField
    var errtips: String? = null
    @JvmField
    var data: DataModel? = null
    @JvmField
    val _rawJson_: JSONObject

    class DataModel {
        @JvmField
        val auditid: String
        @JvmField
        val _rawJson_: JSONObject

        constructor(
            auditid: String,
            _rawJson_: JSONObject
        ) {
            this.auditid = auditid
            this._rawJson_ = _rawJson_
        }


        companion object {
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                var auditid = json.getString("audit_id")
                // getString accepts an empty value, so an empty audit_id is raised as
                // RespParamError instead of producing a task without an id.
                if (auditid.isEmpty()) {
                    throw RespParamError("server data:audit_id is empty!")
                }
                var model = DataModel(
                    auditid,
                    json,
                )
                return model
            }
        }
    }


    constructor(
        errno: Long,
        _rawJson_: JSONObject
    ) {
        this.errno = errno
        this._rawJson_ = _rawJson_
    }


    companion object {
        @JvmStatic
        fun parseModel(json: JSONObject): CreateAuditTaskModel {
            var errno = json.getLong("err_no")
            var model = CreateAuditTaskModel(
                errno,
                json,
            )
            model.errtips = json.optString("err_tips", null)
            var data: DataModel? = null
            if(json.has("data")) {
                data = DataModel.parseModel(json.getJSONObject("data"))
            }
            model.data = data
            return model
        }
    }
}
