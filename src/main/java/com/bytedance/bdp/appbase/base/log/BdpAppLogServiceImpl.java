/*
 * Implements the app log service by formatting varargs into one message, echoing it to logcat in
 * debug mode or on the "local_test" channel, and forwarding it to the BdpLogService obtained from
 * BdpManager. createLog writes the text into the caller's StringBuilder and also returns it split
 * into logcat-sized chunks. Callers print the chunks locally but send the unsplit builder text to
 * the service. The process id, channel and enable flag live in static fields shared by all
 * instances, and the flag is passed to the service on every logger lookup.
 */
package com.bytedance.bdp.appbase.base.log;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.bdp.appbase.BdpBaseApp;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.ToastUtils;
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService;

import java.util.ArrayList;
import java.util.List;

public class BdpAppLogServiceImpl implements BdpAppLogService {

    /**
     * Filled lazily by getProcessID; 0 means not read yet.
     */
    private static int mProcessID = 0;

    /**
     * Handed to the service on each getLogger call, so updateBdpLogEnabled applies from the next
     * log call.
     */
    private static boolean sBdpLogEnable = true;

    /**
     * Empty means unknown: getChannel queries host info again on each call until a non-empty value
     * is cached.
     */
    private static String sChannel = "";

    private static int getProcessID() {
        if (mProcessID <= 0) {
            mProcessID = Process.myPid();
        }
        return mProcessID;
    }

    /**
     * Ensures the "tma_" prefix: null gives "tma", "net" gives "tma_net", and "tma_net" stays as
     * it is.
     */
    private static String formatTag(String tag) {
        if (tag == null) {
            tag = "tma";
        } else {
            if (!tag.startsWith("tma_")) {
                tag = "tma_" + tag;
            }
        }
        return tag;
    }

    private static BdpLogService getLogger() {
        BdpLogService bdpLogService = BdpManager.getInst().getService(BdpLogService.class);
        // The service is looked up again on each call rather than held, so the current static flag
        // is passed to it every time.
        bdpLogService.isEnabled(sBdpLogEnable);
        return bdpLogService;
    }

    private static String getChannel() {
        // the channel is cached; call setChannel after the host info changes
        if (TextUtils.isEmpty(sChannel)) {
            BdpInfoService service = BdpManager.getInst().getService(BdpInfoService.class);
            sChannel = service.getHostInfo().getChannel();
        }
        return sChannel;
    }

    /**
     * Overrides the cached channel; a null or empty value makes the next getChannel query host
     * info again.
     */
    public static void setChannel(String channel) {
        sChannel = channel;
    }

    /**
     * In debug mode, appends a header "File (pid) [method:line]" to sb. It then appends each
     * object after a space, writing "null" for null items. Callers read the full text back from sb
     * and use the returned list only for local printing.
     */
    private static List<String> createLog(StringBuilder sb, Object[] objects) {
        if (BdpManager.getInst().isDebugMode()) {
            Throwable throwable = new Throwable();
            StackTraceElement[] stackElements = throwable.getStackTrace();
            String methodName = "unknown";
            String fileName = "";
            int lineNumber = -1;
            // Frame 0 is createLog and frame 1 the public log method, so frame 3 lies two calls
            // above the log method. With three or fewer frames, the "unknown" and -1 placeholders
            // remain.
            if (stackElements.length > 3) {
                StackTraceElement stack = stackElements[3];
                if (stack != null) {
                    methodName = stack.getMethodName();
                    lineNumber = stack.getLineNumber();
                    fileName = stack.getFileName();
                }
            }

            sb.append(fileName);
            sb.append(' ');
            sb.append('(');
            sb.append(getProcessID());
            sb.append(')');
            sb.append(' ');
            sb.append('[');
            sb.append(methodName);
            sb.append(':');
            sb.append(lineNumber);
            sb.append(']');
        }
        for (Object object : objects) {
            sb.append(' ');
            if (object != null) {
                sb.append(object);
            } else {
                sb.append("null");
            }
        }

        List<String> contentList = new ArrayList<>();
        // need split long string
        if (isDebugOrLocalTest() && sb.length() > 3800) {
            int length = sb.length();
            // marker linking the split chunks of one message
            String flag = "<continue_" + System.nanoTime() / 100 % 100000 + ">";
            // Example for 8000 characters: [0,3800)+flag, flag+[3800,7600)+flag, flag+[7600,8000).
            // The first chunk has no leading marker and the last has no trailing one.
            for (int i = 0; i < length; i += 3800) {
                int end = i + 3800;
                if (end >= length) {
                    if (i == 0) {
                        contentList.add(sb.substring(i, length));
                    } else {
                        contentList.add(flag + sb.substring(i, length));
                    }
                } else {
                    if (i == 0) {
                        contentList.add(sb.substring(i, end) + flag);
                    } else {
                        contentList.add(flag + sb.substring(i, end) + flag);
                    }
                }
            }
        } else {
            contentList.add(sb.toString());
        }


        return contentList;
    }

