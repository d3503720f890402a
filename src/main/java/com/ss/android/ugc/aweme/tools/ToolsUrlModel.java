/*
 * Data holder for a resource identifier and its list of URL strings, filled by Gson from the keys
 * "uri" and "url_list" and passed between Android components as a Parcelable. Equality and hashing
 * use both fields, so two instances match only when uri and list contents agree.
 */
package com.ss.android.ugc.aweme.tools;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToolsUrlModel implements Parcelable {
    @SerializedName("uri")
    protected String uri;
    @SerializedName("url_list")
    protected List<String> urlList;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ToolsUrlModel model = (ToolsUrlModel) o;

        // equals and hashCode read both fields directly. A null uri or urlList is compared
        // as a value.
        if (uri != null ? !uri.equals(model.uri) : model.uri != null)
            return false;
        return urlList != null ? urlList.equals(model.urlList) : model.urlList == null;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and the 31 multiplier mixes uri into the list hash, matching
        // equals.
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (urlList != null ? urlList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ToolsUrlModel{" +
                "uri='" + uri + '\'' +
                ", urlList=" + urlList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor: uri first, then the
        // list.
        dest.writeString(this.uri);
        dest.writeStringList(this.urlList);
    }

    public ToolsUrlModel() {
    }

    protected ToolsUrlModel(Parcel in) {
        this.uri = in.readString();
        // A null list written by writeStringList comes back as null; otherwise a new ArrayList is
        // built.
        this.urlList = in.createStringArrayList();
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<ToolsUrlModel> CREATOR = new Creator<ToolsUrlModel>() {
        @Override
        public ToolsUrlModel createFromParcel(Parcel source) {
            return new ToolsUrlModel(source);
        }

        @Override
        public ToolsUrlModel[] newArray(int size) {
            return new ToolsUrlModel[size];
        }
    };
}
