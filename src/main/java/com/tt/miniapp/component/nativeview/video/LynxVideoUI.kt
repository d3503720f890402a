/*
 * Connects a Lynx video element to a native AppbrandPageView player. Lynx prop setters write into
 * one mutable videoModelWrap, and onPropsUpdated builds a copy of it, sets up the view on the
 * first pass and pushes the copy to the view. Player events come back through eventListener, which
 * turns UI or gesture logic events into control-tap events, applies fullscreen-change requests
 * directly, and sends every other named event to Lynx with the event's JSON as its payload. Script
 * calls reach the player through operateVideoContext, which reports failures as errMsg in the
 * callback map, and lifecycle hooks forward pause, resume, back press and destroy to the inner
 * video view.
 */
package com.tt.miniapp.component.nativeview.video

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.bytedance.bdp.app.miniapp.business.render.page.lynx.MiniAppBasedLynxUI
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.react.bridge.ReadableMap
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.tasm.a.c_2
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.LynxUIMethod
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.api.VideoModelParser
import com.tt.miniapp.component.nativeview.api.VideoModelWrap
import org.json.JSONObject
import java.util.HashMap

class LynxVideoUI(appContext: MiniAppContext, lynxContext: LynxContext, sign: Int) : MiniAppBasedLynxUI<View>(appContext as BdpAppContext, lynxContext, sign) {

    /**
     * Allowed values for validated props. Setters ignore a value outside these lists and keep the
     * previous one, and requestFullScreen checks its direction option against DIRECTIONS.
     */
    companion object {
        @JvmField
        val OBJECT_FIT_VALUES = arrayOf("contain", "fill", "cover")
        @JvmField
        val PLAY_BTN_POSITIONS = arrayOf("center", "bottom")
        @JvmField
        val DIRECTIONS = arrayOf(0, 90, -90)
    }
    /**
     * Starts as whatever VideoModelParser produces for an empty JSON object, so any prop never set
     * keeps that parser default.
     */
    private var videoModelWrap: VideoModelWrap = VideoModelParser(JSONObject()).data()
    override fun createView(context: Context): View {
        return createVideoView(context)
    }

