package com.mivilia.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mivilia.sdk.fragments.MoodsListFragment;
import com.mivilia.sdk.helpers.RobotoHelper;
import com.mivilia.sdk.helpers.SimpleMessageHelper;
import com.mivilia.sdk.network.dto.MoodDto;
import com.mivilia.sdk.views.MoodButton;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;

/**
 * This Activity shows a number of moods to choose from
 * and a selectable list of music clips to be used in the mivilia.
 */
public class PickMiviliaActivity extends BaseFragmentActivity {
	/**
	 * Log tag for this Activity.
	 */
	static private String tag = "PickMiviliaActivity";
	
	private Button mNextButton;
	private Button mPrevButton;
	private LinearLayout mButtonPanel;
	private HorizontalScrollView mButtonScroll;
	private RelativeLayout mMainLayout;

	private MoodsListFragment mFragment;

	/**
	 * Chooses between the horizontal mood scroller and the prev/next paging buttons, and is passed
	 * on to each list fragment.
	 */
	private boolean useScrolling;

	private List<MoodDto> mMoods;

	/** Number of clips displayed per page. */
	private int mMoodSize = 5;

	private ProgressDialog mDialog;

	/** The last loaded clip list page/offset */
	private int mMoodOffset = 0;

	/** Last mood selection loaded */
	private MoodDto mCurrentMood;
	private MoodButton mCurrentMoodButton;

	private LoadMoodsTask mLoadMoodsTask;

