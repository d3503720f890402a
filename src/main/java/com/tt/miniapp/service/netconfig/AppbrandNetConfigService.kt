package com.tt.miniapp.service.netconfig

import android.content.Context
import com.bytedance.bdp.appbase.request.contextservice.UploadService
import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * Which network library a mini-app's requests go through. Every app here uses the host network
 * ("ttnet"), as the request task does; registered for BdpManager in META-INF/services.
 */
open class AppbrandNetConfigService : IBdpService {
    open fun getTTRequestType(context: Context, appId: String?): String = UploadService.TYPE_TTNET
}
