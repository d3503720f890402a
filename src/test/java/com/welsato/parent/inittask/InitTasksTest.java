package com.welsato.parent.inittask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hpath.BaseHPathHolder;
import com.bytedance.lego.init.InitTaskRegistry;
import com.bytedance.lego.init.f;
import com.bytedance.lego.init.model.InitPeriod;
import com.bytedance.lego.init.model.TaskInfo;
import com.bytedance.lego.init.util.TaskProcessHelper;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.welsato.android.h.parent.R;
import com.welsato.android.quality.core.base.GlobalConfig2;
import com.welsato.common.base.ChannelUtil;
import com.welsato.common.store.config.ApkConfigPrefs;
import com.welsato.common.net.ttnet.BoeInterceptor;
import com.welsato.common.net.ttnet.RecommendSwitchInterceptor;
import com.welsato.common.thread.IoSchedulerHandler;
import com.welsato.common.track.Event;
import com.welsato.common.track.EventLogger;
import com.welsato.loadretry.core.ILoad;
import com.welsato.loadretry.core.Load;
import com.welsato.loadretry.core.LoadManager;
import com.welsato.parent.module.api.privacy.IPrivacyService;
import com.welsato.parent.module.basebiz.ext.ExtKtKt;
import com.welsato.parent.module.basebiz.store.HPath;
import com.welsato.parent.module.flutter.interceptor.ProfileTokenInterceptor;
import com.welsato.parent.module.basebiz.store.db.HDatabaseManager;
import com.welsato.parent.module.basebiz.store.db.usermeta.UserMetaDao;
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs;
import com.welsato.uikit.widget.view.IconfontTextView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The lego scheduler runs this part's tasks of the main process, as InitTaskRegistry lists them:
 * each in the periods between the start marker it waits for and the end marker that waits for it,
 * after the tasks it waits for; the delay task once the launch is over. What the tasks set up that
 * no other test looks at is checked after the run.
 */
@RunWith(RobolectricTestRunner.class)
public class InitTasksTest {
    private static final String[] TASKS = {"executor_task", "rxjava_handler_task", "camera_sdk_task",
            "event_log_task", "praise_dialog_sdk_task", "recommend_switch_sync_task", "debug_tool_task",
            "godzilla_task", "npth_task", "hpath_task", "sec_sdk_task", "webview_task", "alive_manager_task",
            "jacoco_task", "tiny_thread_task_1", "healthy_kit_task", "hdatabase_task", "recommend_switch_task",
            "boe_task", "push_task", "robust_task", "uikit_task", "fresco_task", "fragment_executor_task",
            "video_sdk_task", "tiny_ui_task", "flutter_task", "flutter_preload_task", "quality_sdk_task",
            "ttnet_task", "downloader_config_task", "sp_preload", "startup_request_task", "photosearch_sdk_task",
            "hlogger_task", "settings_preload", "auth_token_task", "fix_webview_arm64_crash_task", "lucky_cat_sdk_task",
            "push_necessary_task", "exercise_time_receiver_task", "ttcjpay_task", "ttwebview_task", "zlink_task"};

    @After
    public void leaveTheSavedEnvironment() {
        // the environment that boe_task applied from the saved one is the process's
        BoeInterceptor.Companion.updateEnv(0);
        BoeInterceptor.Companion.setEnvHeader("");
        BoeInterceptor.Companion.setEnvRoom("");
    }

    @Test
    public void tasksRunInTheirPeriodsAfterWhatTheyWaitFor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // what boe_task and hpath_task start from: a saved test environment, an old web cache of a
        // version whose paths were not upgraded yet
        DebugPanelSharedPs.INSTANCE.setEnv(1);
        DebugPanelSharedPs.INSTANCE.setEnvHeader("ppe_init_test");
        DebugPanelSharedPs.INSTANCE.setEnvRoom("room_7");
        File webCache = new File(app.getFilesDir(), "webcache");
        assertTrue(webCache.mkdirs() || webCache.isDirectory());
        assertTrue(new File(webCache, "old.html").createNewFile());
        ApkConfigPrefs.INSTANCE.setPathVersion(0);
        // HApplication's start has run the scheduler as it configured it: once the tasks that it
        // started have ended, read the registry again and drive every period, the start's and the
        // screens' that follow it
        awaitTheStartsTasks();
        f.c();

