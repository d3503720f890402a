/*
 * Declares a constant holder object whose nested PageType object defines no members.
 */
package com.bytedance.bdp.appbase.ad.site.contextservice.constant

object AdSiteConstant {

    object PageType
}
