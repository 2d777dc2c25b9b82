/*
 * Parcels a clip as one int followed by six strings. writeToParcel and createFromParcel must list
 * the fields in the same order, because a Parcel carries no field names. timeMs stays a String end
 * to end, so nothing here parses or checks it as a number.
 */
package com.mivilia.sdk.network.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A music clip: the audio at fileUrl, its lyric line, labels and its length in milliseconds.
 */
public class MusicClipDto implements Parcelable {

    int id;
    String fileUrl;
    String lyrics;
    String subLabel;
    String songName;
    String artist;
    String timeMs;

    public int getId() {
        return id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getLyrics() {
        return lyrics;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getSongName() {
        return songName;
    }

    public String getArtist() {
        return artist;
    }

    public String getTimeMs() {
        return timeMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order: id, fileUrl, lyrics, subLabel, songName, artist, timeMs; the reads at
        // createFromParcel follow it one to one.
        out.writeInt(id);
        out.writeString(fileUrl);
        out.writeString(lyrics);
        out.writeString(subLabel);
        out.writeString(songName);
        out.writeString(artist);
        out.writeString(timeMs);
    }

    public static final Parcelable.Creator<MusicClipDto> CREATOR = new Parcelable.Creator<MusicClipDto>() {
        @Override
        public MusicClipDto createFromParcel(Parcel in) {
            MusicClipDto clip = new MusicClipDto();
            // Adding a field means inserting its write and its read at the same position in both
            // methods.
            clip.id = in.readInt();
            clip.fileUrl = in.readString();
            clip.lyrics = in.readString();
            clip.subLabel = in.readString();
            clip.songName = in.readString();
            clip.artist = in.readString();
            clip.timeMs = in.readString();
            return clip;
        }

        @Override
        public MusicClipDto[] newArray(int size) {
            // newArray only allocates; the elements stay null until createFromParcel fills them.
            return new MusicClipDto[size];
        }
    };
}
