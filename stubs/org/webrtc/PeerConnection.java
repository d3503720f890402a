// Stand-in for WebRTC's peer connection (org.webrtc, not served as a Java library; a device with no real media): offers and answers are made and set with their observers told, ICE gathering completes at once; no media flows.
package org.webrtc;

import com.bytedance.webrtc.TrackInitParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each call's callbacks on one daemon signalling thread and moves its observer through states
 * at once, with no network; descriptions are a fixed text plus one media section per track.
 */
public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState state);

        void onIceConnectionChange(IceConnectionState state);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState state);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    /** Receives the connection's statistics. */
    public interface StatsCallback {
        void onStatsDelivered(RTCStatsReport report);
    }

    // The library's signalling thread: observers hear from it, never from the caller's thread.
    private final ExecutorService signaling = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "webrtc-signaling");
        thread.setDaemon(true);
        return thread;
    });
    private final Observer observer;
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private SessionDescription localDescription;
    private boolean audioPlayout;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    private static String sdp(SessionDescription.Type type, List<MediaStreamTrack> tracks) {
        StringBuilder text = new StringBuilder("v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (MediaStreamTrack track : tracks) {
            text.append(track instanceof AudioTrack ? "m=audio" : "m=video").append(" 9 UDP/TLS/RTP/SAVPF 0\r\n")
                    .append("a=").append(type == SessionDescription.Type.OFFER ? "sendrecv" : "recvonly").append("\r\n")
                    .append("a=msid:").append(track.id()).append("\r\n");
        }
        return text.toString();
    }

    /** An offer of the connection's tracks. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        List<MediaStreamTrack> offered = new ArrayList<>(tracks);
        // Unlike WebRTC, the constraints are ignored and the offer lists the tracks added so far,
        // copied before the hand-off.
        signaling.execute(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp(SessionDescription.Type.OFFER, offered))));
    }

    /** Sets the local description; then the candidates are gathered (none but the host's, at once). */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        signaling.execute(() -> {
            localDescription = description;
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(description.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            // Unlike WebRTC, no onIceCandidate ever comes: gathering goes to GATHERING and then
            // COMPLETE back to back.
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
    }

    /** Sets the peer's description; with the answer in place the connection is up (no media flows). */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        signaling.execute(() -> {
            // Only a null text or one not starting with "v=0" fails; WebRTC parses the whole
            // description.
            if (description.description == null || !description.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("invalid session description");
                return;
            }
            sdpObserver.onSetSuccess();
            // Any accepted description, offer or answer alike, goes straight to STABLE and
            // CONNECTED without any checks with the peer.
            observer.onSignalingChange(SignalingState.STABLE);
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        });
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public boolean addTrack(MediaStreamTrack track, List<String> streamIds) {
        return tracks.add(track);
    }

    public boolean addTrack(MediaStreamTrack track, TrackInitParameters parameters, List<String> streamIds) {
        return tracks.add(track);
    }

    public void removeStream(MediaStream stream) {
        tracks.removeAll(stream.audioTracks);
        tracks.removeAll(stream.videoTracks);
    }

    public void setAudioPlayout(boolean playout) {
        audioPlayout = playout;
    }

    /** The connection's statistics: one entry a track, with no bytes sent or received. */
    public void getStats(StatsCallback callback) {
        List<MediaStreamTrack> current = new ArrayList<>(tracks);
        signaling.execute(() -> {
            Map<String, RTCStats> stats = new HashMap<>();
            for (MediaStreamTrack track : current) {
                Map<String, Object> members = new HashMap<>();
                members.put("trackIdentifier", track.id());
                members.put("kind", track instanceof AudioTrack ? "audio" : "video");
                members.put("audioLevel", 0.0);
                members.put("bytesSent", 0L);
                stats.put(track.id(), new RTCStats("track", members));
            }
            callback.onStatsDelivered(new RTCStatsReport(stats));
        });
    }

    public void dispose() {
        if (!closed) {
            closed = true;
            signaling.execute(() -> observer.onIceConnectionChange(IceConnectionState.CLOSED));
            signaling.shutdown();
        }
    }
}
