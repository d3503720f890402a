/*
 * Describes a relation entry: a nested UserInfo plus a relation name code, a relation type, a
 * mobile id and a display string, read from JSON by Gson and Serializable. The equals and hashCode
 * methods both leave mobileId out, so two entries that differ only in mobileId are equal and hash
 * alike, while toString still prints it. Each of the three methods first returns
 * PatchProxy.proxy's result when it reports isSupported.
 */
package com.welsato.parent.module.api.account.bean

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RelationInfo(
    @SerializedName("userInfo")
    val userInfo: UserInfo = UserInfo(),
    @SerializedName("relationName")
    val relationName: Int = 0,
    @SerializedName("relationType")
    val relationType: Int = 0,
    @SerializedName("mobileId")
    val mobileId: Long = 0,
    @SerializedName("relationNameString")
    val relationNameString: String = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(other), this, changeQuickRedirect, false, 10594
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RelationInfo

        // For example, entries with mobileId 1 and 2 but the same other fields pass every check
        // below and are equal.
        if (userInfo != other.userInfo) return false
        if (relationName != other.relationName) return false
        if (relationType != other.relationType) return false
        if (relationNameString != other.relationNameString) return false

        return true
    }

    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 10592
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        // This folds userInfo, relationName, relationType and relationNameString, the same set
        // that equals checks. Adding mobileId to one method but not the other would break the rule
        // that equal objects hash alike.
        var result = userInfo.hashCode()
        result = 31 * result + relationName
        result = 31 * result + relationType
        result = 31 * result + relationNameString.hashCode()
        return result
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 10595
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as String
        }
        // mobileId is printed here even though equality ignores it, so equal entries can print
        // differently.
        return "RelationInfo(userInfo=$userInfo, relationName=$relationName, relationType=$relationType, mobileId=$mobileId, relationNameString=$relationNameString)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val serialVersionUID = 0L
    }
}