	private List<MoodButton> mMoodButtons;
	/**
	 * 0 when launched as a clip picker, 1 when launched as a mivilia creator. It is passed to
	 * every list fragment.
	 */
	private int mResultType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_mivilia);

		// Always true here, so the prev/next buttons below are always hidden.
		useScrolling = true;

		Intent intent = getIntent();
		handleIntent(intent);

		mMainLayout = (RelativeLayout)findViewById(R.id.main_layout);
		mButtonPanel = (LinearLayout)findViewById(R.id.button_panel);
		mButtonScroll = (HorizontalScrollView)findViewById(R.id.button_scroll);
		mNextButton = (Button)findViewById(R.id.next_button);
		mPrevButton = (Button)findViewById(R.id.prev_button);

		RobotoHelper.setRobotoThinFont(this, findViewById(R.id.title));
		RobotoHelper.setRobotoFont(this, mNextButton);
		RobotoHelper.setRobotoFont(this, mPrevButton);

		if(savedInstanceState == null){
			mLoadMoodsTask = new LoadMoodsTask(this);
			mLoadMoodsTask.execute();
		}else{
			// The moods come from the saved state when they were loaded; otherwise onResume starts
			// the load task.
			mMoods = savedInstanceState.getParcelableArrayList("MOODS");
			if(mMoods != null){
				handleMoods();
			}
		}

		mNextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				next();
			}
		});
		mPrevButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				previous();
			}
		});

		//hide next and previous buttons if configured to use scroller
		if(useScrolling){
			mNextButton.setVisibility(View.GONE);
			mPrevButton.setVisibility(View.GONE);
		}else{
			mNextButton.setVisibility(View.VISIBLE);
			mPrevButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onNewIntent(Intent intent){
		handleIntent(intent);
	}

	/**
	 * Read extras from the intent and initialize member variables
	 * @param intent
	 */
	private void handleIntent(Intent intent) {
		mResultType = intent.getIntExtra("RESULT_TYPE", 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.moods, menu);
		return true;
	}

	public void handleMoodsJson(String levels){
		// Maps underscore JSON keys such as music_clips onto camelCase fields.
		Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
		Type listType = new TypeToken<ArrayList<MoodDto>>(){}.getType();

		mMoods = gson.fromJson(levels, listType); 

		handleMoods();
	}

	private void handleMoods() {

		// The button list is rebuilt on every call. getCenterButton reads it once the layout
		// listener fires.
		mMoodButtons = new ArrayList<MoodButton>();

		updateProgress(mMoods);

		// wait for layout so that view sizes are known before centering

		ViewTreeObserver vto = mButtonScroll.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removed on the first callback so the auto-selection runs once, not on every
				// later layout pass.
				mButtonScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				//try to select the middle button on render
				ImageButton b = getCenterButton();
				if(b != null){
					// Goes through MoodButtonListener, so the first selection gets the same
					// centering, background and fragment load as a user tap.
					b.performClick();
				}
			}
		});
		for(MoodDto moodLevel : mMoods){

			MoodButton b = new MoodButton(this, moodLevel);

			b.setBackgroundDrawable(null);
			b.setupImages(this, moodLevel.getName());
			b.setUnselected();


			b.setOnClickListener(new MoodButtonListener(b));

			mButtonPanel.addView(b);
			mMoodButtons.add(b);
		}
	}

	//returns the ImageButton in the center
	//or the right-center if there are an even number, null if there are none
	private ImageButton getCenterButton() {
		int num = mMoodButtons.size();

		if(num == 0){
			return null;
		}

		int index;

		// Example: with 4 buttons the index is 2 (right of centre); with 5 buttons it is also 2
		// (the exact middle).
		if(num % 2 == 0){
			index = num / 2;
		}else{
			index = (num-1) / 2;
		}

		return mMoodButtons.get(index);
	}

	private void updateProgress(List<MoodDto> result){
	}

	private void refreshMood(MoodDto mood) {
		mCurrentMood = mood;
		// Returns to the first page of clips for the new mood.
		mMoodOffset = 0;

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The cast needs mMoods to be an ArrayList. Both Gson, using the ArrayList TypeToken, and
		// getParcelableArrayList produce one.
		outState.putParcelableArrayList("MOODS", (ArrayList<MoodDto>) mMoods);		
	}

	class MoodButtonListener implements View.OnClickListener{

		private MoodButton mButton;

		public MoodButtonListener(MoodButton b) {
			mButton = b;
		}

		@Override
		public void onClick(View v) {
			// The button's left edge is only meaningful after layout, so this must not run before
			// the global layout pass.
			centerButton(mButton);
			
			mCurrentMood = mButton.getMood();

			if(mCurrentMoodButton != null){
				mCurrentMoodButton.setUnselected();
			}
			
			//set main background color
			mMainLayout.setBackgroundResource( mButton.getBackgroundId() );

			
			mCurrentMoodButton = mButton;

			// Playback of the previous mood's clip stops before its list is replaced. The page
			// offset resets to 0.
			MiviliaPlayer.getInstance().stop();
			mMoodOffset = 0;
			mButton.setSelected();

			updateView();
		}
	}

	public void centerButton(ImageButton b){
		// Scrolls so the button's centre lines up with the screen centre. Example: left 900 and
		// width 100 give centre 950. On a 1080 px screen the offset is 540, so the scroll goes to
		// 410.
		int center = (int)(b.getWidth() * 0.5) + b.getLeft();
		// Uses the full display width, not the scroll view's width, so centering assumes the
		// scroller spans the screen.
		int width = getWidth();
		int offset = (int)(width * 0.5);

		mButtonScroll.smoothScrollTo(center - offset, 0);
	}

	@SuppressWarnings("deprecation")
	private int getWidth(){
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	private class LoadMoodsTask extends AsyncTask<List<MoodDto>, Void, SimpleMessageHelper> {

		public LoadMoodsTask(Context context){
			// The dialog is stored on the Activity so onPause can dismiss it.
			mDialog = new ProgressDialog(context);
		}

		@Override
		protected void onPreExecute(){
			mDialog.setMessage("Loading moods...");
			mDialog.show();
		}

		@Override
		protected SimpleMessageHelper doInBackground(List<MoodDto>...moodList) {
			MiviliaClient miviliaClient = new MiviliaClient();
			SimpleMessageHelper response = null;
			try {
				response = miviliaClient.requestMoods();
			} catch (ClientProtocolException e) {
				response = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
			} catch (IOException e) {
				response = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
			}
			return response;
		}

		@Override
		protected void onPostExecute(SimpleMessageHelper result){
			if(!isCancelled()){
				// Dismissal is skipped when cancelled, because onPause already dismissed the
				// dialog and set it to null.
				mDialog.dismiss();

				if(result == null){
					return;
				}

				// Any status other than 200 (-1 for a network error) is reported with its message.
				if(result.getStatus() != HttpStatus.SC_OK){
					handleError(result.getMessage());
				}else{
					handleMoodsJson(result.getMessage());
				}
			}
		}
	}

	private void next() {
		mMoodOffset++;
		MiviliaPlayer.getInstance().stop();
		updateView();
	}

	private void previous() {
		mMoodOffset--;
		MiviliaPlayer.getInstance().stop();
		updateView();
	}

	private boolean hasPrevious() {
		return mMoodOffset > 0;      
	}

	private boolean hasNext() {
		// With no mood or clip list loaded yet, next stays enabled.
		if(mCurrentMood == null || mCurrentMood.getMusicClips() == null){
			return true;
		}

		// Clips shown through the current page. Example: offset 1 and size 5 give 10. With 12
		// clips there is a next page; with 10 there is not.
		int numClips = mMoodOffset * mMoodSize + mMoodSize;
		return !(numClips >= mCurrentMood.getMusicClips().size());      
	}

	private void setButtonStates(){
		mPrevButton.setEnabled(hasPrevious());
		mNextButton.setEnabled(hasNext());
	}

	private void updateView() {
		FragmentManager fm = getSupportFragmentManager();

		mFragment = MoodsListFragment.newInstance(mCurrentMood, mMoodSize, mMoodOffset, mResultType, useScrolling);

		// The first load adds the fragment. Later loads replace it with a fresh instance for the
		// new mood or page.
		if (fm.findFragmentById(R.id.music_clip_list) == null) {
			fm.beginTransaction().add(R.id.music_clip_list, mFragment).commit();

		} else {
			fm.beginTransaction().replace(R.id.music_clip_list, mFragment).commit();
		}

		setButtonStates();
	}

	@Override
	public void onResume(){
		super.onResume();

		// start the load again if it was cancelled or never started and no moods are present
		if(mMoods == null && (mLoadMoodsTask == null || mLoadMoodsTask.isCancelled())){
			mLoadMoodsTask = new LoadMoodsTask(this);
			mLoadMoodsTask.execute();
		}
	}

	@Override
	public void onPause(){
		super.onPause();

		// the task may not exist when the moods were restored from the saved state
		if(mLoadMoodsTask != null){
			mLoadMoodsTask.cancel(true);
		}

		if(mDialog != null){
			mDialog.dismiss();
		}
		mDialog = null;
	}
}
