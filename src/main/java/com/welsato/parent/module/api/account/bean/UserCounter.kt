/*
 * Carries twelve per-user integer tallies covering homework, marked and checked items, the
 * wrong-item set, reports, practice generation and asks. Gson reads them under keys identical to
 * the property names, and the class is java.io Serializable. All counts default to 0, so an absent
 * key reads as zero. equals and toString first defer to PatchProxy.proxy through the shared
 * changeQuickRedirect and return its result when isSupported is true. hashCode folds the fields
 * directly without that call.
 */
package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a val, so changing a count means building a new instance, for example with the
 * generated copy() that takes named arguments.
 */
data class UserCounter(
    @SerializedName("userHomework")
    val userHomework: Int = 0,
    @SerializedName("userItemMark")
    val userItemMark: Int = 0,
    @SerializedName("userItemCorrectMark")
    val userItemCorrectMark: Int = 0,
    @SerializedName("userItemWrongMark")
    val userItemWrongMark: Int = 0,
    @SerializedName("userHomeworkChecked")
    val userHomeworkChecked: Int = 0,
    @SerializedName("userItemChecked")
    val userItemChecked: Int = 0,
    @SerializedName("userHomeworkAllRight")
    val userHomeworkAllRight: Int = 0,
    @SerializedName("userItemAddedWrongSet")
    val userItemAddedWrongSet: Int = 0,  //错题本里面题目个数
    @SerializedName("userReplyReport")
    val userReplyReport: Int = 0,
    @SerializedName("userPracticeGenerate")
    val userPracticeGenerate: Int = 0,
    @SerializedName("userPracticeGenerateToday")
    val userPracticeGenerateToday: Int = 0,
    @SerializedName("userHomeworkItemAskToday")
    val userHomeworkItemAskToday: Int = 0
) : Serializable {
    /**
     * changeQuickRedirect is a static field shared by all instances and starts as null. equals and
     * toString hand it to PatchProxy.proxy, each with its own numeric constant.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * This fixed value is what java.io serialization compares when reading a stream. Changing
         * it breaks reading data written earlier.
         */
        private const val serialVersionUID = 0L
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 10615)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The javaClass check rejects null and any other type, so the cast below cannot throw.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserCounter

        // All twelve counters are compared with plain Int equality in declaration order, and the
        // first difference returns false.
        if (userHomework != other.userHomework) return false
        if (userItemMark != other.userItemMark) return false
        if (userItemCorrectMark != other.userItemCorrectMark) return false
        if (userItemWrongMark != other.userItemWrongMark) return false
        if (userHomeworkChecked != other.userHomeworkChecked) return false
        if (userItemChecked != other.userItemChecked) return false
        if (userHomeworkAllRight != other.userHomeworkAllRight) return false
        if (userItemAddedWrongSet != other.userItemAddedWrongSet) return false
        if (userReplyReport != other.userReplyReport) return false
        if (userPracticeGenerate != other.userPracticeGenerate) return false
        if (userPracticeGenerateToday != other.userPracticeGenerateToday) return false
        if (userHomeworkItemAskToday != other.userHomeworkItemAskToday) return false

        return true
    }

    override fun hashCode(): Int {
        // The fold covers the same twelve fields that equals compares, so equal counters hash
        // alike. For example, userHomework = 2 and userItemMark = 3 give 2, then 31 * 2 + 3 = 65,
        // and so on through the rest. Overflow wraps silently.
        var result = userHomework
        result = 31 * result + userItemMark
        result = 31 * result + userItemCorrectMark
        result = 31 * result + userItemWrongMark
        result = 31 * result + userHomeworkChecked
        result = 31 * result + userItemChecked
        result = 31 * result + userHomeworkAllRight
        result = 31 * result + userItemAddedWrongSet
        result = 31 * result + userReplyReport
        result = 31 * result + userPracticeGenerate
        result = 31 * result + userPracticeGenerateToday
        result = 31 * result + userHomeworkItemAskToday
        return result
    }

    override fun toString(): String {
        // The proxy is consulted first. Otherwise the method lists each counter as name=value in
        // declaration order.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10616)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "UserCounter(userHomework=$userHomework, userItemMark=$userItemMark, userItemCorrectMark=$userItemCorrectMark, userItemWrongMark=$userItemWrongMark, userHomeworkChecked=$userHomeworkChecked, userItemChecked=$userItemChecked, userHomeworkAllRight=$userHomeworkAllRight, userItemAddedWrongSet=$userItemAddedWrongSet, userReplyReport=$userReplyReport, userPracticeGenerate=$userPracticeGenerate, userPracticeGenerateToday=$userPracticeGenerateToday, userHomeworkItemAskToday=$userHomeworkItemAskToday)"
    }
}
