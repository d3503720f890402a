/*
 * Supplies rank request parameters from the app's platform session and from the rankScopes array
 * in the scheme's extra JSON. The scope token and scope type come only from the first array entry,
 * while the whole array is passed on as a JSON string. Each getter reads and parses the extra data
 * again on every call.
 */
package com.bytedance.bdp.app.minigame.business.social.rank

import android.text.TextUtils

import com.bytedance.bdp.app.miniapp.base.helper.MiniAppSchemaParseHelper
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.netapi.apt.miniGame.service.AbsRankRequester
import com.tt.miniapp.process.launcher.MiniAppLauncher

import org.json.JSONObject

class RankRequester(appContext: BdpAppContext) : AbsRankRequester(appContext) {

    /**
     * Throws ReqParamError instead of returning an empty value when no session is found for the
     * app id.
     */
    override fun getPlatformSessionParam(): String {
        return MiniAppLauncher.getPlatformSession(getAppIdParam())
            ?: throw ReqParamError("platform session is empty")
    }

    /**
     * Returns an empty string when the extra data is empty or rankScopes is missing or empty;
     * extra data that is not valid JSON makes the JSONObject constructor throw.
     */
    override fun getQuery_GetRank_ScopeToken(): String {
        val tmpSchemeData = MiniAppSchemaParseHelper.getExtra(appContext.appInfo.schemeInfo)
        if (!TextUtils.isEmpty(tmpSchemeData)) {
            val jsonSchema = JSONObject(tmpSchemeData)
            val rankScopes = jsonSchema.optJSONArray("rankScopes")
            if (rankScopes != null && rankScopes.length() > 0) {
                return rankScopes.optJSONObject(0).optString("scopeToken")
            }
        }
        return ""
    }

    /**
     * Follows the same path as the scope token getter, reading scopeType from the first rankScopes
     * entry.
     */
    override fun getQuery_GetRank_ScopeType(): String {
        val tmpSchemeData = MiniAppSchemaParseHelper.getExtra(appContext.appInfo.schemeInfo)
        if (!TextUtils.isEmpty(tmpSchemeData)) {
            val jsonSchema = JSONObject(tmpSchemeData)
            val rankScopes = jsonSchema.optJSONArray("rankScopes")
            if (rankScopes != null && rankScopes.length() > 0) {
                return rankScopes.optJSONObject(0).optString("scopeType")
            }
        }
        return ""
    }

    /**
     * Unlike the scope getters, returns null rather than an empty string when there is no
     * rankScopes array, and an empty array comes back as "[]".
     */
    override fun getRankScopesParam(): String? {
        val tmpSchemeData = MiniAppSchemaParseHelper.getExtra(appContext.appInfo.schemeInfo)
        if (!TextUtils.isEmpty(tmpSchemeData)) {
            val jsonSchema = JSONObject(tmpSchemeData)
            val rankScopes = jsonSchema.optJSONArray("rankScopes")
            if (rankScopes != null) {
                return rankScopes.toString()
            }
        }
        return null
    }
}
