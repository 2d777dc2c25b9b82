package com.garsaza.superdupermms.mms.ui;

/**
 * Slide view whose image, video and text regions are positioned separately. Each region is given
 * as left, top, width and height.
 */
public interface AdaptableSlideViewInterface extends SlideViewInterface {
    public interface OnSizeChangedListener {
        void onSizeChanged(int width, int height);
    }

    /** Set callback to be called when regions size changed. */
    void setOnSizeChangedListener(OnSizeChangedListener l);

    /** Set the region to display images. */
    void setImageRegion(int left, int top, int width, int height);
    /** Set the region to display videos. */
    void setVideoRegion(int left, int top, int width, int height);
    /** Set the region to display text. */
    void setTextRegion(int left, int top, int width, int height);
}
