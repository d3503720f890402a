// Stand-in for the impression SDK (com.bytedance.article.common.impression): the impression
// manager of a list. a() binds a record to a view that reports impressions; each time the view
// shows or hides, the manager counts the record's impressions and tells the listener.
package com.bytedance.article.common.impression;

import java.util.HashMap;
import java.util.Map;

public class e<T> {
    private final Map<d_2, Integer> shown = new HashMap<>();

    public void a(final d_2 item, f view, final i listener) {
        view.a(new a_2() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    synchronized (shown) {
                        Integer count = shown.get(item);
                        shown.put(item, count == null ? 1 : count + 1);
                    }
                }
                if (listener != null) listener.a(visible);
            }
        });
    }

    /** How many times the record's view has shown. */
    public int a(d_2 item) {
        synchronized (shown) {
            Integer count = shown.get(item);
            return count == null ? 0 : count;
        }
    }
}
