/*
 * Builds the rows of one mood's clip list for MoodsListFragment, showing either a page of clips or
 * all of them depending on the fragment's size. The constructor fixes the list once from the
 * fragment's offset and size. The registered data observers are dropped, so the list never signals
 * a change. Each row shows the clip's sub label and quoted lyrics, plus play and attach buttons.
 * Play starts or stops playback through the fragment and registers this adapter on MiviliaPlayer,
 * so a finished clip resets its button through onCompletion. Attach passes the clip and row title
 * to the fragment.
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
import android.widget.TextView;

import com.mivilia.sdk.R;
import com.mivilia.sdk.MiviliaPlayer;
import com.mivilia.sdk.fragments.MoodsListFragment;
import com.mivilia.sdk.helpers.RobotoHelper;
import com.mivilia.sdk.network.dto.MoodDto;
import com.mivilia.sdk.network.dto.MusicClipDto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MusicClipListAdapter implements ListAdapter, OnCompletionListener {
	private static final String tag = MusicClipListAdapter.class.getSimpleName();
	private List<MusicClipDto> mMusicClips;
	private MoodDto mMoodDto;
	private MoodsListFragment mFragment;
	private LayoutInflater mInflater;
	/**
	 * The button currently showing pause for a clip started here; cleared by resetUiState when
	 * playback completes.
	 */
	private Button mCurrentButton;
	private MusicClipDto mDisplayedClip;
	private View mSelectedView;
	
	@SuppressWarnings("unused")
	private WeakReference<Resources> mResources;
	
	public MusicClipListAdapter(MoodDto mood, MoodsListFragment fragment){
		mMoodDto = mood;
		mFragment = fragment;
		mInflater = mFragment.getActivity().getLayoutInflater();
		// Must run after mFragment is set, because paging reads the fragment's offset and size.
		mMusicClips = getMusicClips();
		mResources = new WeakReference<Resources>(mFragment.getActivity().getResources());
	}
	
	private List<MusicClipDto> getMusicClips() {
		List<MusicClipDto> clips = new ArrayList<MusicClipDto>();
		// A negative size means no paging, so every clip of the mood is copied.
		if(mFragment.getSize() < 0){
			clips.addAll(mMoodDto.getMusicClips());
		}
		else{
			// For example, size 10 and offset 2 give start 20 and end 30; with 25 clips,
			// subList(20, 25) yields 5. Start must not exceed the clip count, or subList throws.
			int start = mFragment.getOffset() * mFragment.getSize();
			int end = start + mFragment.getSize();
			int size = mMoodDto.getMusicClips().size();
			if(size >=  end){
				clips.addAll(mMoodDto.getMusicClips().subList(start, end));
			}
			else{
				clips.addAll(mMoodDto.getMusicClips().subList(start, size));
			}

		}
		
		return clips;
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
		// Ids come from the clips themselves, which is what hasStableIds relies on.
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
			
			// Fonts are set only on inflation, because recycled rows keep them.
			RobotoHelper.setRobotoFont(mFragment.getActivity(), holder.title);
			RobotoHelper.setRobotoFont(mFragment.getActivity(), holder.lyric);

		}
		else{
			// reuse the holder of the recycled view
			holder = (ViewHolder)row.getTag();
		}
		
		// The icon is reset on every bind so a recycled row does not keep another clip's pause
		// icon.
		refreshViewHolder(clip, holder);
		holder.title.setText(clip.getSubLabel());
		holder.lyric.setText("\"" + clip.getLyrics() + "\"");
		
		// Read after setText, so this is the clip's sub label; it is passed to attach as the
		// message.
		String st = "";
		if(holder.title != null && holder.title.getText() != null){
			st = holder.title.getText().toString();
		}
		
		// add a click event
		final String message = st;
		// Listeners are replaced on every bind so a recycled row acts on the clip it now shows.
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

	/**
	 * Observers are not kept, so the list cannot notify them; its contents are fixed at
	 * construction.
	 */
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
		// Branches on the shared player, not on this row. When the player is busy, tapping any
		// row's play button stops whatever is playing and sets that row's icon to play.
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
	
    /**
     * Hides the buttons of the previously selected view, then records the clip and shows the
     * tapped row's buttons.
     */
    public void onListItemClick(View v, MusicClipDto clip) {
    	clearSelected();
    	mDisplayedClip = clip;
    	Button playButton = (Button) v.findViewById(R.id.music_clip_play_button);
    	Button attachButton = (Button) v.findViewById(R.id.music_clip_attach_button);
    	playButton.setVisibility(Button.VISIBLE);
    	attachButton.setVisibility(Button.VISIBLE);
    }
    
    public void clearSelected()
    {
    	if (mSelectedView != null)
    	{
    		Button playButton = (Button) mSelectedView.findViewById(R.id.music_clip_play_button);
	    	Button attachButton = (Button) mSelectedView.findViewById(R.id.music_clip_attach_button);
	    	playButton.setVisibility(Button.GONE);
	    	attachButton.setVisibility(Button.GONE);
    	}
    }
	
	/**
	 * Cached in the row's tag so getView skips repeated findViewById calls on recycled rows.
	 */
	public class ViewHolder{
		TextView title;
		TextView lyric;
		Button playButton;
		Button attachButton;
	}




}
