/*
 * Uploads local files as multipart form POSTs over one of two transports, the platform
 * BdpNetworkService or an OkHttp client, by overriding the hooks of UploadService. processHeader
 * builds the outgoing headers from the task's JSON header and fixed values. Each transport
 * registers its in-flight request under the task id in a static SparseArray of soft references, so
 * the matching cancel method can find it later. The success and failure callbacks report an
 * UploadResult through the task's onFinish and then drop that registry entry. Progress goes
 * through progressCallBack into the task's onProgress.
 */
package com.tt.miniapp.business.net;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager;
import com.bytedance.bdp.appbase.base.bdptask.BdpPool;
import com.bytedance.bdp.appbase.base.bdptask.BdpTask;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.network.BdpMultipart;
import com.bytedance.bdp.appbase.base.network.BdpMultipartBody;
import com.bytedance.bdp.appbase.base.network.BdpRequestBody;
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.request.contextservice.UploadService;
import com.bytedance.bdp.appbase.service.protocol.cloud.LiteCloudService;
import com.bytedance.bdp.appbase.service.protocol.file.FileService;
import com.bytedance.bdp.appbase.service.protocol.file.entity.GetFileInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.path.PathService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsImageVerifyRequester;
import com.bytedance.bdp.netapi.apt.miniapp.service.ImageMd5VerifyParams;
import com.bytedance.bdp.serviceapi.defaults.network.BdpMediaType;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequest;
import com.bytedance.bdp.serviceapi.defaults.network.BdpRequestOptions;
import com.tt.miniapp.MiniAppConfig;
import com.tt.miniapp.debug.RemoteDebugManager;
import com.tt.miniapp.RefererUtils;
import com.tt.miniapp.net.NetBus;
import com.tt.miniapp.net.OkHttpCallback;
import com.tt.miniapp.service.netconfig.AppbrandNetConfigService;
import com.tt.miniapp.util.StringUtils;
import com.tt.miniapp.util.FileUtils2;
import com.tt.miniapp.util.AppIdUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.cookie.AnalyticsLogger;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

public class UploadServiceImpl extends UploadService {
    /**
     * In-flight OkHttp calls keyed by task id, shared by every instance because the field is
     * static; reads and writes lock on the array itself. Soft references let a call be collected,
     * so a lookup can return a cleared reference and callers must null-check get().
     */
    private static SparseArray<SoftReference<Call>> okHttpCallList = new SparseArray<>();
    /**
     * Same kind of registry for requests sent through BdpNetworkService, locked on itself.
     * cancelUploadWithTTNet and the onFail callback both read it to tell a cancelled upload apart
     * from a network error.
     */
    public static SparseArray<SoftReference<BdpRequest>> mUploadTTRequestList = new SparseArray<>();

    public UploadServiceImpl(BdpAppContext appContext) {
        super(appContext);
    }
    @Override
    protected Map<String, String> processHeader (final UploadTask task) {
        // Stays null when the task has no header and cloud headers are not added; the loop below
        // then runs over an empty set.
        Map<String, String> tempHeaderMap = null;
        if (task.getHeader() != null) {
            tempHeaderMap = new HashMap<>();
            // A malformed key or value is logged and the headers copied so far are kept, so a bad
            // header does not stop the upload.
            try {
                JSONObject json = task.getHeader();
                Iterator it = json.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    tempHeaderMap.put(key, json.optString(key));
                }
            } catch (Exception e) {
                AppBrandLogger.stacktrace(Log.ERROR, "tma_UploadServiceImpl", e.getStackTrace());
            }
        }
        // Cloud headers are merged after the task's own headers, so a cloud header with the same
        // key overwrites the task's value.
        if (task.getExtraParams().getUseCloud()) {
            LiteCloudService liteCloudService = getAppContext().getService(LiteCloudService.class);
            if (liteCloudService != null) {
                Map<String, String> cloudHeaderMap = liteCloudService.getRequestHeader();
                if (tempHeaderMap == null) {
                    tempHeaderMap = new HashMap<>();
                }
                tempHeaderMap.putAll(cloudHeaderMap);
            }
        }

