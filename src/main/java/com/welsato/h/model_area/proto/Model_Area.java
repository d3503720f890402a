/*
 * Defines AreaBase, a serializable address node that carries province, city and area codes plus
 * its own code, name and level. Each node nests its child nodes in subArea, so areas form a tree
 * of the same type.
 */
package com.welsato.h.model_area.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;

import java.io.Serializable;
import java.util.List;

public final class Model_Area {

  /**
   * 地址的基本单元
   */
  public static final class AreaBase implements Serializable {

    private static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 1) public int provinceCode;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 2) public int cityCode;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 3) public int areaCode;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 4) public int currentCode;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 5) public String name;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 6) public int level;

    @com.bytedance.rpc.annotation.RpcFieldTag(a = 7, b = RpcFieldTag.Tag.REPEATED) public List<AreaBase> subArea;
  }

}
