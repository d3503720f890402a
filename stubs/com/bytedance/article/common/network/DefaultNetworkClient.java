// Stand-in for the network library's default client (com.bytedance.article.common.network, not
// served): the plain GET and POST of the NetworkClient stand-in.
package com.bytedance.article.common.network;

import com.bytedance.common.utility.NetworkClient;

public class DefaultNetworkClient extends NetworkClient {
}
