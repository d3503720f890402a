package com.tt.miniapp.media.edit;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.tt.miniapp.media.callback.PreEditCallback;
import com.tt.miniapphost.report.ApiReportHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pre-edit of a recorded video (its ranges joined at a speed, with a transition). The video
 * editor that would do it is not in this host: no edit starts, the listener is told so and the
 * task id is -1.
 */
public class MediaDurationUtils {
    private MediaDurationUtils() {
    }

    public static int getDuration(String path) {
        return com.tt.miniapp.media.util.MediaDurationUtils.getDuration(path);
    }

    public static int startEdit(String inputPath, String outputPath, int[] videoRange, float speed, String transition,
                                PreEditCallback listener) {
        listener.onFail(-1007, "no video editor");
        return -1;
    }

    public static boolean cancelEdit(int taskId) {
        return false;
    }

    /** Reports a pre-edit's result: 0 or the failure's code, and the edited video's length. */
    public static void reportResult(BdpAppContext context, int code, long duration) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("duration", duration);
        } catch (JSONException ignored) {
        }
        ApiReportHelper.reportWithCode(context, null, null, "mg_pre_edit_result", code, extra);
    }
}
