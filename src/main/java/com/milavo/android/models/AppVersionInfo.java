/*
 * Holds app-version data that Gson fills from the JSON keys url, description, message, os, version
 * and build, and lets it travel between Android components as a Parcel. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must change
 * together. CREATOR rebuilds instances through that constructor.
 */
package com.milavo.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.milavo.domain.model.base.BaseModel;

public class AppVersionInfo extends BaseModel implements Parcelable {

    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("description")
    @Expose
    public String description;
    /**
     * The JSON key "message" lands in this field, so getTitle and setTitle carry the server's
     * message text.
     */
    @SerializedName("message")
    @Expose
    public String title;
    @SerializedName("os")
    @Expose
    public String os;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("build")
    @Expose
    public int build;

    /**
     * Reads url, description, title, os, version, build in the same order writeToParcel writes
     * them; reordering either side alone shifts values into the wrong fields.
     */
    public AppVersionInfo(Parcel in) {
        url = in.readString();
        description = in.readString();
        title = in.readString();
        os = in.readString();
        version = in.readString();
        build = in.readInt();
    }

    /**
     * Unparceling goes through createFromParcel, which delegates to the Parcel constructor;
     * newArray only allocates an empty array.
     */
    public static final Creator<AppVersionInfo> CREATOR = new Creator<AppVersionInfo>() {
        @Override
        public AppVersionInfo createFromParcel(Parcel in) {
            return new AppVersionInfo(in);
        }

        @Override
        public AppVersionInfo[] newArray(int size) {
            return new AppVersionInfo[size];
        }
    };

    public int getBuild() {
        return build;
    }

    public String getDescription() {
        return description;
    }

    public String getOs() {
        return os;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setBuild(int build) {
        this.build = build;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(os);
        dest.writeString(version);
        dest.writeInt(build);
    }
}
