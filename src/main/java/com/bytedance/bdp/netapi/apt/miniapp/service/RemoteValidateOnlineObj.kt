/*
 * Carries the aid, schema, OS and version values for an online validation request body. toJSON
 * writes them under the keys aid, schema, bdp_os and bdp_version, and paramErrMsg reports the
 * first empty string field.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import org.json.JSONException
import org.json.JSONObject

public class RemoteValidateOnlineObj {
    @JvmField
    public val aid: Long
    @JvmField
    public val schema: String
    @JvmField
    public val bdpos: String
    @JvmField
    public val bdpversion: String

    public constructor(aid: Long, schema: String, bdpos: String, bdpversion: String) {
        this.aid = aid
        this.schema = schema
        this.bdpos = bdpos
        this.bdpversion = bdpversion
    }

    /**
     * A new JSONObject is built on each call, so changing the result leaves this object untouched;
     * aid is written as a number.
     */
    @Throws(JSONException::class)
    public fun toJSON(): JSONObject {
        val json: JSONObject = JSONObject()
        json.put("aid", aid)
        json.put("schema", schema)
        json.put("bdp_os", bdpos)
        json.put("bdp_version", bdpversion)

        return json
    }

    /**
     * Checks schema, then bdpos, then bdpversion, and returns the message for the first empty one,
     * or null; aid is not checked.
     */
    public fun paramErrMsg(): String? {
        if (schema.isEmpty()) {
            return "schema is empty!"
        }
        if (bdpos.isEmpty()) {
            return "bdpos is empty!"
        }
        if (bdpversion.isEmpty()) {
            return "bdpversion is empty!"
        }

        return null
    }
}
