// Stand-in for the downloader SDK's request header (model.HttpHeader).
package com.ss.android.socialbase.downloader.model;

public class HttpHeader {
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
