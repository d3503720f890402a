/*
 * Declares the live broadcast messages: a status enum, a LiveInfo record for one broadcast, and
 * request and response pairs for these calls: the entrance floor, reservation, a paged detail
 * list, a single detail page and login authorisation. LiveInfo is shared by the entrance list, the
 * paged list and the detail page, so changing it changes all three responses. The enum maps
 * integers to constants through findByValue and back through getValue. UNRECOGNIZED holds -1 but
 * cannot be read back. Requests carry BaseReq and responses BaseResp under tag 255.
 */
package com.welsato.h.live_broadcast.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_course.proto.Model_Course;

import java.io.Serializable;
import java.util.List;

public final class PB_Live_Broadcast {

    public enum EnumLiveStatus {
        /**
         * Each SerializedName gives the constant's Gson JSON form as the digit string of its
         * number, so JSON "3" reads as EnumLiveStatus_REPLAY; UNRECOGNIZED has no such name.
         */
        @SerializedName("0")
        EnumLiveStatus_UNSPECIFIED(0),
        @SerializedName("1")
        EnumLiveStatus_LIVING(1),
        /**
         * 预告
         */
        @SerializedName("2")
        EnumLiveStatus_FORECAST(2),
        /**
         * 回播
         */
        @SerializedName("3")
        EnumLiveStatus_REPLAY(3),
        /**
         * 直播结束
         */
        @SerializedName("4")
        EnumLiveStatus_FINISHED(4),
        UNRECOGNIZED(-1);

        /**
         * Public static and not set here; getValue passes it to PatchProxy.proxy on every call.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Set once by the constructor; it is -1 for UNRECOGNIZED, which getValue refuses to
         * return.
         */
        private final int value;

        public final int getValue() {
            // PatchProxy is consulted first; when its result reports isSupported, the boxed
            // Integer it carries is returned instead of the field, and the checks below are
            // skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4798);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // For UNRECOGNIZED, the -1 is only a marker, so asking for its number throws
            // IllegalArgumentException instead of returning -1.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0 through 4 in turn, and any other int, including -1, gives null rather than
         * UNRECOGNIZED, so callers must handle null. Example: findByValue(3) gives
         * EnumLiveStatus_REPLAY, findByValue(7) gives null.
         */
        public static EnumLiveStatus findByValue(int value) {
            if (value == 0) {
                return EnumLiveStatus_UNSPECIFIED;
            }
            if (value == 1) {
                return EnumLiveStatus_LIVING;
            }
            if (value == 2) {
                return EnumLiveStatus_FORECAST;
            }
            if (value == 3) {
                return EnumLiveStatus_REPLAY;
            }
            if (value != 4) {
                return null;
            }
            return EnumLiveStatus_FINISHED;
        }

        private EnumLiveStatus(int value) {
            this.value = value;
        }
    }

    public static final class LiveInfo implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Fields are declared alphabetically, not in tag order; the tags run 1 to 17 with each
         * used once, so a new field must take a tag outside 1 to 17.
         */
        @RpcFieldTag(a = 10)
        public int baseNumber;
        @RpcFieldTag(a = 5)
        public String detailCoverUrl;
        @RpcFieldTag(a = 17)
        public String detailLink;
        @RpcFieldTag(a = 9)
        public long endTime;
        @RpcFieldTag(a = 13, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;
        @RpcFieldTag(a = 16)
        public String homeCoverColor;
        @RpcFieldTag(a = 4)
        public String homeCoverUrl;
        @RpcFieldTag(a = 3)
        public String introduction;
        @RpcFieldTag(a = 7)
        public boolean isSubscribed;
        @RpcFieldTag(a = 1)
        public long liveId;
        @RpcFieldTag(a = 14)
        public String liveUrl;
        @RpcFieldTag(a = 8)
        public long startTime;
        /**
         * Stored as a plain int, not as EnumLiveStatus, so values outside 0 to 4 can be held here;
         * EnumLiveStatus.findByValue returns null for them.
         */
        @RpcFieldTag(a = 6)
        public int status;
        @RpcFieldTag(a = 11)
        public String subject;
        @RpcFieldTag(a = 15)
        public String subtitle;
        @RpcFieldTag(a = 12)
        public Model_Course.TeacherInfo teacherInfo;
        @RpcFieldTag(a = 2)
        public String title;
    }

    public static final class LiveEntranceListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public int grade;
    }

    public static final class LiveEntranceListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 6)
        public String courseListLink;
        @RpcFieldTag(a = 4)
        public String detailEntranceTitle;
        @RpcFieldTag(a = 3)
        public String floorTitle;
        @RpcFieldTag(a = 2)
        public boolean isShown;
        /**
         * Tagged 1 and REPEATED with the same LiveInfo element type as liveList in
         * LiveDetailListResp.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LiveInfo> liveList;
        @RpcFieldTag(a = 5)
        public long sysTime;
    }

    public static final class ReserveLiveReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long liveId;
    }

    public static final class ReserveLiveResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public String wechatLink;
    }

    public static final class LiveDetailListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The paging inputs cursor and limit sit at tags 11 and 12, apart from grade and reverse
         * at 1 and 2; the response pairs them with nextCursor and hasMore.
         */
        @RpcFieldTag(a = 11)
        public long cursor;
        @RpcFieldTag(a = 1)
        public int grade;
        @RpcFieldTag(a = 12)
        public int limit;
        @RpcFieldTag(a = 2)
        public boolean reverse;
    }

    public static final class LiveDetailListResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 13)
        public boolean hasMore;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<LiveInfo> liveList;
        @RpcFieldTag(a = 12)
        public long nextCursor;
        @RpcFieldTag(a = 14)
        public long sysTime;
    }

    public static final class LiveDetailPageReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public long liveId;
    }

    public static final class LiveDetailPageResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public LiveInfo liveDetail;
        @RpcFieldTag(a = 2)
        public long sysTime;
    }

    public static final class LiveLoginAuthReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class LiveLoginAuthResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Declared out of tag order: userId is tag 1, nickName 2, timeStamp 3 and sign 4.
         */
        @RpcFieldTag(a = 2)
        public String nickName;
        @RpcFieldTag(a = 4)
        public String sign;
        @RpcFieldTag(a = 3)
        public long timeStamp;
        @RpcFieldTag(a = 1)
        public long userId;
    }

}
