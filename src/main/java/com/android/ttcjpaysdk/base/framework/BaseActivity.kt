package com.android.ttcjpaysdk.base.framework

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base of the SDK: its content is the layout that getBaseLayoutId gives.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getBaseLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBaseLayoutId())
    }
}
