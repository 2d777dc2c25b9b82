package com.mivilia.sdk;

public class Constants {

    /*
     * Intent extra codes
     */

    public static final String SELECTED_CLIP = "SELECTED_CLIP";
    /**
     * Extra key whose int value is PICKER_RESULT_MUSIC_CLIP or PICKER_RESULT_MIVILIA, telling the
     * caller which kind of result the picker returned.
     */
    public static final String PICKER_RESULT_TYPE = "RESULT_TYPE";
    public static final int PICKER_RESULT_MUSIC_CLIP = 0;
    public static final int PICKER_RESULT_MIVILIA = 1;
    public static final String ADDRESS = "ADDRESS";
    public static final String MOOD = "MOOD";
    public static final String MOODS = "MOODS";
    public static final String MOOD_OFFSET = "MOOD_OFFSET";
    public static final String SCROLL = "SCROLL";
    public static final String MOOD_SIZE = "MOOD_SIZE";
    
    /*
     * Network parameters
     */
    public static final String PARAM_API_KEY = "api_key";
    
    
    /*
     * Regular expressions
     */
    public static final String ALPHA_NUM_WITH_UNDERSCORE_DASH = "[a-zA-Z0-9-_]*";
    
    /*
     * Activity request codes
     */
    public static final int REQUEST_GET_MIVILIA = 1;
    /**
     * Request codes must stay distinct so onActivityResult can tell the returning activities
     * apart.
     */
    public static final int REQUEST_GET_CONTACT = 3;

}
