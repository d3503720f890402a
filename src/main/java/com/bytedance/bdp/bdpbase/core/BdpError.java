/*
 * An immutable code-and-message pair that can be parcelled. writeToParcel writes the code and then
 * the message. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.bytedance.bdp.bdpbase.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Why a mini-app could not be opened or run: a code and a message. It travels between processes
 * with the app's status events.
 */
public class BdpError implements Parcelable {
    private final int errorCode;
    private final String errorMsg;

    public BdpError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * This must read in exactly the order writeToParcel writes (int, then string). Changing the
     * order on one side only would misread the parcel.
     */
    protected BdpError(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }

    public static final Creator<BdpError> CREATOR = new Creator<BdpError>() {
        @Override
        public BdpError createFromParcel(Parcel in) {
            return new BdpError(in);
        }

        @Override
        public BdpError[] newArray(int size) {
            return new BdpError[size];
        }
    };

    @Override
    public String toString() {
        // For example, code 1 with message "x" prints BdpError{code=1, msg=x}, and a null message
        // prints as null.
        return "BdpError{code=" + errorCode + ", msg=" + errorMsg + "}";
    }
}
