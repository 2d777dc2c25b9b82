/*
 * Lists the music clips of one mood, lets the user preview them, and hands a chosen clip back to
 * the calling activity, either as the clip itself or as a link to a newly built Mivilia.
 * onActivityCreated reads the factory arguments, picks the list adapter and gives it this
 * fragment. Playback calls go through mStrategy: each public player method delegates to the
 * current state object, then swaps in the state that follows. The state objects share the static
 * playing flag and current song. CreateMiviliaTask runs the network request off the main thread
 * and holds the fragment's progress dialog while it runs.
 */
package com.mivilia.sdk.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivilia.sdk.Constants;
import com.mivilia.sdk.Mivilia;
import com.mivilia.sdk.MiviliaClient;
import com.mivilia.sdk.MiviliaPlayer;
import com.mivilia.sdk.adapters.MusicClipListAdapter;
import com.mivilia.sdk.adapters.ScrollingMusicClipListAdapter;
import com.mivilia.sdk.helpers.SimpleMessageHelper;
import com.mivilia.sdk.network.dto.MoodDto;
import com.mivilia.sdk.network.dto.MusicClipDto;
import com.mivilia.sdk.network.dto.MiviliaDto;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;

public class MoodsListFragment extends BaseListFragment implements MusicPlayerStrategy<MusicClipDto> {
    private ProgressDialog mDialog;
    private MoodDto mMoodDto;
    /**
     * -1 marks a value that was not passed to the factory; onActivityCreated applies the same
     * default when it reads the arguments.
     */
    private int mSize = -1;
    private int mOffset = -1;
    private int mResultType;
    private boolean mUseScrolling;
    private View mSelectedView;
    /**
     * Static, so the current song, the current item and the playing flag are shared by every
     * instance of this fragment and outlive any single one.
     */
    private static MusicClipDto mCurrentSong;
    private static MusicClipDto mCurrentItem;
    private static Boolean mIsPlaying = false;

    /**
     * Starts in the stopped state. Constructing PlayerStoppedStrategy also sets the shared
     * mIsPlaying to false, so each new fragment resets the flag.
     */
    private MusicPlayerStrategy<MusicClipDto> mStrategy = new PlayerStoppedStrategy();
    final private static String tag = "MoodsListFragment";
    
    /**
     * Builds a fragment with only the mood; onActivityCreated then falls back to -1 for size,
     * offset and result type, and to the non-scrolling adapter.
     */
    public static MoodsListFragment newInstance(MoodDto mood) {
        MoodsListFragment f = new MoodsListFragment();
        
        Bundle args = new Bundle();
        args.putParcelable("MOOD", mood);
        f.setArguments(args);
        
        return f;
    }

	public static MoodsListFragment newInstance(MoodDto mood, int size,int offset, int resultType, boolean useScrolling) {
		MoodsListFragment f = new MoodsListFragment();
        
        Bundle args = new Bundle();
        args.putParcelable("MOOD", mood);
        args.putInt("MOOD_SIZE", size);
        args.putInt("MOOD_OFFSET", offset);
        args.putInt("RESULT_TYPE", resultType);
        args.putBoolean("SCROLL", useScrolling);
        f.setArguments(args);
        
        return f;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Keys the one-argument factory did not set take these defaults; for example, RESULT_TYPE
		// reads as -1 and later sends attachButtonClicked to its default branch.
		mMoodDto = (MoodDto) getArguments().get("MOOD");
		mOffset  = getArguments().getInt("MOOD_OFFSET", -1);
		mSize  = getArguments().getInt("MOOD_SIZE", -1);
		mResultType  = getArguments().getInt("RESULT_TYPE", -1);
		mUseScrolling  = getArguments().getBoolean("SCROLL", false);
		
		// The SCROLL flag picks the adapter class; either one receives this fragment as a
		// reference.
		if(mUseScrolling){
			ScrollingMusicClipListAdapter adapter = new ScrollingMusicClipListAdapter(mMoodDto, this);
			setListAdapter(adapter);
		}else{
			MusicClipListAdapter adapter = new MusicClipListAdapter(mMoodDto, this);
			setListAdapter(adapter);
		}
		
		// Removes the row dividers from the list.
		getListView().setDivider(null);
	}

