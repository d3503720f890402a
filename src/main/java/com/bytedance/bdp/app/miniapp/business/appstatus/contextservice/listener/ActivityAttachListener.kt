/*
 * Declares a one-method callback that receives an Activity on attach.
 */
package com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.listener

import android.app.Activity

interface ActivityAttachListener {
    fun onActivityAttach(activity: Activity);
}
