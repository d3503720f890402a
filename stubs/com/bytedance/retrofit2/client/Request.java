// Stand-in for the network library's request (com.bytedance.retrofit2.client): its URL and headers,
// and a builder that copies them to make a changed request.
package com.bytedance.retrofit2.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String url;
    private final List<Header> headers;

    public Request(String url, List<Header> headers) {
        this.url = url;
        this.headers = headers == null ? Collections.<Header>emptyList() : Collections.unmodifiableList(new ArrayList<>(headers));
    }

    public String getUrl() {
        return url;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        private String url;
        private List<Header> headers;

        Builder(Request request) {
            url = request.url;
            headers = request.headers;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(List<Header> headers) {
            this.headers = headers;
            return this;
        }

        public Request build() {
            return new Request(url, headers);
        }
    }
}
