/*
 * Maps Agora RTC error codes onto this library's own error codes through a fixed switch table.
 * Some Agora codes share one target, and every code with no case falls through to 1000.
 */
package com.ss.video.rtc.oner.Agora.utils;

public class AgoraRtcErrorCodeUtils {

    public static int convertErrorCode(int agoraErrorCode){

        switch (agoraErrorCode){
            case 3:
                //连接启动引擎失败
                return 1204;

            case 8:
                //设置音视频参数出错
                return 1205;

            case 10:
                //发布音视频流错误
                return 1206;

            // Codes 13 and 14 fall through to the same result, as do 109 and 110 below, so callers
            // cannot tell the two apart after conversion.
            case 13:
            case 14:
                //无录音权限
                return 1601;

            case 17:
                //创建房间时已在房间
                return 1305;

            case 101:
                //无效App Id
                return 1202;

            case 102:
                //无效频道
                return 1203;

            case 109:
            case 110:
                //Token 过时
                return 1201;

            case 123:
                //进房间时频道名不存在
                return 1301;

            case 1002:
                //设置角色时用户过多
                return 1503;

            case 1003:
                //设置角色频繁
                return 1502;

            case 1008:
                //调用方法过快
                return 1401;
        }

        //除特殊错误外，均转换为未定义错误
        return 1000;
    }

}
