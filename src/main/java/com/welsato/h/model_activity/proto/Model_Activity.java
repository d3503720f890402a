/*
 * Defines serializable data shapes for daily words, red packets, gift orders and rankings, plus
 * five int-backed enums. The classes carry no logic and are filled and read only through public
 * fields annotated for RPC and Gson. They nest into one another: DailyWord holds a DailyWordEntry,
 * a Content and PronuInfo entries, Order holds an ActivityGift and a ShippingAddress, and RankInfo
 * holds UserRank and GroupRank lists. Each enum follows the same pattern: findByValue turns a
 * number into a constant, and getValue turns a constant back into its number after first
 * consulting PatchProxy.
 */
package com.welsato.h.model_activity.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class Model_Activity {
    /**
     * Status codes numbered 0 to 8, plus UNRECOGNIZED at -1. Each SerializedName makes Gson write
     * and read a constant as its number in string form, so BuyRedPacketStatus_OutOfDate appears as
     * "6". Renaming a constant therefore leaves the JSON unchanged, but changing one of these
     * strings does not.
     */
    public enum BuyRedPacketStatus {
        @com.google.gson.annotations.SerializedName("0")
        BuyRedPacketStatus_Unknown(0),
        @com.google.gson.annotations.SerializedName("1")
        BuyRedPacketStatus_Success(1),
        @com.google.gson.annotations.SerializedName("2")
        BuyRedPacketStatus_NoAddress(2),
        @com.google.gson.annotations.SerializedName("3")
        BuyRedPacketStatus_NotEnoughRedPacket(3),
        @com.google.gson.annotations.SerializedName("4")
        BuyRedPacketStatus_AlreadyOwned(4),
        @com.google.gson.annotations.SerializedName("5")
        BuyRedPacketStatus_DuplicateDid(5),
        @com.google.gson.annotations.SerializedName("6")
        BuyRedPacketStatus_OutOfDate(6),
        @com.google.gson.annotations.SerializedName("7")
        BuyRedPacketStatus_UserNotExist(7),
        @com.google.gson.annotations.SerializedName("8")
        BuyRedPacketStatus_GiftNotExist(8),
        /**
         * Has no SerializedName, so Gson uses the constant name itself; findByValue never returns
         * it and getValue refuses it.
         */
        UNRECOGNIZED(-1);

        /**
         * The number each constant was built with; it is final and set only by the constructor.
         */
        private final int value;

        BuyRedPacketStatus(int value) {
            this.value = value;
        }

        /**
         * Maps a number back to a constant with one case per defined value, e.g. findByValue(3)
         * gives BuyRedPacketStatus_NotEnoughRedPacket. For every constant except UNRECOGNIZED,
         * findByValue(c.getValue()) returns c.
         */
        public static BuyRedPacketStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return BuyRedPacketStatus_Unknown;
                case 1:
                    return BuyRedPacketStatus_Success;
                case 2:
                    return BuyRedPacketStatus_NoAddress;
                case 3:
                    return BuyRedPacketStatus_NotEnoughRedPacket;
                case 4:
                    return BuyRedPacketStatus_AlreadyOwned;
                case 5:
                    return BuyRedPacketStatus_DuplicateDid;
                case 6:
                    return BuyRedPacketStatus_OutOfDate;
                case 7:
                    return BuyRedPacketStatus_UserNotExist;
                case 8:
                    return BuyRedPacketStatus_GiftNotExist;
                // Any other number, including 9 and -1, yields null rather than UNRECOGNIZED, so
                // callers must null-check the result.
                default:
                    return null;
            }
        }

        /**
         * Shared by all constants of this enum and handed to PatchProxy.proxy on every getValue
         * call; it has no initializer, so it starts as null.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns the constant's number, e.g. 2 for BuyRedPacketStatus_NoAddress, unless
         * PatchProxy supplies a result first.
         */
        public final int getValue() {
            // The empty argument array, this constant, the shared changeQuickRedirect and a fixed
            // id go to PatchProxy.proxy. When the result reports isSupported, its value is
            // returned as an int and the checks below are skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4816);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            // The -1 of UNRECOGNIZED is never handed out; asking for it throws
            // IllegalArgumentException instead.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

    }

    /**
     * A word prepared for sharing, with its text, translation, picture and the user's sentences.
     * Fields have no initializers, so sentences stays null until it is filled.
     */
    public static final class ShareWord implements Serializable {
        @RpcFieldTag(a = 1)
        public long wordId;
        @RpcFieldTag(a = 2)
        public String word;
        @RpcFieldTag(a = 4)
        public String translation;
        @RpcFieldTag(a = 6)
        public Model_Common.Image image;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<ShareSentence> sentences;

        /**
         * A fixed UID, used the same way in every class here, means Java serialization does not
         * derive one from the class shape, so adding a field does not by itself reject older
         * streams.
         */
        private static final long serialVersionUID = 0L;
    }

    /**
     * One sentence with the user's recorded audio and a star score. star and totalStar are
     * separate ints, and nothing checks that star stays within totalStar, e.g. 4 of 5.
     */
    public static final class ShareSentence implements Serializable {
        @RpcFieldTag(a = 1)
        public long sentenceId;
        @RpcFieldTag(a = 2)
        public String sentence;
        @RpcFieldTag(a = 3)
        public Model_Common.Audio userPronu;
        @RpcFieldTag(a = 4)
        public int star;
        @RpcFieldTag(a = 5)
        public int totalStar;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Numbers 0 to 2 plus UNRECOGNIZED at -1, with the same Gson string names and lookup rules as
     * BuyRedPacketStatus.
     */
    public enum ContentType {
        @com.google.gson.annotations.SerializedName("0")
        ContentType_Unknown(0),
        @com.google.gson.annotations.SerializedName("1")
        ContentType_Video(1),
        @com.google.gson.annotations.SerializedName("2")
        ContentType_Audio(2),
        UNRECOGNIZED(-1);

        private final int value;

        ContentType(int value) {
            this.value = value;
        }

        /**
         * findByValue(1) gives ContentType_Video; any number outside 0..2 gives null.
         */
        public static ContentType findByValue(int value) {
            switch (value) {
                case 0:
                    return ContentType_Unknown;
                case 1:
                    return ContentType_Video;
                case 2:
                    return ContentType_Audio;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Uses the same flow as the other getValue methods with its own proxy id;
         * ContentType_Audio yields 2 and UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4819);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

    }

    /**
     * Wraps a single video so it can sit as its own field in Content.
     */
    public static final class VideoTemplate implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Video video;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Can carry a video, a list of audio entries and a cover at the same time; nothing here ties
     * which of them are filled to cType.
     */
    public static final class Content implements Serializable {
        /**
         * Kept as a raw int rather than an enum, so any number the sender uses survives, including
         * ones no enum defines.
         */
        @RpcFieldTag(a = 1)
        public int cType;
        @RpcFieldTag(a = 2)
        public VideoTemplate video;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<AudioTemplate> audio;
        @RpcFieldTag(a = 4)
        public Model_Common.Image cover;

        private static final long serialVersionUID = 0L;
    }

    /**
     * One audio clip paired with an image and a text body.
     */
    public static final class AudioTemplate implements Serializable {
        @RpcFieldTag(a = 1)
        public Model_Common.Audio audio;
        @RpcFieldTag(a = 2)
        public Model_Common.Image image;
        @RpcFieldTag(a = 3)
        public String content;

        private static final long serialVersionUID = 0L;
    }

    public static final class PronuInfo implements Serializable {
        @RpcFieldTag(a = 1)
        public long sentenceId;
        @RpcFieldTag(a = 2)
        public String sentence;
        @RpcFieldTag(a = 3)
        public com.welsato.h.model_comm.proto.Model_Common.Audio audio;
        @RpcFieldTag(a = 4)
        public String translation;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Summary of a daily word with its star score, red packet count and status, and exchange and
     * payment details.
     */
    public static final class DailyWordEntry implements Serializable {
        @RpcFieldTag(a = 1)
        public long wordId;
        @RpcFieldTag(a = 2)
        public String title;
        @RpcFieldTag(a = 3)
        public String translation;
        @RpcFieldTag(a = 4)
        public Model_Common.Image image;
        @RpcFieldTag(a = 5)
        public int star;
        @RpcFieldTag(a = 6)
        public int totalStar;
        @RpcFieldTag(a = 7)
        public long effectiveTime;
        @RpcFieldTag(a = 8)
        public int redPacketNum;
        /**
         * A raw int that nothing here converts, so numbers that no enum defines are kept as they
         * are.
         */
        @RpcFieldTag(a = 9)
        public int redPacketStatus;
        @RpcFieldTag(a = 10)
        public com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge.CourseExchangeInfo exchangeInfo;
        @RpcFieldTag(a = 11)
        public int payStatus;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Nests a DailyWordEntry but also holds its own wordId, exchangeInfo and payStatus, so the
     * same facts can appear twice. Nothing keeps the outer and inner copies equal, so readers
     * should pick one source and use it consistently.
     */
    public static final class DailyWord implements Serializable {
        @RpcFieldTag(a = 1)
        public long wordId;
        @RpcFieldTag(a = 2)
        public String word;
        @RpcFieldTag(a = 3)
        public DailyWordEntry wordEntry;
        @RpcFieldTag(a = 4)
        public Content content;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<PronuInfo> pronuInfo;
        @RpcFieldTag(a = 6)
        public String shareText;
        @RpcFieldTag(a = 7)
        public com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge.CourseExchangeInfo exchangeInfo;
        @RpcFieldTag(a = 8)
        public int payStatus;

        private static final long serialVersionUID = 0L;
    }

    /**
     * One time window with the number of red packets for it; nothing checks that startTime comes
     * before endTime.
     */
    public static final class RedPacketConfUnit implements Serializable {
        @RpcFieldTag(a = 1)
        public long startTime;
        @RpcFieldTag(a = 2)
        public long endTime;
        @RpcFieldTag(a = 3)
        public int redPacketNum;

        private static final long serialVersionUID = 0L;
    }

    /**
     * An overall time span plus its windows in redPacketList. The windows are not checked to lie
     * within startTime and endTime, or to avoid overlapping.
     */
    public static final class RedPacketActivity implements Serializable {
        @RpcFieldTag(a = 1)
        public long activityId;
        @RpcFieldTag(a = 2)
        public long startTime;
        @RpcFieldTag(a = 3)
        public long endTime;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<RedPacketConfUnit> redPacketList;

        private static final long serialVersionUID = 0L;
    }

    /**
     * A user's red packet count and shipping address; address stays null until it is set.
     */
    public static final class ActivityUserInfo implements Serializable {
        @RpcFieldTag(a = 1)
        public long userId;
        @RpcFieldTag(a = 2)
        public int redPacket;
        @RpcFieldTag(a = 3)
        public ShippingAddress address;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Recipient name, phone and address held as free strings with no format checks.
     */
    public static final class ShippingAddress implements Serializable {
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 2)
        public String phone;
        @RpcFieldTag(a = 3)
        public String address;

        private static final long serialVersionUID = 0L;
    }

    /**
     * price is a plain int with no unit attached here.
     */
    public static final class ActivityGift implements Serializable {
        @RpcFieldTag(a = 1)
        public long giftId;
        @RpcFieldTag(a = 2)
        public String giftName;
        @RpcFieldTag(a = 3)
        public Model_Common.Image giftImage;
        @RpcFieldTag(a = 4)
        public int price;

        private static final long serialVersionUID = 0L;
    }

    /**
     * States 0 to 2 plus UNRECOGNIZED, with the same lookup rules: findByValue(2) gives
     * OrderStatus_Shipped and findByValue(5) gives null.
     */
    public enum OrderStatus {
        @com.google.gson.annotations.SerializedName("0")
        OrderStatus_Unknown(0),
        @com.google.gson.annotations.SerializedName("1")
        OrderStatus_UnShipped(1),
        @com.google.gson.annotations.SerializedName("2")
        OrderStatus_Shipped(2),
        UNRECOGNIZED(-1);

        private final int value;

        OrderStatus(int value) {
            this.value = value;
        }

        public static OrderStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return OrderStatus_Unknown;
                case 1:
                    return OrderStatus_UnShipped;
                case 2:
                    return OrderStatus_Shipped;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns 1 for OrderStatus_UnShipped unless the proxy answers first; UNRECOGNIZED throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4824);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

    }

    /**
     * Links a user id, a gift and a shipping address at orderTime; its status is a raw int rather
     * than an OrderStatus.
     */
    public static final class Order implements Serializable {
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 1)
        public long orderId;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 2)
        public long userId;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 3)
        public ActivityGift gift;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 4)
        public ShippingAddress address;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 5)
        public long orderTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(a = 6)
        public int status;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Kinds 0 to 2 plus UNRECOGNIZED; findByValue(1) gives RankType_User, and numbers outside 0..2
     * give null.
     */
    public enum RankType {
        @com.google.gson.annotations.SerializedName("0")
        RankType_Not_Used(0),
        @com.google.gson.annotations.SerializedName("1")
        RankType_User(1),
        @com.google.gson.annotations.SerializedName("2")
        RankType_Group(2),
        UNRECOGNIZED(-1);

        private final int value;

        RankType(int value) {
            this.value = value;
        }

        public static RankType findByValue(int value) {
            switch (value) {
                case 0:
                    return RankType_Not_Used;
                case 1:
                    return RankType_User;
                case 2:
                    return RankType_Group;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4825);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

    }

    /**
     * Only this score carries SerializedName("Score"), so Gson keys it "Score" here while
     * GroupRank's score is keyed "score"; JSON built or parsed by hand must use each spelling.
     */
    public static final class UserRank implements Serializable {
        @RpcFieldTag(a = 1)
        public String name;
        @SerializedName("Score")
        @RpcFieldTag(a = 2)
        public long score;
        @RpcFieldTag(a = 3)
        public String selfie;
        @RpcFieldTag(a = 4)
        public long userId;

        private static final long serialVersionUID = 0L;
    }

    /**
     * One group with its own stored score and its members; the score is stored as given and is not
     * summed from userRank.
     */
    public static final class GroupRank implements Serializable {
        @RpcFieldTag(a = 1)
        public String name;
        @RpcFieldTag(a = 2)
        public long score;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<UserRank> userRank;
        @RpcFieldTag(a = 4)
        public long groupId;

        private static final long serialVersionUID = 0L;
    }

    /**
     * Holds the caller's index and score plus both a user list and a group list. rankType is a raw
     * int, and nothing here enforces that only the matching list is filled.
     */
    public static final class RankInfo implements Serializable {
        @RpcFieldTag(a = 1)
        public int rankType;
        @RpcFieldTag(a = 2)
        public long selfIndex;
        @RpcFieldTag(a = 3)
        public long selfScore;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<UserRank> userRank;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<GroupRank> groupRank;

        private static final long serialVersionUID = 0L;
    }

    /**
     * States 0 to 3 plus UNRECOGNIZED. Unlike the other enums, these constants carry no type
     * prefix, so OutOfDate here is a separate constant from BuyRedPacketStatus_OutOfDate.
     */
    public enum RedPacketStatus {
        @com.google.gson.annotations.SerializedName("0")
        None(0),
        @com.google.gson.annotations.SerializedName("1")
        Available(1),
        @com.google.gson.annotations.SerializedName("2")
        Received(2),
        @com.google.gson.annotations.SerializedName("3")
        OutOfDate(3),
        UNRECOGNIZED(-1);

        private final int value;

        RedPacketStatus(int value) {
            this.value = value;
        }

        /**
         * findByValue(3) gives OutOfDate; 4 or any other undefined number gives null.
         */
        public static RedPacketStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return None;
                case 1:
                    return Available;
                case 2:
                    return Received;
                case 3:
                    return OutOfDate;
                default:
                    return null;
            }
        }

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Received yields 2 and UNRECOGNIZED throws, unless a supported PatchProxy result
         * overrides the stored number first, as in every enum here.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4828);
            if (proxy.isSupported) {
                return (int) proxy.result;
            }

            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

    }
}
