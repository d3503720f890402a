/*
 * App-side hooks fired when a template preload becomes ready or released.
 */
package com.bytedance.bytewebview.template;

public interface TemplatePreloadCallback {

    /**
     * 模版预加载成功
     */
    void onPreloadReady();

    /**
     * 预加载任务已经解除，可释放资源
     */
    void onPreloadRelease();
}
