/*
 * Adapts a mini-app instance to a host that embeds the app as a view: each override here hands its
 * callback unchanged to the wrapped IBdpAppView. Every forward goes through BdpPool.directRun,
 * labelled with the method's name, with the view call wrapped in a Callable. No state is kept
 * besides the view reference, so the view sees callbacks in the order the host delivers them.
 */
package com.bytedance.bdp.app.miniapp.core.appinst

import android.content.Intent
import android.os.Bundle

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.core.container.IBdpAppView
import com.bytedance.bdp.bdpbase.schema.SchemaInfo

import java.util.concurrent.Callable

/**
 * The first three parameters go straight to MiniAppInstance, and miniAppView is the only target of
 * every callback below.
 */
class MiniAppViewModeInstance(
    launchId: String,
    schemaInfo: SchemaInfo,
    startUpParam: BdpStartUpParam?,
    val miniAppView: IBdpAppView
) : MiniAppInstance(launchId, schemaInfo, startUpParam) {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        BdpPool.directRun("MiniAppViewModeInstance onActivityResult", Callable {
            miniAppView.onActivityResult(requestCode, resultCode, data)
        })
    }

    /**
     * The request code, permissions and grant results reach the view as received, so their arrays
     * stay index-aligned.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        BdpPool.directRun("MiniAppViewModeInstance onRequestPermissionsResult", Callable {
            miniAppView.onRequestPermissionsResult(requestCode, permissions, grantResults)
        })
    }

    override fun onStart() {
        BdpPool.directRun("MiniAppViewModeInstance onStart", Callable {
            miniAppView.onStart()
        })
    }

    override fun onStop() {
        BdpPool.directRun("MiniAppViewModeInstance onStop", Callable {
            miniAppView.onStop()
        })
    }

    override fun onPause() {
        BdpPool.directRun("MiniAppViewModeInstance onPause", Callable {
            miniAppView.onPause()
        })
    }

    override fun onResume() {
        BdpPool.directRun("MiniAppViewModeInstance onResume", Callable {
            miniAppView.onResume()
        })
    }

    /**
     * The answer comes from the view's onBackPress, returned by the Callable and cast to Boolean;
     * this override only reports back-press handling whatever the view decides.
     */
    override fun onBackPressed() : Boolean {
        return BdpPool.directRun("MiniAppViewModeInstance onBackPressed", Callable {
            miniAppView.onBackPress()
        }) as Boolean;
    }

    override fun onTrimMemory(level: Int) {
        BdpPool.directRun("MiniAppViewModeInstance onTrimMemory", Callable {
            miniAppView.onTrimMemory(level)
        })
    }

    override fun onDestroy() {
        BdpPool.directRun("MiniAppViewModeInstance onDestroy", Callable {
            miniAppView.onDestroy()
        })
    }

    override fun onNewIntent(intent: Intent?) {
        BdpPool.directRun("MiniAppViewModeInstance onNewIntent", Callable {
            miniAppView.onNewIntent(intent)
        })
    }

    /**
     * A null params bundle is passed on as null, so the view must accept events without
     * parameters.
     */
    override fun sendCustomEvent(event: String, params: Bundle?) {
        BdpPool.directRun("MiniAppViewModeInstance sendCustomEvent", Callable {
            miniAppView.sendCustomEvent(event, params)
        })
    }
}
