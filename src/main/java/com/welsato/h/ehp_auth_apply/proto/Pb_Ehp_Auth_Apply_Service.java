/*
 * Declares the request and response messages of a set of RPC calls as plain serializable classes,
 * plus four enums that map protocol numbers to constants. Each call has a Req and a Resp class,
 * and every one of them carries the shared PB_Base header at tag 255. Shared records nest in one
 * chain: AuthKeyPair sits inside AuthKey, AuthKey inside Authority, and Authority inside
 * AuthorityWithExt, ApplyContent, AuthApplyCell and AuthApply. Status and type fields are stored
 * as plain ints, and the enums' getValue and findByValue convert between those ints and constants.
 * The enums hold the only logic; every other class is public fields with no behavior.
 */
package com.welsato.h.ehp_auth_apply.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_school.proto.Model_School;
import com.welsato.h.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Only a namespace: every type is a static nested member, so callers write names such as
 * Pb_Ehp_Auth_Apply_Service.Authority.
 */
public final class Pb_Ehp_Auth_Apply_Service {

    /**
     * Maps the numbers 0 to 3 to constants. The Gson names are those numbers as strings, so JSON
     * carries "2" for Approved rather than the constant name. UNRECOGNIZED has no serialized name,
     * and its -1 is never returned by getValue or matched by findByValue.
     */
    public enum ApplyResultStatus {
        @SerializedName("0")
        ApplyResultStatus_Reserved(0),
        @SerializedName("1")
        ApplyResultStatus_WaitingForProcess(1),
        @SerializedName("2")
        ApplyResultStatus_Approved(2),
        @SerializedName("3")
        ApplyResultStatus_Declined(3),
        UNRECOGNIZED(-1);
        /**
         * There is one of these per enum, shared by all of its constants and passed to
         * PatchProxy.proxy on every getValue call. It is public and not final, so code outside the
         * enum can set it.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * PatchProxy is asked first. When the returned result has isSupported set, that result is
         * unboxed and returned in place of the stored number. Otherwise the constructor's number
         * is returned, so Declined gives 3, and UNRECOGNIZED throws IllegalArgumentException
         * instead of yielding -1.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4309);
            if (proxy.isSupported) {
                Object obj = proxy.result;
                return ((Integer) obj).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * Reverses getValue by direct comparison: findByValue(2) returns Approved. Any number
         * outside 0 to 3, including -1, returns null rather than UNRECOGNIZED, so callers must
         * handle null.
         */
        public static ApplyResultStatus findByValue(int value) {
            if (value == 0) {
                return ApplyResultStatus_Reserved;
            }
            if (value == 1) {
                return ApplyResultStatus_WaitingForProcess;
            }
            if (value == 2) {
                return ApplyResultStatus_Approved;
            }
            // The test is inverted, so only 3 gets past it to Declined; for example, 9 returns
            // null here.
            if (value != 3) {
                return null;
            }
            return ApplyResultStatus_Declined;
        }

        private ApplyResultStatus(int value2) {
            this.value = value2;
        }

        private final int value;
    }

    /**
     * Uses the same number pattern as ApplyResultStatus, over the numbers 0 to 4: findByValue(4)
     * gives SchoolMate and findByValue(5) gives null.
     */
    public enum ChildUserRelationType {
        @SerializedName("0")
        ChildUserRelationType_Reserved(0),
        @SerializedName("1")
        ChildUserRelationType_NoRelationShip(1),
        @SerializedName("2")
        ChildUserRelationType_PhoneMate(2),
        @SerializedName("3")
        ChildUserRelationType_LampMate(3),
        @SerializedName("4")
        ChildUserRelationType_SchoolMate(4),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The lookup asks the proxy first, as ApplyResultStatus.getValue does, but passes its own
         * constant; UNRECOGNIZED still throws.
         */
        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4315);
            if (proxy.isSupported) {
                Object obj = proxy.result;
                return ((Integer) obj).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static ChildUserRelationType findByValue(int value) {
            if (value == 0) {
                return ChildUserRelationType_Reserved;
            }
            if (value == 1) {
                return ChildUserRelationType_NoRelationShip;
            }
            if (value == 2) {
                return ChildUserRelationType_PhoneMate;
            }
            if (value == 3) {
                return ChildUserRelationType_LampMate;
            }
            // Only 4 survives this test; for example, 7 returns null here.
            if (value != 4) {
                return null;
            }
            return ChildUserRelationType_SchoolMate;
        }

        private ChildUserRelationType(int value2) {
            this.value = value2;
        }

        private final int value;
    }

