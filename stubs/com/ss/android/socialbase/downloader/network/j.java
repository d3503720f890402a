// Stand-in for the downloader SDK's HTTP service under its short name (network.j): a(maxLength,
// url, headers) opens a GET of the url and gives its connection, or null when none could be made.
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.util.List;

public interface j {
    i a(int maxLength, String url, List<HttpHeader> headers) throws Exception;
}
