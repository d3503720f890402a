/*
 * Process-wide singleton that buffers named byte payloads for a background LogWriter. Callers
 * register a handler per name, then enqueue payloads; enqueue accepts only names with a registered
 * handler, appends a LogRecord to a shared list and wakes the writer. The list and the paused flag
 * are shared with the writer, which starts in the constructor. pause and resume toggle the flag
 * and notify the writer.
 */
package com.bytedance.frameworks.baselib.log;

import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LogQueue
{
    public static boolean debugEnabled;
    private static LogQueue instance;
    private final Context appContext;
    private final Map<String, LogHandler> handlers;
    private final AtomicBoolean paused;
    private final LinkedList<LogRecord> queue;
    private final LogWriter writer;

    private LogQueue(Context context)
    {
        this.paused = (new AtomicBoolean(false));
        this.queue = (new LinkedList<>());
        com.bytedance.apm.logging.ApmAlogHelper.i("apm_debug", "LogQueue construct begin");

        // Only the application context is kept, since the singleton outlives whatever context is
        // passed in.
        this.appContext = context.getApplicationContext();
        this.handlers = (new ConcurrentHashMap<>());
        // The writer gets the same queue and paused flag, so both sides see one shared state.
        this.writer = new LogWriter(this.appContext, this, this.queue, this.paused);
        this.writer.start();
    }

    public static LogQueue getInstance(Context paramContext) {
        // Only the first call's context is used; later arguments are ignored.
        if (instance == null)
            synchronized (LogQueue.class) {
                if (instance == null)
                    instance = new LogQueue(paramContext);
            }


        return instance;
    }

    static void logDebug(String paramString) {
        if ((debugEnabled) && (paramString != null))
            Log.d("LogQueue", paramString);
    }

    static void logDebugTagged(String paramString1, String paramString2) {
        if ((debugEnabled) && (paramString1 != null) && (paramString2 != null))
            Log.d(paramString1, paramString2);
    }

    public void registerHandler(String paramString, LogHandler paramHandler) {
        // Registrations are ignored while paused; a repeated name replaces the earlier handler.
        if ((isPaused()) || (paramString == null) || (paramHandler == null))
            return;

        this.handlers.put(paramString, paramHandler);
    }

    LogHandler getHandler(String paramString) {
        return this.handlers.get(paramString);
    }

    Map<String, LogHandler> getHandlers() {
        return this.handlers;
    }

    /**
     * Returns false when paused, when the payload is null or empty, or when the name has no
     * handler; otherwise it returns the result of the add.
     */
    boolean enqueue(String paramString, byte[] paramArrayOfByte) {
        if ((this.writer == null) || (isPaused())) {
            return false;
        }

        if ((paramArrayOfByte == null) || (paramArrayOfByte.length <= 0)) {
            return false;
        }

        if (getHandler(paramString) == null) {
            return false;
        }

        synchronized (this.queue) {
            // Checked again under the lock, because pause may run between the earlier check and
            // taking the lock.
            if (this.paused.get()) {
                return false;
            }

            // Drop the oldest record once the queue is full
            if (this.queue.size() >= 2000) {
                // With 2000 records queued, a new one removes the head first, so the size stays at
                // 2000.
                this.queue.poll();
            }

            boolean res = this.queue.add(new LogRecord(paramString, paramArrayOfByte));
            this.writer.wakeUp();
            return res;
        }
    }

    boolean isPaused() {
        return this.paused.get();
    }

    public synchronized void pause() {
        // The flag is set before the writer is told, so new enqueue calls are refused from this
        // point on.
        this.paused.set(true);
        this.writer.pause();
    }

    public synchronized void resume() {
        // Records still queued during the pause are kept; clearing the flag lets enqueue accept
        // records again.
        this.paused.set(false);
        this.writer.wakeUp();
    }
}
