/*
 * Holds a parsed About response: the err_no code, the data string, and the full source JSON for
 * callers that need other fields.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

import com.bytedance.bdp.appbase.netapi.base.RespParamError

import org.json.JSONObject

class AboutModel(
    val errno : Long, val data : String, val _rawJson_: JSONObject){


    companion object {
        @JvmStatic
        @Throws(Exception::class, Throwable::class)
        fun parseModel(json: JSONObject): AboutModel {
            val errno = json.getLong("err_no");
            val data = json.getString("data");
            // An empty data string is rejected even when err_no is zero, so parseModel never
            // returns a model with empty data.
            if (data.isEmpty()) {
                throw RespParamError("server data:data is empty!");
            }
            return AboutModel(
                
                errno = errno, 
            
                data = data, 
            
                _rawJson_ = json
            );
        }
    }
}
