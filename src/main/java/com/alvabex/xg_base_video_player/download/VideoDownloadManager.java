/*
 * Bridges a Flutter method channel and event channel to the object returned by d_2.a(). Incoming
 * method calls carry a JSON array of task descriptions, and parseTasks turns each one into a c_2
 * (type "vid") or a b_2 (type "url") through createTask; cancel, resume and suspend then act on
 * those objects. The instance is passed to d_2.a().a(this) as an f, and each f override turns its
 * task into a plain map with buildTaskMap. That map goes out through the event sink, or through
 * the method channel for the whole list, and the same arguments are then forwarded to the listener
 * saved before that call. eventSink is shared by the stream handler and the overrides, and stays
 * null until the Dart side listens.
 */
package com.alvabex.xg_base_video_player.download;

import android.content.Context;
import android.util.Log;

import com.alvabex.xg_base_video_player.UrlKeyUtils;
import com.alvabex.xg_base_video_player.XgBaseVideoPlayerPlugin;
import com.alvabex.xg_base_video_player.util.JsonArrayUtils;
import com.alvabex.xg_base_video_player.util.ResolutionUtils;
import com.alvabex.xg_base_video_player.util.VideoModelParser;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.e.a_2;
import com.ss.ttvideoengine.e.b_2;
import com.ss.ttvideoengine.e.c_2;
import com.ss.ttvideoengine.e.d_2;
import com.ss.ttvideoengine.e.e;
import com.ss.ttvideoengine.e.f;
import com.ss.ttvideoengine.j.j;
import com.ss.ttvideoengine.model.VideoModel;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoDownloadManager implements f, MethodChannel.MethodCallHandler {

    /**
     * Captured from d_2.a().b() before d_2.a().a(this) runs, so it holds what that returned
     * beforehand. Every override forwards to it only when it is non-null.
     */
    private final f listener;

    private final Context context;

    private final MethodChannel methodChannel;
    private final EventChannel eventChannel;

    /**
     * Set by onListen and cleared by onCancel. While it is null, sendEvent drops task events.
     */
    public EventChannel.EventSink eventSink;

    /**
     * Installs this instance as the method handler and a stream handler on the event channel, then
     * configures d_2.a(). The configuration must come after listener is read, as described at the
     * listener field.
     */
    public VideoDownloadManager(Context context, EventChannel eventChannel, MethodChannel methodChannel) {
        this.context = context;
        this.methodChannel = methodChannel;
        this.methodChannel.setMethodCallHandler(this);

        // The assert runs only when assertions are enabled. Otherwise a null eventChannel fails
        // with a NullPointerException at setStreamHandler.
        assert eventChannel != null;
        this.eventChannel = eventChannel;
        this.eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink eventSink) {
                VideoDownloadManager.this.eventSink = eventSink;
            }

            @Override
            public void onCancel(Object arguments) {
                VideoDownloadManager.this.eventSink = null;
            }
        });


        this.listener = d_2.a().b();
        d_2.a().a(1L);
        // The product is 1024 × 1024 × 1024 = 1,073,741,824, computed in long arithmetic because
        // the first factor is 1024L.
        d_2.a().b(1024L * 1024 * 1024);
        d_2.a().a(this);
        d_2.a().a(context);
    }

    /**
     * Each element is built separately, and a throw from one element (missing "type", non-object
     * entry giving null to createTask) is printed and skipped. A null result from an unknown type
     * is also dropped. For example, [vid entry, {"type":"x"}, url entry] yields two tasks. A null
     * array throws at length() and reaches the caller's catch.
     */
    private List<a_2> parseTasks(JSONArray allTasks) {
        List<a_2> tasks = new ArrayList<>();
        for (int i = 0; i < allTasks.length(); i++) {
            JSONObject v = (JSONObject) allTasks.optJSONObject(i);
            try {
                a_2 task = createTask(v);
                if (task != null) {
                    tasks.add(task);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return tasks;
    }

    private List<Map<String, Object>> buildTaskMaps(List<a_2> allTasks) {
        List<Map<String, Object>> taskMaps = new ArrayList<>();
        if (allTasks == null) {
            return taskMaps;
        }
        for (a_2 task : allTasks) {
            taskMaps.add(buildTaskMap(task));
        }
        return taskMaps;
    }

    /**
     * Only c_2 and b_2 are recognised, so any other a_2 yields an empty map. For c_2, "videoModel"
     * is added only when the model's JSON info has "video_info". Its value may be null if that
     * object has no "data".
     */
    private Map<String, Object> buildSourceMap(a_2 task) {
        Map<String, Object> taskMap = new HashMap<>();
        if (task instanceof c_2) {
            c_2 videoTask = (c_2) task;
            VideoModel videoModel = videoTask.q();
            Resolution resolution = videoTask.s();
            String vid = videoTask.p();
            taskMap.put("type", "vid");
            taskMap.put("vid", vid);
            taskMap.put("boe", videoTask.r());

            if (videoModel != null) {
                JSONObject videoModelInfo = videoModel.getJsonInfo();
                if (videoModelInfo != null) {
                    JSONObject videoInfo = videoModelInfo.optJSONObject("video_info");
                    if (videoInfo != null) {
                        JSONObject videoInfoData = videoInfo.optJSONObject("data");
                        taskMap.put("videoModel", videoInfoData);
                    }
                }
            }
            taskMap.put("resolution", ResolutionUtils.resolutionToInt(resolution));
        } else if (task instanceof b_2) {
            b_2 urlTask = (b_2) task;
            taskMap.put("type", "url");
            taskMap.put("urls", urlTask.p());
            taskMap.put("key", urlTask.q());
        }
        return taskMap;
    }

    /**
     * Copies the source map, adds "localFilePath", "desc" and "error" only when non-null, and
     * always adds both byte counts and state.
     */
    private Map<String, Object> buildTaskMap(a_2 task) {
        Map<String, Object> taskMap =  new HashMap<>(buildSourceMap(task));
        if (task.a() != null) {
            taskMap.put("localFilePath", task.a());
        }
        if (task.d() != null) {
            taskMap.put("desc", task.d());
        }
        if (task.f() != null) {
            taskMap.put("error", task.f().toMap());
        }
        taskMap.put("bytesExpectedToReceive", task.b());
        taskMap.put("bytesReceived", task.c());
        taskMap.put("state", task.e());
        return taskMap;
    }

    /**
     * A missing "type" throws JSONException, and an unrecognised type returns null, which
     * parseTasks discards. "desc" defaults to the empty string.
     */
    private a_2 createTask(JSONObject source) throws Throwable {
        String type = source.getString("type");
        String desc = source.optString("desc", "");

        a_2 task = null;
        switch (type) {
            case "vid": {
                // "vid" and "resolution" are required through getString and getInt even when
                // "videoModel" is supplied. A resolution code outside 0–18 becomes
                // Resolution.Undefine.
                String vid = source.getString("vid");
                Resolution resolution = ResolutionUtils.intToResolution(source.getInt("resolution"));
                boolean enableBytevc1 = source.optBoolean("enableBytevc1", false);
                boolean enableDash = source.optBoolean("enableDash", false);;
                boolean enableHttps = source.optBoolean("enableHttps", false);;
                boolean enableBoe = source.optBoolean("enableBoe", false);;

                JSONObject videoModelJson = source.optJSONObject("videoModel");
                c_2 videoTask;
                // With a videoModel, the enableBytevc1, enableDash and enableHttps flags are not
                // passed on. Only the vid-based call takes them, while enableBoe is applied in
                // both branches.
                if (videoModelJson != null) {
                    VideoModel videoModel = VideoModelParser.fromJson(videoModelJson);
                    videoTask = d_2.a()
                            .a(videoModel, resolution);
                } else {
                    videoTask = d_2.a()
                            .a(vid, resolution, enableBytevc1, enableDash, enableHttps);
                }
                videoTask.a(enableBoe);

                videoTask.a((j) null);

                videoTask.b(1);
                // The two-argument overload returns null. The three-argument one looks up a
                // fetcher by str in XgBaseVideoPlayerPlugin.globalVodFetcherManager and returns
                // its apiForFetcher(map, i).
                videoTask.a(new e() {
                    @Override
                    public String a(String str, int i) {
                        return null;
                    }

                    @Override
                    public String a(Map<String, String> map, String str, int i) {
                        return XgBaseVideoPlayerPlugin.globalVodFetcherManager.getFetcher(str).apiForFetcher(map, i);
                    }
                });
                videoTask.a(desc);
                task = videoTask;
                break;
            }
            case "url": {
                JSONArray urls = source.getJSONArray("urls");
                // The third argument comes from the "vid" field, which optString turns into the
                // empty string when absent. "urls" is required and throws JSONException if
                // missing.
                String key = source.optString("vid");

                String[] urlsArray = JsonArrayUtils.toStringArray(urls);
                String urlsKey = UrlKeyUtils.keyForUrls(urlsArray);

                b_2 urlTask = d_2.a()
                        .a(urlsArray, urlsKey, key);
                task = urlTask;
                urlTask.a(desc);
                break;
            }
        }

        return task;
    }

    /**
     * cancelTasks, resumeTasks and suspendTasks differ only in which no-argument method they call
     * on each task: g, i and h in turn.
     */
    public void cancelTasks(List<a_2> tasks) {
        for (a_2 task : tasks) {
            task.g();
        }
    }

    public void resumeTasks(List<a_2> tasks) {
        for (a_2 task : tasks) {
            task.i();
        }
    }

    public void suspendTasks(List<a_2> tasks) {
        for (a_2 task : tasks) {
            task.h();
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.d("VideoDownloadManager", "flutter -> native, onMethodCall: " + call.method + " arguments: " + call.arguments);
        switch (call.method) {
            case "getAllTasks":
                // Replies null at once. The only place here that sends the task list to Dart is
                // notifyAllTasksLoaded, called from the list-taking override of a.
                d_2.a().a(context);
                result.success(null);
                return;
            case "addTasks":
                try {
                    // Success is sent even when every entry failed, because parseTasks swallows
                    // per-entry errors.
                    parseTasks((JSONArray) call.arguments);
                    result.success(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    result.error("10006", "tasks MUST be List<Map<String, Object>>", null);
                }
                return;
            case "cancelTasks":
                try {
                    List<a_2> tasks = parseTasks((JSONArray) call.arguments);
                    cancelTasks(tasks);
                    result.success(null);
                } catch (Exception e) {
                    result.error("10006", "tasks MUST be List<Map<String, Object>>", null);
                }
                return;
            case "resumeTasks":
                try {
                    List<a_2> tasks = parseTasks((JSONArray) call.arguments);
                    resumeTasks(tasks);
                    result.success(null);
                } catch (Exception e) {
                    result.error("10006", "tasks MUST be List<Map<String, Object>>", null);
                }
                return;
            case "suspendTasks":
                try {
                    List<a_2> tasks = parseTasks((JSONArray) call.arguments);
                    suspendTasks(tasks);
                    result.success(null);
                } catch (Exception e) {
                    result.error("10006", "tasks MUST be List<Map<String, Object>>", null);
                }
                return;
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * Uses the method channel rather than the event sink, so the list is sent even when nobody
     * listens. A null list becomes an empty list in buildTaskMaps.
     */
    private void notifyAllTasksLoaded(List<a_2> allTasks) {
        List<Map<String, Object>> allTaskMaps = buildTaskMaps(allTasks);
        methodChannel.invokeMethod("allTasksLoaded", allTaskMaps);
    }

    private void sendEvent(Object taskMap) {
        // Reads the field once, so the null check and success() use the same sink even if onCancel
        // clears the field in between.
        EventChannel.EventSink sink = this.eventSink;
        if (sink == null) {
            return;
        }
        sink.success(taskMap);
    }

    @Override
    public void a(d_2 downloader, a_2 task, com.ss.ttvideoengine.utils.Error error) {
        Log.d("VideoDownloadManager", "downloaderDidComplete " + task.toString() + " error: " + error);
        Map<String, Object> map = new HashMap<>();
        map.put("task", buildTaskMap(task));
        map.put("event", "downloaderComplete");
        if (error != null) {
            map.put("error", error.toMap());
        }
        sendEvent(map);

        if (listener != null) {
            listener.a(downloader, task, error);
        }
    }
    @Override
    public void a(d_2 downloader, a_2 task, long j2, long j3) {
        Log.d("VideoDownloadManager", "downloaderWriteData " + task.toString() + " bytesWritten: " + j2 + " timeMS: " + j3);
        Map<String, Object> map = new HashMap<>();
        map.put("task", buildTaskMap(task));
        map.put("event", "downloaderWriteData");
        map.put("bytesWritten", j2);
        map.put("timeMS", j3);
        sendEvent(map);

        if (listener != null) {
            listener.a(downloader, task, j2, j3);
        }
    }

    @Override
    public void b(d_2 downloader, a_2 task, long j2, long j3) {
        Log.d("VideoDownloadManager", "downloaderDidResume " + task.toString() + " fileOffset: " + j2 + " expectedTotalBytes: " + j3);
        Map<String, Object> map = new HashMap<>();
        map.put("task", buildTaskMap(task));
        map.put("event", "downloaderResume");
        map.put("fileOffset", j2);
        map.put("expectedTotalBytes", j3);
        sendEvent(map);

        if (listener != null) {
            listener.b(downloader, task, j2, j3);
        }
    }

    @Override
    public void a(d_2 downloader, List<a_2> list, com.ss.ttvideoengine.utils.Error error) {
        if (list != null) {
            Log.d("VideoDownloadManager", "load all task end,  size = " + list.size());
        } else {
            Log.d("VideoDownloadManager", "load all task end,  `allTasks` object is null");
        }
        notifyAllTasksLoaded(list);

        if (listener != null) {
            listener.a(downloader, list, error);
        }
    }

    @Override
    public void a(d_2 downloader, a_2 task, int i) {
        Log.d("VideoDownloadManager", "downloaderStateChanged " + task.toString() +  " state: " + i);
        Map<String, Object> map = new HashMap<>();
        map.put("task", buildTaskMap(task));
        map.put("event", "downloaderStateChanged");
        map.put("state", i);

        sendEvent(map);

        if (listener != null) {
            listener.a(downloader, task, i);
        }
    }
}
