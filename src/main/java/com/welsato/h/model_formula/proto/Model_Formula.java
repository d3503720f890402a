package com.welsato.h.model_formula.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.welsato.h.model_feedback.proto.Model_Feedback;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are identified by their RpcFieldTag a numbers, not by declaration order. In FormulaData
 * they jump from 7 to 19 and 20. Existing numbers should stay as they are when fields are added.
 */
public final class Model_Formula {

  /**
   * <p>
   * 数学计算结果；
   * </p>
   */
  public static final class FormulaData implements Serializable {

    /**
     * <p>
     * 计算记录唯一id
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public long formulaID;

    /**
     * <p>
     * 数学计算表达式
     * </p>
     */
    @RpcFieldTag(
        a = 2
    )
    public String formulaText;

    /**
     * <p>
     * 数学计算结果
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public String answerText;

    /**
     * <p>
     * 数学计算中间步骤
     * </p>
     */
    @RpcFieldTag(
        a = 4,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<OralSolution> solutions;

    /**
     * <p>
     * 数学表达式原图
     * </p>
     */
    @RpcFieldTag(
        a = 5
    )
    public String image;

    /**
     * <p>
     * 坐标系图
     * </p>
     */
    @RpcFieldTag(
        a = 6,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<String> graphs;

    /**
     * <p>
     * 写入时间
     * </p>
     */
    @RpcFieldTag(
        a = 7
    )
    public long createTime;

    /**
     * <p>
     * 单个item的用户操作详情
     * </p>
     */
    @RpcFieldTag(
        a = 19
    )
    public Model_Feedback.ItemSubActionContent itemActionContent;

    /**
     * <p>
     * 存储状态
     * </p>
     */
    @RpcFieldTag(
        a = 20
    )
    public boolean collected;

    /**
     * Changing this breaks Java deserialization of FormulaData instances that were already
     * serialized.
     */
    private static final long serialVersionUID = 0L;
  }

  /**
   * One way of solving a formula. FormulaData.solutions holds a repeated list of these.
   */
  public static final class OralSolution implements Serializable {

    /**
     * <p>
     * 步骤的名字
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public String name;

    /**
     * Repeated tag 2, holding the ordered OralStep entries of this solution.
     */
    @RpcFieldTag(
        a = 2,
        b = RpcFieldTag.Tag.REPEATED
    )
    public List<OralStep> steps;

    /**
     * <p>
     * 题目类型名字 e.g. 直接凑十法
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public String questionType;

    /**
     * <p>
     * 题目解法 e.g. 8+5=8+2+3=10+3
     * </p>
     */
    @RpcFieldTag(
        a = 4
    )
    public String solveMethod;

    private static final long serialVersionUID = 0L;
  }

  /**
   * <p>
   * 数学计算口算题的中间步骤之一
   * </p>
   */
  public static final class OralStep implements Serializable {

    /**
     * <p>
     * 步骤的名称 e.g. 加法
     * </p>
     */
    @RpcFieldTag(
        a = 1
    )
    public String name;

    /**
     * Plain string with tag 2, between name and remark.
     */
    @RpcFieldTag(
        a = 2
    )
    public String step;

    /**
     * <p>
     * 步骤的备注 e.g. 两个相同的数相加
     * </p>
     */
    @RpcFieldTag(
        a = 3
    )
    public String remark;

    /**
     * Keep this unchanged so that serialized OralStep data stays readable.
     */
    private static final long serialVersionUID = 0L;
  }
}
