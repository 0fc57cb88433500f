/*
 * Carries one media-store song's id, title, artist, album, file path and duration as final fields.
 * It flattens them into a Parcel and back, so a Track can be returned over the service binder.
 */
package com.mileria.skplayer.helpers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song of the device's media library. It crosses the ISKService binder, so its fields are written
 * and read in one order.
 */
public class Track implements Parcelable {
    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            // Reads in the exact order writeToParcel writes: id, the four strings, then duration;
            // changing one side alone scrambles the fields.
            return new Track(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    public final long id;
    public final String title;
    public final String artist;
    public final String album;
    public final String path;
    public final long duration;

    public Track(long id, String title, String artist, String album, String path, long duration) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in createFromParcel at the same position.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(path);
        dest.writeLong(duration);
    }
}
