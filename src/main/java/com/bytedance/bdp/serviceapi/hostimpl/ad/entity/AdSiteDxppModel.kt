package com.bytedance.bdp.serviceapi.hostimpl.ad.entity

/** An ad app that the host downloads for an ad-site page, stamped with the page's mini-app id. */
class AdSiteDxppModel {
    var currentMicroAppId: String? = null
}
