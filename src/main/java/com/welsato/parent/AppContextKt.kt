package com.welsato.parent

import android.app.Application
import android.content.Context
import com.bytedance.lego.init.util.c_2

var c_2.appContext: Application
    get() = this.b().get("application") as Application
    set(application) {
        c_2.a("application", application)
    }

val c_2.baseContext: Context
    get() = this.b().get("base_context") as Context


fun c_2.setBaseContext(baseContext: Context) {
    c_2.a("base_context", baseContext)
}

/** The application in the scheduler's context (see HApplication.attachBaseContext). */
@JvmName("appContextIn")
fun getAppContext(holder: c_2): Application = holder.appContext

@JvmName("appContextOf")
fun c_2.getAppContext(): Application = this.appContext

/** The base context in the scheduler's context (see HApplication.attachBaseContext). */
@JvmName("baseContextIn")
fun getBaseContext(holder: c_2): Context = holder.baseContext
