// Stand-in for the video-shop player framework's video view (com.ss.android.videoshop, the maker's
// player framework, not rebuilt): a plain FrameLayout that draws no video. It creates its engine
// through the factory that it is given (the TTVideoEngine stand-in, which decodes nothing), hands
// it the play entity's source, start position and resolution, drives play, pause, seek, speed,
// resolution switch and release, and tells the listeners of its screen's VideoContext of each
// state change, as the framework does. Its layer host holds the layers: the view sends them the
// framework's player events (111 prepared, 104 play start, 105 playing, 106 paused, 102 completed,
// 113 error, 200 progress, 300 full screen) and runs the commands they send back.
package com.ss.android.videoshop.j;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;
import com.ss.android.videoshop.a.c_2;
import com.ss.android.videoshop.a.e;
import com.ss.android.videoshop.a.f;
import com.ss.android.videoshop.a.m;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineListener;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;
import com.ss.android.videoshop.h.a.LayerHost;
import java.util.List;

public class b_2 extends FrameLayout {
    private e playConfiger;
    private c_2 engineFactory;
    private com.ss.android.videoshop.e.b_2 playEntity;
    private TTVideoEngine engine;
    private Resolution startResolution;
    private Resolution resolution;
    private boolean prepared;
    private boolean completed;
    private boolean released;
    private final PlaybackParams playbackParams = new PlaybackParams();
    private boolean fullScreen;
    private Resolution autoResolution;
    private final LayerHost layerHost = new LayerHost(this);

    private final m inquirer = new m() {
        @Override
        public int a() {
            return engine == null ? 0 : engine.getDuration();
        }

        @Override
        public int b() {
            return engine == null ? 0 : engine.getCurrentPlaybackTime();
        }

        @Override
        public boolean c() {
            return k();
        }

        @Override
        public boolean d() {
            return completed;
        }

        @Override
        public SparseArray<VideoInfo> f() {
            VideoModel model = playEntity == null ? null : playEntity.getVideoModel();
            if (model == null || model.getVideoRef() == null) {
                return null;
            }
            List<VideoInfo> list = model.getVideoRef().getVideoInfoList();
            SparseArray<VideoInfo> infos = new SparseArray<>();
            for (int i = 0; i < list.size(); i++) {
                infos.put(i, list.get(i));
            }
            return infos;
        }

        @Override
        public Resolution g() {
            return startResolution;
        }

        @Override
        public Resolution h() {
            return resolution;
        }

        @Override
        public PlaybackParams i() {
            return playbackParams;
        }

        @Override
        public boolean j() {
            return prepared;
        }

        @Override
        public boolean e() {
            return fullScreen;
        }

        @Override
        public Resolution getAutoResolution() {
            return autoResolution;
        }

        @Override
        public SparseArray<VideoInfo> getVideoInfos() {
            return f();
        }
    };

    private final VideoEngineListener engineListener = new VideoEngineListener() {
        @Override
        public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
            for (f listener : listeners()) {
                listener.a(inquirer, playEntity, playbackState);
            }
            if (playbackState == 1) {
                sendLayerEvent(105);
            } else if (playbackState == 2) {
                sendLayerEvent(106);
            }
        }

