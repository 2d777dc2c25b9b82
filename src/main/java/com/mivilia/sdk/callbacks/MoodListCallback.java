/*
 * Receives either the list of moods from a request or an error message.
 */
package com.mivilia.sdk.callbacks;

import com.mivilia.sdk.network.dto.MoodDto;

import java.util.List;

public interface MoodListCallback {
    public void handleError(String error);
    public void handleMoods(List<MoodDto> moods);
}
