// Stand-in for the JS bridge SDK's authentication plug-in for web views (com.bytedance.sdk.bridge,
// not served): the SDK keeps it among its web-view plug-ins; no page hook of its runs here.
package com.bytedance.sdk.bridge.js.auth

object JSBridgeAuthWebViewClientPlugin
