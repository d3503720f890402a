package com.tt.miniapp

import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester

/**
 * The framework's constant addresses, under the platform's base URL (the setting "bdp.host.url").
 */
object AppbrandConstant {
    class AppbrandConfig private constructor() {
        /** The platform's base URL, under which its pages (such as the error pages) are. */
        fun getBaseUrl(): String =
            System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL)

        /** The mini-apps' FAQ and feedback page, under the platform's base URL. */
        fun getFaqUrl(): String = getBaseUrl() + "/feedback/faq.html"

        companion object {
            private val INSTANCE = AppbrandConfig()

            @JvmStatic
            fun getInstance(): AppbrandConfig = INSTANCE
        }
    }

    class AppUrlConfig private constructor() {
        /** The page shown for a schema that this framework can't open. */
        fun getUnsupportedPageUrl(): String =
            System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL) + "/unsupported.html"

        companion object {
            private val INSTANCE = AppUrlConfig()

            @JvmStatic
            fun getInstance(): AppUrlConfig = INSTANCE
        }
    }

    class SnssdkAPI private constructor() {
        /** The score float view's lottery info (its chances and play time); callers add their parameters with "&". */
        fun getUrl(): String =
            System.getProperty(AbsNetRequester.HOST_URL_PROPERTY, AbsNetRequester.DEFAULT_HOST_URL) +
                "/api/apps/gold/lottery_info?device_platform=android"

        companion object {
            private val INSTANCE = SnssdkAPI()

            @JvmStatic
            fun getInst(): SnssdkAPI = INSTANCE
        }
    }
}
