/*
 * Data carrier for a student's status: StudentStatusInfo bundles a numeric status with display
 * text and jump settings, and the StudentStatus enum maps the numbers 0 to 4 to named constants.
 * The info class has only public fields tagged with RpcFieldTag numbers and a no-argument
 * constructor, so a serializer creates it empty and fills it. Nothing here ties status to
 * StudentStatus; converting between them means calling findByValue and getValue.
 */
package com.welsato.h.model_student.proto;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class Model_Student {

    public static final class StudentStatusInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
                a = 3
        )
        public String description;
        @RpcFieldTag(
                a = 5
        )
        public String jumpButton;
        /**
         * Stays null when never assigned; callers need to check it before reading entries.
         */
        @RpcFieldTag(
                a = 6
        )
        public Map<String, String> jumpSchemaParam;
        @RpcFieldTag(
                a = 2
        )
        public String name;
        /**
         * A raw int, so a number outside 0 to 4 is kept as is even though
         * StudentStatus.findByValue returns null for it.
         */
        @RpcFieldTag(
                a = 1
        )
        public int status;
        @RpcFieldTag(
                a = 4
        )
        public boolean supportJump;

        public StudentStatusInfo() {
        }
    }

    public enum StudentStatus {
        @SerializedName("0")
        StudentStatus_UNDEFINED(0),
        @SerializedName("1")
        StudentStatus_RealLife_SelfLearning_Room(1),
        @SerializedName("2")
        StudentStatus_SelfLearning_Space(2),
        @SerializedName("3")
        StudentStatus_Read_Channel(3),
        @SerializedName("4")
        StudentStatus_Learning_Plan(4),
        /**
         * A -1 placeholder that findByValue never returns and getValue refuses with an exception.
         */
        UNRECOGNIZED(-1);

        public static ChangeQuickRedirect changeQuickRedirect;
        private final int value;

        StudentStatus(int value) {
            this.value = value;
        }

        public final int getValue() {
            // Asks PatchProxy first and returns its result when marked supported; only otherwise
            // does it fall back to value.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5969);
            if (result.isSupported) {
                return (Integer) result.result;
            } else if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Checks 0 to 4 in turn, for example 3 gives StudentStatus_Read_Channel, while 5 or -1
         * gives null.
         */
        public static Model_Student.StudentStatus findByValue(int value) {
            if (value != 0) {
                if (value != 1) {
                    if (value != 2) {
                        if (value != 3) {
                            if (value != 4) {
                                return null;
                            } else {
                                return StudentStatus_Learning_Plan;
                            }
                        } else {
                            return StudentStatus_Read_Channel;
                        }
                    } else {
                        return StudentStatus_SelfLearning_Space;
                    }
                } else {
                    return StudentStatus_RealLife_SelfLearning_Room;
                }
            } else {
                return StudentStatus_UNDEFINED;
            }
        }
    }
}
