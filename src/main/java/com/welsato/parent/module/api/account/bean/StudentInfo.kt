/*
 * StudentInfo carries a student's user record, device lists, related users, account info, token
 * and status, mapped to JSON keys through Gson and made Java-serializable. Its equals and hashCode
 * compare fields in order but sort the related-user list by each entry's userInfo.userId first, so
 * instances whose relations differ only in order are equal and hash alike. profileToken takes no
 * part in either.
 */
package com.welsato.parent.module.api.account.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.comparisons.compareValues

data class StudentInfo(
    @SerializedName("userInfo") val userInfo: UserInfo = UserInfo(),
    @SerializedName("deviceInfos") val deviceInfoList: List<DeviceInfo> = listOf(),
    @SerializedName("thirdPartyDeviceInfos") val thirdPartyDeviceInfoList: List<DeviceInfo> = listOf(),
    @SerializedName("relatedUserInfos") val relationInfoList: List<RelationInfo> = listOf(),
    @SerializedName("qingbeiAccountInfo") val qingbeiAccountInfo: QingbeiAccountInfo = QingbeiAccountInfo(),
    @SerializedName("profileToken") val profileToken: String = "",
    @SerializedName("status") val status: Int = 0
) : Serializable {

    companion object {
        private const val serialVersionUID = 0L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Returns false for null or any other class before the unchecked cast below.
        if (javaClass != other?.javaClass) return false

        other as StudentInfo

        if (userInfo != other.userInfo) return false
        if (deviceInfoList != other.deviceInfoList) return false
        if (thirdPartyDeviceInfoList != other.thirdPartyDeviceInfoList) return false
        // 忽略list顺序
        if (relationInfoList.sortedWith(SelfRelationUserIdComparator<RelationInfo>()) != other.relationInfoList.sortedWith(
                OtherRelationUserIdComparator<RelationInfo>()
            )
        ) return false
        if (qingbeiAccountInfo != other.qingbeiAccountInfo) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Sorts relations by the same userId key that equals uses, so equal objects get equal hashes.
     * sortedWith is stable, so entries with the same userId keep their list order in both methods.
     */
    override fun hashCode(): Int {
        var result = userInfo.hashCode()
        result = 31 * result + deviceInfoList.hashCode()
        result = 31 * result + thirdPartyDeviceInfoList.hashCode()
        result = 31 * result + relationInfoList.sortedWith(
            HashRelationUserIdComparator<RelationInfo>()
        ).hashCode()
        result = 31 * result + qingbeiAccountInfo.hashCode()
        result = 31 * result + status
        return result
    }

    /**
     * compareValues puts a null userId before any non-null one. The cast throws ClassCastException
     * if an element is not a RelationInfo.
     */
    class HashRelationUserIdComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as RelationInfo).userInfo.userId, (o2 as RelationInfo).userInfo.userId
            )
        }
    }

    /**
     * Same ordering as HashRelationUserIdComparator.
     */
    class OtherRelationUserIdComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as RelationInfo).userInfo.userId, (o2 as RelationInfo).userInfo.userId
            )
        }
    }

    /**
     * Same ordering as HashRelationUserIdComparator.
     */
    class SelfRelationUserIdComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(
                (o1 as RelationInfo).userInfo.userId, (o2 as RelationInfo).userInfo.userId
            )
        }
    }
}
