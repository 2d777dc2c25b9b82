/*
 * Builds the rows of a mood's full clip list for MoodsListFragment, with no paging, and keeps the
 * play and attach buttons visible only on the selected row. Tapping a row's item layout calls
 * onListItemClick, which hides the buttons of mSelectedView and shows those of the tapped row.
 * getView re-applies that visibility on every bind by comparing each clip with mDisplayedClip.
 * Play goes through the fragment and registers this adapter on MiviliaPlayer, so completion resets
 * the pause icon. Attach passes the clip and row title to the fragment.
 */
package com.mivilia.sdk.adapters;

import android.content.res.Resources;
import android.database.DataSetObserver;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivilia.sdk.R;
import com.mivilia.sdk.MiviliaPlayer;
import com.mivilia.sdk.fragments.MoodsListFragment;
import com.mivilia.sdk.helpers.RobotoHelper;
import com.mivilia.sdk.network.dto.MoodDto;
import com.mivilia.sdk.network.dto.MusicClipDto;

import java.lang.ref.WeakReference;
import java.util.List;

public class ScrollingMusicClipListAdapter implements ListAdapter, OnCompletionListener {
	private static final String tag = ScrollingMusicClipListAdapter.class.getSimpleName();
	private List<MusicClipDto> mMusicClips;
	private MoodDto mMoodDto;
	private MoodsListFragment mFragment;
	private LayoutInflater mInflater;
	private Button mCurrentButton;
	/**
	 * Null until a row is tapped, so every row starts with its buttons hidden.
	 */
	private MusicClipDto mDisplayedClip;
	/**
	 * The item layout whose buttons are visible; clearSelected hides them before a new selection.
	 */
	private View mSelectedView;
	
	@SuppressWarnings("unused")
	private WeakReference<Resources> mResources;
	
	public ScrollingMusicClipListAdapter(MoodDto mood, MoodsListFragment fragment){
		mMoodDto = mood;
		mFragment = fragment;
		mInflater = mFragment.getActivity().getLayoutInflater();
		// Holds the mood's own list reference rather than a copy.
		mMusicClips = mMoodDto.getMusicClips();
		mResources = new WeakReference<Resources>(mFragment.getActivity().getResources());
	}
	
	@Override
	public int getCount() {
		return this.mMusicClips != null ? this.mMusicClips.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.mMusicClips != null ? this.mMusicClips.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return this.mMusicClips != null ? this.mMusicClips.get(position).getId() : 0;
	}

