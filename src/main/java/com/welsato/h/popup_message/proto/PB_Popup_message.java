/*
 * Defines the payloads for sending a popup message. The request carries the message id, priority
 * level, display duration, validity window, client view and target user ids, and the response
 * carries only the base response. Both are serializable holders of public fields with no
 * behaviour.
 */
package com.welsato.h.popup_message.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_popup_message.proto.Model_Popup_Message;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace for the two nested payload classes and has no state of its own.
 */
public final class PB_Popup_message {
    /**
     * Holds nothing but the base response at tag 255, so the outcome of a send is read from
     * baseResp alone.
     */
    public static final class SendPopupMessageResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 基本返回
         */
        @SerializedName("BaseResp")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Fields are public and unchecked, so the ranges in the field comments (level 0 to 99,
     * popupStatus 0 to 255) are not enforced. The list uids has no initializer and is null until a
     * caller assigns it.
     */
    public static final class SendPopupMessageReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * 消息ID
         */
        @RpcFieldTag(a = 1)
        public long messageId;
        /**
         * 消息等级 (低） 0 - 99 (高)
         */
        @RpcFieldTag(a = 2)
        public int messageLevel;
        /**
         * 消息停留时间。单位秒
         */
        @RpcFieldTag(a = 3)
        public int messageStayDuration;
        /**
         * 消息有效时间点 开始
         */
        @RpcFieldTag(a = 4)
        public long messageBeginTime;
        /**
         * 消息有效时间点 结束
         */
        @RpcFieldTag(a = 5)
        public long messageExpireTime;
        /**
         * 创建用户（留言） ops token 平台名称
         */
        @RpcFieldTag(a = 6)
        public String messageUser;
        /**
         * 消息来源的业务方ID
         */
        @RpcFieldTag(a = 7)
        public int messageAppid;
        /**
         * 消息对端内容显示
         */
        @RpcFieldTag(a = 8)
        public Model_Popup_Message.PopupClientView clientView;
        /**
         * 消息对端内容显示 标注 0-255
         */
        @RpcFieldTag(a = 9)
        public int popupStatus;
        /**
         * ops 管理用名称
         */
        @RpcFieldTag(a = 10)
        public String messageName;
        /**
         * tts 内容
         */
        @RpcFieldTag(a = 11)
        public String tts;
        /**
         * 目标用户
         */
        @RpcFieldTag(a = 12, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> uids;
        /**
         * 基本请求
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(a = 255)
        public PB_Base.BaseReq baseReq;
    }
}
