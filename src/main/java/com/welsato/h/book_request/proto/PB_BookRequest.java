/*
 * Declares the data shapes for the book-request calls as Req and Resp classes sharing a name stem,
 * plus the option lists for departments, grades and subjects. Every class is a Serializable holder
 * of public fields with no logic, so a new instance reads 0, false or null in each field until
 * filled. Every Req class has a PB_Base.BaseReq field that Gson names BaseReq, and every Resp
 * class except GetBookRequestEnumsResp has a BaseResp field. Fields without SerializedName take
 * their JSON keys from Gson's naming policy, which by default is the Java field name, so renaming
 * such a field can change its key.
 */
package com.welsato.h.book_request.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_bank.proto.Model_Bank;
import com.welsato.h.model_book_request.proto.Model_Book_Request;
import com.welsato.h.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

public final class PB_BookRequest {
    /**
     * One option as an int id with its description; it is the element type of every option list in
     * this file, both the flat ones and those nested under a department entry.
     */
    public static final class BookRequestEnum implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public String enumDesc;
        @RpcFieldTag(a = 1)
        public int enumID;
    }

    /**
     * Same id and description as BookRequestEnum, plus the subject options listed under that one
     * entry; DepartmentGrade below has the same shape with a grade list instead.
     */
    public static final class DepartmentSubject implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public String enumDesc;
        @RpcFieldTag(a = 1)
        public int enumID;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<BookRequestEnum> subject;
    }

    public static final class DepartmentGrade implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public String enumDesc;
        @RpcFieldTag(a = 1)
        public int enumID;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<BookRequestEnum> grade;
    }

    /**
     * Carries the options two ways: flat department, grade and subject lists, and department
     * entries that each hold their own grades or subjects. Nothing here links the two views, so
     * whether a DepartmentGrade enumID matches an entry in department is left to the data.
     */
    public static final class BookRequestEnums implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<BookRequestEnum> department;
        @RpcFieldTag(a = 4, b = RpcFieldTag.Tag.REPEATED)
        public List<DepartmentGrade> departmentGrade;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<DepartmentSubject> departmentSubject;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<BookRequestEnum> grade;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<BookRequestEnum> subject;
    }

    /**
     * Unlike the other responses, reports its outcome through its own status, message and logID
     * fields instead of a BaseResp; data holds the option lists and stays null unless set.
     */
    public static final class GetBookRequestEnumsResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 4)
        public BookRequestEnums data;
        @RpcFieldTag(a = 3)
        public String logID;
        @RpcFieldTag(a = 2)
        public String message;
        @RpcFieldTag(a = 1)
        public int status;
    }

    public static final class GetBookRequestEnumsReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * duplicate is a primitive boolean, so an unset value cannot be told apart from false; cipUrl
     * is a separate string beside it.
     */
    public static final class CIPJudgeDuplicateResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public String cipUrl;
        @RpcFieldTag(a = 1)
        public boolean duplicate;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class CIPJudgeDuplicateReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String imageUrl;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class GetBookRequestKeyResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String publicKey;
        @RpcFieldTag(a = 2)
        public String randomNum;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries nothing but the BaseReq, as do GetBookRequestEnumsReq and ShowBookRequestCashReq.
     */
    public static final class GetBookRequestKeyReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * success and failReason are primitives reading false and 0 until filled; failReason is an int
     * code whose values are not defined in this file.
     */
    public static final class EarnBookRequestCashResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public int failReason;
        @RpcFieldTag(a = 1)
        public boolean success;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * payChannel is an int code, accountInfo and signInfo are plain strings, and spamInfo is a
     * nested Model_Bank.ClientSpamInfo that stays null unless set.
     */
    public static final class EarnBookRequestCashReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public String accountInfo;
        @RpcFieldTag(a = 1)
        public int payChannel;
        @RpcFieldTag(a = 3)
        public String signInfo;
        @RpcFieldTag(a = 4)
        public Model_Bank.ClientSpamInfo spamInfo;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * reward is a double, so its values carry binary floating-point rounding; for example 0.1 +
     * 0.2 reads 0.30000000000000004 rather than 0.3.
     */
    public static final class ShowBookRequestCashResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public double reward;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class ShowBookRequestCashReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * showWallet and userType are primitives reading false and 0 in a new instance, so an unset
     * value looks the same as a real false or 0.
     */
    public static final class CheckByUserPhoneResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public boolean showWallet;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public int userType;
    }

    /**
     * encryptedData and iv keep the fixed Gson names EncryptedData and Iv, so renaming the Java
     * fields leaves their JSON keys unchanged; CreateUserSubscriptionReq uses the same pair of
     * names.
     */
    public static final class CheckByUserPhoneReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        @SerializedName("EncryptedData")
        public String encryptedData;
        @RpcFieldTag(a = 2)
        @SerializedName("Iv")
        public String iv;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * complete and hasError are separate flags beside bookInfo, which stays null in a new instance
     * while both flags read false.
     */
    public static final class GetBookInfoByPictureRealResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public Model_Book_Request.BookInfo bookInfo;
        @RpcFieldTag(a = 1)
        public boolean complete;
        @RpcFieldTag(a = 3)
        public boolean hasError;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetBookInfoByPictureRealReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long batchId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns only a long batchId beside the BaseResp; GetBookInfoByPictureRealReq sends a field
     * of the same name and type.
     */
    public static final class GetBookInfoByPictureResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long batchId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetBookInfoByPictureReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String uri;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * hasBook is a flag separate from the bookInfos list, and nothing here keeps them consistent;
     * the list is null, not empty, in a new instance.
     */
    public static final class GetBookInfoByISBNResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Request.BookInfo> bookInfos;
        @RpcFieldTag(a = 1)
        public boolean hasBook;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    public static final class GetBookInfoByISBNReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String isbn;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a list of UserSubscription entries together with hasMore and a long newOffset, which
     * has the same type as the offset field of ScanUserSubscriptionReq.
     */
    public static final class ScanUserSubscriptionResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2)
        public boolean hasMore;
        @RpcFieldTag(a = 3)
        public long newOffset;
        @RpcFieldTag(a = 1, b = RpcFieldTag.Tag.REPEATED)
        public List<UserSubscription> userSubscriptions;
    }

    /**
     * count is an int while offset is a long; FilterBookRequestReq by contrast uses long for both.
     */
    public static final class ScanUserSubscriptionReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public int count;
        @RpcFieldTag(a = 2)
        public long offset;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 1)
        public String sessionId;
    }

    /**
     * Element type of the ScanUserSubscriptionResp list, holding an isbn, front and back cover
     * images, an int status and a long id; it also declares a BaseReq field under the same Gson
     * name as the requests.
     */
    public static final class UserSubscription implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 3)
        public Model_Common.Image backCover;
        @RpcFieldTag(a = 2)
        public Model_Common.Image frontCover;
        @RpcFieldTag(a = 5)
        public long id;
        @RpcFieldTag(a = 1)
        public String isbn;
        @RpcFieldTag(a = 4)
        public int status;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class ConfirmUserSubscriptionResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 1)
        public boolean ok;
    }

    /**
     * Picks its target by a long uploadId plus a sessionId, the same pair GetUserUploadReq and
     * UpdateUserUploadReq use; the matching response reports only an ok flag, false in a new
     * instance.
     */
    public static final class ConfirmUserSubscriptionReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 2)
        public String sessionId;
        @RpcFieldTag(a = 1)
        public long uploadId;
    }

    /**
     * Carries nothing but the BaseResp, as does UpdateUserUploadResp.
     */
    public static final class CreateUserSubscriptionResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Mixes naming styles: backUri, frontUri and cipUri map to the snake_case keys back_uri,
     * front_uri and cip_uri, encryptedData and iv map to EncryptedData and Iv, and the remaining
     * fields take their keys from Gson's naming policy, so renaming one of those remaining fields
     * can change its JSON key. price is a double and userLocation a nested
     * Model_Book_Request.UserLocation.
     */
    public static final class CreateUserSubscriptionReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 6)
        @SerializedName("back_uri")
        public String backUri;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(a = 8)
        public Model_Book_Request.BookInfo bookInfo;
        @RpcFieldTag(a = 11)
        @SerializedName("cip_uri")
        public String cipUri;
        @RpcFieldTag(a = 9)
        @SerializedName("EncryptedData")
        public String encryptedData;
        @RpcFieldTag(a = 5)
        @SerializedName("front_uri")
        public String frontUri;
        @RpcFieldTag(a = 2)
        public String isbn;
        @RpcFieldTag(a = 10)
        @SerializedName("Iv")
        public String iv;
        @RpcFieldTag(a = 3)
        public String nickname;
        @RpcFieldTag(a = 7)
        public double price;
        @RpcFieldTag(a = 1)
        public String sessionId;
        @RpcFieldTag(a = 4)
        public Model_Book_Request.UserLocation userLocation;
    }

    /**
     * Returns the same frontCover, backCover and pages layout that UpdateUserUploadReq sends and
     * CreateUserUploadReq creates; pages is null, not empty, when unset.
     */
    public static final class GetUserUploadResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public Model_Common.Image backCover;
        @RpcFieldTag(a = 1)
        public Model_Common.Image frontCover;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 3, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> pages;
    }

    public static final class GetUserUploadReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 2)
        public String sessionId;
        @RpcFieldTag(a = 1)
        public long uploadId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    public static final class UpdateUserUploadResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Replaces the cover images and page list of the upload named by uploadId and sessionId, using
     * the same image layout GetUserUploadResp returns.
     */
    public static final class UpdateUserUploadReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 4)
        public Model_Common.Image backCover;
        @RpcFieldTag(a = 3)
        public Model_Common.Image frontCover;
        @RpcFieldTag(a = 5, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> pages;
        @RpcFieldTag(a = 2)
        public String sessionId;
        @RpcFieldTag(a = 1)
        public long uploadId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * id is a long, the same type the other upload requests take as uploadId; it reads 0 in a new
     * instance.
     */
    public static final class CreateUserUploadResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long id;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries a long bookRequestId, plain avatarUri and nickname strings, an optional
     * userLocation, and images in the same front, back and pages layout as the other upload
     * messages.
     */
    public static final class CreateUserUploadReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String avatarUri;
        @RpcFieldTag(a = 5)
        public Model_Common.Image backCover;
        @RpcFieldTag(a = 3)
        public long bookRequestId;
        @RpcFieldTag(a = 4)
        public Model_Common.Image frontCover;
        @RpcFieldTag(a = 7)
        public String nickname;
        @RpcFieldTag(a = 6, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> pages;
        @RpcFieldTag(a = 2)
        public String sessionId;
        @RpcFieldTag(a = 8)
        public Model_Book_Request.UserLocation userLocation;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * total is a long held separately from the bookRequests list, which is null in a new instance.
     */
    public static final class FilterBookRequestResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(a = 2, b = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Request.BookRequest> bookRequests;
        @RpcFieldTag(a = 1)
        public long total;
    }

    /**
     * offset and count are both long; filterCondition and sortOption are nested Model_Book_Request
     * messages that stay null unless set.
     */
    public static final class FilterBookRequestReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public long offset;
        @RpcFieldTag(a = 2)
        public long count;
        @RpcFieldTag(a = 3)
        public Model_Book_Request.BookRequestFilterCondition filterCondition;
        @RpcFieldTag(a = 4)
        public Model_Book_Request.SortOption sortOption;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * availability is an int code with no constants declared in this file; bookRequestId is a long
     * that reads 0 in a new instance.
     */
    public static final class GetBookAvailabilityResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public int availability;
        @RpcFieldTag(a = 2)
        public long bookRequestId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Looks up by an isbn string together with a sessionId.
     */
    public static final class GetBookAvailabilityReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(a = 1)
        public String isbn;
        @RpcFieldTag(a = 2)
        public String sessionId;
        @RpcFieldTag(a = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

}
