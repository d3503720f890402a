/*
 * Keeps one eagerly created, process-wide holder whose pre-download service field starts null and
 * is set and read by callers.
 */
package com.bytedance.bdp.appbase.meta.impl.predownload

import com.bytedance.bdp.appbase.meta.bdpservice.BdpPreDownloadAppService

class PkgPreDownloadHolder private constructor(){
    var pkgPreDownloadManager: BdpPreDownloadAppService? = null

    companion object{
        private val instance: PkgPreDownloadHolder = PkgPreDownloadHolder()

        fun getInstance(): PkgPreDownloadHolder{
            return instance
        }
    }
}
