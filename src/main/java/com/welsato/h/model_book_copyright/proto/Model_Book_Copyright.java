package com.welsato.h.model_book_copyright.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.h.model_book_copyright_people_education.proto.Model_Book_Copyright_People_Education;

import java.io.Serializable;

public final class Model_Book_Copyright {

  /**
   * 全量图书版权信息
   */
  public static final class BookCopyrightMeta implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * This is a plain int, and nothing in this class restricts it to the BookCopyrightStatus
     * numbers.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public int status;

    /**
     * 人教版图书版权信息
     */
    @com.google.gson.annotations.SerializedName("peoples_education_book")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 11) public Model_Book_Copyright_People_Education.BookCopyrightMetaPeoplesEducation peoplesEducationBook;
  }


  /**
   * 段落版权信息
   */
  public static final class ParagraphCopyrightMeta implements Serializable {

    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public int status;

    /**
     * 人教版文章版权支持
     */
    @com.google.gson.annotations.SerializedName("peoples_education_paragraph")
    @com.bytedance.rpc.annotation.RpcFieldTag(a = 11) public Model_Book_Copyright_People_Education.ParagraphCopyrightMetaPeoplesEducation peoplesEducationParagraph;
  }


  /**
   * 教材段落版权支持
   */
  public enum BookCopyrightStatus {

    /**
     * The numbers are not contiguous (0, 1, 10 and 11), so code must not assume that 2 to 9 map to
     * constants.
     */
    @com.google.gson.annotations.SerializedName("0")
    Reserved(0),

    @com.google.gson.annotations.SerializedName("1")
    UGCSafe(1),

    @com.google.gson.annotations.SerializedName("10")
    PeoplesEducationUGC(10),

    /**
     * 人教版文章使用版权
     */
    @com.google.gson.annotations.SerializedName("11")
    PeoplesEducationCopyright(11),

    UNRECOGNIZED(-1),
    ;

    private final int value;

    BookCopyrightStatus(int value) {
      this.value = value;
    }

    /**
     * @return The wire number.
     */
    public final int getValue() {
      // PatchProxy is checked first, and a supported result is returned as it is, so even
      // UNRECOGNIZED may then yield a number.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4975);
      if (result.isSupported) {
        return (Integer) result.result;
      }
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the wire number {@code value}, or null if undefined.
     */
    public static BookCopyrightStatus findByValue(int value) {
      // For example, 10 returns PeoplesEducationUGC, while 2 falls through to default and returns
      // null.
      switch (value) {
        case 0: return Reserved;
        case 1: return UGCSafe;
        case 10: return PeoplesEducationUGC;
        case 11: return PeoplesEducationCopyright;
        default: return null;
      }
    }

    /**
     * This field is shared by all constants and passed to PatchProxy on each getValue call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  }

}
