/*
 * Plays a shared clip opened through the intent's data URI. onCreate reads the URI and the
 * optional "ADDRESS" extra. A short end-user URL is rewritten to a server note URL that carries
 * the api key, and LoadMusicClipTask fetches it off the main thread behind a progress dialog. On a
 * 200 response, handleMusicClip parses the JSON into MiviliaDto, binds the views and wires the
 * play button to the shared MiviliaPlayer singleton. During playback a MediaObserver thread polls
 * the player position to drive the progress bar and start the lyric scroll, and stopMedia or
 * onPause end that polling.
 */
package com.mivilia.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivilia.sdk.helpers.ResponseHelper;
import com.mivilia.sdk.helpers.RobotoHelper;
import com.mivilia.sdk.helpers.SimpleMessageHelper;
import com.mivilia.sdk.network.dto.MiviliaDto;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class MiviliaActivity extends BaseFragmentActivity {
    
    private static String tag = "MiviliaActivity";

    

    /**
     * Set only by handleMusicClip, so startScroll and the play button both depend on a successful
     * load having happened first.
     */
    private MiviliaDto mMivilia;
    
    
    private boolean isPlaying = false;
    private ProgressBar mProgressBar;
    private 
    TextView mLyricText;
    private HorizontalScrollView mLyricScroll;
    private TextView mMusicClipName;
    private ImageButton mPlayButton;
    /**
     * Created by each LoadMusicClipTask constructor, replacing any earlier dialog. It is dismissed
     * in onPostExecute, onCancelled or onPause, and onPause also nulls it.
     */
    private ProgressDialog mDialog;
    private LoadMusicClipTask mLoadMusicClipTask;


    /**
     * Read from the "ADDRESS" extra only when the intent carries a data URI.
     */
    private String mSenderAddress = null;
    
    /**
     * The MediaObserver of the latest runMedia call. stopMedia and the completion listener stop
     * whichever observer is current at that moment.
     */
    private MediaObserver observer = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mivilia);
        RobotoHelper.setRobotoThinFont(this, findViewById(R.id.title));
                
        String miviliaUrl = null;
        Intent intent = getIntent();

        // An intent with no data URI gets the error path, and in that case nothing is loaded and
        // no views are bound.
        if(intent.getData() != null) {
            Uri data = getIntent().getData();
            if(data != null)
                miviliaUrl = data.toString(); 
            mSenderAddress = intent.getStringExtra("ADDRESS");
            
            // A null URL is passed through here, and handleMiviliaUrl then does nothing, leaving
            // the screen empty without an error.
            handleMiviliaUrl(miviliaUrl);
        } else {
            handleError("No mivilia to Play");
        }
    }
    
    private void updateProgress(MiviliaDto mMivilia) {
        
    }

    private void handleMiviliaUrl(String url) {
        if(url != null) {
            // Only URLs under the end-user root are rewritten. For example, root + "abc" becomes
            // serverRoot + "note/abc?api_key=…", while any other URL is fetched exactly as given.
            if(url.startsWith(Mivilia.getInstance().getEndUserUrl())) 
                url = parseShortUrl(url);
            
            mLoadMusicClipTask = new LoadMusicClipTask(this, url);
            mLoadMusicClipTask.execute();

        }
    }
    private String parseShortUrl(String url) {
        // Everything after the end-user root becomes the id, including any trailing path or query
        // it carries.
        String id = url.substring(Mivilia.getInstance().getEndUserUrl().length());
        String newUrl = Mivilia.getInstance().getServerRoot() + "note/" + id + "?";
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("api_key", Mivilia.getInstance().getApiKey()));
        // Produces "api_key=<encoded key>", which is appended directly after the "?" already
        // ending newUrl.
        String paramString = URLEncodedUtils.format(params, "utf-8");

        newUrl = newUrl + paramString;

        return newUrl;
    }
    
    /**
     * Produces a SimpleMessageHelper that holds either the response body or an error text,
     * together with the HTTP status, or -1 when the request itself failed.
     */
    private class LoadMusicClipTask extends AsyncTask<Void, Void, SimpleMessageHelper> {

        private String mUrl;
        public LoadMusicClipTask(Context context, String url) {
           // Assigns the activity-level mDialog, so the context passed in must be able to show a
           // dialog.
           mDialog = new ProgressDialog(context);
           mUrl = url;
        }
        
        @Override
        protected void onPreExecute() {
            mDialog.setMessage("Loading Mivilia...");
            mDialog.show();
        }
        
        @Override
        protected SimpleMessageHelper doInBackground(Void... nothing) {
            
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            String url = mUrl;
            // Log without the query string, which carries the api key
            Log.d(tag, "URL: " + url.split("\\?")[0]);
            HttpGet httpGet = new HttpGet(url);

            HttpResponse response = null;
            SimpleMessageHelper helper;
            try {
                // Connection or protocol failures return status -1 with the exception message, and
                // onPostExecute treats this as an error because it is not 200.
                response = httpClient.execute(httpGet, localContext);
            } catch (ClientProtocolException e) {
                return new SimpleMessageHelper(e.getLocalizedMessage(), -1);
            } catch (IOException e) {
                return new SimpleMessageHelper(e.getLocalizedMessage(), -1);
            }
            
            // Error text joins reason phrase, code and body, for example "Not Found - 404 -
            // <body>".
            if (200 != response.getStatusLine().getStatusCode()) {
                helper = new SimpleMessageHelper(response.getStatusLine().getReasonPhrase() + " - " +
                        response.getStatusLine().getStatusCode() + " - " + ResponseHelper.getResponseBody(response),
                        response.getStatusLine().getStatusCode());
            } else {
             // Pull out the response body
                String content = ResponseHelper.getResponseBody(response);
                helper  = new SimpleMessageHelper(content, response.getStatusLine().getStatusCode()); 
            }
            
            return helper;
        }

        @Override 
        protected void onCancelled() {
            // Null check needed because onPause may already have dismissed and cleared the dialog.
            if(mDialog != null)
                mDialog.dismiss();
        }
        @Override
        protected void onPostExecute(SimpleMessageHelper result) {
            if(!isCancelled()) {
                mDialog.dismiss();

                
                // Only exactly 200 counts as success; any other code, including -1, goes to
                // handleError.
                if(result.getStatus() != 200)
                    handleError("From post execute: " +result.getMessage());
                else 
                    handleMusicClip(result.getMessage());
            }
        }
    }
    
    
    public void handleMusicClip(String clip) {
        
          
        // The naming policy maps underscore JSON keys to camel-case fields, for example a key
        // sub_label fills a field named subLabel.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
         
        this.mMivilia = gson.fromJson(clip, MiviliaDto.class);
        updateProgress(mMivilia);
        // Views are looked up only here, after a successful load, so pauseScroll and startScroll
        // must not run before this method.
        mPlayButton = (ImageButton) findViewById(R.id.music_clip_play_button);
        mLyricText = (TextView) findViewById(R.id.music_clip_lyric);
        mLyricScroll = (HorizontalScrollView) findViewById(R.id.lyric_scroll);
        // Returning true consumes every touch, so the lyric line can move only through the scroll
        // animation.
        mLyricScroll.setOnTouchListener(new View.OnTouchListener() {
            
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mMusicClipName = (TextView) findViewById(R.id.music_clip_name);
        
        RobotoHelper.setRobotoFont(this, mLyricText);
        RobotoHelper.setRobotoFont(this, mMusicClipName);
        

        mProgressBar = (ProgressBar) findViewById(R.id.clip_progress_bar);
        
        // The maximum is the clip length in milliseconds, matching the player positions the
        // observer writes, so the bar is full at the end. A non-numeric value throws
        // NumberFormatException.
        mProgressBar.setMax(Integer.parseInt(mMivilia.getMusicClip().getTimeMs()));
        
        mLyricText.setText("\"" + mMivilia.getMusicClip().getLyrics() + "\"");
        mMusicClipName.setText(mMivilia.getMusicClip().getSubLabel());
        
        this.mPlayButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImageButton b = (ImageButton) v;
                // Chooses by the player's own playing flag. The play branch swaps in the pause
                // icon, streams the clip and starts an observer, and the stop branch undoes each
                // of those steps.
                if(MiviliaPlayer.getInstance().isPlaying() == false) {
                	mPlayButton.setImageDrawable(getResources().getDrawable(R.drawable.rnui_player_pause_button));
                	MiviliaPlayer.getInstance().play(MiviliaActivity.this.mMivilia.getMusicClip().getFileUrl());
                	runMedia();
                } else {
                	b.setImageDrawable(getResources().getDrawable(R.drawable.rnui_player_play_button));
                	// stop also resets the player, so the next tap streams the clip again from the
                	// start.
                	MiviliaPlayer.getInstance().stop();
                	stopMedia();
                	pauseScroll();
                }
            }
        });
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mivilia, menu);
        return true;
    }
    
    
    

    

    
    
    /**
     * Runs on its own thread until stop() is called. It polls the player every 50 ms, and on exit
     * clears the progress and posts a UI reset to the main thread.
     */
    private class MediaObserver implements Runnable {
        /**
         * Atomic because stop() is called from the main thread while run() reads the flag on the
         * polling thread.
         */
        private AtomicBoolean stop = new AtomicBoolean(false);

        public void stop() {
            stop.set(true);
        }
        
        /**
         * Only becomes true inside the runnable posted to the main thread, once startScroll has
         * been called there.
         */
        protected boolean isScrolling = false;
        @Override
        public void run() {
            while (!stop.get()) {
                // A position above zero means the asynchronous preparation has finished and audio
                // has begun, so the lyrics start scrolling in step with the sound.
                if(isScrolling == false && MiviliaPlayer.getInstance().getCurrentPosition() > 0) {
                    
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startScroll();
                            isScrolling = true;
                        }
                    });
                   
                }
                
                mProgressBar.setProgress(MiviliaPlayer.getInstance().getCurrentPosition());
                try {
                    // A 50 ms sleep gives about twenty progress updates per second.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mProgressBar.setProgress(0);
            
            // Playback stopped: reset the play button and the lyric scroll
            runOnUiThread(new Runnable() {
                
                @Override
                public void run() {
                    mPlayButton.setImageDrawable(getResources().getDrawable(R.drawable.rnui_player_play_button));
                    pauseScroll();
                    isScrolling = false;
                }
            });
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // MediaPlayer.pause keeps the position, but MiviliaPlayer's playing flag stays true, so
        // the next button tap takes the stop branch.
        if(MiviliaPlayer.getInstance().isPlaying()) {
            MiviliaPlayer.getInstance().pause();
            if(mPlayButton != null)
                mPlayButton.setImageDrawable(getResources().getDrawable(R.drawable.rnui_player_play_button));
        }
        if(mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
        stopMedia();
        // cancel(true) may interrupt the running request. After that, onCancelled runs instead of
        // onPostExecute and dismisses the dialog if it is still set.
        if(mLoadMusicClipTask != null)
            mLoadMusicClipTask.cancel(true);
    }
    
    public void runMedia() {
        // MiviliaPlayer calls this listener once and then clears it, so it is registered again on
        // every play. Completion stops the observer and closes the activity.
        MiviliaPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                observer.stop();
                MiviliaActivity.this.finish();
            }
        });
        observer = new MediaObserver();
        // Each play starts a fresh polling thread.
        new Thread(observer).start();
    }
    public void stopMedia() {
        if(observer != null)
            observer.stop();
    }

    public void pauseScroll() {
        mLyricText.clearAnimation();
    }
    public void startScroll() {
        Animation scroll = AnimationUtils.loadAnimation(this, R.anim.lyricsscroll);
        // Runs the scroll 500 ms longer than the clip, for example a 30000 ms clip gives a 30500
        // ms scroll, so the lyrics finish just after the audio.
        int duration = Integer.parseInt(mMivilia.getMusicClip().getTimeMs()) + 500;
        scroll.setDuration(duration);
        mLyricText.startAnimation(scroll);
    }

    
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any child activity returning RESULT_OK closes this
        // one and passes its intent up.
        switch (resultCode) {
            case RESULT_OK:
                // we can just return this intent from this activity
                setResult(resultCode, data);
                finish();
                break;
            default:
                break;
        }
    }
    
}
