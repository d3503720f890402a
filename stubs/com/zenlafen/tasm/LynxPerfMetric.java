// Stand-in for the Lynx engine's performance figures (com.zenlafen.tasm, not rebuilt): the timings
// by name, as JSON.
package com.zenlafen.tasm;

import org.json.JSONObject;

public class LynxPerfMetric {
    private final JSONObject metrics;

    public LynxPerfMetric(JSONObject metrics) {
        this.metrics = metrics;
    }

    public JSONObject toJSONObject() {
        return metrics;
    }

    @Override
    public String toString() {
        return metrics.toString();
    }
}
