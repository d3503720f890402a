/*
 * Immutable holder for one route event's arguments, which the route service later passes field by
 * field to the JS core's app route call.
 */
package com.bytedance.bdp.app.miniapp.business.route

class RouteEventBean {
    constructor(renderViewId: Int, path: String?, queryStr:String?, openType: String?, renderType: String) {
        this.renderViewId = renderViewId
        this.path = path
        this.queryStr = queryStr
        this.openType = openType
        this.renderType = renderType
    }

    val renderViewId: Int
    val path: String?
    val queryStr: String?
    val openType: String?
    val renderType: String
}
