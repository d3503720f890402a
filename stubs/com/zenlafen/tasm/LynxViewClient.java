// Stand-in for the Lynx engine's view client (com.zenlafen.tasm, not rebuilt): the page events a
// Lynx view tells its clients; each does nothing unless a client overrides it.
package com.zenlafen.tasm;

public class LynxViewClient {
    public void onPageStart(String url) {}
    public void onRuntimeReady() {}
    public void onLoadSuccess() {}
    public void onPageUpdate() {}
    public void onUpdatePerfReady(LynxPerfMetric perfMetric) {}
    public void onFirstScreen() {}
    public void onFirstLoadPerfReady(LynxPerfMetric perfMetric) {}
    public void onReceivedError(LynxError error) {}
}
