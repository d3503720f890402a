// Stand-in for the network library's BasicNameValuePair (com.ss.android.http.legacy, not served): a
// form field's name and value.
package com.ss.android.http.legacy.message;

public class BasicNameValuePair {
    private final String name;
    private final String value;

    public BasicNameValuePair(String name, String value) {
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
