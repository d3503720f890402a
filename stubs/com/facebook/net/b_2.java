// Stand-in for the network fetcher that the maker's network library gives Fresco (com.facebook.net):
// Fresco's own HttpURLConnection fetcher, with the fetching on the given executor.
package com.facebook.net;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

import java.util.concurrent.Executor;

public class b_2 extends HttpUrlConnectionNetworkFetcher {
    public b_2() {
        super();
    }

    public b_2(Executor executor) {
        super();
    }
}
