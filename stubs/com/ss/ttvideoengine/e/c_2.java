// Stand-in for the video engine SDK's download task for a vid or video model
// (com.ss.ttvideoengine, the maker's engine, not served). Resolving a vid to a media URL is the
// engine's own protocol: this stand-in reports such a task as failed.
package com.ss.ttvideoengine.e;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.j.j;
import com.ss.ttvideoengine.model.VideoModel;

public class c_2 extends a_2 {
    final String vid;
    final VideoModel videoModel;
    final Resolution resolution;
    boolean boe;
    int codecType;
    e fetcher;

    c_2(d_2 downloader, String vid, VideoModel videoModel, Resolution resolution) {
        super(downloader, vid + "_" + resolution);
        this.vid = vid;
        this.videoModel = videoModel;
        this.resolution = resolution;
    }

    public String p() { return vid; }

    public VideoModel q() { return videoModel; }

    public boolean r() { return boe; }

    public Resolution s() { return resolution; }

    public void a(boolean boe) { this.boe = boe; }

    public void a(j config) { }

    public void b(int codecType) { this.codecType = codecType; }

    public void a(e fetcher) { this.fetcher = fetcher; }
}
