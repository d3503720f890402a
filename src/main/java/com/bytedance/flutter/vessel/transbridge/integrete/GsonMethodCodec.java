/*
 * Encodes and decodes Flutter method calls and result envelopes behind a leading flag byte: 1
 * means the rest is StandardMessageCodec data, and 0 means the rest goes to GsonMessageCodec.
 * Encoding picks the standard format when the value, or the call's arguments, passes
 * isPrimaryType, and Gson otherwise. Error envelopes always go through Gson. MStandardMessageCodec
 * exposes StandardMessageCodec's protected read and write so both directions can work on raw
 * buffers.
 */
package com.bytedance.flutter.vessel.transbridge.integrete;

import com.bytedance.flutter.vessel.utils.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodCodec;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.common.StringCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集成 Flutter 的路由使用和 MethodChannel 的编码方式一致。
 */
public final class GsonMethodCodec implements MethodCodec {
    private GsonMethodCodec() {
    }

    public static final GsonMethodCodec INSTANCE = new GsonMethodCodec();

    /**
     * Writes flag 1 and then the standard encoding into a direct buffer sized to the bytes
     * written; os.buffer() is the stream's internal array, which can be longer than size(), so
     * only the first size() bytes are copied.
     */
    private ByteBuffer convertToStandardCodec(Object value) {
        MStandardMessageCodec.ExposedByteArrayOutputStream os = new MStandardMessageCodec.ExposedByteArrayOutputStream();
        os.write(1);
        new MStandardMessageCodec().writeValue(os, value);
        // 普通类型数据
        ByteBuffer buffer = ByteBuffer.allocateDirect(os.size());
        buffer.put(os.buffer(), 0, os.size());
        return buffer;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        // The call becomes a map with the keys method and args, the same keys decodeMethodCall
        // reads back.
        final Map<String, Object> data = new HashMap<>();
        data.put("method", methodCall.method);
        data.put("args", methodCall.arguments);

        // Only the arguments decide the format; null is not a primary type, so a call with no
        // arguments goes through Gson.
        if (isPrimaryType(methodCall.arguments)) {
            return convertToStandardCodec(data);
        }
        return GsonMessageCodec.INSTANCE.encodeMessage(data);
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer methodCall) {
        if (!methodCall.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        } else {
            // StandardMessageCodec's own decodeMessage reads in native order, so the buffer is set
            // the same way before readValueBy.
            methodCall.order(ByteOrder.nativeOrder());
            byte flag = methodCall.get();
            String method = null;
            Object outerArgs = null;
            if (flag == 1) {
                // 普通类型数据
                Map<String, Object> outerJson = (Map<String, Object>) new MStandardMessageCodec().readValueBy(methodCall);
                Object rawMethod = outerJson.get("method");
                outerArgs = outerJson.get("args");

                // Bytes left over after the map mean the payload was not a single value, so they
                // are rejected as corruption, as is a missing or non-String method.
                if (!(rawMethod instanceof String) || methodCall.hasRemaining()) {
                    throw new IllegalArgumentException("Method call corrupted");
                }
                return new MethodCall((String) rawMethod, outerArgs);
            } else if (flag == 0) {
                Object message = GsonMessageCodec.INSTANCE.decodeMessage(methodCall.slice());
                if (message instanceof JsonElement) {
                    JsonObject outerJson = ((JsonElement) message).getAsJsonObject();
                    method = outerJson.get("method").getAsString();
                    outerArgs = outerJson.get("args");

                    if (method != null && method.length() > 0) {
                        return new MethodCall((String) method, outerArgs);
                    }
                }
            }

            // Reached for an unknown flag or a Gson payload that is not a usable call; the bytes
            // after the flag are decoded as a string only to show them in the message.
            throw new IllegalArgumentException("Invalid method call: " + StringCodec.INSTANCE.decodeMessage(methodCall.slice()));

        }
    }

    // StandardMessageCodec 可直接编码的类型
    private boolean isPrimaryType(Object arg) {
        // Only the top-level value is checked: a Map or List passes whatever its elements are, and
        // null fails, so null takes the Gson route.
        return arg instanceof int[]
                || arg instanceof byte[]
                || arg instanceof Boolean
                || arg instanceof long[]
                || arg instanceof double[]
                || arg instanceof Map
                || arg instanceof List
                || arg instanceof String
                || arg instanceof Number;
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object o) {
        // A success result goes bare after flag 1 in the standard format, but as a one-element
        // JSON array in the Gson format; decodeEnvelope unwraps element 0 of such an array.
        if (isPrimaryType(o)) {
            return convertToStandardCodec(o);
        } else {
            JsonArray envelope = new JsonArray();
            envelope.add(GsonUtils.toJsonElement(o));
            return GsonMessageCodec.INSTANCE.encodeMessage(envelope);
        }
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        // Error envelopes are a three-element JSON array of code, message and details.
        final JsonArray envelope = new JsonArray();
        envelope.add(errorCode);
        envelope.add(errorMessage);
        envelope.add(GsonUtils.toJsonElement(errorDetails));
        return GsonMessageCodec.INSTANCE.encodeMessage(envelope);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer envelope) throws FlutterException {
        if (!envelope.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        } else {
            envelope.order(ByteOrder.nativeOrder());
            byte flag = envelope.get();
            if (flag == 1) {
                // A standard-format envelope is the bare value, with no array around it.
                return new MStandardMessageCodec().readValueBy(envelope);
            } else if (flag == 0) {
                Object result = GsonMessageCodec.INSTANCE.decodeMessage(envelope.slice());
                if (result instanceof JsonArray) {
                    JsonArray array = (JsonArray) result;
                    if (array.size() == 1) {
                        return array.get(0);
                    } else if (array.size() == 3) {
                        array.get(0).getAsString();
                        array.get(1).getAsString();
                        array.get(2);
                    }
                }

            }
            throw new IllegalArgumentException("Invalid envelope: " + envelope.toString());
        }
    }

    static public class MStandardMessageCodec extends StandardMessageCodec {

        @Override
        protected void writeValue(ByteArrayOutputStream stream, Object value) {
            super.writeValue(stream, value);
        }

        public Object readValueBy(ByteBuffer buffer) {
            return super.readValue(buffer);
        }

        static final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
            byte[] buffer() {
                return buf;
            }
        }
    }
}