	/**
	 * The clip id is sent as a string; the task reads it as data[0] and the message as data[1].
	 */
	public void createMivilia(MusicClipDto clip, String message) {
		CreateMiviliaTask mTask = new CreateMiviliaTask(getActivity());
		mTask.execute(String.valueOf(clip.getId()), message);
	}
	
	/**
	 * Playback stops before the activity finishes. The clip goes back under SELECTED_CLIP, the
	 * same key handleMivilia uses for a URL string, so the value type the caller gets depends on
	 * the result type.
	 */
	public void returnMusicClip(MusicClipDto clip) {
		Intent i = new Intent();
		stop();
		i.putExtra("SELECTED_CLIP", clip);
		getActivity().setResult(getActivity().RESULT_OK, i);
		getActivity().finish();
	}
	
	/**
	 * Delegates to the current state, then replaces it; the new state's constructor sets
	 * mIsPlaying. For example, play from the stopped state runs the inherited
	 * PlayerPlayingStrategy.play, and the new PlayerPlayingStrategy then sets the flag to true.
	 */
	@Override
	public void play(MusicClipDto song) {
		mStrategy.play(song);
		mStrategy = new PlayerPlayingStrategy();
	}

	@Override
	public void resume() {
		mStrategy.resume();
		mStrategy = new PlayerPlayingStrategy();
	}

	@Override
	public void pause() {
		mStrategy.pause();
		mStrategy = new PlayerPausedStrategy();
	}

	/**
	 * When already stopped the player is not touched, but a fresh stopped state is still
	 * installed.
	 */
	@Override
	public void stop() {
		mStrategy.stop();
		mStrategy =  new PlayerStoppedStrategy();
	}

	@Override
	public Boolean isPlaying() {
		return mStrategy.isPlaying();
	}

	@Override
	public MusicClipDto getCurrentSong() {
		return mStrategy.getCurrentSong();
	}

	/**
	 * Only records the song in the shared field; it plays nothing and changes no state.
	 */
	@Override
	public void setCurrentSong(MusicClipDto song) {
		mStrategy.setCurrentSong(song);
	}
	
	
	/**
	 * A running CreateMiviliaTask shares mDialog, and clearing it here is why onPostExecute checks
	 * it for null.
	 */
	@Override
    public void onPause() {
        super.onPause();
        if(mDialog != null) {
        	mDialog.dismiss();
        	mDialog = null;
        }
    }

	public int getSize() {
		return mSize;
	}

	public void setSize(int size) {
		this.mSize = size;
	}

	public int getOffset() {
		return mOffset;
	}
	
	/**
	 * Result type 0 returns the clip to the calling activity; 1, the -1 default and any other
	 * value build a Mivilia.
	 */
	public void attachButtonClicked(MusicClipDto clip, String message){
		switch (mResultType) {
		case Constants.PICKER_RESULT_MUSIC_CLIP:
			returnMusicClip(clip);
			break;
		case Constants.PICKER_RESULT_MIVILIA:
			createMivilia(clip, message);
			break;
		default:
			createMivilia(clip, message);
		}
	}

	public void setOffset(int mOffset) {
		this.mOffset = mOffset;
	}

	/**
	 * Each task assigns the fragment's mDialog in its constructor, so a second task started before
	 * the first ends takes over the shared dialog.
	 */
	private class CreateMiviliaTask extends AsyncTask<String, Void, SimpleMessageHelper> {

		public CreateMiviliaTask(Context context) {
	        mDialog = new ProgressDialog(context);
	    }
	    
	    @Override
        protected void onPreExecute() {
        	mDialog.setMessage("Building Mivilia...");
            mDialog.show();
        }
	    
		/**
		 * A ClientProtocolException or IOException becomes a helper with status -1, which is not
		 * 201, so onPostExecute takes the error path; for example, an exception message "x" leads
		 * to handleError("x").
		 */
		@Override
		protected SimpleMessageHelper doInBackground(String... data) {
			MiviliaClient client = new MiviliaClient();
			SimpleMessageHelper helper = null;
			try {
				helper = client.createMivilia(data[0], data[1]);
			} catch (ClientProtocolException e) {
				helper = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
			} catch (IOException e) {
				helper = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
			}
			
			return helper;
		}   
		
