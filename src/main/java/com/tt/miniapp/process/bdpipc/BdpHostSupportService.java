package com.tt.miniapp.process.bdpipc;

import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.tt.miniapp.business.permission.MultiplePermissionEntity;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;

import java.util.List;

/**
 * Host-side service that MainCustomIpcProviderImpl looks up through BdpManager. Most calls that
 * arrive on the MainCustomIpcProvider remote interface are forwarded here unchanged, listeners
 * included. An implementation must therefore answer each IpcListener itself, because nothing in
 * between does. None of the four enable* methods is reached through that provider.
 */
public interface BdpHostSupportService extends IBdpService {
    /**
     * 上传反馈
     * @param extra 额外参数
     * @param tag logid
     * @param listener ipc回调
     */
    void uploadFeedback(String extra, String tag, IpcListener<String> listener);

    /**
     * 上传本地 alog 日志
     * @param logId logid
     */
    void uploadAlog(String logId);

    /**
     * @return 当前mp是否在白名单中
     */
    Boolean isOnWhiteList();

    /**
     * 权限弹窗ab测逻辑
     * @return 存储白名单ID
     */
    List<String> getPermissionDialogABTestMPID();

    /**
     * 关闭host主进程的基础容器Activity
     */
    void closeAnchorBaseActivity();

    /**
     * 获取host主进程的网络公共参数
     * @return 网络请求公共参数
     */
    String getNetCommonParams();

    /**
     * 多重权限弹窗获取配置
     */
    MultiplePermissionEntity getPolyPermissionConfig();

    /**
     * 处理用户关系
     * @param mpId 小程序id
     * @param relation 订阅状态
     * @param listener 回调
     */
    void handleUserRelation(String mpId, String relation, IpcListener<String> listener);

    /**
     * 返回该宿主是否允许接收handleUserRelation的消息
     */
    boolean enableHandleUserRelation();

    /**
     * 返回该宿主是否允许事件 getUserInfo
     */
    boolean enableGetUserInfo();

    /**
     * 返回该宿主是否允许事件 uploadFeedback
     */
    boolean enableUploadFeedback();

    /**
     * 返回该宿主是否允许处理 anchorRequire
     */
    boolean enableAnchorHandleRequire();

    /**
     * 返回是否需要打开小程序进行处理
     */
    Boolean anchorRequire(String action, String mpId);

    /**
     * 回调mp生命周期到host进程。
     * @param appId 小程序id
     * @param lifeCycle 生命周期
     */
    void onMiniAppLifeCycleChange(String appId, String lifeCycle);

    /**
     * 回调host进程，处理生命周期
     * @param scheme 打开主小程序schema
     * @param lifeCycle 生命周期
     * @param appId 小程序id
     */
    void callHostLifecycleAction(String scheme, String lifeCycle ,int appId);

    /**
     * 将小程序收藏状态同步到host进程
     */
    void handleMiniAppToFavoriteMiniAppList(String appId, int statusError);

    /**
     * 获取视频预编辑配置
     */
    String getVideoPreEditSettings();

    /**
     * 日志打点
     */
    void logMisc(String networkStatus, String error);

}
