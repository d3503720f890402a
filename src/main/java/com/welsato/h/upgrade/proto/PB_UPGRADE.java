/*
 * Describes the messages for checking, recording and reporting package upgrades, plus two enums
 * for error types and package status. CheckUpgradeReq carries only a base header, and
 * CheckUpgradeResp returns a list of PackageUpgradeInfo entries. UpdateUpgradeInfoReq wraps one
 * PackageInstallInfo, and UserReportInstallErrorReq sends package identity fields with a reason
 * string and an int type. Apart from CheckUpgradeResp, each response holds only a base response
 * header. Both enums pair getValue, which first defers to a patch proxy, with a findByValue that
 * returns null for unlisted ints.
 */
package com.welsato.h.upgrade.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;

public final class PB_UPGRADE {
    public PB_UPGRADE() {
    }

    /**
     * Constants 0 to 3 each carry their number both as value and as Gson name; UNRECOGNIZED holds
     * -1 and has no Gson name, so Gson writes its constant name instead.
     */
    public static enum UserReportErrorType {
        @SerializedName("0")
        UserReportErrorType_UNUSED(0),
        @SerializedName("1")
        UserReportErrorType_DownloadFail(1),
        @SerializedName("2")
        UserReportErrorType_InstallFail(2),
        @SerializedName("3")
        UserReportErrorType_VersionFail(3),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // A supported patch proxy result is unboxed and returned, skipping the checks below;
            // otherwise UNRECOGNIZED throws and every other constant returns its stored value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9120);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(1) passes the 0 test and stops at the 1 test, returning
         * UserReportErrorType_DownloadFail; inputs outside 0 to 3, including -1, return null,
         * never UNRECOGNIZED.
         */
        public static UserReportErrorType findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        return value != 3 ? null : UserReportErrorType_VersionFail;
                    } else {
                        return UserReportErrorType_InstallFail;
                    }
                } else {
                    return UserReportErrorType_DownloadFail;
                }
            } else {
                return UserReportErrorType_UNUSED;
            }
        }

        private UserReportErrorType(int value) {
            this.value = value;
        }
    }

    /**
     * Six numbered statuses 0 to 5 plus UNRECOGNIZED at -1, with separate success and failure
     * constants for download and install.
     */
    public static enum PackageUpgradeStatus {
        @SerializedName("0")
        PackageUpgradeStatus_UNUSED(0),
        @SerializedName("1")
        PackageUpgradeStatus_NotDownload(1),
        @SerializedName("2")
        PackageUpgradeStatus_DownloadSuccess(2),
        @SerializedName("3")
        PackageUpgradeStatus_InstallSuccess(3),
        @SerializedName("4")
        PackageUpgradeStatus_DownloadFail(4),
        @SerializedName("5")
        PackageUpgradeStatus_InstallFail(5),
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        public final int getValue() {
            // Same proxy-first order as UserReportErrorType.getValue, with its own numeric
            // argument.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9118);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Nested tests map 0 to 5: for example, 4 fails the tests for 0 through 3 and returns
         * PackageUpgradeStatus_DownloadFail, while 6 falls past every test to null.
         */
        public static PackageUpgradeStatus findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            if (value != 4) {
                                return value != 5 ? null : PackageUpgradeStatus_InstallFail;
                            } else {
                                return PackageUpgradeStatus_DownloadFail;
                            }
                        } else {
                            return PackageUpgradeStatus_InstallSuccess;
                        }
                    } else {
                        return PackageUpgradeStatus_DownloadSuccess;
                    }
                } else {
                    return PackageUpgradeStatus_NotDownload;
                }
            } else {
                return PackageUpgradeStatus_UNUSED;
            }
        }

        private PackageUpgradeStatus(int value) {
            this.value = value;
        }
    }

    public static final class UserReportInstallErrorResp implements Serializable {
        /**
         * Every message here fixes its UID at 0, so changing fields does not change the UID that
         * Java serialization compares.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UserReportInstallErrorResp() {
        }
    }

    public static final class UserReportInstallErrorReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Tags 1 to 6 and 255 are all taken in this class, in an order unrelated to the
         * declarations.
         */
        @RpcFieldTag(
                a = 6
        )
        public String courseName;
        @RpcFieldTag(
                a = 3
        )
        public long packageId;
        @RpcFieldTag(
                a = 5
        )
        public String packageName;
        @RpcFieldTag(
                a = 4
        )
        public long packageVersionCode;
        @RpcFieldTag(
                a = 2
        )
        public String userReportFailReason;
        /**
         * Stored as a plain int, so any number passes through unchecked.
         */
        @RpcFieldTag(
                a = 1
        )
        public int userReportType;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public UserReportInstallErrorReq() {
        }
    }

    public static final class UpdateUpgradeInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UpdateUpgradeInfoResp() {
        }
    }

    public static final class UpdateUpgradeInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The only payload is one nested PackageInstallInfo, which is null until set.
         */
        @RpcFieldTag(
                a = 1
        )
        public PackageInstallInfo installInfo;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public UpdateUpgradeInfoReq() {
        }
    }

    public static final class CheckUpgradeResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The REPEATED tag makes this a list; it is null until filled, so an absent list must be
         * checked for before iterating.
         */
        @RpcFieldTag(
                a = 1,
                b = RpcFieldTag.Tag.REPEATED
        )
        public List<PackageUpgradeInfo> infos;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CheckUpgradeResp() {
        }
    }

    public static final class CheckUpgradeReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                a = 255
        )
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        public CheckUpgradeReq() {
        }
    }

    public static final class PackageInstallInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * The only field in this class with an explicit Gson key, PackageFailReason, so its JSON
         * name differs from the Java name by its capital P.
         */
        @RpcFieldTag(
                a = 5
        )
        @SerializedName("PackageFailReason")
        public String packageFailReason;
        @RpcFieldTag(
                a = 1
        )
        public long packageId;
        @RpcFieldTag(
                a = 3
        )
        public String packageName;
        @RpcFieldTag(
                a = 2
        )
        public long packageVersionCode;
        @RpcFieldTag(
                a = 4
        )
        public int status;

        public PackageInstallInfo() {
        }
    }

    public static final class PackageUpgradeInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * minimumVersionCode (tag 4) and packageVersionCode (tag 3) are both longs, and nothing in
         * this class checks that one is not above the other.
         */
        @RpcFieldTag(
                a = 4
        )
        public long minimumVersionCode;
        @RpcFieldTag(
                a = 5
        )
        public String packageDownloadUrl;
        @RpcFieldTag(
                a = 1
        )
        public long packageId;
        /**
         * packageMd5 and packageDownloadUrl are plain strings with no format checks here.
         */
        @RpcFieldTag(
                a = 6
        )
        public String packageMd5;
        @RpcFieldTag(
                a = 2
        )
        public String packageName;
        @RpcFieldTag(
                a = 3
        )
        public long packageVersionCode;

        public PackageUpgradeInfo() {
        }
    }
}
