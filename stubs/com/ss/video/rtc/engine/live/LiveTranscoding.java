// Stand-in for the RTC SDK's live transcoding settings (com.ss.video.rtc.engine, the maker's RTC
// engine, not served): the layout of the mixed stream, as the join and control messages carry it.
package com.ss.video.rtc.engine.live;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTranscoding {
    private VideoCompositingLayout layout;

    public static class VideoCompositingLayout {
        public JSONObject regions = new JSONObject();
    }

    public void setLayout(VideoCompositingLayout layout) {
        this.layout = layout;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("layout", layout == null ? null : layout.regions);
    }
}