        @Override
        public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
        }

        @Override
        public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
        }

        @Override
        public void onBufferingUpdate(TTVideoEngine engine, int percent) {
        }

        @Override
        public void onPrepare(TTVideoEngine engine) {
        }

        @Override
        public void onPrepared(TTVideoEngine engine) {
            prepared = true;
            for (f listener : listeners()) {
                listener.a(inquirer, playEntity);
            }
            sendLayerEvent(111);
        }

        @Override
        public void onRenderStart(TTVideoEngine engine) {
            for (f listener : listeners()) {
                listener.f(inquirer, playEntity);
            }
        }

        @Override
        public void onStreamChanged(TTVideoEngine engine, int type) {
        }

        @Override
        public void onCompletion(TTVideoEngine engine) {
            completed = true;
            for (f listener : listeners()) {
                listener.e(inquirer, playEntity);
            }
            sendLayerEvent(102);
        }

        @Override
        public void onError(Error error) {
            for (f listener : listeners()) {
                listener.a(inquirer, playEntity, error);
            }
            sendLayerEvent(113);
        }

        @Override
        public void onVideoStatusException(int status) {
            for (f listener : listeners()) {
                listener.b(inquirer, playEntity, status);
            }
        }
    };

    public b_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds layers: each gets this view's layer host, and its views are added in order. */
    public void addLayers(com.ss.android.videoshop.h.a.a_2... newLayers) {
        for (com.ss.android.videoshop.h.a.a_2 layer : newLayers) {
            layerHost.a(layer);
        }
    }

    public LayerHost getLayerHost() {
        return layerHost;
    }

    /** The layer of a type, or null. */
    public com.ss.android.videoshop.h.a.a_2 a(int layerType) {
        return layerHost.a(layerType);
    }

    private void sendLayerEvent(int code) {
        layerHost.a(new com.ss.android.videoshop.f.f(code));
    }

    /** Sends the position and duration to the layers (the framework does it as playback goes on). */
    public void notifyProgress() {
        layerHost.a(new com.ss.android.videoshop.event.ProgressChangeEvent(inquirer.b(), inquirer.a()));
    }

    /**
     * A layer's command: the screen's listeners may take it (onExecCommand), else the view runs it:
     * 207 resume, 208 pause, 209 seek, 214 replay, 217 speed, 103/104 full screen on/off, and a
     * resolution command.
     */
    public void execCommand(com.ss.android.videoshop.b.b_2 command) {
        for (f listener : listeners()) {
            if (listener.a(inquirer, playEntity, command)) {
                return;
            }
        }
        if (command instanceof com.ss.android.videoshop.b.c_2) {
            a(((com.ss.android.videoshop.b.c_2) command).getResolution(), false);
            return;
        }
        switch (command.a()) {
            case 207:
                a();
                break;
            case 208:
                b();
                break;
            case 209:
                seekTo(((Number) command.b()).longValue());
                break;
            case 214:
                if (engine != null) {
                    engine.setStartTime(0);
                    engine.seekTo(0, null);
                }
                a();
                break;
            case 217:
                playbackParams.setSpeed(((Number) command.b()).floatValue());
                if (engine != null) {
                    engine.setPlaybackParams(playbackParams);
                }
                break;
            case 103:
            case 104:
                fullScreen = command.a() == 103;
                layerHost.a(new com.ss.android.videoshop.event.FullScreenChangeEvent(fullScreen));
                break;
            default:
                break;
        }
    }

    /** Seek to a position in ms. */
    public void seekTo(long position) {
        if (engine != null) {
            engine.seekTo((int) position, null);
            for (f listener : listeners()) {
                listener.a(inquirer, playEntity, position);
            }
            notifyProgress();
        }
    }

    private List<f> listeners() {
        return VideoContext.a(getContext()).getListeners();
    }

    public void setVideoPlayConfiger(e playConfiger) {
        this.playConfiger = playConfiger;
    }

    public void setVideoEngineFactory(c_2 engineFactory) {
        this.engineFactory = engineFactory;
    }

    /** A new entity releases the engine of the one before. */
    public void setPlayEntity(com.ss.android.videoshop.e.b_2 playEntity) {
        if (engine != null) {
            engine.releaseAsync();
            engine = null;
        }
        this.playEntity = playEntity;
        prepared = false;
        completed = false;
        released = false;
        resolution = playEntity == null || playEntity.getSettings() == null ? null : playEntity.getSettings().getResolution();
        startResolution = resolution;
        autoResolution = resolution;
    }

    /** Play: the first call creates the engine and gives it the entity's source. */
    public void a() {
        if (playEntity == null) {
            return;
        }
        if (engine == null || released) {
            released = false;
            engine = engineFactory != null
                    ? engineFactory.a(getContext(), 0, playEntity, VideoContext.a(getContext()))
                    : new TTVideoEngine(getContext(), 0);
            engine.setListener(engineListener);
            VideoModel model = playEntity.getVideoModel();
            com.ss.android.videoshop.e.a_2 fileSource = playEntity.getFileSource();
            if (model != null) {
                engine.setVideoModel(model);
                if (playConfiger != null) {
                    playConfiger.a(model.getVideoRef());
                }
            } else if (fileSource != null) {
                engine.setDataSource(fileSource.fd, fileSource.offset, fileSource.length);
            }
            if (resolution != null) {
                engine.configResolution(resolution);
            }
            engine.setStartTime((int) playEntity.getStartPosition());
        }
        completed = false;
        sendLayerEvent(104);
        engine.play();
    }

    /** Pause. */
    public void b() {
        if (engine != null) {
            engine.pause();
        }
    }

    /** Release: listeners hear of it before and after. */
    public void c() {
        if (engine == null || released) {
            return;
        }
        for (f listener : listeners()) {
            listener.g(inquirer, playEntity);
        }
        engine.releaseAsync();
        released = true;
        prepared = false;
        for (f listener : listeners()) {
            listener.b(inquirer, playEntity);
        }
    }

    /** Switch to a resolution; auto says whether the switch was chosen by the player. */
    public void a(Resolution resolution, boolean auto) {
        this.resolution = resolution;
        if (resolution != Resolution.Auto) {
            autoResolution = resolution;
        }
        if (engine != null) {
            engine.configResolution(resolution);
        }
        for (f listener : listeners()) {
            listener.a(inquirer, playEntity, resolution, auto);
        }
        layerHost.a(new com.ss.android.videoshop.f.c_2(117, 0));
    }

    /** Whether it is playing. */
    public boolean k() {
        return engine != null && !released && engine.getPlaybackState() == 1;
    }

    /** Whether it is paused. */
    public boolean l() {
        return engine != null && !released && engine.getPlaybackState() == 2;
    }

    /** Whether it is released (or never started). */
    public boolean n() {
        return engine == null || released;
    }

    public m getVideoStateInquirer() {
        return engine == null ? null : inquirer;
    }

    public int getDuration() {
        return inquirer.a();
    }

    public int getCurrentPosition() {
        return inquirer.b();
    }

    /** The engine renders nothing, so there is no frame to capture. */
    public Bitmap getVideoFrame() {
        return null;
    }

    public TTVideoEngine getVideoEngine() {
        return engine;
    }
}
