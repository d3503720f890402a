// Stand-in for the downloader SDK's host DNS hook (network.DnsResolver).
package com.ss.android.socialbase.downloader.network;

import java.net.InetAddress;
import java.util.List;

public interface DnsResolver {
    List<InetAddress> lookup(String hostname);
}
