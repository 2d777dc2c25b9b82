package com.mivilia.sdk.views;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageButton;

import com.mivilia.sdk.R;
import com.mivilia.sdk.network.dto.MoodDto;

/**
 * Image button tied to one mood, with its icon and background looked up by the mood's name.
 */
public class MoodButton extends ImageButton {

    private MoodDto mMood;

    /**
     * Ids stay at -1 until looked up; a positive value means the lookup is already done.
     */
    public int mSelectedId = -1;
    public int mUnselectedId = -1;
    public int mBackgroundId = -1;

    public MoodButton(Context context, MoodDto mood) {
        super(context);
        mMood = mood;
    }

    /**
     *
     * @return the current mood associated with this button
     */
    public MoodDto getMood() {
        return mMood;
    }

    /**
     *
     * @param mMood the mood to set for this button
     */
    public void setMood(MoodDto mMood) {
        this.mMood = mMood;
    }

    /**
     * Setup the icon and background image for the button
     * @param c the context used to look up resources
     * @param name the name of the mood
     */
    public void setupImages(Context c, String name) {
        findIcon(c, name);
        findBackground(c, name);
    }

    /**
     * Tries to find the icon for the given mood. Sets the default one otherwise
     * @param c the context used to look up resources
     * @param name the name of the mood
     */
    private void findIcon(Context c, String name) {
        // The lookup runs only once; later calls keep the first icon even if the name changes.
        if(mSelectedId > 0){
            return;
        }

        Resources res = c.getResources();
        // The name becomes a resource name, e.g. "Don't Know" gives "dont_know" and then
        // "ic_dont_know".
        String fixed = name.replace(" ", "_").replace("'", "").toLowerCase();
        String n = "ic_" + fixed;
        mSelectedId = res.getIdentifier(n, "drawable", c.getPackageName());
        // getIdentifier returns 0 when no drawable has that name, so the default icon is used.
        if(mSelectedId == 0) {
            mSelectedId = R.drawable.ic_default;
        }

        // set initially as selected icon
        setImageResource(mSelectedId);
    }

    /**
     * Tries to find the background for the given mood. Sets the default one otherwise
     * @param c the context used to look up resources
     * @param name the name of the mood
     */
    private void findBackground(Context c, String name) {
        // As with the icon, a background already set by setBackgroundId or an earlier call is
        // kept.
        if(mBackgroundId > 0){
            return;
        }

        Resources res = c.getResources();
        String fixed = name.replace(" ", "_").replace("'", "").toLowerCase();
        String n = "bg_" + fixed;
        mBackgroundId = res.getIdentifier(n, "drawable", c.getPackageName());

        // 0 means no drawable named "bg_" plus the mood name exists.
        if(mBackgroundId == 0) {
            mBackgroundId = R.drawable.bg_default;
        }
    }

    /**
     * Sets this button as selected
     */
    public void setSelected() {
        // Alpha here is on the 0 to 255 scale, so selected buttons are nearly opaque.
        this.setAlpha(225);
    }

    /**
     * Sets this button as unselected
     */
    public void setUnselected() {
        // 100 of 255 dims unselected buttons to about 40 percent.
        this.setAlpha(100);
    }

    /**
     *
     * @return the id of the background associated with this button
     */
    public int getBackgroundId() {
        return mBackgroundId;
    }

    /**
     *
     * @param mBackgroundId the background id to set for this button's current mood
     */
    public void setBackgroundId(int mBackgroundId) {
        this.mBackgroundId = mBackgroundId;
    }
}
