/*
 * Fetches cloud-storage data tied to the user's location. getCloudStorageByLocation first checks
 * the app ids, then makes sure there is a current activity, then asks LocationService for gcj02
 * coordinates. On success it builds query parameters with generateRequestParam and sends them
 * through request. The network outcome reaches the caller's listener through
 * OpenDataRequestCallback, while earlier failures complete the listener directly.
 */
package com.tt.miniapp.business.opendata

import android.net.Uri
import android.text.TextUtils

import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.ExtendDataFetchListener
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.location.contextservice.LocationService
import com.bytedance.bdp.appbase.location.contextservice.entity.GetLocationEntity
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.opendatacn.OpenDataServiceCn
import com.bytedance.bdp.appbase.service.protocol.opendatacn.entity.OpenDataError
import com.bytedance.bdp.serviceapi.defaults.map.model.BdpLocation
import com.tt.miniapp.AppConstants
import com.tt.miniapp.secrecy.MiniAppSecrecyService
import com.tt.miniapphost.util.CoordinateUtil

import org.json.JSONArray
import org.json.JSONObject

class OpenDataServiceCnImpl(context: BdpAppContext) : OpenDataServiceCn(context) {

    override fun getCloudStorageByLocation(
            keyList: JSONArray,
            locationType: String,
            listener: ExtendDataFetchListener<JSONObject, OpenDataError>
    ) {
        // aId comes from the global app info and appId from this context; the session may be null
        // and is only optional later.
        val info = BdpAppInfoUtil.getInstance()
        val aId: String? = info.appId
        val appId = appContext.appInfo.appId
        val session: String? = appContext.getService(SandboxAppService::class.java).getPlatformSession()

        // Both ids are required because generateRequestParam always puts them in the map. If
        // either is missing, code 2009 is reported with all three values, and the call fails as
        // PRE_PARAM_ILLEGAL before any location lookup.
        if (TextUtils.isEmpty(aId) || TextUtils.isEmpty(appId)) {
            val errMsg = String.format("session = %s aId = %s appId = %s",
                    session,
                    aId,
                    appId)
            NetworkRequestHelper.client.report(appContext, 2009, errMsg)
            listener.onCompleted(ExtendDataFetchResult.createCustomizeFail(OpenDataError.PRE_PARAM_ILLEGAL, errMsg))
            return
        }
        // Location is only requested when an activity is present; otherwise the elvis branch
        // completes with an internal error.
        appContext.currentActivity?.let {
            appContext.getService(LocationService::class.java).getLocation("gcj02", object : ExtendDataFetchListener<GetLocationEntity, GetLocationEntity.FailType>() {
                override fun onBusinessError(operateType: GetLocationEntity.FailType, operateResult: ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType>) {
                    handleFailureResult(operateResult)
                }

                override fun onSuccess(data: GetLocationEntity) {
                    // The coordinates are copied into a BdpLocation, which generateRequestParam
                    // reads. The non-empty check above guarantees that aId and appId are non-null
                    // when the !! operators run.
                    val loc = BdpLocation("")
                    loc.setLatitude(data.latitude)
                    loc.setLongitude(data.longitude)
                    request(AppConstants.ImageEditContract.getUserLocationURL(), generateRequestParam(aId!!, appId!!, session, keyList, locationType, loc), listener)
                }

                override fun onCommonError(operateResult: ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType>) {
                    handleFailureResult(operateResult)
                }

                // Both business and common location errors end here. If location permission is
                // denied by the secrecy service, the message is replaced by an auth-deny payload
                // naming this API, and either way the listener gets OTHER_ERROR.
                private fun handleFailureResult(operateResult: ExtendDataFetchResult<GetLocationEntity, GetLocationEntity.FailType>) {
                    var errorMsg = operateResult.errMsg ?: ""
                    if (appContext.getService(MiniAppSecrecyService::class.java).isSecrecyDenied(appContext, BdpPermission.LOCATION.permissionId)) {
                        errorMsg = CallbackDataHelper.buildAuthDeny("getCloudStorageByLocation").toString()
                    }
                    listener.onCompleted(ExtendDataFetchResult.createCustomizeFail(OpenDataError.OTHER_ERROR, errorMsg))
                }
            })
        } ?: listener.onCompleted(ExtendDataFetchResult.createInternalError("activity is null"))
    }

    fun request(url: String, param: HashMap<String, String>, listener: ExtendDataFetchListener<JSONObject, OpenDataError>) {
        // The callback is built with isMainLine set to true.
        NetworkRequestHelper.client.send(url, "GET", param, OpenDataRequestCallback(listener, true))
    }

    /**
     * Builds the GET query map. The session key is left out when the session is null.
     */
    fun generateRequestParam(aId: String,
                             appId: String,
                             platformSession: String?,
                             keyList: JSONArray,
                             locationType: String,
                             locationInfo: BdpLocation): HashMap<String, String> {
        val param = HashMap<String, String>()
        param["aid"] = aId
        param["appid"] = appId
        platformSession?.let { param["session"] = it }
        // The key list is serialized to JSON text and then URI-encoded, so ["a"] becomes
        // %5B%22a%22%5D.
        param["keyList"] = Uri.encode(keyList.toString())
        param["type"] = locationType
        // Longitude is passed before latitude, and the converted pair is read back in the same
        // order, index 0 then index 1.
        val result = CoordinateUtil.convertCoordinate(locationInfo.getLongitude(), locationInfo.getLatitude())
        val longitude = result.get(0)
        val latitude = result.get(1)
        param["longitude"] = longitude.toString()
        param["latitude"] = latitude.toString()
        return param
    }

    /**
     * Nothing is held that needs releasing.
     */
    override fun onDestroy() {

    }
}
