package com.bytedance.bdp.appbase.base.permission

import com.bytedance.bdp.serviceapi.defaults.permission.PermissionRequestAction

/**
 * A permission answer that callers extend, overriding what they need.
 */
abstract class PermissionRequestCallback : PermissionRequestAction
