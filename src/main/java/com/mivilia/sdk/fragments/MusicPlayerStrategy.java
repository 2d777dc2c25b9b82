/*
 * Playback operations shared by the fragment and its interchangeable player-state objects.
 */
package com.mivilia.sdk.fragments;

public interface MusicPlayerStrategy<T> {

	void play(T song);

	void resume();

	void pause();

	void stop();

	Boolean isPlaying();

	T getCurrentSong();

	void setCurrentSong(T mCurrentSong);

}
