/*
 * Carries a download step's progress, its animation start value and its message across a Parcel.
 * The parcel constructor and writeToParcel must use the same order: progress, then animation_from,
 * then message.
 */
package com.fentenor.superstore.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of the download service, broadcast to the splash screen: the progress value (100 done,
 * -100 back to sign-in), the value the bar animates from, and the step message.
 */
public class Download implements Parcelable {

    private int progress;
    private int animation_from;
    private String message;

    /**
     * A new instance starts with both numbers at 0 and message null until the setters run.
     */
    public Download() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Swapping the two readInt calls would
     * silently exchange progress and animation_from.
     */
    protected Download(Parcel in) {
        progress = in.readInt();
        animation_from = in.readInt();
        message = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances, so it must stay public, static and named CREATOR.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getAnimation_from() {
        return animation_from;
    }

    public void setAnimation_from(int animation_from) {
        this.animation_from = animation_from;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(animation_from);
        dest.writeString(message);
    }
}
