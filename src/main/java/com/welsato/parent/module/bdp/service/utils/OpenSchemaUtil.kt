/*
 * Opens a schema string through the deep-link service, only for Activity contexts. A URI whose
 * host is eh_open_schema is unwrapped, passing its eh_encoded_url parameter on as the target; any
 * other URI is passed whole. Thrown errors are logged and yield false.
 */
package com.welsato.parent.module.bdp.service.utils

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService

/**
 * 跳转外域
 */
object OpenSchemaUtil {
    fun openSchema(context: Context, schema: String): Boolean {
        if (context is Activity) {
            try {
                val uri = Uri.parse(schema)

                // If eh_encoded_url is absent, the lookup throws and the catch returns false.
                if (uri.host == "eh_open_schema") {
                    // The real target is URL-encoded in a query parameter
                    load(IDeepLinkService::class.java).jump(
                        context,
                        uri.getQueryParameter("eh_encoded_url")!!
                    )
                } else {
                    load(IDeepLinkService::class.java).jump(context, uri)
                }
                HLogger.tag("module-bdp# OpenSchema").d("Success!")
                return true
            } catch (ex: Throwable) {
                HLogger.tag("module-bdp# OpenSchema").e("Failed!")
            }
        }

        // Non-Activity contexts skip the jump entirely and also land here.
        return false
    }
}
