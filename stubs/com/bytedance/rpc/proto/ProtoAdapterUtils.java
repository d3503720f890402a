// Stand-in for the rpc client's protobuf adapters (com.bytedance.rpc.proto): the model classes here
// are plain Gson-annotated classes, so a model is written as field 1 of a message, holding its
// JSON, and read back the same way.
package com.bytedance.rpc.proto;

import com.google.gson.Gson;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class ProtoAdapterUtils {
    private static final Gson GSON = new Gson();

    private ProtoAdapterUtils() {
    }

    public static <T> ProtoAdapter<T> getAdapter(Class<T> type) {
        return new ProtoAdapter<T>(FieldEncoding.LENGTH_DELIMITED, type) {
            @Override
            public int encodedSize(T value) {
                return ProtoAdapter.BYTES.encodedSizeWithTag(1, json(value));
            }

            @Override
            public void encode(ProtoWriter writer, T value) throws IOException {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, json(value));
            }

            @Override
            public T decode(ProtoReader reader) throws IOException {
                ByteString json = null;
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    if (tag == 1) {
                        json = ProtoAdapter.BYTES.decode(reader);
                    } else {
                        reader.skip();
                    }
                }
                reader.endMessage(token);
                if (json == null) {
                    throw new IOException("no " + type.getSimpleName() + " in the message");
                }
                return GSON.fromJson(json.utf8(), type);
            }
        };
    }

    private static ByteString json(Object value) {
        return ByteString.encodeUtf8(GSON.toJson(value));
    }
}
