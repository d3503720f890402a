package com.bytedance.bdp.appbase.service.protocol.route.entity

/**
 * Why a page move failed; the handlers tell these types apart: 1000 the page stack is full, 1002
 * the page stack is empty, 1004 the target is not a tab page.
 */
class RouteError(@JvmField val errorType: Int, @JvmField val errorMessage: String)