    /**
     * Handed to the view in setup on the first onPropsUpdated, so it only receives events after
     * the view is initialized.
     */
    private val eventListener = object : VideoEventSink.VideoEventListener{
        private val filter = Events.EventFilter()

        override fun onEvent(vtk: Events.VideoEvent) {
            // Events that arrive while the view has no video view are dropped before they reach
            // the filter.
            if((view as AppbrandPageView).videoView == null){
                return
            }
            if(filter.shouldHandle((view as AppbrandPageView).videoView!!, vtk)){
                // Each UI or gesture logic event is turned into a control-tap event and passed
                // back into onEvent, where it goes through the filter again and then reaches the
                // named-event branch. Enter and exit fullscreen both map to FULLSCREEN, and every
                // other action is dropped here.
                if(vtk is Events.OnVideoLogicEvent){
                    BdpLogger.d("LynxVideoUI", "[logic]: ${vtk.action.name}")
                    when(vtk.action){
                        Events.OnVideoLogicEvent.Action.PAUSE_BY_UI_CONTROLS_OR_GESTURE -> {
                            onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PAUSE))
                        }
                        Events.OnVideoLogicEvent.Action.START_BY_UI_CONTROLS_OR_GESTURE ->{
                            onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PLAY))
                        }
                        Events.OnVideoLogicEvent.Action.SEEK_BY_UI_CONTROL_OR_GESTURE ->{
                            onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PROGRESS))
                        }
                        Events.OnVideoLogicEvent.Action.SET_SPEED_BY_UI_CONTROLS ->{
                            onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.PLAYBACK_RATE))
                        }
                        Events.OnVideoLogicEvent.Action.SET_MUTE_BY_UI_CONTROLS ->{
                            onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.MUTE))
                        }
                        Events.OnVideoLogicEvent.Action.ENTER_FULLSCREEN_BY_UI_CONTROLS,
                        Events.OnVideoLogicEvent.Action.EXIT_FULLSCREEN_BY_UI_CONTROLS ->{
                            onEvent(Events.OnVideoControlTap(Events.OnVideoControlTap.ControlType.FULLSCREEN))
                        }
                        else -> {
                        }
                    }
                }else if(vtk is Events.FullScreenChange){
                    // Fullscreen is entered with the direction from the props model, not from the
                    // event, so a direction prop of 90 gives 90 here.
                    if(vtk.isEnter){
                        //enter full screen
                        (view as AppbrandPageView).videoView?.enterFullScreen(
                            -1,
                            videoModelWrap.direction,
                            Events.OnVideoLogicEvent.Action.ENTER_FULLSCREEN_BY_OPERATE_CONTEXT
                        )
                    }else{
                        //exit full screen
                        (view as AppbrandPageView).videoView?.exitFullScreen(Events.OnVideoLogicEvent.Action.EXIT_FULLSCREEN_BY_OPERATE_CONTEXT)
                    }
                }else{
                    // Events that have no mapped name are not sent to Lynx.
                    val eventType = VideoEventNames.nameOf(vtk)
                    if (TextUtils.isEmpty(eventType)) {
                        return
                    }
                    // The event is tagged with this UI's sign. Its payload is the event JSON
                    // flattened one level by toMap.
                    val lynxEvent = c_2(this@LynxVideoUI.sign, eventType, vtk.toJson(JSONObject()).toMap())
                    lynxContext.h().a(lynxEvent)
                }
            }
        }
    }

    /**
     * Every cast of view to AppbrandPageView in this class depends on this factory returning that
     * type.
     */
    protected fun createVideoView(context: Context): AppbrandPageView {
        return AppbrandPageView(lynxContext)
    }

    override fun onPropsUpdated() {
        // The props model is sent through toJson and parsed again, so the view receives a model
        // from a separate parse rather than the videoModelWrap that later setters keep changing.
        var vmWrap = VideoModelParser(VideoModelParser(this.videoModelWrap).toJson()).data()
        // On the first pass componentId is written into both the stored model and the copy before
        // setup. update then runs on every pass, including the first one right after setup.
        if(!(view as AppbrandPageView).isInitialized()){
            this.videoModelWrap.videoPlayerId = componentId
            vmWrap.videoPlayerId = componentId
            (view as AppbrandPageView).setup(appContext as MiniAppContext, vmWrap, this.eventListener)
        }
        (view as AppbrandPageView).update(vmWrap)
        super.onPropsUpdated()
    }

    override fun onPagePause() {
        (view as AppbrandPageView).videoView?.onPagePause()
    }

    override fun onPageResume() {
        (view as AppbrandPageView).videoView?.onPageResume()
    }

    override fun onBackPressed(): Boolean {
        // Returns false when there is no video view, so the back press is not consumed.
        return (view as AppbrandPageView).videoView?.onBackPressed() ?: false
    }

    override fun destroy() {
        // super.destroy runs before the player is released.
        super.destroy()
        (view as AppbrandPageView).videoView?.release()
    }

    @LynxUIMethod
    fun operateVideoContext(params: ReadableMap, callback: Callback){
        // With no video view the callback is never invoked. Every other path, including errors,
        // ends in the callback at the end of this method.
        if((view as AppbrandPageView).videoView == null){
            return
        }
        val type = params.getString("type")
        val data = params.getDynamic("data")
        var resultMap = JavaOnlyMap()
        try {
            when(type){
                "play" -> {
                    // play, pause, stop and seek are refused with an errMsg while an ad is loading
                    // or playing, and the player is not touched.
                    if((view as AppbrandPageView).videoView?.videoController?.isAdLoadingOrPlaying() == true){
                        resultMap.putString("errMsg", "ad is loading or playing")
                    }else{
                        (view as AppbrandPageView).videoView?.start(Events.OnVideoLogicEvent.Action.START_BY_OPERATE_CONTEXT)
                    }
                }
                "pause" -> {
                    if((view as AppbrandPageView).videoView?.videoController?.isAdLoadingOrPlaying() == true){
                        resultMap.putString("errMsg", "ad is loading or playing")
                    }else{
                        (view as AppbrandPageView).videoView?.pause(Events.OnVideoLogicEvent.Action.PAUSE_BY_OPERATE_CONTEXT)
                    }
                }
                "stop" -> {
                    if((view as AppbrandPageView).videoView?.videoController?.isAdLoadingOrPlaying() == true){
                        resultMap.putString("errMsg", "ad is loading or playing")
                    }else{
                        (view as AppbrandPageView).videoView?.stop(Events.OnVideoLogicEvent.Action.STOP_BY_OPERATE_CONTEXT)
                    }
                }
                "seek" -> {
                    // data is read before the ad check, so non-numeric data throws into the catch
                    // even when an ad is playing. Seconds become milliseconds with truncation, for
                    // example 2.5 becomes 2500 and 1.2345 becomes 1234.
                    val toSec = data.asDouble()
                    if((view as AppbrandPageView).videoView?.videoController?.isAdLoadingOrPlaying() == true){
                        resultMap.putString("errMsg", "ad is loading or playing")
                    }else{
                        (view as AppbrandPageView).videoView?.seek((toSec * 1000).toInt(), Events.OnVideoLogicEvent.Action.SEEK_BY_OPERATE_CONTEXT)
                    }
                }
                "requestFullScreen" -> {
                    // The !! throws if the video view became null after the check above, and the
                    // catch reports that as "unknown error".
                    val realDirection: Int = (view as AppbrandPageView).videoView!!.videoModel.direction
                    // A map may carry a direction option. A missing key or non-map data falls back
                    // to the current model direction, and an unlisted value such as 180 falls back
                    // to the same value below.
                    val directionOption: Int = if(data.type == ReadableType.Map){
                        data.asMap().getInt("direction", realDirection)
                    }else{
                        realDirection
                    }
                    (view as AppbrandPageView).videoView?.enterFullScreen(
                        -1,
                        if(directionOption in DIRECTIONS) directionOption else realDirection,
                        Events.OnVideoLogicEvent.Action.ENTER_FULLSCREEN_BY_OPERATE_CONTEXT
                    )
                }
                "exitFullScreen" -> {
                    (view as AppbrandPageView).videoView?.exitFullScreen(Events.OnVideoLogicEvent.Action.EXIT_FULLSCREEN_BY_OPERATE_CONTEXT)
                }
                else -> {
                    // An unrecognized or null type gets this message, and no player call is made.
                    resultMap.putString("errMsg", "param:type illegal")
                }
            }
        }catch (e:Exception){
            // Any exception from reading params or from the player becomes this generic message,
            // and the callback still fires.
            resultMap.putString("errMsg", "unknown error")
        }
        // Success and failure both use 0 as the first argument. Callers tell them apart by whether
        // errMsg is present.
        callback.invoke(0, resultMap)
    }

    @LynxProp(name = "src")
    fun setSrc(path: String){
        // Like the other setters, this only changes the stored model. The view sees the new value
        // at the next onPropsUpdated.
        videoModelWrap.filePath = path
    }

    @LynxProp(name = "autoplay", defaultBoolean = false)
    fun setAutoPlay(autoplay: Boolean){
        videoModelWrap.autoplay = autoplay
    }

    @LynxProp(name = "poster")
    fun setPoster(poster: String){
        videoModelWrap.poster = poster
    }

    @LynxProp(name = "loop", defaultBoolean = false)
    fun setLoop(loop: Boolean){
        videoModelWrap.loop = loop
    }

    @LynxProp(name = "show-fullscreen-btn", defaultBoolean = true)
    fun setShowFullScreenBtn(showFullscreenBtn: Boolean){
        videoModelWrap.showFullscreenBtn = showFullscreenBtn
    }

    @LynxProp(name = "show-play-btn", defaultBoolean = true)
    fun setShowPlayBtn(showPlayBtn: Boolean){
        videoModelWrap.showPlayBtn = showPlayBtn
    }

    @LynxProp(name = "controls", defaultBoolean = true)
    fun setControls(controls: Boolean){
        videoModelWrap.controls = controls
    }

    @LynxProp(name = "object-fit")
    fun setObjectFit(objectFit: String){
        // An unlisted value such as "scale-down" is ignored, and the previous fit stays in place.
        if(objectFit in OBJECT_FIT_VALUES){
            videoModelWrap.objectFit = objectFit
        }
    }

    @LynxProp(name = "play-btn-position")
    fun setPlayBtnPosition(playBtnPosition: String){
        // Only "center" or "bottom" is stored. Any other value keeps the current position.
        if(playBtnPosition in PLAY_BTN_POSITIONS){
            videoModelWrap.playBtnPosition = playBtnPosition
        }
    }

    @LynxProp(name = "vslide-gesture", defaultBoolean = false)
    fun setVSlideGesture(vslideGesture: Boolean){
        videoModelWrap.vslideGesture = vslideGesture
    }

    @LynxProp(name = "vslide-gesture-in-fullscreen", defaultBoolean = true)
    fun setVSlideGestureInFullScreen(vslideGestureInFullScreen: Boolean){
        videoModelWrap.vslideGestureInFullscreen = vslideGestureInFullScreen
    }

    @LynxProp(name = "enable-progress-gesture", defaultBoolean = false)
    fun setProgressGesture(enableProgressGesture: Boolean){
        videoModelWrap.enableProgressGesture = enableProgressGesture
    }

    @LynxProp(name = "enable-play-gesture", defaultBoolean = false)
    fun setPlayGesture(enablePlayGesture: Boolean){
        videoModelWrap.enablePlayGesture = enablePlayGesture
    }

    @LynxProp(name = "muted", defaultBoolean = false)
    fun setMuted(muted: Boolean){
        videoModelWrap.muted = muted
    }

    @LynxProp(name = "show-mute-btn", defaultBoolean = false)
    fun setShowMuteBtn(showMuteBtn: Boolean){
        videoModelWrap.showMuteBtn = showMuteBtn
    }

    @LynxProp(name = "show-playback-rate-btn", defaultBoolean = false)
    fun setShowPlaybackRateBtn(showPlaybackRateBtn: Boolean){
        videoModelWrap.showPlaybackRateBtn = showPlaybackRateBtn
    }

    /**
     * The default of -90 is one of the DIRECTIONS entries, so the default is always stored.
     */
    @LynxProp(name = "direction", defaultInt = -90)
    fun setDirection(direction: Int){
        if(direction in DIRECTIONS){
            videoModelWrap.direction = direction
        }
    }

    /**
     * Copies only the top-level keys. A nested object or array stays as the org.json value that
     * opt returns, and a JSON null becomes JSONObject.NULL.
     */
    fun JSONObject.toMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val iterator = this.keys()
        if (iterator != null) {
            while(iterator.hasNext()){
                val key = iterator.next()
                map[key] = this.opt(key)
            }
        }
        return map
    }

    /**
     * Returns the live props model, not the copy last handed to the view.
     */
    fun getVideoModelWrap() = videoModelWrap
}
