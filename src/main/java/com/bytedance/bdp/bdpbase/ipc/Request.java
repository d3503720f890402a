package com.bytedance.bdp.bdpbase.ipc;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One call sent to the other side: the object it is for (a registered interface's name, or the key
 * of a callback object), the method with its parameter types, and the arguments. Arguments cross
 * processes with Parcel.writeValue; a @Callback argument crosses as the key of the object that
 * stays with the caller.
 */
public final class Request implements Parcelable {
    private static final AtomicLong sNextId = new AtomicLong(1);

    private final long mRequestId;
    private final String mTargetName;
    private final long mCallbackKey;
    private final String mMethodName;
    private final String[] mParameterTypes;
    private final Object[] mArgs;
    private final int[] mCallbackIndexes;
    private final int mPid;
    /** The class that serves the target when none is registered under its name (or null). */
    private String mTargetClass;

    Request(String targetName, long callbackKey, String methodName, String[] parameterTypes,
            Object[] args, int[] callbackIndexes) {
        mRequestId = sNextId.getAndIncrement();
        mTargetName = targetName;
        mCallbackKey = callbackKey;
        mMethodName = methodName;
        mParameterTypes = parameterTypes;
        mArgs = args == null ? new Object[0] : args;
        mCallbackIndexes = callbackIndexes == null ? new int[0] : callbackIndexes;
        mPid = Process.myPid();
    }

    private Request(Parcel in) {
        mRequestId = in.readLong();
        mTargetName = in.readString();
        mCallbackKey = in.readLong();
        mMethodName = in.readString();
        mParameterTypes = in.createStringArray();
        mArgs = in.readArray(Request.class.getClassLoader());
        mCallbackIndexes = in.createIntArray();
        mPid = in.readInt();
        mTargetClass = in.readString();
    }

    public long getRequestId() {
        return mRequestId;
    }

    public String getTargetName() {
        return mTargetName;
    }

    /** Non-zero when the request is for a callback object that the receiving side holds. */
    public long getCallbackKey() {
        return mCallbackKey;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public String[] getParameterTypes() {
        return mParameterTypes;
    }

    public Object[] getArgs() {
        return mArgs;
    }

    /** The indexes of the arguments that are callback keys standing for the caller's objects. */
    public int[] getCallbackIndexes() {
        return mCallbackIndexes;
    }

    public String getTargetClass() {
        return mTargetClass;
    }

    void setTargetClass(String targetClass) {
        mTargetClass = targetClass;
    }

    public int getPid() {
        return mPid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mRequestId);
        dest.writeString(mTargetName);
        dest.writeLong(mCallbackKey);
        dest.writeString(mMethodName);
        dest.writeStringArray(mParameterTypes);
        dest.writeArray(mArgs);
        dest.writeIntArray(mCallbackIndexes);
        dest.writeInt(mPid);
        dest.writeString(mTargetClass);
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    @Override
    public String toString() {
        return "Request{" + mRequestId + " " + mTargetName + "#" + mMethodName
                + Arrays.toString(mParameterTypes) + "}";
    }
}
