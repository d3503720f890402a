/*
 * Parses a String argument as a JSON object and copies each top-level key into the event map,
 * skipping keys already present unless overwrite is set.
 */
package com.bytedance.retroapplog.handler;

import com.bytedance.retroapplog.ParamHandler;
import com.bytedance.retroapplog.annotation.JsonParam;
import com.bytedance.retroapplog.log.Log2;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonParamHandler extends ParamHandler<JsonParam> {

    private boolean overwrite;

    public JsonParamHandler(JsonParam annotation) {
        super(annotation);
        this.overwrite = annotation.overwrite();
    }

    @Override
    public void apply(Map map, Object object) {
        // Non-String arguments, null included, are ignored with a warning.
        if (!(object instanceof String)) {
            Log2.warn("JsonStringHandler", "apply(): object is not instance of String!");
            return;
        }

        String jsonString = (String) object;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keysItr = jsonObject.keys();

            while(keysItr.hasNext()) {
                String key = keysItr.next();

                if (!this.overwrite && map.containsKey(key)) {
                    Log2.warn("JsonStringHandler", String.format("already contains key: %s, ignore", key));
                    continue;
                }

                // getString coerces each value to text, so {"n":1} yields the String "1" and
                // nested objects become their JSON text.
                Object value = jsonObject.getString(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            // A parse failure, or a value that getString rejects, ends the merge; any keys already
            // copied stay in the map.
            Log2.error("JsonStringHandler", "apply(): parse jsonString", e);
        }
    }
}
