/*
 * Shares one PhotoSearchConfig across threads through volatile fields; getConfig throws until
 * setConfig has run, and two volatile detection flags sit beside it.
 */
package com.welsato.android.photosearch.core.config

internal object PhotoSearchConfigHolder {

    @Volatile
    private var config : PhotoSearchConfig?=null

    fun getConfig():PhotoSearchConfig{
       return config?: throw  UninitializedPropertyAccessException("lateinit property config has not been initialized")
    }

    fun setConfig(config: PhotoSearchConfig){
        this.config = config
    }

    @Volatile var isFuzzyDetect = false
    @Volatile var isRotateDetect = false
}
