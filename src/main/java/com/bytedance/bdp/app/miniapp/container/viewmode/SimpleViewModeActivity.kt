/*
 * Activity that shows one mini app full screen. show() starts it with the schema as an intent
 * extra. onCreate sets a FrameLayout as the content view, adds the wrapper to it and opens the
 * schema in host start mode, with a container bound to the wrapper and this activity. Lifecycle
 * and back events are passed on to the wrapper, and the activity finishes when the mini app exits
 * or fails to launch.
 */
package com.bytedance.bdp.app.miniapp.container.viewmode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.bdpbase.core.BdpStartUpParam
import com.bytedance.bdp.bdpbase.core.container.BdpAppContainer

class SimpleViewModeActivity : FragmentActivity() {

    companion object {
        private const val TAG = "ViewModeActivity"
        fun show(activity: Activity, schema: String) {
            val intent = Intent(activity, SimpleViewModeActivity::class.java)
            // The key must match the one read in loadMiniApp.
            intent.putExtra("schema", schema)
            activity.startActivity(intent)
        }
    }

    lateinit var simpleMiniAppViewWrapper: SimpleMiniAppViewWrapper
    private lateinit var rootView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        rootView = FrameLayout(this)
        setContentView(rootView)
        simpleMiniAppViewWrapper = SimpleMiniAppViewWrapper(this, null)
        simpleMiniAppViewWrapper.setAppFinishListener(object : SimpleMiniAppViewWrapper.OnAppFinishListener {
            override fun onAppFinish() {
                finish()
            }
        })
        loadMiniApp()
    }

    private fun loadMiniApp() {
        rootView.addView(simpleMiniAppViewWrapper)
        // If the schema is absent or null, nothing is opened and the wrapper stays empty; only an
        // error is logged.
        if (intent.hasExtra("schema") && null != intent.getStringExtra("schema")) {
            val schema = intent.getStringExtra("schema")!!
            val startUpParam = BdpStartUpParam()
            startUpParam.setStartMode("host")
            startUpParam.setAppContainer(BdpAppContainer(simpleMiniAppViewWrapper, this))
            simpleMiniAppViewWrapper.loadMiniApp(schema, startUpParam)
        } else {
            BdpLogger.e(TAG, "schema info is null")
        }
    }

    override fun onBackPressed() {
        //要拦截物理back事件，必须先调用SimpleMiniAppViewWrapper.onBackPressed()方法
        if (simpleMiniAppViewWrapper.onBackPressed()) {
            return
        }
        // This runs when the mini app did not consume back, which includes the time before its
        // launch has finished.
        finish()
    }

    override fun onResume() {
        super.onResume()
        simpleMiniAppViewWrapper.onResume()
    }

    override fun onPause() {
        super.onPause()
        simpleMiniAppViewWrapper.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        simpleMiniAppViewWrapper.onDestroy()
    }
}