		@Override
	    protected void onPostExecute (SimpleMessageHelper result) {
			// onPause may already have dismissed and cleared mDialog.
			if (mDialog != null) mDialog.hide();
			
			if (result == null) {
				return;
			}
			
	    	// Only HTTP 201 Created counts as success, and then the message carries the new
	    	// Mivilia's JSON.
	    	if (result.getStatus() != HttpStatus.SC_CREATED) {
			    handleError(result.getMessage());
			} else {
			   	handleMivilia(result.getMessage());
			} 
			
	    }
		
		public void handleMivilia(String miviliaJson) {
			Log.d(MoodsListFragment.tag, "Mivilia:" + miviliaJson);
			// The naming policy maps lower_case_with_underscores JSON keys onto MiviliaDto's
			// camel-case fields; the parsed guid forms the returned link.
			Gson gson =  new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
			MiviliaDto miviliaDto = gson.fromJson(miviliaJson, MiviliaDto.class);
			// The link handed back is the end-user URL prefix followed by the new Mivilia's guid.
			final String url = Mivilia.getInstance().getEndUserUrl() + miviliaDto.getGuid();
			
			Intent i = new Intent();
			// Playback stops even if the fragment is already detached; with no activity, the
			// result is dropped.
			stop();
			i.putExtra("SELECTED_CLIP", url);
			if (getActivity() == null) {
				return;
			}
			getActivity().setResult(getActivity().RESULT_OK, i);
			getActivity().finish();
		}
	}
	
	/**
	 * Inherits play and the other calls from the playing state and overrides only stop. Its
	 * constructor first runs the parent constructor, which sets mIsPlaying to true, then sets it
	 * back to false.
	 */
	class PlayerStoppedStrategy extends PlayerPlayingStrategy {
		
		public PlayerStoppedStrategy() {
			super();
			MoodsListFragment.mIsPlaying = false;
		}
		
		@Override
		public void stop() {
			//not playing, nothing to do
		}
		
	}
	
	
	/**
	 * Base state that drives MiviliaPlayer: play records the song and plays its file URL, while
	 * pause and stop clear the shared flag directly.
	 */
	class PlayerPlayingStrategy implements MusicPlayerStrategy<MusicClipDto>{
		
		public PlayerPlayingStrategy() {
			super();
			MoodsListFragment.mIsPlaying = true;
		}
		
		@Override
		public void play(MusicClipDto song) {
			MoodsListFragment.mCurrentSong = song;
			MiviliaPlayer.getInstance().play(song.getFileUrl());
		}

		@Override
		public void resume() {
			//playing, nothing to do
		}

		@Override
		public void pause() {
			MiviliaPlayer.getInstance().pause();
			MoodsListFragment.mIsPlaying = false;
		}

		@Override
		public void stop() {
			MiviliaPlayer.getInstance().stop();
			MoodsListFragment.mIsPlaying = false;
		}

		@Override
		public Boolean isPlaying() {
			return MoodsListFragment.mIsPlaying;
		}
		
		@Override
		public MusicClipDto getCurrentSong() {
			return MoodsListFragment.mCurrentSong;
		}
		
		@Override
		public void setCurrentSong(MusicClipDto song) {
			MoodsListFragment.mCurrentSong = song;
		}
	}
	
	/**
	 * Only resume reaches the player here; pause is ignored while paused.
	 */
	class PlayerPausedStrategy extends PlayerPlayingStrategy {

		public PlayerPausedStrategy() {
			super();
			MoodsListFragment.mIsPlaying = false;
		}
		
		@Override
		public void resume() {
			MiviliaPlayer.getInstance().resume();
			MoodsListFragment.mIsPlaying = true;
		}

		@Override
		public void pause() { 
			//already paused, nothing to do
		}
		
	}
	
	public View getSelectedView() {
		return mSelectedView;
	}

	public MusicClipDto getCurrentItem() {
		return mCurrentItem;
	}

	/**
	 * Writes the static field, so every instance sees the same current item.
	 */
	public void setCurrentItem(MusicClipDto mCurrentItem) {
		MoodsListFragment.mCurrentItem = mCurrentItem;
	}
	
}
