// Stand-in for the push SDK's message receiver service (com.ss.android.newmedia.message, not served):
// a service that hands each message it is started with (its type, body, channel and extra) to a().
package com.ss.android.newmedia.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class MessageReceiverService extends Service {
    public static final String EXTRA_TYPE = "message_type";
    public static final String EXTRA_OBJ = "message_obj";
    public static final String EXTRA_FROM = "message_from";
    public static final String EXTRA_EXTRA = "message_extra";

    /** Handles one message: its type, its body, the push channel it came through and its extra. */
    public abstract void a(Context context, int msgType, String obj, int pushSdk, String bucket);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra(EXTRA_OBJ) != null) {
            a(this, intent.getIntExtra(EXTRA_TYPE, 0), intent.getStringExtra(EXTRA_OBJ),
                    intent.getIntExtra(EXTRA_FROM, 0), intent.getStringExtra(EXTRA_EXTRA));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
