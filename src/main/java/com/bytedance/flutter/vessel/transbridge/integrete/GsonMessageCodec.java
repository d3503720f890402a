package com.bytedance.flutter.vessel.transbridge.integrete;

import com.bytedance.flutter.vessel.utils.GsonUtils;
import com.google.gson.JsonParser;

import io.flutter.plugin.common.MessageCodec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The JSON half of GsonMethodCodec: a 0 flag byte, then the value as UTF-8 JSON. Decoding reads a
 * buffer whose flag byte the caller has already taken, and gives a JsonElement.
 */
public final class GsonMessageCodec implements MessageCodec<Object> {
    public static final GsonMessageCodec INSTANCE = new GsonMessageCodec();

    private GsonMessageCodec() {
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        byte[] json = GsonUtils.toJsonElement(message).toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(json.length + 1);
        buffer.put((byte) 0);
        buffer.put(json);
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }
}
