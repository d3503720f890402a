package com.tt.option.component

/** The script's call that creates, updates, operates or removes a native component; its answer goes back by onResult. */
interface ComponentOptions {
    fun onResult(result: String)
}
