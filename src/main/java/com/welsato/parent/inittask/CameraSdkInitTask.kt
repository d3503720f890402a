/*
 * Routes camera SDK logging into HLogger: run installs a CameraSdkLoggerAdapter on
 * CameraLogHelper.getInstance() and turns its debug flag off. Each adapter method forwards one log
 * level to the HLogger call of the same name under the given tag. Any call whose tag or message is
 * null or blank is dropped without logging.
 */
package com.welsato.parent.inittask

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lego.init.model.d_2
import com.welsato.common.base.log.HLogger
import com.welsato.common.camera.sdk.log.CameraLogHelper
import com.welsato.common.camera.sdk.log.ICameraLogger

class CameraSdkInitTask : d_2() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds no state; its quickRedirect is a separate field from the outer class's.
     */
    private class CameraSdkLoggerAdapter : ICameraLogger {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun wtf(tag: String?, message: String?) {
            if (PatchProxy.proxy(arrayOf(tag, message), this, quickRedirect, false, 10175).isSupported) return
            // Both checks must pass: tag "Cam" with message " " logs nothing, while tag "Cam" with
            // message "open" logs.
            if (!(tag == null || tag.isBlank())) {
                if (!(message == null || message.isBlank())) {
                    HLogger.tag(tag).wtf(message)
                }
            }
        }

        /**
         * Same tag and message filtering as wtf, forwarding to the info level.
         */
        override fun i(tag: String?, message: String?) {
            if (PatchProxy.proxy(arrayOf(tag, message), this, quickRedirect, false, 10176).isSupported) return
            if (!(tag == null || tag.isBlank())) {
                if (!(message == null || message.isBlank())) {
                    HLogger.tag(tag).i(message)
                }
            }
        }

        override fun w(tag: String?, message: String?) {
            if (PatchProxy.proxy(arrayOf(tag, message), this, quickRedirect, false, 10173).isSupported) return
            if (!(tag == null || tag.isBlank())) {
                if (!(message == null || message.isBlank())) {
                    HLogger.tag(tag).w(message)
                }
            }
        }

        override fun v(tag: String?, message: String?) {
            if (PatchProxy.proxy(arrayOf(tag, message), this, quickRedirect, false, 10172).isSupported) return
            if (!(tag == null || tag.isBlank())) {
                if (!(message == null || message.isBlank())) {
                    HLogger.tag(tag).v(message)
                }
            }
        }

        /**
         * Same filtering, forwarding to the error level; blank error messages are dropped like any
         * other level.
         */
        override fun e(tag: String?, message: String?) {
            if (PatchProxy.proxy(arrayOf(tag, message), this, quickRedirect, false, 10174).isSupported) return
            if (!(tag == null || tag.isBlank())) {
                if (!(message == null || message.isBlank())) {
                    HLogger.tag(tag).e(message)
                }
            }
        }

        override fun d(tag: String?, message: String?) {
            if (PatchProxy.proxy(arrayOf(tag, message), this, quickRedirect, false, 10177).isSupported) return
            if (!(tag == null || tag.isBlank())) {
                if (!(message == null || message.isBlank())) {
                    HLogger.tag(tag).d(message)
                }
            }
        }
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 10178).isSupported) return
        // The adapter is set before debug mode is changed, both through separate getInstance()
        // calls.
        CameraLogHelper.getInstance().setCameraLogger(CameraSdkLoggerAdapter())
        // Debug is switched off explicitly on every run, whatever the build.
        CameraLogHelper.getInstance().isDebug(false)
    }
}