        Set<Map.Entry<String, String>> entrySet;

        if (tempHeaderMap != null && tempHeaderMap.size() > 0) {
            entrySet = tempHeaderMap.entrySet();
        } else {
            entrySet = new HashSet<>();
        }

        boolean hasCookie = false;
        // The analytics cookie is only added for inner apps that send to a whitelisted URL and ask
        // for the host cookie; otherwise Cookie headers pass through unchanged.
        boolean maybeRecord = getAppContext().getAppInfo().isInnerApp() && NetBus.isWhiteUrl(task.getUrl())
                && task.getExtraParams().getAppendHostCookie();

        Map<String,String> tempHeaderMapWithoutUA = new HashMap<>();

        for (Map.Entry<String, String> entry: entrySet) {
            String key = entry.getKey();
            // Example: with a task header Cookie "a=1" and an analytics cookie "b=2", the stored
            // value becomes "a=1;b=2". If the analytics cookie is empty, the header falls through
            // and is copied as given.
            if (key.equalsIgnoreCase("Cookie")) {
                hasCookie = true;
                if (maybeRecord) {
                    String cookie = AnalyticsLogger.getCookie();
                    if (!TextUtils.isEmpty(cookie)) {
                        String value = entry.getValue() + ";" + cookie;
                        tempHeaderMapWithoutUA.put(key, value);
                        continue;
                    }

                }
            }
            // Caller-supplied User-Agent, Referer and content-type are dropped case-insensitively,
            // because fixed values are put below. Dropping them first avoids two keys that differ
            // only in case.
            if (key.equalsIgnoreCase("User-Agent") || key.equalsIgnoreCase("Referer") || key.equalsIgnoreCase("content-type")) {
                continue;
            }
            tempHeaderMapWithoutUA.put(entry.getKey(), entry.getValue());
        }

        // With no Cookie header from the task, the analytics cookie alone becomes the Cookie
        // header.
        if (!hasCookie && maybeRecord) {
            String cookie = AnalyticsLogger.getCookie();
            if (!TextUtils.isEmpty(cookie)) {
                tempHeaderMapWithoutUA.put("Cookie", cookie);
            }
        }

        tempHeaderMapWithoutUA.put("User-Agent", AppIdUtil.getUserAgent());
        tempHeaderMapWithoutUA.put("referer", RefererUtils.getReferer(getAppContext().getAppInfo()));
        // The boundary here is a fixed string. On the BdpNetworkService path, convertMultiPart
        // replaces Content-Type with the boundary of the body it actually builds.
        tempHeaderMapWithoutUA.put("content-type", "multipart/form-data; boundary=TMAMultipartBoundary");

