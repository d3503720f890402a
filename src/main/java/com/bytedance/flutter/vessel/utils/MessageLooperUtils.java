package com.bytedance.flutter.vessel.utils;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Field;

/**
 * How far the main thread's queue is behind: the wait of its oldest message that was due before now.
 */
public class MessageLooperUtils {
    public static long getPendingMessagesDelay(long now) {
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            Field messages = MessageQueue.class.getDeclaredField("mMessages");
            messages.setAccessible(true);
            Message head = (Message) messages.get(queue);
            return head == null || head.getWhen() >= now ? 0 : now - head.getWhen();
        } catch (Exception e) {
            return 0;
        }
    }
}