    @Override
    public void printStacktrace(Throwable throwable) {
        // Only prints locally; nothing reaches the log service.
        if (isDebugOrLocalTest()) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void e(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        List<String> contentList = createLog(sb, objects);
        String content = sb.toString();
        tag = formatTag(tag);
        if (isDebugOrLocalTest()) {
            for (String s : contentList) {
                Log.e(tag, s);
            }
        }
        // The service always gets the full unsplit text, whatever the debug state.
        getLogger().e(tag, content);
    }

    @Override
    public void d(String tag, Object... objects) {
        // Unlike the other levels, debug messages are dropped entirely, including the service
        // copy, unless debug mode or local test is on.
        if (isDebugOrLocalTest()) {
            StringBuilder sb = new StringBuilder();
            List<String> contentList = createLog(sb, objects);
            String content = sb.toString();
            tag = formatTag(tag);
            for (String s : contentList) {
                Log.d(tag, s);
            }

            getLogger().d(tag, content);
        }
    }

    @Override
    public void w(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        List<String> contentList = createLog(sb, objects);
        String content = sb.toString();
        tag = formatTag(tag);
        if (isDebugOrLocalTest()) {
            for (String s : contentList) {
                Log.w(tag, s);
            }
        }

        getLogger().w(tag, content);
    }

    @Override
    public void i(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        List<String> contentList = createLog(sb, objects);
        String content = sb.toString();
        tag = formatTag(tag);
        if (isDebugOrLocalTest()) {
            for (String s : contentList) {
                Log.i(tag, s);
            }
        }

        getLogger().i(tag, content);
    }


    @Override
    public void logOrToast(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        List<String> contentList = createLog(sb, objects);
        String content = sb.toString();
        tag = formatTag(tag);
        if (isDebugOrLocalTest()) {
            for (String s : contentList) {
                Log.e(tag, s);
            }
        }

        getLogger().e(tag, content);

        if (isDebugOrLocalTest()) {
            // The toast shows the whole message, not the chunks.
            ToastUtils.INSTANCE.showToast(BdpBaseApp.getApplication(), content, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void logOrThrow(String tag, Object... objects) {
        StringBuilder sb = new StringBuilder();
        List<String> contentList = createLog(sb, objects);
        String content = sb.toString();
        tag = formatTag(tag);
        if (isDebugOrLocalTest()) {
            for (String s : contentList) {
                Log.e(tag, s);
            }
        }

        getLogger().e(tag, content);

        // Only on the local_test channel, and only when the last argument is a Throwable, is it
        // rethrown wrapped in a RuntimeException after logging; otherwise this behaves like e.
        if (isLocalTest() && objects != null && objects.length > 0) {
            Object throwable = objects[objects.length - 1];
            if (throwable instanceof Throwable) {
                ((Throwable) throwable).printStackTrace();
                throw new RuntimeException((Throwable) throwable);
            }
        }
    }

    @Override
    public void flush() {
        // Goes through getLogger, so the enable flag is passed to the service before flushing.
        getLogger().flush();
    }

    @Override
    public boolean isLocalTest() {
        // May query host info through getChannel while the cached channel is empty.
        return TextUtils.equals("local_test", getChannel());
    }

    @Override
    public void updateBdpLogEnabled(boolean enable) {
        BdpAppLogServiceImpl.sBdpLogEnable = enable;
    }

    private static boolean isDebugOrLocalTest() {
        // When debug mode is on, the || skips the channel lookup.
        return BdpManager.getInst().isDebugMode() || TextUtils.equals("local_test", getChannel());
    }
}
