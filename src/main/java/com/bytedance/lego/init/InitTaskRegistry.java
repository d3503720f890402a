/*
 * Builds a fixed startup-task graph and two short task lists in static fields, and hands each one
 * out through a getter that builds it on first use. getTaskInfos fills a HashMap of TaskInfo keyed
 * by id. Each entry carries the process names it applies to, a class-name string and three id
 * lists. Across the entries here, an id placed in one entry's dirDep names that entry back in its
 * own inDep, and inAfter repeats inDep. getDelayTaskInfos hands one shared list to each collector
 * from initCollectors, while getPrimaryTasks and getSecondaryTasks both build through
 * initFlowTasks. The getters test for null or emptiness before building, so every later call
 * returns the same static objects.
 */
package com.bytedance.lego.init;

import com.bytedance.lego.init.generate.DelayTaskCollector__app;
import com.bytedance.lego.init.model.DelayTaskInfo;
import com.bytedance.lego.init.model.FeedShowTaskInfo;
import com.bytedance.lego.init.model.PeriodTaskInfo;
import com.bytedance.lego.init.model.PriorityTaskEntry;
import com.bytedance.lego.init.model.TaskInfo;
import com.welsato.parent.inittask.PayInitTask;
import com.welsato.parent.inittask.RtcInitTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class InitTaskRegistry {
    private static final List<Object> objectCache = new ArrayList<>();

    /**
     * Filled only by initCollectors, reached through getCollectors. The field is final, so the
     * list object itself never changes and only its contents are cleared and refilled.
     */
    private static final List<DelayTaskCollector> collectors = new ArrayList<>();

    private static final List<Object> auxObjects = new ArrayList<>();

    private static List<PeriodTaskInfo> extraTasks = null;

    /**
     * Stays null until getDelayTaskInfos first runs. After that it keeps whatever the collectors
     * put into it, even an empty list, and is returned as is on every later call.
     */
    private static List<DelayTaskInfo> delayTasks = null;

    private static List<FeedShowTaskInfo> feedShowTasks = null;

    /**
     * Keyed by task or marker id, and each value's first constructor argument is the same id
     * string as its key. It is filled lazily by getTaskInfos through initTaskInfos.
     */
    private static final Map<String, TaskInfo> taskInfos = new HashMap<>();

    /**
     * initFlowTasks clears this list and never adds to it. Its emptiness, checked together with
     * primaryTasks, decides whether the flow getters rebuild.
     */
    private static List<PriorityTaskEntry> secondaryTasks = new LinkedList<>();

    /**
     * Receives two PriorityTaskEntry values from initFlowTasks, and the LinkedList keeps them in
     * the order they were added.
     */
    private static List<PriorityTaskEntry> primaryTasks = new LinkedList<>();


    /**
     * Builds the collector list on the first call, while it is still empty. initCollectors always
     * adds one collector, so later calls skip the rebuild and return the same list. Only
     * getDelayTaskInfos calls this.
     */
    private static List<DelayTaskCollector> getCollectors() {
        if (collectors.isEmpty()) {
            initCollectors();
        }
        return collectors;
    }


    /**
     * Returns the shared static map itself, so a change made by one caller is seen by every later
     * caller. initTaskInfos runs whenever the map is empty, including after a caller has cleared
     * it. Once the map is filled, this getter never rebuilds it.
     */
    public static Map<String, TaskInfo> getTaskInfos() {
        if (taskInfos.isEmpty()) {
            initTaskInfos();
        }

        return taskInfos;
    }

    /**
     * Uses null, not emptiness, to mean "not yet collected", so an empty result from the
     * collectors is kept and not collected again. Each collector receives the same list object,
     * one after another in collector order. With the single collector added by initCollectors,
     * that is one pass.
     */
    public static List<DelayTaskInfo> getDelayTaskInfos() {
        if (delayTasks == null) {
            delayTasks = new ArrayList<>();

            for (final DelayTaskCollector collector : getCollectors()) {
                collector.collectDelayTask(delayTasks);
            }
        }

        return delayTasks;
    }

    /**
     * Runs initFlowTasks only when both lists are empty. initFlowTasks puts two entries in
     * primaryTasks and none in secondaryTasks, so the first call to either getter fills the lists
     * and no later call rebuilds them. From then on this returns rtc_task followed by
     * ttcjpay_task.
     */
    public static List<PriorityTaskEntry> getPrimaryTasks() {
        if (primaryTasks.isEmpty() && secondaryTasks.isEmpty()) {
            initFlowTasks();
        }
        return primaryTasks;
    }

    /**
     * Uses the same both-empty check as getPrimaryTasks, so calling this first still runs
     * initFlowTasks. The list it returns stays empty, because initFlowTasks adds only to
     * primaryTasks.
     */
    public static List<PriorityTaskEntry> getSecondaryTasks() {
        if (primaryTasks.isEmpty() && secondaryTasks.isEmpty()) {
            initFlowTasks();
        }
        return secondaryTasks;
    }

    // Registers the static task graph, keyed by task id.
    static void initTaskInfos() {
        // Clearing first makes a rerun rebuild the map from scratch instead of layering onto old
        // entries. Each block below sits in its own braces so the local names can be reused, and
        // each entry gets fresh lists that no other entry shares.
        taskInfos.clear();
        {
            // applog_task applies to every process ("all"). Each of the six ids in its inDep lists
            // applog_task in its own dirDep. flutter_task and robust_task in turn name applog_task
            // in their inDep, which is why they appear in its dirDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("flutter_task");
            dirDep.add("robust_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("push_task");
            inDep.add("ttnet_task");
            inDep.add("event_log_task");
            inDep.add("mira_start");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("push_task");
            inAfter.add("ttnet_task");
            inAfter.add("event_log_task");
            inAfter.add("mira_start");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            // Constructor order is id, a boolean, a float, processes, dirDep, inDep, inAfter, then
            // a class-name string. In each block here the float exceeds the float of every id in
            // that block's dirDep: 172.497 here, against 72.497 for flutter_task, 50.497 for
            // robust_task and 49.497 for APP_SUPER2ONCREATEEND_END.
            taskInfos.put("applog_task", new TaskInfo("applog_task", true, 172.49751244877565f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.AppLogInitTask"));
        }
        {
            // A step on the main-process marker chain, between MAIN_SUPER2ONCREATEEND_END and
            // MAIN_ONRESUME2SUPER_END. The three floats fall by one per step: 6.497, then 5.497
            // here, then 4.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_ONRESUME2SUPER_END");

            inDep.add("MAIN_SUPER2ONCREATEEND_END");

            inAfter.add("MAIN_SUPER2ONCREATEEND_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            // The uppercase marker ids in this method carry the string
            // init_shceduler_internal_task as their last argument, where the task entries carry a
            // fully qualified class name.
            taskInfos.put("MAIN_ONRESUME2SUPER_START", new TaskInfo("MAIN_ONRESUME2SUPER_START", true, 5.497512437810945f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Most task entries hang off APP_ONCREATE2SUPER_START. hlogger_task instead hangs off
            // APP_SUPER2ATTACHBASEEND_START, whose dirDep lists it, so it opens an earlier window
            // than the tasks that depend on it.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            // hlogger_task fans out to 35 ids. Each of them names hlogger_task in its inDep, so a
            // new task added here needs hlogger_task added to its own inDep and inAfter as well.
            dirDep.add("ttnet_task");
            dirDep.add("event_log_task");
            dirDep.add("push_task");
            dirDep.add("applog_task");
            dirDep.add("hpath_task");
            dirDep.add("APP_ONCREATE2SUPER_END");
            dirDep.add("hdatabase_task");
            dirDep.add("fresco_task");
            dirDep.add("flutter_task");
            dirDep.add("alive_manager_task");
            dirDep.add("camera_sdk_task");
            dirDep.add("fragment_executor_task");
            dirDep.add("robust_task");
            dirDep.add("rxjava_handler_task");
            dirDep.add("tiny_ui_task");
            dirDep.add("uikit_task");
            dirDep.add("video_sdk_task");
            dirDep.add("webview_task");
            dirDep.add("ws_channel_task");
            dirDep.add("healthy_kit_task");
            dirDep.add("startup_request_task");
            dirDep.add("debug_tool_task");
            dirDep.add("jacoco_task");
            dirDep.add("qingbei_task");
            dirDep.add("recommend_switch_sync_task");
            dirDep.add("tiny_thread_task_1");
            dirDep.add("auth_token_task");
            dirDep.add("fix_webview_arm64_crash_task");
            dirDep.add("lucky_cat_sdk_task");
            dirDep.add("push_necessary_task");
            dirDep.add("exercise_time_receiver_task");
            dirDep.add("ttcjpay_task");
            dirDep.add("ttwebview_task");
            dirDep.add("zlink_task");
            dirDep.add("im_task");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            // The boolean is false here. The float 2332.54 sits above the largest float in its
            // dirDep, which is ttnet_task at 605.52, and below APP_SUPER2ATTACHBASEEND_START at
            // 39556.50, the one id in its inDep.
            taskInfos.put("hlogger_task", new TaskInfo("hlogger_task", false, 2332.542288557214f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.LoggerInitTask"));
        }
        {
            // This is the most common task shape in the map: inDep of APP_ONCREATE2SUPER_START
            // plus hlogger_task, dirDep of only APP_SUPER2ONCREATEEND_END, and a float of 50.497.
            // webview_task, video_sdk_task and fragment_executor_task copy it exactly.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("tiny_ui_task", new TaskInfo("tiny_ui_task", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.TinyUiInitTask"));
        }
        {
            // Three main-process tasks rejoin the marker chain here: debug_tool_task, jacoco_task
            // and praise_dialog_sdk_task. Each lists MAIN_SUPER2ONCREATEEND_END in its dirDep, and
            // this marker's single successor is MAIN_ONRESUME2SUPER_START.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_ONRESUME2SUPER_START");

            inDep.add("MAIN_SUPER2ONCREATEEND_START");
            inDep.add("debug_tool_task");
            inDep.add("jacoco_task");
            inDep.add("praise_dialog_sdk_task");

            inAfter.add("MAIN_SUPER2ONCREATEEND_START");
            inAfter.add("debug_tool_task");
            inAfter.add("jacoco_task");
            inAfter.add("praise_dialog_sdk_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("MAIN_SUPER2ONCREATEEND_END", new TaskInfo("MAIN_SUPER2ONCREATEEND_END", true, 6.497512437810945f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // The first splash marker, entered only from APP_SUPER2ONCREATEEND_END. Besides the
            // next splash marker, it fans out to flutter_preload_task and qingbei_task, and both
            // list it in their inDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_ONCREATE2SUPER_END");
            dirDep.add("flutter_preload_task");
            dirDep.add("qingbei_task");

            inDep.add("APP_SUPER2ONCREATEEND_END");

            inAfter.add("APP_SUPER2ONCREATEEND_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_ONCREATE2SUPER_START", new TaskInfo("SPLASH_ONCREATE2SUPER_START", true, 48.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Joins the attach-base window. executor_task, godzilla_task, npth_task,
            // settings_preload and sp_preload start from APP_SUPER2ATTACHBASEEND_START, and
            // mira_install starts from the root APP_ATTACHBASE2SUPER_START. The only successor is
            // APP_ONCREATE2SUPER_START, at 5287.497, one below this marker's 5288.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_ONCREATE2SUPER_START");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");
            inDep.add("executor_task");
            inDep.add("godzilla_task");
            inDep.add("mira_install");
            inDep.add("npth_task");
            inDep.add("settings_preload");
            inDep.add("sp_preload");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");
            inAfter.add("executor_task");
            inAfter.add("godzilla_task");
            inAfter.add("mira_install");
            inAfter.add("npth_task");
            inAfter.add("settings_preload");
            inAfter.add("sp_preload");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_SUPER2ATTACHBASEEND_END", new TaskInfo("APP_SUPER2ATTACHBASEEND_END", true, 5288.497512437811f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // The only entry whose inDep and inAfter stay empty, so no other id precedes it, and
            // it carries the largest float, 44848.50. Besides the next marker, it leads straight
            // to mira_install and recommend_switch_sync_task.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_ATTACHBASE2SUPER_END");
            dirDep.add("mira_install");
            dirDep.add("recommend_switch_sync_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_ATTACHBASE2SUPER_START", new TaskInfo("APP_ATTACHBASE2SUPER_START", true, 44848.49625373134f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Waits on account_thread_task as well as on the previous splash marker.
            // account_thread_task starts from APP_ONCREATE2SUPER_START and account_task, so this
            // splash step also depends on that app-window chain.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_SUPER2ONCREATEEND_START");

            inDep.add("SPLASH_ONCREATE2SUPER_START");
            inDep.add("account_thread_task");

            inAfter.add("SPLASH_ONCREATE2SUPER_START");
            inAfter.add("account_thread_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_ONCREATE2SUPER_END", new TaskInfo("SPLASH_ONCREATE2SUPER_END", true, 23.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // An attach-base window task for the main process only, with a false boolean. It is
            // bounded by APP_SUPER2ATTACHBASEEND_START and _END, in the same shape and with the
            // same 5289.497 float as sp_preload.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ATTACHBASEEND_END");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("settings_preload", new TaskInfo("settings_preload", false, 5289.497512437811f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.SettingsPreloadTask"));
        }
        {
            // Starts from SPLASH_ONCREATE2SUPER_START and hlogger_task. Only
            // MAIN_SUPER2ONRESUMEEND_END waits for it, so its span crosses every splash and main
            // marker in between. Its float of 2.47 sits just above that marker's 1.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONRESUMEEND_END");

            inDep.add("SPLASH_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("SPLASH_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("qingbei_task", new TaskInfo("qingbei_task", false, 2.472636815920398f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.QingBeiSdkInitTask"));
        }
        {
            // Unlike the common shape, the inDep here holds only APP_ONCREATE2SUPER_START, without
            // hlogger_task. LatexInitTask has the same lists and the same 50.497 float.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");

            inAfter.add("APP_ONCREATE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("quality_sdk_task", new TaskInfo("quality_sdk_task", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.QualitySDKInitTask"));
        }
        {
            // A plain chain step from SPLASH_ONCREATE2SUPER_END to SPLASH_SUPER2ONCREATEEND_END,
            // with floats 23.497, then 22.497 here, then 21.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_SUPER2ONCREATEEND_END");

            inDep.add("SPLASH_ONCREATE2SUPER_END");

            inAfter.add("SPLASH_ONCREATE2SUPER_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_SUPER2ONCREATEEND_START", new TaskInfo("SPLASH_SUPER2ONCREATEEND_START", true, 22.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Fans out to the final marker MAIN_SUPER2ONRESUMEEND_END and to clear_badge.
            // clear_badge has an empty dirDep, and the final marker does not list it in its inDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONRESUMEEND_END");
            dirDep.add("clear_badge");

            inDep.add("MAIN_ONRESUME2SUPER_END");

            inAfter.add("MAIN_ONRESUME2SUPER_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("MAIN_SUPER2ONRESUMEEND_START", new TaskInfo("MAIN_SUPER2ONRESUMEEND_START", true, 3.497512437810945f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Same lists, process and float as tiny_ui_task. Only the id and the class name
            // differ.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("webview_task", new TaskInfo("webview_task", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.WebViewInitTask"));
        }
        {
            // Besides the APP_SUPER2ONCREATEEND_END join, fresco_task waits on this entry. Its
            // float of 150.497 therefore sits above fresco_task's 100.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("fresco_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("hpath_task", new TaskInfo("hpath_task", true, 150.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.PathInitTask"));
        }
        {
            // Nine ids wait on ttnet_task. Its inDep adds boe_task, recommend_switch_task and
            // lamp_interceptor_task, which all list it in their dirDep. Their floats of 780.547,
            // 780.547 and 655.547 all exceed this 605.52, keeping the pattern of floats falling
            // along dirDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("applog_task");
            dirDep.add("account_task");
            dirDep.add("fresco_task");
            dirDep.add("robust_task");
            dirDep.add("sec_sdk_task");
            dirDep.add("ws_channel_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");
            dirDep.add("praise_dialog_sdk_task");
            dirDep.add("recommend_switch_sync_task");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("boe_task");
            inDep.add("recommend_switch_task");
            inDep.add("lamp_interceptor_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("boe_task");
            inAfter.add("recommend_switch_task");
            inAfter.add("lamp_interceptor_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("ttnet_task", new TaskInfo("ttnet_task", true, 605.5223880597015f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.TTNetInitTask"));
        }
        {
            // A chain step from MAIN_ONRESUME2SUPER_START to MAIN_SUPER2ONRESUMEEND_START, with
            // floats 5.497, then 4.497 here, then 3.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONRESUMEEND_START");

            inDep.add("MAIN_ONRESUME2SUPER_START");

            inAfter.add("MAIN_ONRESUME2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("MAIN_ONRESUME2SUPER_END", new TaskInfo("MAIN_ONRESUME2SUPER_END", true, 4.497512437810945f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Starts from APP_SUPER2ONCREATEEND_START rather than APP_ONCREATE2SUPER_START. It is
            // one of the two tasks in that marker's dirDep; startup_request_task is the other. The
            // float 50.448 still sits above the 49.497 of its only successor.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_SUPER2ONCREATEEND_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_SUPER2ONCREATEEND_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("healthy_kit_task", new TaskInfo("healthy_kit_task", false, 50.44776119402985f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.HealthyKitInitTask"));
        }
        {
            // Applies to every process ("all") and leads to applog_task, whose inDep lists
            // push_task. Its float of 222.497 exceeds applog_task's 172.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("applog_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("push_task", new TaskInfo("push_task", true, 222.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.PushInitTask"));
        }
        {
            // Same window, process, boolean and float as settings_preload. Both appear in the
            // inDep of APP_SUPER2ATTACHBASEEND_END and in the dirDep of
            // APP_SUPER2ATTACHBASEEND_START.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ATTACHBASEEND_END");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("sp_preload", new TaskInfo("sp_preload", false, 5289.497512437811f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.SpPreloadTask"));
        }
        {
            // Leads a chain: this entry goes to mira_start, and mira_start goes to applog_task.
            // The floats fall from 272.497 to 222.497 to 172.497 along that chain.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("mira_start");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");

            inAfter.add("APP_ONCREATE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("downloader_config_task", new TaskInfo("downloader_config_task", false, 272.4975124378109f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.DownloadConfigTask"));
        }
        {
            // Both ws_channel_task and recommend_switch_sync_task list hdatabase_task in their
            // inDep. The boolean here is false.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("ws_channel_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");
            dirDep.add("recommend_switch_sync_task");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("hdatabase_task", new TaskInfo("hdatabase_task", false, 101.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.DatabaseInitTask"));
        }
        {
            // Fans out to only three ids: healthy_kit_task, startup_request_task and the
            // APP_SUPER2ONCREATEEND_END join. Its float of 109.497 is one below
            // APP_ONCREATE2SUPER_END's 110.497, the one id in its inDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("healthy_kit_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");
            dirDep.add("startup_request_task");

            inDep.add("APP_ONCREATE2SUPER_END");

            inAfter.add("APP_ONCREATE2SUPER_END");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_SUPER2ONCREATEEND_START", new TaskInfo("APP_SUPER2ONCREATEEND_START", true, 109.49751243781095f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Its inDep holds five tasks besides the marker: hlogger, account, executor, hdatabase
            // and ttnet. im_task waits on it, which is why im_task appears in its dirDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");
            dirDep.add("im_task");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("account_task");
            inDep.add("executor_task");
            inDep.add("hdatabase_task");
            inDep.add("ttnet_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("account_task");
            inAfter.add("executor_task");
            inAfter.add("hdatabase_task");
            inAfter.add("ttnet_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("ws_channel_task", new TaskInfo("ws_channel_task", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.WsChannelInitTask"));
        }
        {
            // The float 49.997 sits between ws_channel_task at 50.497, which precedes it, and the
            // 49.497 join that follows it.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            // The IM client logs in as the account's user and sends over the websocket channel.
            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("account_task");
            inDep.add("ws_channel_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("account_task");
            inAfter.add("ws_channel_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("im_task", new TaskInfo("im_task", true, 49.99751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.ImInitTask"));
        }
        {
            // The common shape, but with a false boolean.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("camera_sdk_task", new TaskInfo("camera_sdk_task", false, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.CameraSdkInitTask"));
        }
        {
            // Starts from APP_ONCREATE2SUPER_START alone and leads to startup_request_task, whose
            // inDep names it. Its float of 59.497 sits above startup_request_task's 9.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");
            dirDep.add("startup_request_task");

            inDep.add("APP_ONCREATE2SUPER_START");

            inAfter.add("APP_ONCREATE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("photosearch_sdk_task", new TaskInfo("photosearch_sdk_task", true, 59.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.PhotoSearchSdkTask"));
        }
        {
            // Ends at MAIN_SUPER2ONCREATEEND_END instead of the app join, so it is absent from
            // APP_SUPER2ONCREATEEND_END's inDep. debug_tool_task takes the same route.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("jacoco_task", new TaskInfo("jacoco_task", false, 7.447761194029851f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.JacocoInitTask"));
        }
        {
            // This block and the six after it, from auth_token_task to zlink_task, share every
            // list. Their floats step down by 0.1 each, from 51.4 to 50.7.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("auth_token_task", new TaskInfo("auth_token_task", true, 51.4f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.AuthTokenInitTask"));
        }
        {
            // Float 51.3, the second of the seven same-shaped blocks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("fix_webview_arm64_crash_task", new TaskInfo("fix_webview_arm64_crash_task", true, 51.3f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.FixWebViewArm64Crash"));
        }
        {
            // Float 51.2, the third of the seven same-shaped blocks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("lucky_cat_sdk_task", new TaskInfo("lucky_cat_sdk_task", true, 51.2f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.LuckyCatSdkInitTask"));
        }
        {
            // Float 51.1, the fourth of the seven same-shaped blocks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("push_necessary_task", new TaskInfo("push_necessary_task", true, 51.1f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.PushInitTaskNecessary"));
        }
        {
            // Float 51.0, the fifth of the seven same-shaped blocks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("exercise_time_receiver_task", new TaskInfo("exercise_time_receiver_task", true, 51.0f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.StartReceiveUpdateExerciseTimeInitTask"));
        }
        {
            // Float 50.9. ttcjpay_task is also the id of the second entry that initFlowTasks puts
            // in primaryTasks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("ttcjpay_task", new TaskInfo("ttcjpay_task", true, 50.9f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.TTCJPayInitTask"));
        }
        {
            // Float 50.8, the sixth of the seven same-shaped blocks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("ttwebview_task", new TaskInfo("ttwebview_task", true, 50.8f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.TTWebViewInitTask"));
        }
        {
            // Float 50.7, the last and lowest of the seven same-shaped blocks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("zlink_task", new TaskInfo("zlink_task", true, 50.7f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.ZlinkInitTask"));
        }
        {
            // The last splash marker. Its single successor is MAIN_ONCREATE2SUPER_START, so the
            // main-process chain at 16.497 continues from this 17.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_ONCREATE2SUPER_START");

            inDep.add("SPLASH_SUPER2ONRESUMEEND_START");

            inAfter.add("SPLASH_SUPER2ONRESUMEEND_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_SUPER2ONRESUMEEND_END", new TaskInfo("SPLASH_SUPER2ONRESUMEEND_END", true, 17.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // ttnet_task lists this entry in its inDep. The float 655.547 therefore sits above
            // ttnet_task's 605.52.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("ttnet_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");

            inAfter.add("APP_ONCREATE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("lamp_interceptor_task", new TaskInfo("lamp_interceptor_task", true, 655.5472636815921f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.LampInterceptorInitTask"));
        }
        {
            // Starts after APP_SUPER2ONCREATEEND_START, hlogger_task and photosearch_sdk_task. Its
            // single dirDep is MAIN_ONCREATE2SUPER_END, which names it in inDep next to
            // MAIN_ONCREATE2SUPER_START. This ties an app-window task to the main-process chain.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_ONCREATE2SUPER_END");

            inDep.add("APP_SUPER2ONCREATEEND_START");
            inDep.add("hlogger_task");
            inDep.add("photosearch_sdk_task");

            inAfter.add("APP_SUPER2ONCREATEEND_START");
            inAfter.add("hlogger_task");
            inAfter.add("photosearch_sdk_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("startup_request_task", new TaskInfo("startup_request_task", false, 9.4975124378109f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.StartupRequestTask"));
        }
        {
            // The common shape, but for every process ("all") and with a false boolean.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("alive_manager_task", new TaskInfo("alive_manager_task", false, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.AliveManagerInitTask"));
        }
        {
            // The common shape, with a true boolean and the main process.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("fragment_executor_task", new TaskInfo("fragment_executor_task", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.FragmentExecutorTask"));
        }
        {
            // The join that closes the app onCreate window, applying to every process. Its only
            // successor is SPLASH_ONCREATE2SUPER_START. Its inDep and inAfter each hold 43 ids:
            // the APP_SUPER2ONCREATEEND_START marker and the tasks that list this marker in their
            // dirDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_ONCREATE2SUPER_START");

            inDep.add("APP_SUPER2ONCREATEEND_START");
            inDep.add("account_task");
            inDep.add("alive_manager_task");
            inDep.add("applog_task");
            inDep.add("boe_task");
            inDep.add("camera_sdk_task");
            inDep.add("hdatabase_task");
            inDep.add("downloader_config_task");
            inDep.add("event_log_task");
            inDep.add("flutter_task");
            inDep.add("fragment_executor_task");
            inDep.add("fresco_task");
            inDep.add("healthy_kit_task");
            inDep.add("lamp_interceptor_task");
            inDep.add("LatexInitTask");
            inDep.add("mira_start");
            inDep.add("hpath_task");
            inDep.add("photosearch_sdk_task");
            inDep.add("push_task");
            inDep.add("quality_sdk_task");
            inDep.add("recommend_switch_task");
            inDep.add("robust_task");
            inDep.add("rxjava_handler_task");
            inDep.add("sec_sdk_task");
            inDep.add("ttnet_task");
            inDep.add("tiny_ui_task");
            inDep.add("uikit_task");
            inDep.add("video_sdk_task");
            inDep.add("webview_task");
            // These 39 ids each list APP_SUPER2ONCREATEEND_END in their dirDep. A task added
            // between APP_ONCREATE2SUPER_START and this marker has to be listed here too. The
            // lowest value among them is healthy_kit_task at 50.447…, still above this marker's
            // 49.497…
            inDep.add("ws_channel_task");
            inDep.add("auth_token_task");
            inDep.add("fix_webview_arm64_crash_task");
            inDep.add("lucky_cat_sdk_task");
            inDep.add("push_necessary_task");
            inDep.add("exercise_time_receiver_task");
            inDep.add("ttcjpay_task");
            inDep.add("ttwebview_task");
            inDep.add("zlink_task");
            inDep.add("im_task");

            // Repeats the inDep list entry for entry, in the same order.
            inAfter.add("APP_SUPER2ONCREATEEND_START");
            inAfter.add("account_task");
            inAfter.add("alive_manager_task");
            inAfter.add("applog_task");
            inAfter.add("boe_task");
            inAfter.add("camera_sdk_task");
            inAfter.add("hdatabase_task");
            inAfter.add("downloader_config_task");
            inAfter.add("event_log_task");
            inAfter.add("flutter_task");
            inAfter.add("fragment_executor_task");
            inAfter.add("fresco_task");
            inAfter.add("healthy_kit_task");
            inAfter.add("lamp_interceptor_task");
            inAfter.add("LatexInitTask");
            inAfter.add("mira_start");
            inAfter.add("hpath_task");
            inAfter.add("photosearch_sdk_task");
            inAfter.add("push_task");
            inAfter.add("quality_sdk_task");
            inAfter.add("recommend_switch_task");
            inAfter.add("robust_task");
            inAfter.add("rxjava_handler_task");
            inAfter.add("sec_sdk_task");
            inAfter.add("ttnet_task");
            inAfter.add("tiny_ui_task");
            inAfter.add("uikit_task");
            inAfter.add("video_sdk_task");
            inAfter.add("webview_task");
            inAfter.add("ws_channel_task");
            inAfter.add("auth_token_task");
            inAfter.add("fix_webview_arm64_crash_task");
            inAfter.add("lucky_cat_sdk_task");
            inAfter.add("push_necessary_task");
            inAfter.add("exercise_time_receiver_task");
            inAfter.add("ttcjpay_task");
            inAfter.add("ttwebview_task");
            inAfter.add("zlink_task");
            inAfter.add("im_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_SUPER2ONCREATEEND_END", new TaskInfo("APP_SUPER2ONCREATEEND_END", true, 49.49751243781095f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // A main-window task whose inDep also names ttnet_task, which lives in the app window.
            // ttnet_task's dirDep lists praise_dialog_sdk_task to match.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONCREATEEND_END");

            inDep.add("MAIN_ONCREATE2SUPER_START");
            inDep.add("ttnet_task");

            inAfter.add("MAIN_ONCREATE2SUPER_START");
            inAfter.add("ttnet_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("praise_dialog_sdk_task", new TaskInfo("praise_dialog_sdk_task", true, 7.497512437810945f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.PraiseDialogInitTask"));
        }
        {
            // Same dirDep, inDep and float (780.547) as boe_task. Both precede ttnet_task and
            // account_task.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("ttnet_task");
            dirDep.add("account_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");

            inAfter.add("APP_ONCREATE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("recommend_switch_task", new TaskInfo("recommend_switch_task", true, 780.5472636815921f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.RecommendSwitchInitTask"));
        }
        {
            // The common shape, but for every process ("all") and with a false boolean.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("rxjava_handler_task", new TaskInfo("rxjava_handler_task", false, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.RxjavaErrorHandlerTask"));
        }
        {
            // dirDep stays empty, so no entry waits on clear_badge. It hangs off
            // MAIN_SUPER2ONRESUMEEND_START alone, with a float of 1.448.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            inDep.add("MAIN_SUPER2ONRESUMEEND_START");

            inAfter.add("MAIN_SUPER2ONRESUMEEND_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("clear_badge", new TaskInfo("clear_badge", false, 1.447761194029851f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.ClearBadgeTask"));
        }
        {
            // Sits in the attach-base window, but fresco_task, ws_channel_task and
            // recommend_switch_sync_task, which come later, all wait on it. The float 5440.54
            // exceeds the window's 5288.497 join.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ATTACHBASEEND_END");
            dirDep.add("fresco_task");
            dirDep.add("ws_channel_task");
            dirDep.add("recommend_switch_sync_task");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("executor_task", new TaskInfo("executor_task", false, 5440.54228855721f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.ExecutorInitTask"));
        }
        {
            // dirDep stays empty. Six ids precede it, including the root
            // APP_ATTACHBASE2SUPER_START and the app-window tasks account, executor, hdatabase,
            // ttnet and hlogger. Its float of 1.4975 is below all of theirs.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            inDep.add("APP_ATTACHBASE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("account_task");
            inDep.add("executor_task");
            inDep.add("hdatabase_task");
            inDep.add("ttnet_task");

            inAfter.add("APP_ATTACHBASE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("account_task");
            inAfter.add("executor_task");
            inAfter.add("hdatabase_task");
            inAfter.add("ttnet_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("recommend_switch_sync_task", new TaskInfo("recommend_switch_sync_task", true, 1.4975124378109452f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.RecommendSyncInitTask"));
        }
        {
            // Besides the usual pair, its inDep names ttnet_task and applog_task, and each of
            // those lists robust_task in its dirDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("ttnet_task");
            inDep.add("applog_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("ttnet_task");
            inAfter.add("applog_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("robust_task", new TaskInfo("robust_task", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.RobustInitTask"));
        }
        {
            // Besides the next marker, it fans out to praise_dialog_sdk_task, whose inDep names
            // this marker.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_ONCREATE2SUPER_END");
            dirDep.add("praise_dialog_sdk_task");

            inDep.add("SPLASH_SUPER2ONRESUMEEND_END");

            inAfter.add("SPLASH_SUPER2ONRESUMEEND_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("MAIN_ONCREATE2SUPER_START", new TaskInfo("MAIN_ONCREATE2SUPER_START", true, 16.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Waits on godzilla_task, whose dirDep lists npth_task. The floats fall from 10578.547
            // to 5289.547.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ATTACHBASEEND_END");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");
            inDep.add("godzilla_task");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");
            inAfter.add("godzilla_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("npth_task", new TaskInfo("npth_task", true, 5289.547263681591f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.NpthInitTask"));
        }
        {
            // A chain step from the root to APP_SUPER2ATTACHBASEEND_START, with floats 39557.496
            // here and 39556.496 next.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ATTACHBASEEND_START");

            inDep.add("APP_ATTACHBASE2SUPER_START");

            inAfter.add("APP_ATTACHBASE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_ATTACHBASE2SUPER_END", new TaskInfo("APP_ATTACHBASE2SUPER_END", true, 39557.49625373134f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Of the tasks, only hlogger_task appears in this marker's inDep, next to
            // APP_ONCREATE2SUPER_START.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_START");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_ONCREATE2SUPER_END", new TaskInfo("APP_ONCREATE2SUPER_END", true, 110.49751243781095f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // The end of the marker chain, with an empty dirDep. It joins qingbei_task with
            // MAIN_SUPER2ONRESUMEEND_START and has the chain's lowest float, 1.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            inDep.add("MAIN_SUPER2ONRESUMEEND_START");
            inDep.add("qingbei_task");

            inAfter.add("MAIN_SUPER2ONRESUMEEND_START");
            inAfter.add("qingbei_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("MAIN_SUPER2ONRESUMEEND_END", new TaskInfo("MAIN_SUPER2ONRESUMEEND_END", true, 1.4975124378109452f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Links a splash task to flutter_task from the app window. flutter_task and
            // SPLASH_ONCREATE2SUPER_START both list it in their dirDep, and it leads to
            // SPLASH_SUPER2ONCREATEEND_END.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_SUPER2ONCREATEEND_END");

            inDep.add("SPLASH_ONCREATE2SUPER_START");
            inDep.add("flutter_task");

            inAfter.add("SPLASH_ONCREATE2SUPER_START");
            inAfter.add("flutter_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("flutter_preload_task", new TaskInfo("flutter_preload_task", true, 22.4975124378109f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.FlutterPreloadTask"));
        }
        {
            // Same lists and float as push_task, except that it applies to the main process only
            // and the boolean is false.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("applog_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("event_log_task", new TaskInfo("event_log_task", false, 222.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.EventLogTask"));
        }
        {
            // Waits on boe_task, ttnet_task and recommend_switch_task. Five ids wait on it, among
            // them account_thread_task and im_task, each naming account_task in its inDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("ws_channel_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");
            dirDep.add("account_thread_task");
            dirDep.add("recommend_switch_sync_task");
            dirDep.add("im_task");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("boe_task");
            inDep.add("ttnet_task");
            inDep.add("recommend_switch_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("boe_task");
            inAfter.add("ttnet_task");
            inAfter.add("recommend_switch_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("account_task", new TaskInfo("account_task", true, 125.54726368159204f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.AccountInitTask"));
        }
        {
            // The common shape, with a true boolean and the main process.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("video_sdk_task", new TaskInfo("video_sdk_task", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.VideoSDKInitTask"));
        }
        {
            // A chain step from SPLASH_SUPER2ONCREATEEND_END to SPLASH_ONRESUME2SUPER_END, with
            // floats 21.497, then 20.497 here, then 19.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_ONRESUME2SUPER_END");

            inDep.add("SPLASH_SUPER2ONCREATEEND_END");

            inAfter.add("SPLASH_SUPER2ONCREATEEND_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_ONRESUME2SUPER_START", new TaskInfo("SPLASH_ONRESUME2SUPER_START", true, 20.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Waits on executor_task from the attach-base window and on hpath_task, besides the
            // usual pair and ttnet_task. Its float of 100.497 exceeds that of its successor
            // sec_sdk_task.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("sec_sdk_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("executor_task");
            inDep.add("hpath_task");
            inDep.add("ttnet_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("executor_task");
            inAfter.add("hpath_task");
            inAfter.add("ttnet_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("fresco_task", new TaskInfo("fresco_task", true, 100.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.FrescoInitTask"));
        }
        {
            // The float 5287.497 is one below its single predecessor APP_SUPER2ATTACHBASEEND_END
            // at 5288.497. It is above the largest float among its 41 successors, boe_task and
            // recommend_switch_task at 780.547.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            // APP_ONCREATE2SUPER_START fans out to 41 ids. Each names it in inDep and inAfter, so
            // removing an id here means removing this marker from that task's lists as well.
            dirDep.add("boe_task");
            dirDep.add("recommend_switch_task");
            dirDep.add("lamp_interceptor_task");
            dirDep.add("ttnet_task");
            dirDep.add("downloader_config_task");
            dirDep.add("event_log_task");
            dirDep.add("mira_start");
            dirDep.add("push_task");
            dirDep.add("applog_task");
            dirDep.add("hpath_task");
            dirDep.add("account_task");
            dirDep.add("APP_ONCREATE2SUPER_END");
            dirDep.add("hdatabase_task");
            dirDep.add("fresco_task");
            dirDep.add("flutter_task");
            dirDep.add("photosearch_sdk_task");
            dirDep.add("alive_manager_task");
            dirDep.add("camera_sdk_task");
            dirDep.add("fragment_executor_task");
            dirDep.add("LatexInitTask");
            dirDep.add("quality_sdk_task");
            dirDep.add("robust_task");
            dirDep.add("rxjava_handler_task");
            dirDep.add("sec_sdk_task");
            dirDep.add("tiny_ui_task");
            dirDep.add("video_sdk_task");
            dirDep.add("webview_task");
            dirDep.add("ws_channel_task");
            dirDep.add("account_thread_task");
            dirDep.add("debug_tool_task");
            dirDep.add("jacoco_task");
            dirDep.add("tiny_thread_task_1");
            dirDep.add("auth_token_task");
            dirDep.add("fix_webview_arm64_crash_task");
            dirDep.add("lucky_cat_sdk_task");
            dirDep.add("push_necessary_task");
            dirDep.add("exercise_time_receiver_task");
            dirDep.add("ttcjpay_task");
            dirDep.add("ttwebview_task");
            dirDep.add("zlink_task");
            dirDep.add("im_task");

            inDep.add("APP_SUPER2ATTACHBASEEND_END");

            inAfter.add("APP_SUPER2ATTACHBASEEND_END");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_ONCREATE2SUPER_START", new TaskInfo("APP_ONCREATE2SUPER_START", true, 5287.4975124378110f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Waits on applog_task as well as the usual pair, and leads to flutter_preload_task in
            // the splash window.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");
            dirDep.add("flutter_preload_task");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");
            inDep.add("applog_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");
            inAfter.add("applog_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("flutter_task", new TaskInfo("flutter_task", true, 72.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.FlutterInitTask"));
        }
        {
            // Its processes list is "all", while its only successor MAIN_SUPER2ONCREATEEND_END
            // lists only "main".
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("debug_tool_task", new TaskInfo("debug_tool_task", true, 7.4975124378109f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.DebugToolTask"));
        }
        {
            // Starts from APP_ONCREATE2SUPER_START, fresco_task and ttnet_task, without
            // hlogger_task. The boolean is false.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("fresco_task");
            inDep.add("ttnet_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("fresco_task");
            inAfter.add("ttnet_task");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("sec_sdk_task", new TaskInfo("sec_sdk_task", false, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.SecSdkInitTask"));
        }
        {
            // dirDep stays empty, so no entry waits on it. Its float of 1.453 is among the lowest
            // in the map.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("tiny_thread_task_1", new TaskInfo("tiny_thread_task_1", false, 1.4527363184079602f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.TinyNonUiInitTask"));
        }
        {
            // Bridges app and splash: it waits on account_task and leads to
            // SPLASH_ONCREATE2SUPER_END.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_ONCREATE2SUPER_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("account_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("account_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("account_thread_task", new TaskInfo("account_thread_task", false, 24.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.AccountThreadTask"));
        }
        {
            // Sits between downloader_config_task and applog_task in the chain described at
            // downloader_config_task, with a float of 222.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("applog_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");
            inDep.add("downloader_config_task");

            inAfter.add("APP_ONCREATE2SUPER_START");
            inAfter.add("downloader_config_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("mira_start", new TaskInfo("mira_start", true, 222.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.MiraStartTask"));
        }
        {
            // Opens the attach-base window. It fans out to five window tasks, the window join,
            // hlogger_task and uikit_task, and each of them names this marker in its inDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("godzilla_task");
            dirDep.add("executor_task");
            dirDep.add("npth_task");
            dirDep.add("settings_preload");
            dirDep.add("sp_preload");
            dirDep.add("APP_SUPER2ATTACHBASEEND_END");
            dirDep.add("hlogger_task");
            dirDep.add("uikit_task");

            inDep.add("APP_ATTACHBASE2SUPER_END");

            inAfter.add("APP_ATTACHBASE2SUPER_END");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("APP_SUPER2ATTACHBASEEND_START", new TaskInfo("APP_SUPER2ATTACHBASEEND_START", true, 39556.49625373134f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Joins startup_request_task with MAIN_ONCREATE2SUPER_START before the chain moves on
            // to MAIN_SUPER2ONCREATEEND_START.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONCREATEEND_START");

            inDep.add("MAIN_ONCREATE2SUPER_START");
            inDep.add("startup_request_task");

            inAfter.add("MAIN_ONCREATE2SUPER_START");
            inAfter.add("startup_request_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("MAIN_ONCREATE2SUPER_END", new TaskInfo("MAIN_ONCREATE2SUPER_END", true, 8.497512437810945f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // A chain step from SPLASH_ONRESUME2SUPER_END to SPLASH_SUPER2ONRESUMEEND_END, with
            // floats 19.497, then 18.497 here, then 17.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_SUPER2ONRESUMEEND_END");

            inDep.add("SPLASH_ONRESUME2SUPER_END");

            inAfter.add("SPLASH_ONRESUME2SUPER_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_SUPER2ONRESUMEEND_START", new TaskInfo("SPLASH_SUPER2ONRESUMEEND_START", true, 18.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Applies to every process ("all"). npth_task waits on it. Its float of 10578.547 is
            // the highest among the attach-base window tasks.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("npth_task");
            dirDep.add("APP_SUPER2ATTACHBASEEND_END");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");

            final List<String> processes = new ArrayList<>();
            processes.add("all");

            taskInfos.put("godzilla_task", new TaskInfo("godzilla_task", true, 10578.5472636815920f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.GodzillaInitTask"));
        }
        {
            // Joins flutter_preload_task with SPLASH_SUPER2ONCREATEEND_START and passes on to
            // SPLASH_ONRESUME2SUPER_START.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_ONRESUME2SUPER_START");

            inDep.add("SPLASH_SUPER2ONCREATEEND_START");
            inDep.add("flutter_preload_task");

            inAfter.add("SPLASH_SUPER2ONCREATEEND_START");
            inAfter.add("flutter_preload_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_SUPER2ONCREATEEND_END", new TaskInfo("SPLASH_SUPER2ONCREATEEND_END", true, 21.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Like hlogger_task, it hangs off APP_SUPER2ATTACHBASEEND_START. It ends at the app
            // onCreate join, not the attach-base one.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_SUPER2ATTACHBASEEND_START");
            inDep.add("hlogger_task");

            inAfter.add("APP_SUPER2ATTACHBASEEND_START");
            inAfter.add("hlogger_task");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("uikit_task", new TaskInfo("uikit_task", false, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.UikitInitTask"));
        }
        {
            // A chain step from MAIN_ONCREATE2SUPER_END to MAIN_SUPER2ONCREATEEND_END, with floats
            // 8.497, then 7.497 here, then 6.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("MAIN_SUPER2ONCREATEEND_END");

            inDep.add("MAIN_ONCREATE2SUPER_END");

            inAfter.add("MAIN_ONCREATE2SUPER_END");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("MAIN_SUPER2ONCREATEEND_START", new TaskInfo("MAIN_SUPER2ONCREATEEND_START", true, 7.497512437810945f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // Hangs directly off the root APP_ATTACHBASE2SUPER_START and rejoins at
            // APP_SUPER2ATTACHBASEEND_END. It applies to the main process only.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ATTACHBASEEND_END");

            inDep.add("APP_ATTACHBASE2SUPER_START");

            inAfter.add("APP_ATTACHBASE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("mira_install", new TaskInfo("mira_install", true, 5289.497512437811f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.MiraInstallTask"));
        }
        {
            // The id is used as a plain string key like every other id, and the class-name string
            // is passed separately as the last argument.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");

            inAfter.add("APP_ONCREATE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("LatexInitTask", new TaskInfo("LatexInitTask", true, 50.49751243781095f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.LatexInitTask"));
        }
        {
            // A chain step from SPLASH_ONRESUME2SUPER_START to SPLASH_SUPER2ONRESUMEEND_START,
            // with floats 20.497, then 19.497 here, then 18.497.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("SPLASH_SUPER2ONRESUMEEND_START");

            inDep.add("SPLASH_ONRESUME2SUPER_START");

            inAfter.add("SPLASH_ONRESUME2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("SPLASH_ONRESUME2SUPER_END", new TaskInfo("SPLASH_ONRESUME2SUPER_END", true, 19.4975124378109f, processes, dirDep, inDep, inAfter, "init_shceduler_internal_task"));
        }
        {
            // The twin of recommend_switch_task, with the same lists and float. Both ttnet_task
            // and account_task name boe_task in their inDep.
            final List<String> dirDep = new ArrayList<>();
            final List<String> inDep = new ArrayList<>();
            final List<String> inAfter = new ArrayList<>();

            dirDep.add("ttnet_task");
            dirDep.add("account_task");
            dirDep.add("APP_SUPER2ONCREATEEND_END");

            inDep.add("APP_ONCREATE2SUPER_START");

            inAfter.add("APP_ONCREATE2SUPER_START");

            final List<String> processes = new ArrayList<>();
            processes.add("main");

            taskInfos.put("boe_task", new TaskInfo("boe_task", true, 780.5472636815921f, processes, dirDep, inDep, inAfter, "com.welsato.parent.inittask.BoeInitTask"));
        }
    }

    /**
     * Called by getCollectors only while the list is empty. It clears first, so a direct rerun
     * leaves exactly one collector instead of adding a duplicate.
     */
    static void initCollectors() {
        collectors.clear();
        collectors.add(new DelayTaskCollector__app());
    }

    /**
     * Clearing both lists first means a rerun replaces the entries instead of doubling them. Each
     * run builds new RtcInitTask and PayInitTask objects.
     */
    static void initFlowTasks() {
        secondaryTasks.clear();
        primaryTasks.clear();
        // rtc_task goes in first with the value 2, and ttcjpay_task follows with 1. The list keeps
        // this insertion order.
        primaryTasks.add(new PriorityTaskEntry("rtc_task", false, 2, new RtcInitTask()));
        primaryTasks.add(new PriorityTaskEntry("ttcjpay_task", false, 1, new PayInitTask()));
    }
}
