package com.tt.miniapp.business.permission;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The host's configuration for asking several permissions in one dialog, handed from the main
 * process to a mini-app's process (BdpHostSupportService.getPolyPermissionConfig). No caller reads
 * a field of it yet, so it carries none.
 */
public class MultiplePermissionEntity implements Parcelable {
    public MultiplePermissionEntity() {
    }

    protected MultiplePermissionEntity(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultiplePermissionEntity> CREATOR = new Creator<MultiplePermissionEntity>() {
        @Override
        public MultiplePermissionEntity createFromParcel(Parcel in) {
            return new MultiplePermissionEntity(in);
        }

        @Override
        public MultiplePermissionEntity[] newArray(int size) {
            return new MultiplePermissionEntity[size];
        }
    };
}
