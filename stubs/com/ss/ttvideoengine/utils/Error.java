// Stand-in for the video engine SDK's error (com.ss.ttvideoengine, the maker's engine, not
// served): a domain, a code and a description.
package com.ss.ttvideoengine.utils;

import java.util.HashMap;
import java.util.Map;

public class Error {
    public final String domain;
    public final int code;
    public final String description;

    public Error(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.description = description;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("domain", domain);
        map.put("code", code);
        map.put("description", description);
        return map;
    }

    @Override
    public String toString() {
        return domain + " " + code + ": " + description;
    }
}
