/*
 * Bridges the mini-app's cloud storage calls (get, set, remove, and get by user relation) to
 * network requests and turns each reply into a result object. Each method builds a lazy Chain in
 * the same order: a factory step URI-encodes the JSON argument into a request parameter object,
 * then the shared request object sends it, then a mapper turns the network result into a success
 * or server-error result, and any throw becomes an internal error. Every request reads the
 * platform session through the same PlatformSessionRequest, so all four fail in the same way when
 * it is missing.
 */
package com.tt.miniapp.business.opendata

import android.net.Uri
import com.bytedance.bdp.appbase.chain.Chain
import com.bytedance.bdp.appbase.chain.CnFactory
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.context.service.operate.sync.DataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.NetResultHelper
import com.bytedance.bdp.appbase.netapi.base.ReqParamError
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataService
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.UserRelation
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsOpenDataRequest
import com.bytedance.bdp.netapi.apt.miniapp.service.GetUserCloudStorageByRelationParams
import com.bytedance.bdp.netapi.apt.miniapp.service.GetUserCloudStorageParams
import com.bytedance.bdp.netapi.apt.miniapp.service.RemoveUserCloudStorageObj
import com.bytedance.bdp.netapi.apt.miniapp.service.RemoveUserCloudStorageParams
import com.bytedance.bdp.netapi.apt.miniapp.service.SetUserCloudStorageObj
import com.bytedance.bdp.netapi.apt.miniapp.service.SetUserCloudStorageParams
import org.json.JSONArray
import org.json.JSONObject

class OpenDataServiceImpl(context: BdpAppContext) : OpenDataService(context) {

    /**
     * Request subclass that gives the host's sandbox platform session to every open-data request.
     */
    private class PlatformSessionRequest(private val hostContext: BdpAppContext) :
        AbsOpenDataRequest(hostContext) {

        override fun getPlatformSessionParam(): String {
            // A null session and an empty session are handled alike: both throw ReqParamError
            // instead of sending a request without a session.
            return hostContext.getService(SandboxAppService::class.java)
                .getPlatformSession()?.takeIf { it.isNotEmpty() }
                ?: throw ReqParamError("platform session is empty")
        }
    }

    /**
     * One request object is built at construction and shared by all four methods.
     */
    private val openDataRequest: AbsOpenDataRequest = PlatformSessionRequest(context)

    override fun onDestroy() {
    }

    /**
     * The JSON array is sent whole as one URI-encoded string, for example ["score"] becomes
     * %5B%22score%22%5D.
     */
    override fun getUserCloudStorage(keyList: JSONArray): Chain<Any, DataFetchResult<JSONObject>> {
        //参数需要uri编码
        return CnFactory.create<Any, GetUserCloudStorageParams> { _, _ -> keyList.toString().let(Uri::encode).let(::GetUserCloudStorageParams) }
            .map(openDataRequest.requestGetUserCloudStorage())
            .map<DataFetchResult<JSONObject>> { netResult, _ ->
                netResult.data?.let {
                    // A non-null data payload means success; the body string is parsed here, and a
                    // parse failure throws, which is then handled by the catchAll below.
                    return@map DataFetchResult.createOK(JSONObject(it.data))
                }

                val errInfo = netResult.errInfo
                // Only ReqParamError, such as a missing session, is reported with code 2006; other
                // failures go straight to conversion.
                if (errInfo.tr is ReqParamError) {
                    NetworkRequestHelper.errorReporter.report(appContext, 2006, errInfo.msg)
                }

                // Any reply without data is converted into a data-fetch server error that carries
                // errInfo.
                NetResultHelper.convertDataServerError(errInfo)
            }.onCPU().catchAll { tr, _ ->
                DataFetchResult.createInternalError(tr.message ?: "")
            }
    }

    override fun setUserCloudStorage(kvDataList: JSONArray): Chain<Any, BaseOperateResult> {
        //参数需要uri编码
        return CnFactory.create<Any, SetUserCloudStorageParams> { _, _ -> kvDataList.toString().let(Uri::encode).let(::SetUserCloudStorageObj).let(::SetUserCloudStorageParams) }
            .map(openDataRequest.requestSetUserCloudStorage())
            .map<BaseOperateResult> { netResult ->
                netResult.data?.let {
                    // Success needs only a non-null data payload; its contents are not read.
                    return@map BaseOperateResult.createOK()
                }

                val errInfo = netResult.errInfo
                if (errInfo.tr is ReqParamError) {
                    NetworkRequestHelper.errorReporter.report(appContext, 2006, errInfo.msg)
                }

                // Produces the base server error type because this method returns no data.
                NetResultHelper.convertBaseServerError(errInfo)
            }.onCPU().catchAll { tr, _ ->
                BaseOperateResult.createInternalError(tr.message ?: "")
            }
    }

    override fun removeUserCloudStorage(keyList: JSONArray): Chain<Any, BaseOperateResult> {
        //参数需要uri编码
        return CnFactory.create<Any, RemoveUserCloudStorageParams> { _, _ -> keyList.toString().let(Uri::encode).let(::RemoveUserCloudStorageObj).let(::RemoveUserCloudStorageParams) }
            .map(openDataRequest.requestRemoveUserCloudStorage())
            .map<BaseOperateResult> { netResult ->
                netResult.data?.let {
                    return@map BaseOperateResult.createOK()
                }

                val errInfo = netResult.errInfo
                if (errInfo.tr is ReqParamError) {
                    NetworkRequestHelper.errorReporter.report(appContext, 2006, errInfo.msg)
                }
                // Reads errInfo again from netResult, which gives the same value as the local
                // errInfo.
                NetResultHelper.convertBaseServerError(netResult.errInfo)
            }.onCPU().catchAll { tr, _ ->
                BaseOperateResult.createInternalError(tr.message ?: "")
            }
    }

    /**
     * Adds the relation type to the encoded key list, and for group relations also adds an extra
     * query value.
     */
    override fun getUserCloudStorageByRelation(keyList: JSONArray, userRelation: UserRelation): Chain<Any, DataFetchResult<JSONObject>> {
        //参数需要uri编码
        return CnFactory.create<Any, GetUserCloudStorageByRelationParams> { _, _ ->
            val queryBuilder = GetUserCloudStorageByRelationParams(userRelation.type, keyList.toString().let(Uri::encode))
            // The extra value is used only for the "group" type; any other type ignores it, and so
            // does a group with a null extra.
            if (userRelation.type == "group" && userRelation.extra != null) {
                // Encoded on its own, apart from the key list, because it goes in a separate query
                // field.
                queryBuilder.queryExtra = Uri.encode(userRelation.extra)
            }
            queryBuilder
        }
            .map(openDataRequest.requestGetUserCloudStorageByRelation())
            .map<DataFetchResult<JSONObject>> { netResult ->
                netResult.data?.let {
                    return@map DataFetchResult.createOK(JSONObject(it.data))
                }

                val errInfo = netResult.errInfo
                if (errInfo.tr is ReqParamError) {
                    NetworkRequestHelper.errorReporter.report(appContext, 2006, errInfo.msg)
                }
                // Gets here when the reply has no data; the result is a data-fetch error built
                // from errInfo, the same as in getUserCloudStorage.
                NetResultHelper.convertDataServerError(errInfo)
            }.onCPU().catchAll { tr, _ ->
                DataFetchResult.createInternalError(tr.message ?: "")
            }
    }
}
