/*
 * Labels the outcome of comparing a prefetched request with a real one, and each constant carries
 * a numeric code.
 */
package com.tt.miniapp.manager.basebundle.prettrequest;

public enum PrefetchDetail {
  DEFAULT(-1),
  NO_PREFETCH(0),//没配预加载
  DIFF_HOST(6),
  DIFF_PATH(7),
  DIFF_QUERY(8),
  DIFF_METHOD(1),
  DIFF_DATA(4),
  DIFF_COOKIE(5),
  DIFF_HEADER(2),
  DIFF_RESPONSE_TYPE(3),
  PREFETCH_NO_REQUEST(20),
  PREFETCH_NO_RESPONSE(21),
  PREFETCH_FAIL(22),
  SUCCESS(100);
  public int detail;

  PrefetchDetail(int detail) {
    this.detail = detail;
  }

  public boolean isSuccess() {
    return this == SUCCESS;
  }

  /**
   * Picks by declaration order, not by detail, so maxOf(DIFF_HOST, DIFF_METHOD) returns
   * DIFF_METHOD even though its code is 1 and DIFF_HOST's is 6; on a tie it returns detailA.
   */
  public static PrefetchDetail maxOf(PrefetchDetail detailA, PrefetchDetail detailB) {
    if (detailA.ordinal() < detailB.ordinal()) {
      return detailB;
    }
    return detailA;
  }
}