	@Override
	public int getItemViewType(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final MusicClipDto clip = (MusicClipDto)this.getItem(position);
		ViewHolder holder;
		View row = convertView;
		
		if(row == null)
		{
			// this should only be called when we are creating a real view
			row = mInflater.inflate(R.layout.item_music_clip, parent, false);

			holder = new ViewHolder();
			holder.lyric = (TextView) row.findViewById(R.id.lyric);
			holder.title = (TextView) row.findViewById(R.id.music_clip_name);
			holder.playButton = (Button) row.findViewById(R.id.music_clip_play_button);
			holder.attachButton = (Button) row.findViewById(R.id.music_clip_attach_button);
			row.setTag(holder);
			// The row's item layout is the click target that selects the row.
			holder.item = (RelativeLayout)row.findViewById(R.id.music_clip_item);

			RobotoHelper.setRobotoFont(mFragment.getActivity(), holder.title);
			RobotoHelper.setRobotoFont(mFragment.getActivity(), holder.lyric);

		}
		else{
			// reuse the holder of the recycled view
			holder = (ViewHolder)row.getTag();
		}
		
		refreshViewHolder(clip, holder);
		holder.title.setText(clip.getSubLabel());
		holder.lyric.setText("\"" + clip.getLyrics() + "\"");
		
		// Visibility is set on every bind because recycled rows keep their old state. For example,
		// after tapping clip A, a row recycled for clip B hides its buttons, and when A's row is
		// bound again its buttons show.
		if(!clip.equals(mDisplayedClip)){
			holder.attachButton.setVisibility(Button.GONE);
			holder.playButton.setVisibility(Button.GONE);
		}
		else if(clip.equals(mDisplayedClip)){
			// Points the selection at the row now showing the displayed clip, so clearSelected
			// hides the right view after recycling.
			mSelectedView = holder.item;
			holder.attachButton.setVisibility(Button.VISIBLE);
			holder.playButton.setVisibility(Button.VISIBLE);		
		}
		
		String st = "";
		if(holder.title != null && holder.title.getText() != null){
			st = holder.title.getText().toString();
		}
		
		// add a click event
		final String message = st;
		holder.playButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Button b = (Button)v;
				playButtonClicked(b, clip);
			}
			
		});
		
		holder.attachButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
					attachButtonClicked(clip, message);
			}
			
		});
		
		// The clicked view is holder.item, so onListItemClick searches that layout for the
		// buttons.
		holder.item.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				onListItemClick(v, clip);		
			}
			
		});
				
		return row;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return mMusicClips == null || mMusicClips.isEmpty();
	}

	@Override
	public void registerDataSetObserver(DataSetObserver arg0) {
		
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver arg0) {
		
	}


	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int arg0) {
		return true;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		resetUiState();
	}
	
	private void playButtonClicked(Button b, MusicClipDto clip){
		// Branches on the shared player. When it is busy, any row's play tap stops playback and
		// sets only the tapped button back to play.
		if(!MiviliaPlayer.getInstance().isPlaying()){
			// update the UI
			b.setBackgroundResource(R.drawable.rnui_player_pause_button);
			// Only one row shows pause at a time; the previously started row is switched back to
			// play.
			if(mCurrentButton != null && mCurrentButton != b){
				mCurrentButton.setBackgroundResource(R.drawable.rnui_player_play_button);
			}
			
			// store the button so we can update it later
			mCurrentButton = b;
			mFragment.play(clip);
			// Registered on each start, so this adapter receives the completion of the clip it
			// started.
			MiviliaPlayer.getInstance().setOnCompletionListener(this);
		}
		else{
			b.setBackgroundResource(R.drawable.rnui_player_play_button);			
			mFragment.stop();
		}
	}
	
	private void attachButtonClicked(MusicClipDto clip, String message){
		mFragment.attachButtonClicked(clip, message);
	}
	
	private void refreshViewHolder(MusicClipDto clip, ViewHolder holder){
		// Pause shows only when this clip is the fragment's current song and the fragment reports
		// that it is playing.
		if(clip.equals(mFragment.getCurrentSong()) && mFragment.isPlaying()){
			holder.playButton.setBackgroundResource(R.drawable.rnui_player_pause_button);
		}
		else{
			holder.playButton.setBackgroundResource(R.drawable.rnui_player_play_button);			
		}
	}
	
	private void resetUiState(){
		if(mCurrentButton != null){
			mCurrentButton.setBackgroundResource(R.drawable.rnui_player_play_button);
			mCurrentButton = null;
		}
	}
	
    public void onListItemClick(View v, MusicClipDto clip) {
    	// The old selection must be cleared before mSelectedView is overwritten, or its buttons
    	// would stay visible.
    	clearSelected();
    	mSelectedView = v;
    	mDisplayedClip = clip;
    	Button playButton = (Button) v.findViewById(R.id.music_clip_play_button);
    	Button attachButton = (Button) v.findViewById(R.id.music_clip_attach_button);
    	playButton.setVisibility(Button.VISIBLE);
    	attachButton.setVisibility(Button.VISIBLE);
    }
    
    public void clearSelected()
    {
    	// Does nothing until a row has been selected or bound as the displayed clip.
    	if (mSelectedView != null)
    	{
    		Button playButton = (Button) mSelectedView.findViewById(R.id.music_clip_play_button);
	    	Button attachButton = (Button) mSelectedView.findViewById(R.id.music_clip_attach_button);
	    	playButton.setVisibility(Button.GONE);
	    	attachButton.setVisibility(Button.GONE);
    	}
    }
	
	/**
	 * Cached in the row's tag; item is the layout that receives row clicks.
	 */
	public class ViewHolder{
		RelativeLayout item;
		TextView title;
		TextView lyric;
		Button playButton;
		Button attachButton;
	}




}
