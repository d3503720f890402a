/*
 * Hook that maps a URL string to the string to use in its place.
 */
package com.ss.ttvideoengine.log;

public interface UrlRewriter {

  String rewriteUrl(String url);
}
