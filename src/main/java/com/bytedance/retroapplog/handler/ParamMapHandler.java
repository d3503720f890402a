/*
 * Copies the entries of a Map argument into the event map with their values unchanged, skipping
 * existing keys unless overwrite is set.
 */
package com.bytedance.retroapplog.handler;

import com.bytedance.retroapplog.ParamHandler;
import com.bytedance.retroapplog.annotation.ParamMap;
import com.bytedance.retroapplog.log.Log2;

import java.util.Iterator;
import java.util.Map;

public class ParamMapHandler extends ParamHandler<ParamMap> {

    private boolean overwrite;

    public ParamMapHandler(ParamMap annotation) {
        super(annotation);
        this.overwrite = annotation.overwrite();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void apply(Map map, Object object) {
        // A null or non-Map argument is ignored with a warning.
        if (!(object instanceof Map)) {
            Log2.warn("ParamMapHandler", "apply: object is not instance of Map!");
            return;
        }

        Map<Object, Object> objectMap = (Map) object;
        Iterator itr = objectMap.entrySet().iterator();

        while(itr.hasNext()) {
            Map.Entry entry = (Map.Entry)itr.next();

            // Entries whose key is not a String, null included, are skipped one at a time; the
            // remaining entries are still copied.
            if (!(entry.getKey() instanceof String)) {
                Log2.error("ParamMapHandler", "key in map is not String!");
                continue;
            }
            String key = (String) entry.getKey();

            // Example: with overwrite false, a static a=1 and the argument {a=2, b=3} leave a=1
            // and add b=3.
            if (!this.overwrite && map.containsKey(key)) {
                Log2.warn("ParamMapHandler", String.format("already contains key: %s, ignore", key));
                continue;
            }

            map.put(key, entry.getValue());
        }
    }
}
