// Stand-in for the TTNet HTTP client's entry (com.bytedance.ttnet.HttpClient): the Cronet engine
// is not loaded here, so it has no load failure to tell (null).
package com.bytedance.ttnet;

public final class HttpClient {
    private HttpClient() {
    }

    public static String getCronetExceptionMessage() {
        return null;
    }
}
