// Stand-in for the video engine SDK's download task for URLs (com.ss.ttvideoengine, the maker's
// engine, not served): the first URL that answers is downloaded.
package com.ss.ttvideoengine.e;

public class b_2 extends a_2 {
    final String[] urls;
    final String mediaKey;

    b_2(d_2 downloader, String[] urls, String urlsKey, String mediaKey) {
        super(downloader, urlsKey);
        this.urls = urls;
        this.mediaKey = mediaKey;
    }

    public String[] p() { return urls; }

    public String q() { return mediaKey; }
}
