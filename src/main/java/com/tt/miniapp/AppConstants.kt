package com.tt.miniapp

import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester

/** The mini-app platform's addresses. */
object AppConstants {
    object ImageEditContract {
        /** The cloud storage of the users near a location. */
        @JvmStatic
        fun getUserLocationURL(): String =
            System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL).trimEnd('/') +
                "/api/apps/cloud_storage/location"
    }
}
