/*
 * Sends one HTTP request on its own background thread and retries it when an attempt fails. start
 * records method, content type and body, creates a HandlerThread and posts a message. Each message
 * runs doRequest on that thread, which opens the connection, sets timeouts, method and headers,
 * writes the body, reads the response and passes status and bytes to the subclass's onResponse. A
 * failed attempt schedules another message after timeoutMs until retryCount reaches maxRetries,
 * and the thread quits on success or when retries run out. inFlight makes a second start return
 * while one is running.
 */
package com.ss.http;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.platform.godzilla.thread.e;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.Locale;

public abstract class RetryRequest {

    private Context context;
    private HandlerThread workerThread;
    private Handler handler;
    private String sessionId = "";
    private boolean inFlight = false;
    private int retryCount = 0;
    /**
     * start sets this to 2 before every run, so the initial 1 is not what limits attempts.
     */
    private int maxRetries = 1;
    private int method = 0;
    private int contentType;
    private byte[] body;
    /**
     * Used as the connect timeout, the read timeout and the delay before a retry.
     */
    private int timeoutMs = 10000;

    public String url = "";

    // when set, the connection is opened with Proxy.NO_PROXY
    private boolean useProxy = false;

    public abstract boolean onResponse(int statusCode, byte[] response);

    public RetryRequest(Context context, String sessionId) {
        // A null or empty id becomes "", so the Cookie header is then sent as "sessionid=" with
        // nothing after it.
        if (sessionId == null || sessionId.length() <= 0) {
            sessionId = "";
        }
        this.context = context;
        this.sessionId = sessionId;
    }
    private HttpURLConnection connection = null;
    /**
     * These keep their values between attempts: -1 and null remain when no response was ever read.
     */
    private int responseCode = -1;
    private byte[] responseBody = null;

    public static HandlerThread newHandlerThread(String name){

        return com.bytedance.platform.godzilla.thread.b.a_2.a()?e.a(name,0, com.bytedance.platform.godzilla.thread.b.a_2.b):new HandlerThread(name);
    }
    private boolean doRequest() {
        boolean success = true;
        try {
            URL requestUrl = new URL(url);
            if (useProxy) {
                connection = (HttpURLConnection) requestUrl.openConnection(Proxy.NO_PROXY);
            } else {
                connection = (HttpURLConnection) requestUrl.openConnection();
            }
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            // Both helpers write to the connection field, so they must run after it is opened.
            // They must also run before the body is written and connect is called, because method
            // and headers cannot be changed once the request is sent.
            applyRequestMethod(method);
            applyHeaders(contentType);
            if (body != null && body.length > 0) {
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body);
                outputStream.flush();
                outputStream.close();
            }
            connection.connect();
            InputStream inputStream = null;
            try {
                // For an error status (400 or above), getInputStream throws, so responseCode is
                // set but responseBody keeps its earlier value.
                responseCode = connection.getResponseCode();
                inputStream = connection.getInputStream();
                responseBody = readAll(inputStream);
            } catch (Throwable e) {
                // errors while reading the response still count as a completed request
            }
            if (inputStream != null)
                inputStream.close();
        } catch (Throwable e) {
            // Returning false here is what makes the handler schedule a retry.
            success = false;
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
        if (success) {
            // onResponse runs on the worker thread, and its boolean result is ignored.
            onResponse(responseCode, responseBody);
        }
        return success;
    }

    private byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // The loop ends when read returns -1 at end of stream, or 0.
        while ((length = inputStream.read(buffer, 0, buffer.length)) > 0) {
            baos.write(buffer, 0, length);
        }
        return baos.toByteArray();
    }

    private void applyRequestMethod(int method) throws ProtocolException {
        String m = "GET";
        // Codes 0, 2 and any unlisted value send GET. For example, 4 sends DELETE.
        switch (method) {
            case 1: m = "POST"; break;
            case 3: m = "PUT"; break;
            case 4: m = "DELETE"; break;
            case 5: m = "HEAD"; break;
            case 6: m = "TRACE"; break;
        }
        connection.setRequestMethod(m);
    }

    private void applyHeaders(int contentType) {

        String contentTypeHeader = "";

        // For content type 0 or any unlisted value, no Content-Type header is added.
        switch(contentType) {
            case 1 :
                contentTypeHeader = "application/json; charset=utf-8";
                break;
            case 2 :
                contentTypeHeader = "application/octet-stream";
                break;
        }

        if (contentTypeHeader.length() > 0) {
            connection.addRequestProperty("Content-Type", contentTypeHeader);
        }
        connection.addRequestProperty("Cookie", "sessionid="+sessionId);

        try {
            // For locale en_US this sends "en_US,en". Any failure is swallowed so the request
            // still goes out.
            String lang = Locale.getDefault().getLanguage();
            if (lang.equalsIgnoreCase("")){
                connection.addRequestProperty("Accept-Language", Locale.getDefault().toString()+","+lang+"");
            }else {
                connection.addRequestProperty("Accept-Language", Locale.getDefault().toString()+","+lang+"");
            }
        } catch (Throwable e) {

        }
    }
    private void setParams(int method, int contentType, byte[] body) {
        this.method = method;
        this.contentType = contentType;
        this.body = body;
    }

    public synchronized void start(int method, int contentType, byte[] body) {
        // A call made while a request is in flight returns at once, and its method, content type
        // and body are dropped.
        if (inFlight) return;
        maxRetries = 2;
        setParams(method, contentType, body);
        inFlight = true;
        retryCount = 0;
        workerThread = newHandlerThread("request" );
        workerThread.start();
        handler = new Handler(workerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // With maxRetries 2: attempt one fails and retryCount becomes 1; attempt two fails
                // and it becomes 2; the next message lands here. So at most two attempts are made.
                if (retryCount>=maxRetries)  {
                    // wont retry
                    inFlight = false;
                    retryCount = 0;
                    // quit stops the looper, so the worker thread ends and any messages still
                    // queued are dropped.
                    workerThread.quit();
                    return false;
                }
                if (doRequest()) {
                    // success
                    inFlight = false;
                    retryCount = 0;
                    workerThread.quit();
                    return true;
                } else {
                    // With the default timeoutMs, the next attempt starts 10000 ms after this
                    // failure.
                    handler.sendEmptyMessageDelayed(1, timeoutMs);
                    retryCount++;
                }
                return false;
            }
        });
        // The first attempt starts immediately. Later attempts come only from the delayed messages
        // sent on failure.
        handler.sendEmptyMessage(1);
    }
}
