/*
 * Builds analytics events and reports them off the caller's thread. A Builder captures a timestamp
 * and up to four parameter sources, and build freezes them into an event. flush merges the sources
 * on the CPU pool in order, so later sources overwrite earlier keys, then adds report_timestamp
 * and runs BdpAppEventReportRules, which may drop the event or strip keys. Reported events go to
 * an explicit sender or to one process-wide sender picked once: the event service directly in the
 * main process, an IPC proxy elsewhere. Registered feedback and the log also see the merged
 * params, whether reported or not.
 */
package com.bytedance.bdp.appbase.base.event;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.BdpBaseApp;
import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.base.ipc.BdpIpcService;
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.bytedance.bdp.bdpbase.util.ProcessUtil;
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpAppEvent {
    public interface EventSender {
        void sendEvent(String eventName, JSONObject params);
    }

    public interface IFeedback {
        void onLogEvent(String eventName, JSONObject params);
    }

    public interface ParamsProvider {
        JSONObject getParams();
    }

    /**
     * getParams is final and runs lazyParams on every call, so its values are filled in when flush
     * merges them on the pool thread, not when the builder is made.
     */
    public static abstract class LazyParamsBuilder extends ParamsBuilder {
        @Override
        public final JSONObject getParams() {
            lazyParams();
            return super.getParams();
        }

        protected abstract void lazyParams();
    }

    public static class ParamsBuilder implements ParamsProvider {
        private JSONObject json;

        /**
         * Null names or values are skipped; the JSON object is created only once something is
         * added, so getParams returns null until then.
         */
        public ParamsBuilder kv(String name, Object value) {
            if (name != null && value != null) {
                try {
                    if (json == null) {
                        json = new JSONObject();
                    }
                    json.put(name, value);
                } catch (JSONException e) {
                    BdpLogger.printStacktrace(e);
                }
            }
            return this;
        }

        /**
         * Creates the object even for a null argument, which putAll ignores; incoming keys
         * overwrite same-named ones.
         */
        public ParamsBuilder addKVJsonObject(JSONObject object) {
            if (json == null) {
                json = new JSONObject();
            }
            BdpAppEvent.putAll(json, object);
            return this;
        }

        @Override
        public JSONObject getParams() {
            return json;
        }
    }

    public static class Builder {
        /**
         * Taken when the Builder is created, not at flush, and sent as report_timestamp.
         */
        private final long timestamp = System.currentTimeMillis();
        private final String eventName;
        private final ParamsProvider baseCommonParamsProvider;
        private final ParamsBuilder paramsBuilder;
        private ParamsProvider commonParamsProvider;
        private ParamsProvider lazyParamsProvider;

        public Builder(String eventName, final AppInfo appInfo) {
            // Common params are computed only when flush calls this provider, from the AppInfo
            // captured here.
            this(eventName, () -> BdpAppEventHelper.getCommonParamsJSON(appInfo));
        }

        public Builder(String eventName, final SchemaInfo schemaInfo, final MetaInfo metaInfo) {
            this(eventName, () -> BdpAppEventHelper.getCommonParamsJSON(schemaInfo, metaInfo));
        }

        private Builder(String eventName, ParamsProvider baseCommonParamsProvider) {
            this.eventName = eventName;
            this.baseCommonParamsProvider = baseCommonParamsProvider;
            paramsBuilder = new ParamsBuilder();
        }

        public Builder commonParamsProvider(ParamsProvider commonParamsProvider) {
            this.commonParamsProvider = commonParamsProvider;
            return this;
        }

        public Builder kv(String name, Object value) {
            paramsBuilder.kv(name, value);
            return this;
        }

        public Builder addKVJsonObject(JSONObject object) {
            paramsBuilder.addKVJsonObject(object);
            return this;
        }

        public Builder lazyParamsProvider(ParamsProvider lazyParamsProvider) {
            this.lazyParamsProvider = lazyParamsProvider;
            return this;
        }

        public Builder lazyParamsBuilder(LazyParamsBuilder lazyParams) {
            lazyParamsProvider(lazyParams);
            return this;
        }

        public BdpAppEvent build() {
            // Provider order sets precedence: base common, custom common, explicit kv pairs, then
            // lazy params; a later provider's key replaces an earlier one.
            return new BdpAppEvent(timestamp, eventName, baseCommonParamsProvider, commonParamsProvider, paramsBuilder, lazyParamsProvider);
        }

        @Deprecated
        public void flush() {
            flush(null);
        }

        /**
         * Builds a new event on each call, so repeated flushes send separate copies that share one
         * timestamp.
         */
        @Deprecated
        public void flush(EventSender eventSender) {
            build().flush(eventSender);
        }
    }

    private static class MainProcessEventSender implements EventSender {
        @Override
        public void sendEvent(String eventName, JSONObject params) {
            BdpManager.getInst().getService(BdpEventService.class).sendEventV3(eventName, params);
        }
    }

    private class ChildProcessEventSender implements EventSender {
        private ICallHostEvent callHostEvent;

        @Override
        public void sendEvent(String eventName, JSONObject params) {
            // The IPC proxy is created on first send under double-checked locking; params cross
            // the process boundary as their toString form.
            if (callHostEvent == null) {
                synchronized (this) {
                    if (callHostEvent == null) {
                        callHostEvent = BdpManager.getInst().getService(BdpIpcService.class).getMainBdpIPC().create(ICallHostEvent.class);
                    }
                }
            }
            callHostEvent.sendEventV3(eventName, params.toString());
        }
    }

    public static IFeedback sIFeedback;
    /**
     * Process-wide default sender, created on the first flush without an explicit sender; being
     * public, a value set earlier is used as is.
     */
    public static EventSender sEventSender;

    public final long timestamp;
    public final String eventName;
    /**
     * Entries may be null; null entries are skipped when merging.
     */
    public final ParamsProvider[] paramsProviders;


    private BdpAppEvent(long timestamp, String eventName, ParamsProvider... paramsProviders) {
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.paramsProviders = paramsProviders;
    }


    public void flush() {
        flush(null);
    }

    public void flush(EventSender sender) {
        // Empty names are dropped before any work is queued.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        BdpPool.execute(BdpTask.TaskType.CPU, new Runnable() {
            @Override
            public void run() {
                final JSONObject params = new JSONObject();
                try {
                    // If a provider throws, later providers and report_timestamp are skipped, but
                    // the partial params still go through the rule check and delivery.
                    for (ParamsProvider paramsProvider : paramsProviders) {
                        if (paramsProvider != null) {
                            BdpAppEvent.putAll(params, paramsProvider.getParams());
                        }
                    }
                    // Set after the merge, so it overrides any provider key of the same name.
                    params.put("report_timestamp", timestamp);
                } catch (Throwable e) {
                    BdpLogger.printStacktrace(e);
                }
                // May edit params in place, so the sender, feedback and log below all get the
                // filtered set.
                boolean needReport = BdpAppEventReportRules.check(eventName, params);
                if (needReport) {
                    EventSender eventSender = sender;
                    if (eventSender == null) {
                        if (sEventSender == null) {
                            synchronized (BdpAppEvent.class) {
                                if (sEventSender == null) {

                                    // Decided once per process from whether the running process is
                                    // the main one.
                                    if (ProcessUtil.isMainProcess(BdpBaseApp.getApplication())) {
                                        sEventSender = new MainProcessEventSender();
                                    } else {
                                        sEventSender = new ChildProcessEventSender();
                                    }
                                }
                            }
                        }
                        eventSender = sEventSender;
                    }
                    eventSender.sendEvent(eventName, params);
                }
                // Read once into a local so a concurrent unregister cannot null it between the
                // check and the call.
                IFeedback feedback = sIFeedback;
                if (feedback != null) {
                    feedback.onLogEvent(eventName, params);
                }
                BdpLogger.i("Event", eventName, params.toString());
            }
        });
    }

    @Deprecated
    public static Builder builder(String eventName, final AppInfo appInfo) {
        return new Builder(eventName, appInfo);
    }

    public static Builder builder(String eventName, final SchemaInfo schemaInfo, final MetaInfo metaInfo) {
        return new Builder(eventName, schemaInfo, metaInfo);
    }

    public static void registerIFeedback(IFeedback feedback) {
        sIFeedback = feedback;
    }

    public static void unregisterIFeedback() {
        sIFeedback = null;
    }

    /**
     * Shallow copy: values are shared, same-named keys in json1 are overwritten, and a failure
     * midway keeps the keys already copied.
     */
    public static void putAll(JSONObject json1, JSONObject json2) {
        if (json1 == null || json2 == null) {
            return;
        }
        try {
            Iterator<String> iterator = json2.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                json1.put(key, json2.get(key));
            }
        } catch (Throwable e) {
            BdpLogger.printStacktrace(e);
        }
    }
}
