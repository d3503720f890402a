package com.ss.video.rtc.oner.handler;

import android.graphics.Rect;

import com.ss.video.rtc.engine.SubscribeState;
import com.ss.video.rtc.engine.ByteStream;
import com.ss.video.rtc.engine.SubscribeConfig;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;

import org.json.JSONObject;

/**
 * Every callback has an empty default body, so a subclass overrides only the events it needs. A
 * new callback must get a body too, or every existing subclass stops compiling.
 */
@SuppressWarnings("unused")
public abstract class OnerEngineHandler {

    // ----------------------------------------------------------------------------------------------------------------
    // region DeviceTestHandler related callback
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Notifies that the configuration of the engine have been modified successfully.
     */
    public void onConfigureEngineSuccess() {
    }

    /**
     * Occurs when the network type changes.
     *
     * @param type The new network type.
     */
    public void onNetworkTypeChanged(int type) {
    }

    /**
     * Occurs when the first remote audio decodes.
     *
     * @param uid     The ID of the remote user.
     * @param elapsed The time elapsed (ms) from the local user calling joinChannel method until
     *                this event occurs.
     */
    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
    }

    /**
     * Occurs when the local video stops.
     */
    public void onVideoStopped() {
    }

    /**
     * Reports the statistics of its AudioEngine and the VideoEngine.
     *
     * @param stats The statistics. See RtcStats.
     */
    public void onRtcStats(RtcStats stats) {
    }

    /**
     * Occurs when the local video stream state changes.
     * This callback indicates the state of the local video stream, including camera capturing.
     *
     * @param uid     The ID of the user.
     * @param enabled Whether or the camera capturing is enabled.
     *                <ul>
     *                <li>True: The camera capturing is enabled.</li>
     *                <li>False: The camera capturing is not enabled.</li>
     *                </ul>
     */
    public void onUserEnableLocalVideo(String uid, boolean enabled) {
    }

    // endregion DeviceTestHandler related callback

    // ----------------------------------------------------------------------------------------------------------------
    // region Channel related callback
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Reports whether the locally published stream has fallen back to audio only.
     *
     * @param enabled Whether the local publishing has fallen back to audio only.
     */
    public void onLocalPublishFallbackToAudioOnly(boolean enabled) {
    }

    /**
     * Occurs when the first local audio frame is sent.
     *
     * @param elapsed Time elapsed (ms) from the local user calling joinChannel until the SDK triggers this callback.
     * @hide
     */
    public void onFirstLocalAudioFrame(int elapsed) {
    }

    /**
     * Occurs when the first remote audio frame is received by the local user.
     *
     * @param uid     user ID of remote user to subscribe.
     * @param elapsed Time elapsed (ms) from the local user calling joinChannel until the SDK triggers this callback.
     * @hide
     */
    public void onFirstRemoteAudioFrame(String uid, int elapsed) {
    }

    /**
     * Occurs when a stream has been published to Live Streaming
     * this callback will be triggered
     *
     * @param url   The CDN streaming URL.
     * @param error The state code.
     */
    public void onStreamPublished(String url, int error) {
    }

    /**
     * Broadcasts the successful removal of an original stream from Live Streaming
     * when you removing stream's transcoding configuration by invoking
     */
    public void onStreamUnpublished(String url) {
    }

    /**
     * Occurs when the transcoding configuration is updated.
     */
    public void onTranscodingUpdated() {
    }

    /**
     * Reports the statistics of the uploading local audio stream.
     *
     * @param stats Statistics of the uploading local audio stream. See LocalAudioStats.
     */
    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    /**
     * Reports the statistics of the audio stream from each remote stream.
     *
     * @param stats The statistics of the received remote audio streams. See RemoteAudioStats.
     */
    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    /**
     * This callback is triggered on result method:addPublishStreamUrl or removePublishStreamUrl
     * after the streaming's data has been sent to CDN.
     *
     * @param url   The CDN streaming URL.
     */
    public void onStreamPublishSucceed(String url) {
    }

    /**
     * Occurs when the stream which is injected has been added.
     *
     * @param url   The CDN streaming URL.
     * @param error The error code while adding the injected stream.
     */
    public void onStreamInjectedStatus(String url, String uid, int error) {
    }

    /**
     * On Remote User Joined
     *
     * @param uid     user ID of remote user to subscribe.
     * @param elapsed Time elapsed (ms) from the local user calling joinChannel until the SDK triggers this callback.
     * @hide
     */
    public void onUserJoined(String uid, int elapsed) {
    }

    /**
     * On Remote User Offline
     *
     * @param uid    user ID of remote user to subscribe.
     * @param reason Offline reason
     * @hide
     */
    public void onUserOffline(String uid, int reason) {
    }

    // endregion Channel related callback

    // ----------------------------------------------------------------------------------------------------------------
    // region Video related callback
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Reports the statistics of the local video stream.
     *
     * @param stats The local video stats.
     */
    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    /**
     * Reports the statistics of each remote video stream before decoding.
     *
     * @param stats The statistics of the received remote video streams. See RemoteVideoStats.
     */
    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    /**
     * Occurs when the first local video frame displays on the UI.
     *
     * @param width   width of the first local video frame.
     * @param height  height of the first local video frame.
     * @param elapsed Time elapsed (ms) until the SDK triggers this callback.
     */
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    /**
     * On Remote video stream decoded
     *
     * @param uid     user ID of remote user to subscribe.
     * @param width   Width of decoded video stream
     * @param height  Height of decoded video stream
     * @param elapsed Time elapsed (ms) from the local user calling joinChannel until the SDK triggers this callback.
     * @hide
     */
    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
    }

    /**
     * On Remote video stream arrived
     *
     * @param uid     user ID of remote user to subscribe.
     * @param width   Width of video stream
     * @param height  Height of video stream
     * @param elapsed Time elapsed (ms) from the local user calling joinChannel until the SDK triggers this callback.
     * @hide
     */
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
    }

    /**
     * Occurs when a user rejoin channel.
     *
     * @param channel The channel name.
     * @param uid     The ID of the user who joins the channel.
     * @param elapsed Time elapsed (ms) from the user calling joinChannel until this method is called.
     * @hide
     */
    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    // endregion Video related callback

    // ----------------------------------------------------------------------------------------------------------------
    // region Audio/Media related callback
    //-----------------------------------------------------------------------------------------------------------------

    /**
     * Occurs when the local audio playback route changes.
     *
     * @param routing The audio output routing
     */
    public void onAudioRouteChanged(int routing) {
    }

    /**
     * Occurs when the microphone is enabled/disabled.
     *
     * @param enabled Whether the microphone is enabled/disabled.
     *                <ul>
     *                <li>True: The microphone is enabled.</li>
     *                <li>False: The microphone is not enabled.</li>
     *                </ul>
     */
    public void onMicrophoneEnabled(boolean enabled) {
    }

    /**
     * Occurs when the audio effect file is played over.
     *
     * @param openId The audio effect ID.
     */
    public void onAudioEffectFinished(int openId) {
    }

    /**
     * Occurs when the audio mixing file is played out.
     */
    public void onAudioMixingFinished() {
    }

    /**
     * Indicates the volume information of the users.
     *
     * @param speakers    An array containing the volume information of users.
     * @param totalVolume Total volume after audio mixing.
     */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    /**
     * Rotation comes as a separate int next to width and height.
     */
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
    }

    /**
     * The focus area is a Rect, in whatever coordinates the caller uses.
     */
    public void onCameraFocusAreaChanged(Rect rect) {
    }

    /**
     * This callback names the user parameter userId, while its neighbours use uid; both carry the
     * user ID string.
     */
    public void onStreamSubscribed(SubscribeState state, String userId, SubscribeConfig config) {
    }

    /**
     * onUserEnableAudio and onUserEnableLocalAudio have the same signature but are separate
     * callbacks. Overriding one does not catch the other.
     */
    public void onUserEnableAudio(String uid, boolean enabled) {
    }

    public void onUserEnableLocalAudio(String uid, boolean enabled) {
    }

    public void onUserEnableVideo(String uid, boolean enabled) {
    }

    /**
     * The flag here is named muted, so true means the opposite of true in the enable callbacks
     * above.
     */
    public void onUserMuteVideo(String uid, boolean muted) {
    }

    public void onUserMuteAudio(String uid, boolean muted) {
    }

    /**
     * Occurs on notice warning event
     *
     * @param warn Warning code
     */
    public void onWarning(int warn) {
    }

    /**
     * Occurs on notice error event
     *
     * @param err Error code
     */
    public void onError(int err) {
    }

    /**
     * delay and lost are shorts, so a caller holding ints must narrow them. A value above 32767
     * wraps; for example, 40000 arrives as -25536.
     */
    public void onAudioQuality(String uid, int quality, short delay, short lost) {
    }

    /**
     * Unlike onNetworkQuality, this carries no user ID and only one quality value.
     */
    public void onLastmileQuality(int quality) {
    }

    /**
     * Send and receive quality are reported separately for each user.
     */
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
    }

    /**
     * Occurs on receive byte stream callback event
     */
    public void onStreamAdd(ByteStream stream) {
    }

    /**
     * Occurs on notice byte stream removed event
     */
    public void onStreamRemove(ByteStream stream) {
    }

    /**
     * Occurs on notice byte Stream message event
     */
    public void onStreamMessage(String uid, int streamId, byte[] data) {
    }

    /**
     * Occurs on notice byte Stream message error event
     */
    public void onStreamMessageError(String uid, int streamId, int code, int missed, int cached) {
    }

    /**
     * A single boolean covers both directions of the change, so the handler must branch on its
     * value.
     */
    public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover) {
    }

    /**
     * The audio and video transport stats callbacks share one signature: delay, lost and receive
     * bitrate per user. One helper can serve both.
     */
    public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitRate) {
    }

    public void onRemoteVideoTransportStats(String uid, int delay, int lost, int rxKBitRate) {
    }

    /**
     * This has the same parameters as onRejoinChannelSuccess. Override both to see every
     * successful join.
     */
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    /**
     * Receives the same RtcStats type as onRtcStats.
     */
    public void onLeaveChannel(RtcStats stats) {
    }

    public void onRemoteVideoStateChanged(String uid, int state) {
    }

    /**
     * Lost, interrupted and banned are three separate no-argument callbacks. A handler tracking
     * connection state must override all three.
     */
    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionBanned() {
    }

    public void onActiveSpeaker(String uid) {
    }

    /**
     * The error code comes first, then the API name and its result string.
     */
    public void onApiCallExecuted(int error, String api, String result) {
    }

    public void onMediaEngineLoadSuccess() {
    }

    public void onMediaEngineStartCallSuccess() {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onCameraReady() {
    }

    /**
     * The single string argument is passed unchanged. onRequestToken, by contrast, carries no
     * argument.
     */
    public void onTokenPrivilegeWillExpire(String string) {

    }

    public void onRequestToken() {
    }

    /**
     * The start, success and error callbacks for a provider switch take no arguments, so no
     * provider details reach the handler through them.
     */
    public void onRtcProviderSwitchStart() {

    }

    public void onRtcProviderSwitchSuccess() {

    }

    public void onRtcProviderSwitchError() {

    }

    /**
     * Each log arrives as a type string plus a JSONObject body.
     */
    public void onLogReport(String logType, JSONObject log) {

    }

    /**
     * endregion Audio/Media related callback
     */
}
