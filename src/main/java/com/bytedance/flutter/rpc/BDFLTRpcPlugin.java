/*
 * Connects a Flutter method channel to the RpcManager HTTP stack. onMethodCall either initialises
 * RpcManager from a base URL or turns a method description plus request data into an RpcRequest.
 * executeMethod parses the verb and path, builds headers and body, and adjusts the global
 * RpcConfig; sendRequest then dispatches through RpcCalls and replies from the callback. Status
 * and RPC replies are maps with a single "result" key, built by statusResult or buildResponse.
 * Failures go back through result.success with a status code, not as channel errors.
 */
package com.bytedance.flutter.rpc;

import android.app.Application;
import android.content.Context;

import com.bytedance.rpc.RpcConfig;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.RpcManager;
import com.bytedance.rpc.RpcRequest;
import com.bytedance.rpc.call.RpcCalls;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.internal.BodyUtils;
import com.bytedance.rpc.serialize.SerializeType;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class BDFLTRpcPlugin implements MethodChannel.MethodCallHandler {

    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel =
                new MethodChannel(registrar.messenger(), "plugins.flutter.io/bdt.rpc");
        // The channel name must match the one the Dart side opens; the handler keeps the
        // registrar's application context.
        channel.setMethodCallHandler(new BDFLTRpcPlugin(registrar.context()));
    }

    Application application;

    private BDFLTRpcPlugin(Context context) {
        // The cast is needed because RpcManager.init in initWithConfig takes an Application; an
        // application context of any other type throws here.
        this.application = (Application) context.getApplicationContext();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String method = call.method;
        switch (method) {
            case "startWithConfig":
                // Replies {"result": {"status_code": 0}}, or -1 when configuration_struct is
                // absent.
                result.success(statusResult(initWithConfig(call.<Map>argument("configuration_struct"))));
                break;
            case "executeMethod":
                // The reply comes from the RPC callback, not from this call; request_data may be a
                // byte array or a map.
                executeMethod(call.<Map>argument("method_struct"),
                        call.argument("request_data"), result);
                break;
            case "setCityName":
                result.success(statusResult(setCityName((String) call.argument("city_name"))));
                break;
            case "getDiskCacheSize":
                // Both cache calls reply with a bare 0, not a result map, and touch no cache.
                result.success(0);
                break;
            case "clearCache":
                result.success(0);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /**
     * Wraps a code as {"result": {"status_code": code}} so status replies have the same outer
     * shape as buildResponse.
     */
    private Object statusResult(int statusCode) {
        Map<String, Object> result = new HashMap<>(4);
        result.put("status_code", statusCode);
        Map<String, Object> ret = new HashMap<>(4);
        ret.put("result", result);
        return ret;
    }

    private int setCityName(String city) {
        // Ignores the city and reports success.
        return 0;
    }

    // 成功0 失败-1
    private int initWithConfig(Map<String, Object> config) {
        // Once RpcManager is set up, a later call keeps the existing config and still returns 0,
        // so a new base_url is not applied.
        if (RpcManager.isInitialized()) {
            return 0;
        }
        if (config != null) {
            // A missing base_url gives a null host, which is passed to the builder as it is.
            String apiHost = (String) config.get("base_url");
            RpcManager.init(application, RpcManager.newConfigBuilder().setBaseUrl(apiHost).setEnabled(true).build());
            return 0;
        }
        return -1;
    }

    private void executeMethod(Map<String, Object> method, Object params,
                               MethodChannel.Result result) {
        try {
            // A null method map or operation_type throws here and ends in the catch below as an
            // error reply.
            String type = (String) method.get("operation_type");
            String[] params1 = type.split(" ");
            if (params1.length == 2) {
                // operation_type must be two tokens split by one space, and the first character of
                // the first token is dropped: "_POST /v1/item" gives meth POST and path /v1/item.
                // Two spaces in a row give three tokens and take the else branch.
                final String meth = params1[0].substring(1);
                final String path = params1[1];
                // These casts unbox, so a missing req_serializer_type or need_common_params throws
                // and is reported through the catch.
                int serializerType = (int) method.get("req_serializer_type");
                boolean needCommonParams = (boolean) method.get("need_common_params");
                Map<String, String> headers = (Map<String, String>) method.get("header_fields");
                // The gzip Content-Encoding header is added before the caller's headers.
                RpcRequest request = new RpcRequest().addHeader("Content-Encoding", "gzip").addHeaders(headers);
                // Raw bytes become the body, with a content type taken from the serializer number.
                // A map becomes string parameters instead. Any other type sends neither body nor
                // params.
                if (params instanceof byte[]) {
                    request.setBody(BodyUtils.create((byte[]) params), contentTypeOf(serializerType));
                } else if (params instanceof Map) {
                    for (Map.Entry<String, Object> entry : ((Map<String, Object>) params).entrySet()) {
                        // A null value in the map throws at toString and turns the whole call into
                        // an error reply.
                        request.addParam(entry.getKey(), entry.getValue().toString());
                    }
                }
                // Need-common-params and Accept are set on the config from
                // RpcManager.getGlobalConfig, not on the request. An Accept from header_fields
                // wins; otherwise it follows the serializer, e.g. type 3 gives the PB content
                // type.
                RpcConfig postConfig = RpcManager.getGlobalConfig();
                postConfig.setNeedCommonParams(needCommonParams);
                if (headers != null && headers.get("Accept") != null) {
                    postConfig.addHeader("Accept", headers.get("Accept"));
                } else {
                    postConfig.addHeader("Accept", contentTypeOf(serializerType));
                }
                sendRequest(meth, path, request, result);
            } else {
                // A wrong token count gives an error reply with status_code 3, the ordinal of
                // invalidOperationType, and a null method and url.
                result.success(buildResponse(null, null, null, RpcException
                        .fromNew(RpcErrorCode.invalidOperationType.ordinal(), "invalid operation type!")
                        .build()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the request, bad casts included, is sent as a normal
            // reply that carries the RpcException's code.
            result.success(buildResponse(null, null, null, RpcException.from(e).build()));
        }
    }

    /**
     * Serializer numbers 1 to 4 map to JSON, FORM, PB and THRIFT; 0, 5 or any other number falls
     * back to JSON.
     */
    private String contentTypeOf(int serializerType) {
        switch (serializerType) {
            case 1:
                return SerializeType.JSON.getContentType();
            case 2:
                return SerializeType.FORM.getContentType();
            case 3:
                return SerializeType.PB.getContentType();
            case 4:
                return SerializeType.THRIFT.getContentType();

        }
        return SerializeType.JSON.getContentType();
    }

    private void sendRequest(final String httpMethod, final String path, RpcRequest request,
                             final MethodChannel.Result result) {
        // Both callbacks answer the same result and echo the verb and path into the reply.
        RpcCallback<byte[]> callback = new RpcCallback<byte[]>() {

            @Override
            public void onFailure(RpcException exception) {
                result.success(buildResponse(null, httpMethod, path, exception));
            }

            @Override
            public void onSuccess(byte[] body) {
                // If building the success map throws, the result is answered with an error map
                // instead.
                try {
                    result.success(buildResponse(body, httpMethod, path, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    result.success(buildResponse(null, httpMethod, path,
                            RpcException.from(e).build()));
                }
            }

        };
        // Only GET, POST and FORM are dispatched. Anything else, such as PUT, fails at once
        // through the callback with code 3.
        switch (httpMethod) {
            case "GET":
                RpcCalls.get(path, request, callback);
                break;
            case "POST":
                RpcCalls.post(path, request, callback);
                break;
            case "FORM":
                RpcCalls.form(path, request, callback);
                break;
            default:
                callback.onFailure(RpcException
                        .fromNew(RpcErrorCode.invalidOperationType.ordinal(), "invalid operation type!")
                        .build()
                );
                break;
        }

    }

    /**
     * Builds {"result": {status_code, raw_data, http_method, url, error}}. status_code stays 0 and
     * error is absent unless an exception is passed; its code then replaces the 0.
     */
    public Map<String, ?> buildResponse(byte[] rawData, String httpMethod, String path,
                                        RpcException exception) {
        Map<String, Object> result = new HashMap<>(16);
        result.put("status_code", 0);
        result.put("raw_data", rawData);
        result.put("http_method", httpMethod);
        result.put("url", path);
        if (exception != null) {
            result.put("status_code", exception.getCode());
            result.put("error", buildError(exception));
        }
        Map<String, Object> ret = new HashMap<>(4);
        ret.put("result", result);
        return ret;
    }

    private Map<String, ?> buildError(RpcException exception) {
        Map<String, Object> error = new HashMap<>(4);
        // The error map's code is 2, the ordinal of serverBusy, whatever the exception; the
        // exception's own code is the status_code set in buildResponse.
        error.put("code", RpcErrorCode.serverBusy.ordinal());
        exception.getLastCause();
        error.put("message", exception.getMessage());
        return error;
    }

    /**
     * Codes sent to Dart are these ordinals, from unknown 0 to cannotFindReturnType 9, so
     * inserting or reordering constants changes the numbers Dart receives.
     */
    enum RpcErrorCode {
        unknown,                  // 未知异常
        unInit,                   //未初始化相关配置
        serverBusy,
        invalidOperationType,     // 错误的请求类型
        dynamicPathWithErrorParam,
        invalidJsonData,
        invalidPbData,
        deserializerFailed,
        cannotDeserialize,
        cannotFindReturnType,     // 返回结果无法解析到指定类型
    }
}
