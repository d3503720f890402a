// Stand-in for the downloader SDK's set-up (com.ss.android.socialbase.downloader, not served): the
// HTTP service that downloads go through, the executor that runs them, and the host's monitor
// listener, extra-JSON provider and DNS resolver, handed to Downloader.init.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.ExtraJsonProvider;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorListener;
import com.ss.android.socialbase.downloader.network.DnsResolver;
import com.ss.android.socialbase.downloader.network.j;

import java.util.concurrent.ExecutorService;

public class DownloaderBuilder {
    final Context context;
    DownloadMonitorListener monitorListener;
    j httpService;
    ExecutorService cpuExecutor;
    ExecutorService ioExecutor;
    ExtraJsonProvider extraJsonProvider;
    DnsResolver dnsResolver;

    public DownloaderBuilder(Context context) {
        this.context = context;
    }

    public DownloaderBuilder monitorListener(DownloadMonitorListener listener) {
        monitorListener = listener;
        return this;
    }

    public DownloaderBuilder httpService(j service) {
        httpService = service;
        return this;
    }

    public DownloaderBuilder cpuThreadExecutor(ExecutorService executor) {
        cpuExecutor = executor;
        return this;
    }

    public DownloaderBuilder ioThreadExecutor(ExecutorService executor) {
        ioExecutor = executor;
        return this;
    }

    public DownloaderBuilder extraJsonProvider(ExtraJsonProvider provider) {
        extraJsonProvider = provider;
        return this;
    }

    public DownloaderBuilder dnsResolver(DnsResolver resolver) {
        dnsResolver = resolver;
        return this;
    }
}
