// Stand-in for the downloader SDK's HTTP connection under its short name (network.i): a() the body,
// a(name) a response header, b() the status code, c() ends the exchange, d() cancels it, e() the
// server's address, a(json, reportSla) adds the exchange's timings to the json.
package com.ss.android.socialbase.downloader.network;

import org.json.JSONObject;

import java.io.InputStream;

public interface i {
    InputStream a() throws Exception;

    String a(String name);

    int b() throws Exception;

    void c();

    void d();

    String e();

    void a(JSONObject json, boolean reportSla);
}
