package com.garsaza.superdupermms.mms.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Map;

/**
 * Contract for a view that shows one slide's image, audio, video and text.
 */
public interface SlideViewInterface extends ViewInterface {
    void setImage(String name, Bitmap bitmap);

    void setImageRegionFit(String fit);

    void setImageVisibility(boolean visible);

    /**
     * Extras are passed along with the audio.
     */
    void setAudio(Uri audio, String name, Map<String, ?> extras);

    void setVideo(String name, Uri video);

    void setVideoThumbnail(String name, Bitmap bitmap);

    void setVideoVisibility(boolean visible);

    void setText(String name, String text);

    void setTextVisibility(boolean visible);

    /**
     * Start playing the sound used for the slide show.
     */
    void startAudio();

    /**
     * Stop playing the sound used for the slide show.
     */
    void stopAudio();

    /**
     * Pause is separate from stopAudio, so playback can resume.
     */
    void pauseAudio();

    /**
     * Start playing the video used for the slide show.
     */
    void startVideo();

    /**
     * Stop playing the video used for the slide show.
     */
    void stopVideo();

    void pauseVideo();

    /**
     * Sets the audio/video progress.
     *
     * @param time progress in time.
     */
    public void seekAudio(int time);
    /**
     * Seeks the video; the time is in the same units as seekAudio.
     */
    public void seekVideo(int time);
}
