// Stand-in for the mini-app platform's meta server, which can't be had: its answer for /api/apps/meta
// (the data file's meta, secret fields in plain text) goes out with those fields encrypted under the
// AES key and iv that the request's query carries ("key", "iv"), as Base64 of AES/CBC/PKCS5: the
// package md5 (the top-level "md5" and each package's under "packages"), "ttcode", "ttblackcode",
// "domains" and "extra" (an object is sent as its JSON text). LocalBackend hands each such answer here.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MetaAnswer {
    private static final String[] SECRET_FIELDS = {"md5", "ttcode", "ttblackcode", "domains", "extra"};

    private MetaAnswer() {
    }

    /** The answer with its secret fields encrypted; unchanged when the query has no key and iv or the answer is no JSON object. */
    static byte[] encryptSecrets(byte[] answer, String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        String key = query.get("key");
        String iv = query.get("iv");
        if (key == null || iv == null) {
            return answer;
        }
        try {
            JsonObject meta = JsonParser.parseString(new String(answer, StandardCharsets.UTF_8)).getAsJsonObject();
            encrypt(meta, key, iv);
            if (meta.has("packages") && meta.get("packages").isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : meta.getAsJsonObject("packages").entrySet()) {
                    if (entry.getValue().isJsonObject()) {
                        encrypt(entry.getValue().getAsJsonObject(), key, iv);
                    }
                }
            }
            return meta.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return answer;
        }
    }

    private static void encrypt(JsonObject object, String key, String iv) throws Exception {
        for (String field : SECRET_FIELDS) {
            JsonElement value = object.get(field);
            if (value == null || value.isJsonNull()) {
                continue;
            }
            String plain = value.isJsonPrimitive() ? value.getAsString() : value.toString();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            object.addProperty(field, Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8))));
        }
    }
}
