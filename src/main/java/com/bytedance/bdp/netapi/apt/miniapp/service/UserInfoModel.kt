/*
 * Turns a JSON response into a typed tree: UserInfoModel holds the status code and a DataModel,
 * which holds a UserInfo plus optional signature, encrypted data and iv strings. Each level's
 * parseModel reads its required fields first and parses its child object before building itself.
 * It then fills the optional fields in an also block. A missing required key makes the org.json
 * getter throw, and an empty rawData, nickName or avatarUrl throws RespParamError, so no partial
 * model is returned. Each level keeps its source JSON in _rawJson_.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError
import org.json.JSONObject

class UserInfoModel(
    /**
     * 状态码
     */
    @JvmField
    val errno: Long,

    @JvmField
    val data: DataModel,

    @JvmField
    val _rawJson_: JSONObject,
) {
    /**
     * 错误信息
     */
    @JvmField
    var errtips: String? = null

    companion object {
        @JvmStatic
        fun parseModel(json: JSONObject): UserInfoModel {
            // Reads the wire key err_no before data is looked at; getLong throws if the key is
            // absent or not numeric.
            val errno = json.getLong("err_no")
            // The whole data object is parsed here, so any failure inside it aborts this parse
            // too.
            val data = DataModel.parseModel(json.getJSONObject("data"))
            return UserInfoModel(
                errno = (errno),
                data = (data),
                _rawJson_ = json,
            ).also {
                // The null fallback leaves errtips null when err_tips is absent.
                it.errtips = json.optString("err_tips", null)
            }
        }
    }

    class DataModel(
        @JvmField
        val userInfo: UserInfo,

        @JvmField
        val rawData: String,

        @JvmField
        val _rawJson_: JSONObject,
    ) {
        /**
         * 用户签名
         */
        @JvmField
        var signature: String? = null

        /**
         * 用户解密信息
         */
        @JvmField
        var encryptedData: String? = null

        /**
         * 解密偏移量iv
         */
        @JvmField
        var iv: String? = null

        companion object {
            @JvmStatic
            fun parseModel(json: JSONObject): DataModel {
                val userInfo = UserInfo.parseModel(json.getJSONObject("userInfo"))
                // An empty rawData is rejected even though the key exists: a value of "" throws
                // RespParamError.
                val rawData = json.getString("rawData").also {
                    if (it.isEmpty()) {
                        throw RespParamError("server data:rawData is empty!")
                    }
                }
                return DataModel(
                    userInfo = (userInfo),
                    rawData = (rawData),
                    _rawJson_ = json,
                ).also {
                    // Signature, encryptedData and iv are optional; each stays null when its key
                    // is missing.
                    it.signature = json.optString("signature", null)
                    it.encryptedData = json.optString("encryptedData", null)
                    it.iv = json.optString("iv", null)
                }
            }
        }

        class UserInfo(
            @JvmField
            val nickName: String,

            @JvmField
            val avatarUrl: String,

            @JvmField
            val _rawJson_: JSONObject,
        ) {
            @JvmField
            var realNameAuthenticationStatus: String? = null

            companion object {
                @JvmStatic
                fun parseModel(json: JSONObject): UserInfo {
                    // nickName is checked before avatarUrl, so when both are empty the error names
                    // nickName.
                    val nickName = json.getString("nickName").also {
                        if (it.isEmpty()) {
                            throw RespParamError("server data:nickName is empty!")
                        }
                    }
                    val avatarUrl = json.getString("avatarUrl").also {
                        if (it.isEmpty()) {
                            throw RespParamError("server data:avatarUrl is empty!")
                        }
                    }
                    return UserInfo(
                        nickName = (nickName),
                        avatarUrl = (avatarUrl),
                        _rawJson_ = json,
                    ).also {
                        // The wire key carries a double underscore prefix that the field name
                        // drops.
                        it.realNameAuthenticationStatus = json.optString("__realNameAuthenticationStatus", null)
                    }
                }
            }
        }
    }
}