    /**
     * Has just two real numbers: findByValue(0) gives Reserved, findByValue(1) gives Authority,
     * and every other int gives null.
     */
    public enum ApplyContentType {
        @SerializedName("0")
        ApplyContentType_Reserved(0),
        @SerializedName("1")
        ApplyContentType_Authority(1),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4306);
            if (proxy.isSupported) {
                Object obj = proxy.result;
                return ((Integer) obj).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public static ApplyContentType findByValue(int value) {
            if (value == 0) {
                return ApplyContentType_Reserved;
            }
            if (value != 1) {
                return null;
            }
            return ApplyContentType_Authority;
        }

        private ApplyContentType(int value2) {
            this.value = value2;
        }

        private final int value;
    }

    /**
     * The constant names lack the type-name prefix the other three enums use, but the number
     * mapping from 0 to 3 follows the same rules.
     */
    public enum AuthStatus {
        @SerializedName("0")
        Reserved(0),
        @SerializedName("1")
        NotAuth(1),
        @SerializedName("2")
        DeniedAuth(2),
        @SerializedName("3")
        Auth(3),
        UNRECOGNIZED(-1);
        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4313);
            if (proxy.isSupported) {
                Object obj = proxy.result;
                return ((Integer) obj).intValue();
            } else if (this != UNRECOGNIZED) {
                return this.value;
            } else {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        /**
         * AuthStatus.findByValue(3) returns Auth, and findByValue(-1) returns null, not
         * UNRECOGNIZED.
         */
        public static AuthStatus findByValue(int value) {
            if (value == 0) {
                return Reserved;
            }
            if (value == 1) {
                return NotAuth;
            }
            if (value == 2) {
                return DeniedAuth;
            }
            if (value != 3) {
                return null;
            }
            return Auth;
        }

        private AuthStatus(int value2) {
            this.value = value2;
        }

        private final int value;
    }

    /**
     * Carries nothing but the shared response header.
     */
    public static final class UpdateAddressListResp implements Serializable {
        /**
         * Every class here fixes this at 0. Java serialization therefore keeps reading streams
         * written before fields were added or removed, provided the types of the fields that
         * remain still match.
         */
        private static final long serialVersionUID = 0;
        /**
         * Tag 255 holds the header in every Req and Resp class, apart from the low tag numbers
         * used for per-call fields. The Gson name gives it a capitalized JSON key; the other
         * fields keep their Java names.
         */
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class UpdateAddressListReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * REPEATED marks a list field. Nothing here checks this list, so it may be null or empty.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<String> telNumbers;
    }

    public static final class ListAddressMatesAuthorityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AuthorityWithExt> auths;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * This is a separate number from auths.size(); a page can hold fewer entries than this
         * count.
         */
        @RpcFieldTag(a = 2)
        public long totalCount;
    }

    public static final class ListAddressMatesAuthorityReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * As a Java boolean it defaults to false when never set, so leaving it unset is the same
         * as sending false.
         */
        @RpcFieldTag(a = 3)
        public boolean isAuthed;
        /**
         * Fields are declared out of tag order (offset is tag 1, limit is tag 2), so the tags, not
         * the declaration order, give their numbers.
         */
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 1)
        public long offset;
    }

    public static final class ApplyControlAuthorityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ApplyControlAuthorityReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * The tags run appId 1, userId 2, itemMark 3, again unlike the declaration order.
         */
        @RpcFieldTag(a = 1)
        public int appId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public String itemMark;
        @RpcFieldTag(a = 2)
        public long userId;
    }

    public static final class GetAuthApplyPageBannerResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * This nested object may be null, and its two string fields may be too.
         */
        @RpcFieldTag(a = 1)
        public ClassMateSelfLearningBanner banner;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetAuthApplyPageBannerReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ClassMateSelfLearningBanner implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public String bannerImage;
        @RpcFieldTag(a = 2)
        public String bannerUrl;
    }

    public static final class ListRecommendUsersResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Uses the same element type as the other list responses, so one AuthorityWithExt reader
         * serves all of them.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AuthorityWithExt> recs;
        @RpcFieldTag(a = 2)
        public long totalCount;
    }

    /**
     * Unlike ListAddressMatesAuthorityReq and ListSchoolMatesReq, this request has no isAuthed
     * flag.
     */
    public static final class ListRecommendUsersReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 1)
        public long offset;
    }

    public static final class ListSchoolMatesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AuthorityWithExt> auths;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long totalCount;
    }

    public static final class ListSchoolMatesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 3)
        public boolean isAuthed;
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 1)
        public long offset;
    }

    /**
     * Unlike the other list responses, this one has no totalCount.
     */
    public static final class SearchMatesByNumberResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AuthorityWithExt> auths;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SearchMatesByNumberReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Held as a String, so leading zeros or a leading plus sign pass through unchanged.
         */
        @RpcFieldTag(a = 1)
        public String number;
    }

    public static final class SetAuthorityResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class SetAuthorityReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Kept as a plain int, so any number can arrive. Read through AuthStatus.findByValue, any
         * number outside 0 to 3 gives null.
         */
        @RpcFieldTag(a = 2)
        public int authStatus;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Names only the two child user ids, without the bizId and bizMark that AuthKey adds.
         */
        @RpcFieldTag(a = 1)
        public AuthKeyPair keyPair;
    }

    public static final class GetAuthApplyCellResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public AuthApplyCell cell;
    }

    public static final class GetAuthApplyCellReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public AuthKeyPair authKeyPair;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ListAuthoritiesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AuthorityWithExt> authWithExts;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long totalCount;
    }

    public static final class ListAuthoritiesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public long limit;
        @RpcFieldTag(a = 1)
        public long offset;
    }

    public static final class ListAuthAppliesResp implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Lists whole AuthApply records, not the AuthorityWithExt entries that the other list
         * responses use.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<AuthApply> applies;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public long totalCount;
    }

    public static final class ListAuthAppliesReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Here the tags shift: searchOption takes 1, offset 2 and limit 3, so this request cannot
         * share tag handling with the other paged requests, where offset is 1 and limit is 2.
         */
        @RpcFieldTag(a = 3)
        public long limit;
        @RpcFieldTag(a = 2)
        public long offset;
        @RpcFieldTag(a = 1)
        public ListAuthAppliesOption searchOption;
    }

    public static final class ListAuthAppliesOption implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Boxed Integers, so single elements may be null. Through ApplyResultStatus.findByValue,
         * only 0 to 3 map to constants.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Integer> applyResultStatus;
        @RpcFieldTag(a = 1)
        public long childUserId;
        @RpcFieldTag(a = 3)
        public long launchUserId;
    }

    public static final class HandleAuthApplyResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class HandleAuthApplyReq implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long applyId;
        /**
         * A plain int, like the other status fields; if it is decoded with
         * ApplyResultStatus.findByValue, numbers outside 0 to 3 give null.
         */
        @RpcFieldTag(a = 2)
        public int applyResult;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class SendAuthAppliesResp implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> applyIds;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * A second list beside applyIds. The two lists share no index, so neither can be matched
         * to the other by position.
         */
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<AuthKeyPair> failedAuthKeyPairs;
    }

    public static final class SendAuthAppliesReq implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * Each entry carries a full AuthKey and an authStatus, not just an id pair.
         */
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<Authority> authorities;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * The same kind of string that AuthApplyExt stores at its tag 1.
         */
        @RpcFieldTag(a = 2)
        public String verifyInfo;
    }

    /**
     * Bundles one apply with the Authority on each side, the user shown in the cell and a flag,
     * under tags 1 to 5 declared out of order.
     */
    public static final class AuthApplyCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public AuthApply apply;
        @RpcFieldTag(a = 4)
        public AuthUserInfo cellUser;
        @RpcFieldTag(a = 2)
        public Authority fromAuth;
        /**
         * Defaults to false when unset.
         */
        @RpcFieldTag(a = 5)
        public boolean hasSendApply;
        @RpcFieldTag(a = 3)
        public Authority toAuth;
    }

    public static final class ApplyContent implements Serializable {
        private static final long serialVersionUID = 0;
        /**
         * If decoded with ApplyContentType.findByValue, only 0 and 1 map to constants; anything
         * else gives null.
         */
        @RpcFieldTag(a = 1)
        public int applyContentType;
        @RpcFieldTag(a = 2)
        public Authority auth;
    }

    public static final class AuthorityWithExt implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public Authority authority;
        @RpcFieldTag(a = 2)
        public AuthUserInfo toChildUser;
    }

    /**
     * The central record, reused by ApplyContent, AuthorityWithExt, AuthApplyCell, AuthApply and
     * SendAuthAppliesReq. It pairs an AuthKey with an int status and a long time.
     */
    public static final class Authority implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public AuthKey authKey;
        @RpcFieldTag(a = 2)
        public int authStatus;
        @RpcFieldTag(a = 3)
        public long updateTime;
    }

    /**
     * The two ids are separate fields, so the pair (a, b) differs from (b, a).
     */
    public static final class AuthKeyPair implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public long fromChildUserId;
        @RpcFieldTag(a = 2)
        public long toChildUserId;
    }

    /**
     * Extends the id pair with bizId and bizMark, which AuthApply also stores directly at its tags
     * 2 and 3.
     */
    public static final class AuthKey implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public AuthKeyPair authKeyPair;
        @RpcFieldTag(a = 2)
        public int bizId;
        @RpcFieldTag(a = 3)
        public String bizMark;
    }

    public static final class AuthApplyExt implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public AuthUserInfo toChildUser;
        @RpcFieldTag(a = 1)
        public String verifyInfo;
    }

    /**
     * Fields are declared in name order while the tags 1 to 12 are each used once, so the tags,
     * not the layout, show the wire order.
     */
    public static final class AuthApply implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 10)
        public AuthApplyExt applyExt;
        @RpcFieldTag(a = 1)
        public long applyId;
        @RpcFieldTag(a = 9)
        public int applyResult;
        /**
         * Holds an Authority, despite a name close to the class's own.
         */
        @RpcFieldTag(a = 4)
        public Authority authApply;
        @RpcFieldTag(a = 2)
        public int bizId;
        @RpcFieldTag(a = 3)
        public String bizMark;
        @RpcFieldTag(a = 7)
        public long childUserId;
        @RpcFieldTag(a = 12)
        public long createTime;
        @RpcFieldTag(a = 6)
        public long handleUserId;
        @RpcFieldTag(a = 5)
        public long launchUserId;
        @RpcFieldTag(a = 11)
        public long updateTime;
        /**
         * A boxed list whose elements may be null; REPEATED marks it as a list on the wire.
         */
        @RpcFieldTag(a = 8, b = RpcFieldTag.Tag.REPEATED)
        public List<Long> userIdsWithApproveAuth;
    }

    public static final class AuthUserRelationShip implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 2)
        public String phoneNumber;
        /**
         * If decoded with ChildUserRelationType.findByValue, the numbers 0 to 4 map to constants
         * and any other number gives null.
         */
        @RpcFieldTag(a = 1)
        public int relationType;
    }

    /**
     * Fields are sorted by name while the tags 1 to 8 are each used once. The school and icon
     * types come from Model_School and Model_User, outside this file.
     */
    public static final class AuthUserInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(a = 1)
        public int bizId;
        @RpcFieldTag(a = 4)
        public int grade;
        @RpcFieldTag(a = 3)
        public String nickName;
        @RpcFieldTag(a = 8)
        public AuthUserRelationShip relationShip;
        @RpcFieldTag(a = 5)
        public Model_School.SchoolBase school;
        @RpcFieldTag(a = 7)
        public Model_User.UserIcon userIcon;
        @RpcFieldTag(a = 2)
        public long userId;
        @RpcFieldTag(a = 6)
        public int userType;
    }
}
