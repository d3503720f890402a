/*
 * Describes pay records: a SalaryType enum coded like the incentive enums, plus Serializable
 * public-field classes for one pay line, per-type totals, workload totals, a time range and
 * per-user hourly stats. SalaryDetail stores its type as a raw int and refers to an incentive only
 * through its incentiveId string. None of these classes calls another.
 */
package com.welsato.h.model_tuition_salary.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Model_Tuition_Salary {

    /**
     * Numbers 0 to 5; findByValue returns null for anything else, and getValue throws only for
     * UNRECOGNIZED when the patch proxy does not answer first.
     */
    public enum SalaryType {
        @SerializedName("0")
        SalaryType_NotUsed(0),
        /**
         * 人力成本
         */
        @SerializedName("1")
        SalaryType_Labour(1),
        /**
         * 补贴
         */
        @SerializedName("2")
        SalaryType_Subsidy(2),
        /**
         * 人工调整
         */
        @SerializedName("3")
        SalaryType_ManualCalibration(3),
        /**
         * 异常调整
         */
        @SerializedName("4")
        SalaryType_Incentive(4),
        /**
         * 惩罚
         */
        @SerializedName("5")
        SalaryType_Punishment(5),
        UNRECOGNIZED(-1),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int getValue() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5897);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static SalaryType findByValue(int value) {
            switch (value) {
                case 0: return SalaryType_NotUsed;
                case 1: return SalaryType_Labour;
                case 2: return SalaryType_Subsidy;
                case 3: return SalaryType_ManualCalibration;
                case 4: return SalaryType_Incentive;
                case 5: return SalaryType_Punishment;
                default: return null;
            }
        }

        private final int value;

        private SalaryType(int value) {
            this.value = value;
        }
    }

    /**
     * Two bounds named in milliseconds, with no check that startTimeMsec comes before endTimeMsec.
     */
    public static final class TimeRange implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long startTimeMsec;

        @RpcFieldTag(a = 2)
        public long endTimeMsec;

    }

    public static final class SalaryDetail implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Raw SalaryType number; for example 4 decodes to SalaryType_Incentive, and an unset field
         * reads 0, which decodes to SalaryType_NotUsed.
         */
        @RpcFieldTag(a = 1)
        public int salaryType;

        @RpcFieldTag(a = 2)
        public String subjectMsg;

        @RpcFieldTag(a = 3)
        public long payTimeMsec;

        @RpcFieldTag(a = 4)
        public long salary;

        @RpcFieldTag(a = 5)
        public String comment;

        /**
         * Unset long ids read 0 and the unset incentiveId reads null, so 0 and null are the only
         * signs that a link is absent.
         */
        @RpcFieldTag(a = 6)
        public long ticketId;

        @RpcFieldTag(a = 7)
        public long salaryId;

        @RpcFieldTag(a = 8)
        public String incentiveId;

    }

    /**
     * One long per non-zero SalaryType plus totalSalary; nothing here computes totalSalary from
     * the other five, so a reader cannot assume they add up.
     */
    public static final class SalaryAggregation implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long totalSalary;

        @RpcFieldTag(a = 2)
        public long labourSalary;

        @RpcFieldTag(a = 3)
        public long subsidySalary;

        @RpcFieldTag(a = 4)
        public long manualCalibrationSalary;

        @RpcFieldTag(a = 5)
        public long incentiveSalary;

        @RpcFieldTag(a = 6)
        public long punishmentSalary;

    }

    /**
     * answerTimeMsec is named in milliseconds while correctionPageNum is a plain count; both read
     * 0 when unset.
     */
    public static final class WorkloadAggregation implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * 工作时长
         */
        @RpcFieldTag(a = 1)
        public long answerTimeMsec;

        /**
         * 修正页数
         */
        @RpcFieldTag(a = 2)
        public long correctionPageNum;

    }

    /**
     * Pairs a userId with an int hour and a dateMsec; nothing here checks the hour's range, so
     * readers rely on whoever fills it.
     */
    public static final class TeacherHourlyStat implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(a = 1)
        public long userId;

        @RpcFieldTag(a = 2)
        public int hour;

        @RpcFieldTag(a = 3)
        public long openDurationMsec;

        @RpcFieldTag(a = 4)
        public long dateMsec;

    }

}