        Map<String, Integer> periodRun = new HashMap<>();
        for (InitPeriod p : InitPeriod.values()) {
            f.a(p);
            f.b(p);
            for (String id : f.runOrder()) {
                periodRun.putIfAbsent(id, p.ordinal());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> order = f.runOrder();
        Map<String, TaskInfo> infos = InitTaskRegistry.getTaskInfos();
        for (String id : TASKS) {
            assertTrue(id + " ran", periodRun.containsKey(id));
            int p = periodRun.get(id);
            assertTrue(id + " not before its start", p >= bound(infos, id, true));
            assertTrue(id + " by its end", p <= bound(infos, id, false));
            for (String dep : infos.get(id).inDep) {
                if (order.contains(dep)) {
                    assertTrue(id + " after " + dep, order.indexOf(dep) < order.indexOf(id));
                }
            }
        }
        // tiny_ui_task registered the load-retry statuses in both registries: a page's loading
        // status shows in place of its content rather than failing for want of a registration
        for (boolean viaLoad : new boolean[]{true, false}) {
            FrameLayout parent = new FrameLayout(app);
            View content = new View(app);
            parent.addView(content);
            ILoad load = viaLoad ? Load.Companion.load(content, () -> { })
                    : LoadManager.Companion.load(content, () -> { });
            load.showLoading("");
            assertTrue(parent.findViewById(R.id.sdv_loading) != null);
        }
        // photosearch_sdk_task set up both photo-search SDKs: no model plug-in is installed here
        assertEquals("0", com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder.INSTANCE
                .getConfig().getBlurredDetectConfig().getModelName());
        assertEquals(app, com.cyrerio.photosearchbiz.core.config.PhotoSearchConfigHolder.INSTANCE
                .getPhotoSearchConfig().getContext());
        // boe_task applied the saved environment and put its interceptor on every request;
        // lamp_interceptor_task and recommend_switch_task put theirs, the latter asking the
        // privacy service
        assertTrue(BoeInterceptor.Companion.getInst().isBoe());
        assertEquals("ppe_init_test", BoeInterceptor.Companion.getEnvHeader());
        assertEquals("room_7", BoeInterceptor.Companion.getEnvRoom());
        List<Interceptor> interceptors = RetrofitUtils.getInterceptors();
        assertTrue(interceptors.contains(BoeInterceptor.Companion.getInst()));
        RecommendSwitchInterceptor recommend = null;
        boolean profileToken = false;
        for (Interceptor interceptor : interceptors) {
            profileToken |= interceptor instanceof ProfileTokenInterceptor;
            if (interceptor instanceof RecommendSwitchInterceptor) {
                recommend = (RecommendSwitchInterceptor) interceptor;
            }
        }
        assertTrue(profileToken);
        assertEquals(ExtKtKt.loadService(IPrivacyService.class).enableFeedRecommend(),
                recommend.getSwitchGetter().isSwitchOpen());
        // hpath_task: the paths are set up and the first version emptied the old web cache
        assertSame(HPath.INSTANCE, BaseHPathHolder.INSTANCE.getPath());
        assertTrue(new File(HPath.INSTANCE.getCache()).isDirectory());
        assertTrue(webCache.isDirectory());
        assertEquals(0, webCache.list().length);
        // hdatabase_task opened the database and registered the DAO getters
        assertNotNull(HDatabaseManager.INSTANCE.getDao(UserMetaDao.class));
        // executor_task handed RxJava the app's schedulers
        assertSame(IoSchedulerHandler.INSTANCE, RxJavaPlugins.getInitIoSchedulerHandler());
        // event_log_task: events reach the analytics SDK
        EventLogger.log(Event.create("init_tasks_test_event"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            logged |= item.msg.startsWith("init_tasks_test_event");
        }
        assertTrue(logged);
        // quality_sdk_task: the quality reports carry the app's channel
        assertEquals(ChannelUtil.getChannel(app),
                GlobalConfig2.INSTANCE.getGlobalParams().get("custom_channel"));
        // uikit_task loaded the icon font
        assertNotNull(IconfontTextView.typeface);
        assertTrue(order.contains(DebugPanelDelayTask.class.getName()));
        assertTrue(order.contains(LocationInitTask.class.getName()));
    }

    /** Runs the main looper until every task that the application's start could begin has ended. */
    private static void awaitTheStartsTasks() throws Exception {
        Map<String, TaskInfo> infos = InitTaskRegistry.getTaskInfos();
        Set<String> started = new HashSet<>();
        for (TaskInfo info : infos.values()) {
            if (TaskProcessHelper.isRunInCurrentProcess(info) && !TaskProcessHelper.isSchedulerInternalTask(info)
                    && bound(infos, info.name, true) <= InitPeriod.APP_SUPER2ONCREATEEND.ordinal() && inBuild(info.key)) {
                started.add(info.name);
            }
        }
        long deadline = System.currentTimeMillis() + 30_000;
        while (!f.runOrder().containsAll(started) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The latest period whose start it waits for, or the earliest period whose end waits for it. */
    private static int bound(Map<String, TaskInfo> infos, String id, boolean start) {
        int result = start ? 0 : InitPeriod.values().length - 1;
        Deque<String> todo = new ArrayDeque<>();
        Set<String> seen = new HashSet<>();
        todo.add(id);
        while (!todo.isEmpty()) {
            TaskInfo info = infos.get(todo.poll());
            if (info == null) {
                continue;
            }
            for (String next : start ? info.inDep : info.dirDep) {
                if (!seen.add(next)) {
                    continue;
                }
                for (InitPeriod p : InitPeriod.values()) {
                    if (start && next.equals(p.startId())) {
                        result = Math.max(result, p.ordinal());
                    } else if (!start && next.equals(p.endId())) {
                        result = Math.min(result, p.ordinal());
                    }
                }
                todo.add(next);
            }
        }
        return result;
    }
}
