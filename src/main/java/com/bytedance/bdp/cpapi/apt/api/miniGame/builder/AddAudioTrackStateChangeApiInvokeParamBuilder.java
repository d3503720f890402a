/*
 * Collects the payload fields for an audio-track state change event into one SandboxJsonObject and
 * wraps it as a BdpCpApiInvokeParam. Callers get an instance only through create(), because the
 * constructor is private. They then chain any subset of the setters, each of which puts one key
 * and returns the same builder, and finish with build(). Nothing is written for a setter that is
 * never called.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.builder;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam;

/**
 * ApiInvokeParam Builder 类
 */
public final class AddAudioTrackStateChangeApiInvokeParamBuilder {
    private final SandboxJsonObject params = new SandboxJsonObject();

    private AddAudioTrackStateChangeApiInvokeParamBuilder() {
    }

    public static AddAudioTrackStateChangeApiInvokeParamBuilder create() {
        return new AddAudioTrackStateChangeApiInvokeParamBuilder();
    }

    /**
     * Can be called more than once, and each call makes a new BdpCpApiInvokeParam from the single
     * params field that all setters write into.
     */
    public BdpCpApiInvokeParam build() {
        return new BdpCpApiInvokeParam(params);
    }

    /**
     * @param state
     *
     * 配乐状态
     *
     */
    public AddAudioTrackStateChangeApiInvokeParamBuilder state(String state) {
        params.put("state", state);
        return this;
    }

    public AddAudioTrackStateChangeApiInvokeParamBuilder progress(Integer progress) {
        params.put("progress", progress);
        return this;
    }

    /**
     * @param videoPath
     *
     * 视频文件路径
     *
     */
    public AddAudioTrackStateChangeApiInvokeParamBuilder videoPath(String videoPath) {
        params.put("videoPath", videoPath);
        return this;
    }

    /**
     * @param videoDuration
     *
     * 视频时长
     *
     */
    public AddAudioTrackStateChangeApiInvokeParamBuilder videoDuration(Integer videoDuration) {
        params.put("videoDuration", videoDuration);
        return this;
    }

    public AddAudioTrackStateChangeApiInvokeParamBuilder errMsg(String errMsg) {
        params.put("errMsg", errMsg);
        return this;
    }
}
