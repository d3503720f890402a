package com.welsato.parent.module.homeworkdetail.device.helper

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.play.PlayerRegistry
import com.welsato.parent.module.play.playlist.MultiPlaylistBuilder
import com.welsato.parent.module.questioncard_device.HomeworkAnnotationPath
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import org.json.JSONException
import org.json.JSONObject

object AudioPlayerBridge : IDownloadListener {
    /**
     * Set on every play request and cleared by stop and release; a download whose URL no longer
     * matches it is ignored.
     */
    private var currentUrl: String? = null
    private var currentWebView: WebView? = null

    @Throws(JSONException::class)
    fun playFromParam(webView: WebView, param: String) {
        // Malformed JSON throws JSONException to the caller; missing keys read as empty strings,
        // so an unknown operate only updates currentWebView.
        val json = JSONObject(param)
        val operate = json.optString("operate")
        val audio = json.optString("audio")
        currentWebView = webView
        if (operate == "stop") {
            currentUrl = null
            stopPlayback()
            return
        }
        if (operate == "play") {
            currentUrl = audio
            // An empty audio still replaces currentUrl, so a pending download for an earlier URL
            // will not start playback.
            if (audio.isEmpty()) return
            if (audio.startsWith("file://")) {
                startPlayback(audio, audio, webView)
                return
            }
            val downloadTask = Downloader.with(NCAppContext.getAppContext()).url(audio)

            var downloadInfo = downloadTask.downloadInfo
            // A download already running for this URL will start playback from onSuccessed, as
            // long as currentUrl still equals it.
            if (downloadInfo != null && downloadInfo.isDownloadingStatus) {
                return
            }
            if (downloadInfo != null && downloadInfo.isDownloadOverStatus && downloadInfo.isDownloaded) {
                // The cached file plays, but events keep the remote URL.
                startPlayback(audio, "file://" + downloadInfo.targetFilePath, webView)
                return
            }

            // The previous audio stops while the new one downloads.
            stopPlayback()
            Downloader.with(NCAppContext.getAppContext())
                .url(audio)
                .savePath(HomeworkAnnotationPath.annotationDir)
                .name(buildDownloadName(audio))
                .retryCount(3)
                .mainThreadListener(this)
                .download()
        }
    }

    /**
     * The URL is not used; the name is the current time in milliseconds, so each new download gets
     * its own file name.
     */
    private fun buildDownloadName(url: String): String {
        return System.currentTimeMillis().toString()
    }

    private fun startPlayback(remote: String, path: String, webView: WebView) {
        // Stopping first ends the previous audio before the new listener and playlist replace it.
        stopPlayback()
        val player = PlayerRegistry.getPlayer("HBrigetPlayerTag")
        player.setDictationPlayListener(AudioEventBridge(webView, remote))

        val urls: MutableList<String> = ArrayList()
        urls.add(path)
        val packageList = MultiPlaylistBuilder.FACTORY.create().setUrls(urls).build()
        player.setPlayPackageList(packageList)
        player.play()
    }

    fun stopPlayback() {
        val player = PlayerRegistry.getPlayer("HBrigetPlayerTag")
        player.stop()
        player.reset()
    }

    fun release() {
        // After release, currentUrl is null, so later download callbacks return without sending
        // events.
        val player = PlayerRegistry.getPlayer("HBrigetPlayerTag")
        player.pause()
        player.reset()
        player.clear()
        currentUrl = null
        currentWebView = null
    }

    override fun onFirstStart(p0: DownloadInfo?) {

    }

    override fun onPrepare(p0: DownloadInfo?) {

    }

    override fun onStart(p0: DownloadInfo?) {

    }

    override fun onRetry(p0: DownloadInfo?, p1: BaseException?) {

    }

    override fun onProgress(p0: DownloadInfo?) {

    }

    override fun onPause(p0: DownloadInfo?) {

    }

    override fun onCanceled(p0: DownloadInfo?) {

    }

    override fun onFailed(p0: DownloadInfo?, p1: BaseException?) {
        // A failure sends an error carrying the exception message, or an empty message when there
        // is none.
        if (p0 == null) return
        if (p0.url != currentUrl) return
        val webView = currentWebView ?: return

        val json = JSONObject()
        json.put("url", currentUrl)
        json.put("event", "error")
        json.put("msg", p1?.message ?: "")
        JsbridgeEventHelper.sendEvent("audio.event", json, webView)
    }

    override fun onSuccessed(p0: DownloadInfo?) {
        if (p0 == null) return
        if (p0.url != currentUrl) return
        val webView = currentWebView ?: return

        val json = JSONObject()
        json.put("url", currentUrl)
        json.put("event", "loaded")
        JsbridgeEventHelper.sendEvent("audio.event", json, webView)
        // The loaded event goes out before playback starts, so the page sees loaded and then play.
        startPlayback(p0.url, "file://" + p0.targetFilePath, webView)
    }

    override fun onFirstSuccess(p0: DownloadInfo?) {

    }

    override fun onRetryDelay(p0: DownloadInfo?, p1: BaseException?) {

    }
}
