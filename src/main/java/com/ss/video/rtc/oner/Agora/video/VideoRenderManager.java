/*
 * Keeps one AgoraRenderTool per streamBuyid and tries to bind each SurfaceView or TextureView to
 * only one stored tool. Each put first evicts and releases a stored tool already bound to the new
 * tool's view. It then stores the new tool and releases whichever tool it replaced under the same
 * key.
 */
package com.ss.video.rtc.oner.Agora.video;

import android.view.SurfaceView;
import android.view.TextureView;

import com.ss.video.rtc.oner.Agora.video.render.AgoraRenderTool;

import java.util.HashMap;
import java.util.Map;

public class VideoRenderManager {

    final String TAG = "VideoRenderManager";

    private Map<String, AgoraRenderTool> mVideoRenderMap = new HashMap<>();

    public AgoraRenderTool getRenderTool(String streamBuyid) {
        if(mVideoRenderMap != null) {
            return mVideoRenderMap.get(streamBuyid);
        }
        return null;
    }

    public void put(String streamBuyid, AgoraRenderTool renderTool) {
        if(mVideoRenderMap != null) {
            // Must run before the put. Afterwards, the lookup by view would find renderTool itself
            // and evict the tool just stored.
            checkRenderView(renderTool);
            AgoraRenderTool render = mVideoRenderMap.put(streamBuyid, renderTool);
            if(render != null) {
                render.release();
            }
        }
    }

    /**
     * 释放所有当前的render对象
     */
    public void releaseRenderTool() {
        if (mVideoRenderMap != null) {
            // Releases every stored tool, while the map entries themselves stay in place.
            for (AgoraRenderTool render : mVideoRenderMap.values()) {
                render.release();
            }
        }

    }

    public void checkRenderView(AgoraRenderTool renderTool) {
        // A tool whose view is null matches nothing, and a view type with no case is not checked
        // at all.
        switch (renderTool.getRenderViewType()) {
            case SurfaceView:
                AgoraRenderTool tmp = getRenderTool(renderTool.getSurfaceView());
                if(tmp != null) {
                    // Removing through values() drops the first entry mapped to tmp, whatever key
                    // it is stored under.
                    mVideoRenderMap.values().remove(tmp);
                    tmp.release();
                }
                break;
            case TextureView:
                AgoraRenderTool textureTmp = getRenderTool(renderTool.getTextureView());
                if(textureTmp != null) {
                    mVideoRenderMap.values().remove(textureTmp);
                    textureTmp.release();
                }
                break;

            default:
                break;
        }
    }

    private AgoraRenderTool getRenderTool(SurfaceView surfaceView) {
        if(surfaceView == null) {
            return null;
        }
        if(mVideoRenderMap != null) {
            for(AgoraRenderTool render : mVideoRenderMap.values()) {
                // Matching is by reference, so only the very same view object counts as already in
                // use.
                if(render.getSurfaceView() == surfaceView) {
                    return render;
                }
            }
        }
        return null;
    }

    private AgoraRenderTool getRenderTool(TextureView textureView) {
        if(textureView == null) {
            return null;
        }
        if(mVideoRenderMap != null) {
            for(AgoraRenderTool render : mVideoRenderMap.values()) {
                if(render.getTextureView() == textureView) {
                    return render;
                }
            }
        }
        return null;
    }

}
