/*
 * Answers the SDK's store queries from the NCAppContext singleton: the token is its aid as text,
 * and setToken shows the given message as a short toast.
 */
package com.welsato.parent.module.homeworkdetail.device.photosearchsdk.config

import android.content.Context
import android.widget.Toast
import com.welsato.common.base.NCAppContext
import com.cyrerio.photosearchbiz.core.config.KeyValueStore

class PhotoSearchKeyValueStore(
    private val context: Context
) : KeyValueStore {

    override val deviceId: String
        get() = NCAppContext.getInstance().version

    override fun getToken(): String {
        return NCAppContext.getInstance().aid.toString()
    }

    override fun setToken(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
