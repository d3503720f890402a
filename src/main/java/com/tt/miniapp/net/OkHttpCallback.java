package com.tt.miniapp.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback whose response is handed to handleResponse and always closed after it; an
 * exception there counts as the call's failure.
 */
public abstract class OkHttpCallback implements Callback {
    @Override
    public final void onResponse(Call call, Response response) {
        try {
            handleResponse(call, response);
        } catch (IOException e) {
            onFailure(call, e);
        } finally {
            response.close();
        }
    }

    public abstract void handleResponse(Call call, Response response) throws IOException;
}
