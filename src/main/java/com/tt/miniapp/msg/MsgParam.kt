package com.tt.miniapp.msg

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import org.json.JSONObject

/** An API call's parameters, from the JSON object that its caller built. */
class MsgParam(params: JSONObject) : BdpCpApiInvokeParam(SandboxJsonObject(params))
