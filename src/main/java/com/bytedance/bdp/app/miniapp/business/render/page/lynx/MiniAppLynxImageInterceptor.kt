/*
 * Loads images for Lynx from the mini app package. loadImage handles only sources that start with
 * '/'. On a BdpPool worker it maps the path to a package entry name, opens it through
 * StreamLoaderService, and decodes it to a Bitmap. It then passes either the wrapped bitmap or an
 * IOException to handler.a and closes the stream afterwards. shouldRedirectImageUrl returns every
 * URL unchanged.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.facebook.common.references.CloseableReference
import com.facebook.common.references.ResourceReleaser
import com.zenlafen.tasm.behavior.g
import com.tt.miniapp.base.MiniAppContext
import java.io.IOException
import javax.xml.transform.Transformer

class MiniAppLynxImageInterceptor constructor(
    val miniAppContext: MiniAppContext,
    val packageConfig: PackageConfig?
) : g {

    companion object {
        private const val TAG = "MiniAppLynxImgInterceptor"
    }

    override fun loadImage(
        context: Context,
        tag: String?,
        src: String?,
        width: Float,
        height: Float,
        transformer: Transformer?,
        handler: g.a_2
    ) {

        BdpLogger.i(TAG, "loadImage with $src")
        if (src?.startsWith("/") == true) {
            BdpPool.execute {

                // plugin packages keep their files under the plugin root
                val ttpkgName =  if (packageConfig?.isPlugin == true) packageConfig.root + src.substring(1) else src
                val stream = miniAppContext.getService(StreamLoaderService::class.java).getStream(ttpkgName)
                // A missing entry goes to the handler as an IOException and ends the task before
                // any decoding.
                if (stream == null) {
                    BdpLogger.e(TAG, "can not read content from ttPkg by name $ttpkgName")
                    handler.a(null, IOException("can not read content from ttPkg by name $ttpkgName"))
                    return@execute
                }

                try {
                    val result = BitmapFactory.decodeStream(stream)
                    val ref = CloseableReference.of(result, object : ResourceReleaser<Bitmap?> {
                        override fun release(value: Bitmap) {
                        }
                    })
                    handler.a(ref, null)
                } catch (e: IOException) {
                    BdpLogger.e(TAG, "decode bitmap fail $ttpkgName")
                    handler.a(null, e)
                } finally {
                    // Runs whether decoding succeeded or not; a failed close is ignored so it
                    // cannot replace the result already passed on.
                    try {
                        stream.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
    }

    override fun shouldRedirectImageUrl(url: String?): String? {
        return url
    }
}
