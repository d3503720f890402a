/*
 * Runs heap-dump analysis on the IntentService worker thread and broadcasts the outcome.
 * onHandleIntent reads the dump and its config from the intent, optionally raises priority, and
 * runs ContentHelper.analyze, passing the service itself to the helper. It then turns the three
 * result lists into a MemoryWidgetResult and broadcasts that together with the dump. Progress
 * steps go to a ProgressTracker that is created just before analysis begins. When the service is
 * destroyed, it kills its whole process.
 */
package com.bytedance.memory.analyzer;

import android.app.IntentService;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import com.bytedance.memory.heap.HeapDump;
import com.bytedance.memory.model.AnalyseExtraInfo;
import com.bytedance.memory.model.AnalysisResult;
import com.bytedance.memory.model.AnalysisResultItem;
import com.bytedance.memory.model.MemoryWidgetConfig;
import com.bytedance.memory.model.MemoryWidgetResult;
import com.bytedance.memory.util.DebugConfig;
import com.bytedance.memory.util.HeapAnalyzer;
import com.bytedance.memory.util.ProgressTracker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 注册 Intent Service 作为后台服务进行堆转储分析。
 * 当分析结束后，将会通过广播发送结果。
 */
public final class HeapAnalyzerService extends IntentService implements AnalyzerProgressListener {

    /**
     * Replaced for each handled intent just before analysis; onProgress dereferences it, so steps
     * must only be reported after that point.
     */
    private ProgressTracker stepReporter;

    public HeapAnalyzerService() {
        super(HeapAnalyzerService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            HeapAnalyzer.log("HeapAnalyzerService received a null intent, ignoring.");
            return;
        }

        // Both extras are required: if either is missing, the intent is dropped without a
        // broadcast, so receivers hear nothing for that dump.
        HeapDump heapDump = (HeapDump)intent.getSerializableExtra("heapdump_extra");
        MemoryWidgetConfig memoryWidgetConfig = (MemoryWidgetConfig) intent.getSerializableExtra("init_config");

        if (heapDump == null || memoryWidgetConfig == null) {
            HeapAnalyzer.log("heapDump or memoryWidgetConfig is null, ignoring.");
            return;
        }

        if (memoryWidgetConfig.enableSpeedUp()) {
            increasePriority();
        }

        // This is a static flag, so debug logging for the whole process follows whichever dump was
        // handled most recently.
        DebugConfig.enabled = heapDump.isDebug;
        HeapAnalyzer.log("HeapDump %s", heapDump.toString());

        ContentHelper contentHelper = new ContentHelper(heapDump.excludedRefs, this, heapDump.reachAbilityInspectorClasses);
        AnalyseExtraInfo extraInfo = new AnalyseExtraInfo();
        // Assigned after the helper is built but before analyze runs, so any step reported during
        // analysis finds a tracker.
        stepReporter = new ProgressTracker();
        AnalysisResult result = contentHelper.analyze(heapDump.heapDumpFile, extraInfo, memoryWidgetConfig, true);
        HeapAnalyzer.log("BigObjAnalysisResultItems %d, ActivityAnalysisResultItems %d, BitmapAnalysisResultItems %d",
                result.bigObjItems.size(),
                result.activityItems.size(),
                result.bitmapItems.size());
        // The three lists are converted separately and keep their categories, with class counts
        // copied across unchanged.
        MemoryWidgetResult memoryWidgetResult = buildWidgetResult(result);
        sendResultBroadcast(heapDump, memoryWidgetResult);
    }

    private MemoryWidgetResult buildWidgetResult(AnalysisResult results) {
        MemoryWidgetResult widgetResult = new MemoryWidgetResult();
        List<MemoryWidgetResult.ResultLeakNode> bigObjLeakNodes = toLeakNodes(results.bigObjItems);
        List<MemoryWidgetResult.ResultLeakNode> activityLeakNodes = toLeakNodes(results.activityItems);
        List<MemoryWidgetResult.ResultLeakNode> bitmapLeakNodes = toLeakNodes(results.bitmapItems);
        widgetResult.setBigObjLeakNodes(bigObjLeakNodes);
        widgetResult.setActivityLeakNodes(activityLeakNodes);
        widgetResult.setBitmapLeakNodes(bitmapLeakNodes);
        widgetResult.setClassNumbers(results.classNumbers);
        return widgetResult;
    }

