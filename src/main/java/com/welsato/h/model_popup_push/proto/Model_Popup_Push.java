/*
 * Declares the data shapes of a popup push message. PopupMessagePush pairs a PopupInfo, which
 * holds timing, id, level and speech text, with a ClientView. The ClientView holds two PopupView
 * trees; each tree lists PopupViewComponent entries, and each entry carries string
 * ComponentProperty triples. ClientType maps between its constants, their int codes and the Gson
 * string names "0" to "2". The classes only hold public fields with RpcFieldTag annotations and
 * support Java serialization; they are linked by field references alone, with no logic between
 * them.
 */
package com.welsato.h.model_popup_push.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_reach.proto.Model_Reach;

import java.io.Serializable;
import java.util.List;

public final class Model_Popup_Push {

    static public enum ClientType {
        @SerializedName("0")
        TYPE_NOTIFICATION(0),
        @SerializedName("1")
        TYPE_DIALOG_IMAGE_ONLY(1),
        @SerializedName("2")
        TYPE_DIALOG_WITHBUTTON(2),
        /**
         * UNRECOGNIZED is the one constant whose code getValue refuses to return, and findByValue
         * never produces it.
         */
        UNRECOGNIZED(-1);

        /**
         * This is handed to PatchProxy.proxy on every getValue call. Because it is static, one
         * assignment covers all constants of this enum.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // PatchProxy is asked first. When the returned result reports isSupported, its boxed
            // Integer is unboxed and returned, and the checks below are skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5363);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // For example, TYPE_DIALOG_WITHBUTTON returns 2, while UNRECOGNIZED falls through to
            // the exception.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Reverses getValue for 0, 1 and 2. Any other int, including -1, yields null rather than
         * UNRECOGNIZED, so callers must check for null.
         */
        public static ClientType findByValue(int i) {
            if (i == 0) {
                return TYPE_NOTIFICATION;
            }
            if (i == 1) {
                return TYPE_DIALOG_IMAGE_ONLY;
            }
            if (i != 2) {
                return null;
            }
            return TYPE_DIALOG_WITHBUTTON;
        }

        private ClientType(int i) {
            this.value = i;
        }
    }

    static public final class PopupInfo implements Serializable {
        /**
         * Fixed at 0 so that Java serialization does not derive a UID from the class shape; every
         * class in this file uses the same value.
         */
        private static final long serialVersionUID = 0;
        /**
         * RpcFieldTag numbers here run from 1 to 8 but are declared out of order. Times and the id
         * are long, while duration and messageLevel are int, and the code fixes no unit for any of
         * them.
         */
        @RpcFieldTag(a = 5)
        // 弹窗结束时间
        public long endTime;
        @RpcFieldTag(a = 4)
        // 消息等级
        public int messageLevel;
        @RpcFieldTag(a = 3)
        // 消息id
        public long messageId;
        @RpcFieldTag(a = 2)
        // 消息显示的时长
        public int duration;
        @RpcFieldTag(a = 1)
        // 消息开始显示的时间
        public long beginTime;
        @RpcFieldTag(a = 7)
        // 业务标识
        public String businessId;
        @RpcFieldTag(a = 6)
        // 消息的语音播报
        public String tts;
        /**
         * Typed from Model_Reach; it stays null unless something assigns it.
         */
        @RpcFieldTag(a = 8)
        public Model_Reach.BizTag bizTag;
    }

    static public final class PopupView implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        // 视图模型
        public String viewModel;
        @RpcFieldTag(a = 2)
        // 视图布局
        public String viewLayout;
        /**
         * Marked REPEATED; the list is null, not empty, until something assigns it.
         */
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        // 组件
        public List<PopupViewComponent> components;
    }

    static public final class ComponentProperty implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        // 属性类型
        public String propertyType;
        @RpcFieldTag(a = 2)
        // 属性名称
        public String propertyName;
        @RpcFieldTag(a = 3)
        // 属性值
        public String propertyValue;
    }

    static public final class PopupViewComponent implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        // 消息组件Id
        public String componentId;
        @RpcFieldTag(a = 2)
        // 消息组件类型
        public String componentType;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        // 属性
        public List<ComponentProperty> properties;
    }

    static public final class ClientView implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        // Launcher展示的view的数据
        public PopupView launcherView;
        @RpcFieldTag(a = 2)
        // 默认展示的view
        public PopupView defaultView;
        @RpcFieldTag(a = 3)
        // 消息展示渠道类型
        public String clientType;
    }

    /**
     * Top-level holder; both halves default to null, so readers must check each one before use.
     */
    static public final class PopupMessagePush implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public PopupInfo popupinfo;
        @RpcFieldTag(a = 2)
        public ClientView clientView;
    }


}
