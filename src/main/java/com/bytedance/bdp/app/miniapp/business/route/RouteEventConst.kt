/*
 * Declares an empty singleton object with no members.
 */
package com.bytedance.bdp.app.miniapp.business.route

object RouteEventConst
