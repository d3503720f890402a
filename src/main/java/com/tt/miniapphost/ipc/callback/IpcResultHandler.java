package com.tt.miniapphost.ipc.callback;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Sends a result back to the process that asked for it, through the ResultReceiver that came
 * with the request. The last result carries finish = true.
 */
public class IpcResultHandler {
    public static final int RESULT_CONTINUE = 0;
    public static final int RESULT_FINISH = 1;

    private final ResultReceiver mReceiver;

    public IpcResultHandler(ResultReceiver receiver) {
        mReceiver = receiver;
    }

    public void onIpcCallback(Bundle result, boolean finish) {
        mReceiver.send(finish ? RESULT_FINISH : RESULT_CONTINUE, result);
    }

    public void sendResult(Bundle result) {
        onIpcCallback(result, true);
    }
}
