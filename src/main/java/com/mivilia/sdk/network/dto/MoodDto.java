/*
 * Parcels a mood as its name followed by its clip list. writeToParcel and createFromParcel must
 * keep that same order, or the fields are read back swapped.
 */
package com.mivilia.sdk.network.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A mood from the server's mood list, with its music clips.
 */
public class MoodDto implements Parcelable {

    String name;
    List<MusicClipDto> musicClips;

    public String getName() {
        return name;
    }

    public List<MusicClipDto> getMusicClips() {
        return musicClips;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        // Each clip is written by its own writeToParcel; a null list is written so that
        // createTypedArrayList gives back null.
        out.writeTypedList(musicClips);
    }

    public static final Parcelable.Creator<MoodDto> CREATOR = new Parcelable.Creator<MoodDto>() {
        @Override
        public MoodDto createFromParcel(Parcel in) {
            MoodDto mood = new MoodDto();
            mood.name = in.readString();
            // Reads the list back with MusicClipDto.CREATOR, the matching reader for
            // writeTypedList.
            mood.musicClips = in.createTypedArrayList(MusicClipDto.CREATOR);
            return mood;
        }

        @Override
        public MoodDto[] newArray(int size) {
            return new MoodDto[size];
        }
    };
}
