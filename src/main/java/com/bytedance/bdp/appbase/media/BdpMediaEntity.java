/*
 * Holds one chosen media file's metadata and lets it travel between activities through a Parcel.
 * The picker result is read back as a Parcelable list of these entities by the media service. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them, so both must
 * change together.
 */
package com.bytedance.bdp.appbase.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择后媒体文件信息
 */
public class BdpMediaEntity implements Parcelable {
    // 表示选定文件的本地路径
    public String path;
    // 媒体文件名
    public String name;
    // 表示选定文件的最近修改时间
    public long time;
    // 媒体类型
    public int mediaType;
    // 表示所选文件的大小，单位B
    public long size;
    // 媒体文件原始文件id
    public int id;
    // 视频时长
    public long duration;
    // 所属文件夹
    public String parentDir;

    /**
     * duration is not a parameter here and stays 0 unless assigned later or read from a Parcel.
     */
    public BdpMediaEntity(String path, String name, long time, int mediaType, long size,
                          int id, String parentDir) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.time);
        dest.writeInt(this.mediaType);
        dest.writeLong(this.size);
        dest.writeInt(this.id);
        dest.writeLong(this.duration);
        dest.writeString(this.parentDir);
    }

    /**
     * Used by Intent.getParcelableArrayListExtra to rebuild entities from the picker result.
     */
    public static final Parcelable.Creator<BdpMediaEntity> CREATOR = new Parcelable.Creator<BdpMediaEntity>() {
        @Override
        public BdpMediaEntity createFromParcel(Parcel source) {
            return new BdpMediaEntity(source);
        }

        @Override
        public BdpMediaEntity[] newArray(int size) {
            return new BdpMediaEntity[size];
        }
    };

    protected BdpMediaEntity(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.time = in.readLong();
        this.mediaType = in.readInt();
        this.size = in.readLong();
        this.id = in.readInt();
        this.duration = in.readLong();
        this.parentDir = in.readString();
    }

}