        // Marks the request for remote debugging; this assumes RemoteDebugManager is registered,
        // because the result of getService is used without a null check.
        if (getAppContext().getService(RemoteDebugManager.class).isRemoteDebug()) {
            tempHeaderMapWithoutUA.put("remoteDebug", "upload");
        }
        return tempHeaderMapWithoutUA;
    }

    @Override
    protected String getRequestType() {
        // Looks up the request type configured for this app id in the shared network config
        // service; the value is returned unchanged.
        String type = BdpManager.getInst().getService(AppbrandNetConfigService.class)
                .getTTRequestType(getAppContext().getApplicationContext(), getAppContext().getAppInfo().getAppId());
        return type;
    }

    @Override
    protected void uploadWithTTNet(final UploadTask task, final Map<String, String> headers, LinkedHashMap<String, Object> formData) {
        // File values become file parts with a MIME type taken from the file. Every other value is
        // sent as its toString() text.
        BdpMultipart.Builder multipartBuilder = new BdpMultipart.Builder();
        for (String name : formData.keySet()) {
            Object value = formData.get(name);
            if (value instanceof File) {
                File file = (File) value;
                String type = FileUtils2.getMimeType(file);
                BdpMultipart.FilePart filePart = new BdpMultipart.FilePart(file, type);
                multipartBuilder.addPart(name, filePart);
            } else {
                multipartBuilder.addPart(name, value.toString());
            }
        }

        final BdpMultipart multipart = multipartBuilder.build();

        // One timeout from the app config, in milliseconds, is used for connect, write and read.
        long connectTimeout = getUploadTimeout();
        long writeTimeout = connectTimeout;
        long readTimeout = connectTimeout;

        final BdpRequestOptions options = new BdpRequestOptions();
        options.connectTimeout = connectTimeout;
        options.writeTimeout = writeTimeout;
        options.readTimeout = readTimeout;

        // The request is built and sent on the IO pool, because convertMultiPart reads whole files
        // into memory.
        BdpPool.execute(BdpTask.TaskType.IO, new Runnable() {
            @Override
            public void run() {
                try {
                    BdpRequest bdpRequest = convertMultiPart(task.getUrl(), headers, multipart);
                    bdpRequest.configRequest(options);
                    synchronized (mUploadTTRequestList) {
                        // The request is registered before upload starts, so a cancel that arrives
                        // during the transfer can reach it.
                        mUploadTTRequestList.put(task.getTaskId(), new SoftReference<BdpRequest>(bdpRequest));
                    }
                    BdpNetworkService bdpNetworkService = BdpManager.getInst().getService(BdpNetworkService.class);
                    bdpNetworkService.upload(bdpRequest, new BdpNetworkService.UploadCallBack() {
                        @Override
                        public void onProgress(long total, long now) {
                            progressCallBack(total, now, task);
                        }

                        @Override
                        public void onSuccess(int statusCode, String response, String headers) {
                            // A null body is reported as a nullBody result and skips
                            // successCallBack.
                            if (response == null) {
                                AppBrandLogger.e("tma_UploadServiceImpl", "response.body() == null");
                                task.getOnFinish().invoke(UploadResult.nullBody(task.getTaskId()));
                                return;
                            }
                            successCallBack(statusCode, response, headers, task);
                        }

                        @Override
                        public void onFail(Throwable throwable, int status, String errMsg) {
                            BdpRequest request = null;
                            synchronized (mUploadTTRequestList) {
                                if (null != mUploadTTRequestList.get(task.getTaskId())) {
                                    request = mUploadTTRequestList.get(task.getTaskId()).get();
                                }
                            }
                            // cancelUploadWithTTNet clears the cancel executor after cancelling,
                            // so a registered request with no executor means the user aborted;
                            // anything else, including a collected reference, counts as a network
                            // failure.
                            if (null != request && request.getCancelExecutor() == null) {
                                task.getOnFinish().invoke(UploadResult.abort(task.getTaskId()));
                            } else {
                                task.getOnFinish().invoke(UploadResult.network(task.getTaskId(), throwable));
                            }
                            synchronized (mUploadTTRequestList) {
                                mUploadTTRequestList.remove(task.getTaskId());
                            }
                        }
                    });
                } catch (Exception e) {
                    // Failures while building or sending the request, including the
                    // IllegalStateException from convertMultiPart, end as an unknownException
                    // result.
                    task.getOnFinish().invoke(UploadResult.unknownException(task.getTaskId(), e));
                }
            }
        });
    }

    @Override
    protected void uploadWithOkHttp(final UploadTask task, Map<String, String> headers, LinkedHashMap<String, Object> formData) {
        String url = task.getUrl();
        final int taskId = task.getTaskId();

        try {
            // File parts are collected apart and appended after all text fields, so text fields
            // come first in the body whatever the formData order is. Example: formData {file:
            // File, name: "x"} is sent as name, then file.
            MultipartBody.Builder requestBuilder = new MultipartBody.Builder();
            requestBuilder.setType(MultipartBody.FORM);
            List<MultipartBody.Part> parts = new ArrayList<>();

            for (String key : formData.keySet()) {
                Object value = formData.get(key);
                if (value instanceof File) {
                    File file = (File) value;
                    String type = FileUtils2.getMimeType(file);
                    // The file part uses a progress-reporting body, so onProgress is called while
                    // OkHttp writes the file.
                    parts.add(MultipartBody.Part.createFormData(key, file.getName(),
                    createProgressRequestBody(MediaType.parse(type), file, task, task.getTaskId())));
                } else {
                    requestBuilder.addFormDataPart(key, value.toString());
                }
            }

            if (!parts.isEmpty()) {
                for (int i = 0; i < parts.size(); i++) {
                    requestBuilder.addPart(parts.get(i));
                }
            }

            MultipartBody multipartBody = requestBuilder.build();
            final Request.Builder builder = new Request.Builder()
                    .url(url);

            // addHeader keeps any earlier value for the same name, so every entry from
            // processHeader is sent.
            for (String headerKey : headers.keySet()) {
                builder.addHeader(headerKey, headers.get(headerKey));
            }
            Request request = builder.post(multipartBody).build();

            long connectTimeout = getUploadTimeout();
            long writeTimeout = connectTimeout;
            long readTimeout = connectTimeout;

            NetBus netBus = getAppContext().getService(NetBus.class);
            // newBuilder derives a client from the shared one with per-upload timeouts; the shared
            // client's settings are otherwise reused.
            Call okHttpCall = netBus.getOkHttpClient().newBuilder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .build().newCall(request);

            synchronized (okHttpCallList) {
                // The call is stored before enqueue so cancelUploadWithOkHttp can reach it at any
                // time during the upload.
                okHttpCallList.put(taskId, new SoftReference<>(okHttpCall));
            }
            okHttpCall.enqueue(new OkHttpCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppBrandLogger.e("tma_UploadServiceImpl", "onFailure ", Log.getStackTraceString(e));
                    failedCallBackWithOK(task, call, taskId, e);
                }

                @Override
                public void handleResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    if (body == null) {
                        AppBrandLogger.e("tma_UploadServiceImpl", "response.body() == null");
                        // Returns without removing the call from okHttpCallList; only
                        // successCallBack and failedCallBackWithOK remove entries.
                        task.getOnFinish().invoke(UploadResult.nullBody(taskId));
                        return;
                    }
                    String responseStr = response.body().string();

                    Headers headers = response.headers();
                    // Response headers are flattened into one JSON object, which is passed as text
                    // to successCallBack.
                    JSONObject jsonObject = new JSONObject();

                    if (headers != null && headers.size() > 0) {
                        try {
                            for (int i = 0, size = headers.size(); i < size; i++) {
                                String name = headers.name(i);
                                String value = headers.value(i);
                                jsonObject.put(name, value); //原方法会默认覆盖
                            }
                        } catch (Exception e) {
                            AppBrandLogger.stacktrace(Log.ERROR, "tma_UploadServiceImpl", e.getStackTrace());
                        }
                    }

                    String headStr = jsonObject.toString();
                    successCallBack(response.code(), responseStr, headStr, task);
                }
            });
        } catch (Exception e) {
            AppBrandLogger.e("tma_UploadServiceImpl", e);
            // Errors while building the request are reported with a null call, so
            // failedCallBackWithOK treats them as network errors, not aborts.
            failedCallBackWithOK(task, null, taskId, e);
        }
    }

    /**
     * Wraps a file as a request body that streams it in chunks and reports progress as it writes.
     * The length is taken from the file, so it is the full file size.
     */
    public RequestBody createProgressRequestBody(final MediaType contentType, final File file,
                                                 final UploadTask task, final int taskId) {
        return new RequestBody() {

            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);

                    Buffer buf = new Buffer();
                    long total = contentLength();
                    long sum = 0;
                    long len = 0;
                    // Reads up to 2048 bytes per step and reports the running total after each
                    // chunk. Example: a 5000-byte file reports 40, 81 and then 100 percent.
                    while ((len = source.read(buf, 2048)) != -1) {
                        sink.write(buf, len);
                        sum += len;
                        progressCallBack(total, sum, task);
                    }
                } catch (Exception e) {
                    AppBrandLogger.e("tma_UploadServiceImpl", e);
                    // Rethrown so OkHttp fails the call and reports it once through onFailure.
                    throw e instanceof IOException ? (IOException) e : new IOException(e);
                } finally {
                    if (source != null) {
                        // The file source is closed whether the write finishes or fails.
                        Util.closeQuietly(source);
                    }
                }
            }
        };
    }

    /**
     * Sends the MD5 of an uploaded file and its form field name to the image verify requester. It
     * does nothing if the path is empty or the file service returns no info, and the request
     * result is not read here.
     */
    public void verifyUploadFile (BdpAppContext bdpAppContext, String fileFromName, String realPath) {
        if (StringUtils.isNotEmpty(realPath)) {

            GetFileInfoEntity.Request request = new GetFileInfoEntity.Request(realPath, GetFileInfoEntity.FileType.FILE, "md5");
            GetFileInfoEntity.Result responseEntity = bdpAppContext.getService(FileService.class).getFileInfo(request);
            List<GetFileInfoEntity.FileInfo> fileInfos = responseEntity.getFileInfoList();
            if (fileInfos == null || fileInfos.size() == 0) {
                return;
            }
            // Only the first entry is used, because the request asks for a single file.
            GetFileInfoEntity.FileInfo fileInfo = fileInfos.get(0);
            if (fileInfo == null) {
                return;
            }

            HashMap<String, String> appVerifyParamMap = new HashMap<>();
            appVerifyParamMap.put("md5", fileInfo.digest);
            appVerifyParamMap.put("name", fileFromName);
            ImageMd5VerifyParams appVerifyParams = new ImageMd5VerifyParams(appVerifyParamMap);
            AbsImageVerifyRequester absImageVerifyRequester = new AbsImageVerifyRequester(bdpAppContext);
            absImageVerifyRequester.requestImageMd5Verify().start(appVerifyParams);
        }
    }

    public static void progressCallBack(long total, long progress, final UploadTask task){
       // The percentage uses integer division, e.g. 4096 of 5000 bytes gives 81. If total is 0,
       // the long division throws ArithmeticException.
       task.getOnProgress().invoke(new UploadState(task.getTaskId(), (int)(progress * 100 / total), progress,total));
    }

    /**
     * Shared by both transports: it reports success first, then may start file verification, then
     * clears the task id from both registries. Removing an id that a registry does not hold has no
     * effect.
     */
    public void successCallBack(int statusCode, String response, String headerStr, final UploadTask task) {
        // The result carries the real file path rather than the task's file path, and the
        // verification below uses that same path.
        String realPath = getAppContext().getService(PathService.class).toRealPath(task.getFilePath());
        task.getOnFinish().invoke(new UploadResult(true, task.getTaskId(), statusCode, realPath, response, null, "ok"));

        // Verification runs only for developer requests, on a worker IO thread, so it does not
        // delay the caller that delivered the response.
        if (task.getExtraParams().isDeveloperRequest()) {
            BdpThreadUtil.runOnWorkIO(new Runnable() {
                @Override
                public void run() {
                    UploadServiceImpl.this.verifyUploadFile(getAppContext(), task.getName(), realPath);
                }
            });
        }

        if (okHttpCallList != null) {
            synchronized (okHttpCallList) {
                okHttpCallList.remove(task.getTaskId());
            }
        }
        if (mUploadTTRequestList != null) {
            synchronized (mUploadTTRequestList) {
                mUploadTTRequestList.remove(task.getTaskId());
            }
        }
    }

    /**
     * A call already cancelled through cancelUploadWithOkHttp is reported as an abort; any other
     * failure, or a null call, is reported as a network error.
     */
    public void failedCallBackWithOK(UploadTask task, Call call, int taskId, Throwable t) {
        if (call != null && call.isCanceled()) {
            task.getOnFinish().invoke(UploadResult.abort(taskId));
        } else {
            task.getOnFinish().invoke(UploadResult.network(taskId, t));
        }
        if (okHttpCallList != null) {
            synchronized (okHttpCallList) {
                okHttpCallList.remove(taskId);
            }
        }
    }

    @Override
    protected void cancelUploadWithOkHttp(int taskId) {
        synchronized (okHttpCallList) {
            if (okHttpCallList != null && okHttpCallList.get(taskId) != null) {
                Call call = okHttpCallList.get(taskId).get();
                if (call != null) {
                    call.cancel();
                }
            }
        }
    }

    @Override
    protected void cancelUploadWithTTNet(int taskId) {
        SoftReference<BdpRequest> ref;
        // Only the lookup holds the lock; cancel runs outside it, so onFail, which takes the same
        // lock, is not blocked while cancelling.
        synchronized (mUploadTTRequestList) {
            ref = mUploadTTRequestList.get(taskId);
        }
        if (ref != null) {
            BdpRequest request = ref.get();
            if (request != null) {
                request.cancel();
                // Clearing the executor after cancel is the signal onFail reads to report an abort
                // instead of a network error.
                request.removeCancelExecutor();
            }
        }
    }

    private long getUploadTimeout() {
        // Defaults to 60 seconds in milliseconds when no app config is loaded; otherwise the
        // configured upload timeout is used as is.
        long uploadTimeout = 60 * 1000;
        MiniAppConfig miniAppConfig = getAppContext().getService(AppConfigManager.class).getAppConfig();
        if (miniAppConfig != null) {
            uploadTimeout = miniAppConfig.getNetworkTimeout().upload;
        }
        return uploadTimeout;
    }

    /**
     * Turns a BdpMultipart into a POST BdpRequest with text fields first and then file parts. File
     * names and parts are paired by index, so both lists must be the same length.
     */
    public BdpRequest convertMultiPart(String url, Map<String, String> headers, BdpMultipart multipart) {
        BdpMultipartBody.Builder builder = new BdpMultipartBody.Builder()
                .setType(BdpMediaType.parse("multipart/form-data"));

        Map<String, String> stringPartMap = multipart.getStringPartMap();
        Set<Map.Entry<String, String>> stringEntrySet = stringPartMap.entrySet();
        for (Map.Entry<String, String> entry : stringEntrySet) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        List<String> filePartNames = multipart.getFilePartNames();
        List<BdpMultipart.FilePart> filePartValues = multipart.getFileParts();
        for (int i = 0; i < filePartNames.size(); i++) {
            BdpMediaType mediaType = BdpMediaType.parse(filePartValues.get(i).getMimeType());
            builder.addFormDataPart(filePartNames.get(i), filePartValues.get(i).getFile().getName(),
                    BdpRequestBody.create(mediaType, filePartValues.get(i).getFile()));
        }
        BdpRequest request = new BdpRequest();
        request.setMethod("POST");
        request.setUrl(url);

        BdpMultipartBody body = builder.build();
        if (headers != null) {
            Set<Map.Entry<String, String>> headerEntrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : headerEntrySet) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // Content-Type is set from the built body so the header carries the same boundary the body
        // uses to separate parts; the fixed boundary from processHeader would not match it.
        request.replaceHeader("Content-Type", "multipart/form-data; boundary=" + body.boundary());
        try {
            // The whole multipart body, files included, is read into memory here. On IOException
            // an unchecked exception is thrown and no request is returned.
            request.setData(body.toBytes());
        } catch (IOException e) {
            BdpLogger.e("tma_UploadServiceImpl", e);
            throw new IllegalStateException(e);
        }
        return request;
    }
}