    private List<MemoryWidgetResult.ResultLeakNode> toLeakNodes(List<AnalysisResultItem> results) {
        List<MemoryWidgetResult.ResultLeakNode> leakNodes = new ArrayList<>();
        // An empty input still yields an empty list; the size check only gates the log line.
        if (results.size() > 0) {
            HeapAnalyzer.log("results.size %d", results.size());
            for (AnalysisResultItem item : results) {
                MemoryWidgetResult.ResultLeakNode leakNode = new MemoryWidgetResult.ResultLeakNode();
                fillLeakNode(leakNodes, item, leakNode);
            }
        }
        return leakNodes;
    }

    private void fillLeakNode(List<MemoryWidgetResult.ResultLeakNode> leakNodes, AnalysisResultItem item, MemoryWidgetResult.ResultLeakNode leakNode) {
        // Divides the retained size by 1024 and rounds half-up to two decimals: 1000 becomes
        // 0.9765625, which is stored as 0.98.
        double retainedHeapSizeKb = new BigDecimal(item.retainedHeapSize)
                .divide(new BigDecimal(1024), 2, RoundingMode.HALF_UP).doubleValue();
        leakNode.setRetainedHeapSize(retainedHeapSizeKb);
        leakNode.setLeakClass(item.className);

        // When a trace exists, the class name is put on its own first line ahead of it; when there
        // is none, an empty string is stored, never null.
        if (item.leakTrace != null) {
            String leaktrace = item.className + "\n" + item.leakTrace.toString();
            leakNode.setLeakTrace(leaktrace);
        } else {
            leakNode.setLeakTrace("");
        }
        leakNodes.add(leakNode);
    }
    
    private void increasePriority() {
        // Priority is raised only below API 26 and on every manufacturer except the one named
        // here; everywhere else, analysis runs without going foreground.
        if (Build.VERSION.SDK_INT < 26 && !"ZUK".equals(Build.MANUFACTURER)) {
            // Any failure, including a Throwable from startForeground, is caught and logged, so
            // analysis continues either way.
            try {
                startForeground(-10086, new Notification());
                startService(new Intent(this, InnerService.class));
                HeapAnalyzer.log("increasePriority succeed");
            } catch (Throwable e) {
                e.printStackTrace();
                HeapAnalyzer.log("increasePriority failed");
            }
        }
    }

    private void sendResultBroadcast(HeapDump heapDump, MemoryWidgetResult memoryWidgetResult) {
        // Receivers match on this action string and read the dump and result under these two extra
        // keys.
        Intent broadIntent = new Intent("Result_MemoryWidget");
        broadIntent.putExtra("MemoryAnalyseHeapDump", heapDump);
        broadIntent.putExtra("MemoryAnalyseResult", memoryWidgetResult);
        sendBroadcast(broadIntent);
        HeapAnalyzer.log("Result JSONArray : %s", memoryWidgetResult.toString());
    }

    @Override
    public void onProgress(Step step) {
        // Step names are lowercased, so START_ANALYSE is tracked as start_analyse.
        stepReporter.track(step.name().toLowerCase());
        HeapAnalyzer.log("onProgressUpdate %s" , step.name().toLowerCase());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the entire hosting process, not just this service, along with any static state
        // such as DebugConfig.
        Process.killProcess(Process.myPid());
    }

    /**
     * Goes foreground with the same notification id as the analyzer service, then stops itself at
     * once; its onDestroy removes its own foreground notification.
     */
    public static class InnerService extends Service {

        @Override
        public void onCreate() {
            super.onCreate();
            try {
                // A failure here is only printed; stopSelf still runs, so the service never
                // lingers.
                startForeground(-10086, new Notification());
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
            stopSelf();
        }

        @Override
        public void onDestroy() {
            stopForeground(true);
            super.onDestroy();
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
