/*
 * The fields have no setters; the getters return exactly what was filled in.
 */
package com.mivilia.sdk.network.dto;

/**
 * A mivilia (music message) as the server returns it: its guid, which ends its link, and its clip.
 */
public class MiviliaDto {

    String guid;
    MusicClipDto musicClip;

    public String getGuid() {
        return guid;
    }

    public MusicClipDto getMusicClip() {
        return musicClip;
    }
}
