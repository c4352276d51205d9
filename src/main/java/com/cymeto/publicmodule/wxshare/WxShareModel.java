/*
 * Holds the data for one web-page share and converts it to and from an Android Parcel so it can be
 * passed between components. writeToParcel, readFromParcel and the Parcel constructor all use the
 * same field order: webUrl, title, content, imgUrl, then imgId. Changing the order in one without
 * the others shifts every later read.
 */
package com.cymeto.publicmodule.wxshare;

import android.os.Parcel;
import android.os.Parcelable;

public class WxShareModel implements Parcelable {

    public String webUrl;
    public String title;
    public String content;
    public String imgUrl;

    /**
     * Drawable resource id for the thumbnail. WxShareUtils treats 0 as no image and reads this
     * only when imgUrl is empty.
     */
    public int imgId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.webUrl);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.imgId);
    }

    public void readFromParcel(Parcel source) {
        this.webUrl = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.imgUrl = source.readString();
        this.imgId = source.readInt();
    }

    public WxShareModel() {
    }

    protected WxShareModel(Parcel in) {
        this.webUrl = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.imgUrl = in.readString();
        this.imgId = in.readInt();
    }

    public static final Parcelable.Creator<WxShareModel> CREATOR = new Parcelable.Creator<WxShareModel>() {
        @Override
        public WxShareModel createFromParcel(Parcel source) {
            return new WxShareModel(source);
        }

        @Override
        public WxShareModel[] newArray(int size) {
            return new WxShareModel[size];
        }
    };
}
