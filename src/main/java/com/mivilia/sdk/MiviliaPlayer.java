/*
 * A process-wide singleton around one MediaPlayer that streams a clip from a URL. play resets the
 * player, sets the source and prepares asynchronously, and the prepared listener starts the audio
 * and only then sets isPlaying. On completion the player is stopped and reset, and then the
 * registered completion listener runs once and is cleared.
 */
package com.mivilia.sdk;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MiviliaPlayer {
    /**
     * A one-shot listener that is cleared after it fires, so callers set it again before each
     * play.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    private static String tag = "com.mivilia.sdk.Mivilia";
    private static MiviliaPlayer sInstance;
    private boolean isPlaying = false;
    private List<MediaPlayer.OnCompletionListener> mOnCompletionListeners;
    private MediaPlayer mPlayer;

    private MiviliaPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                isPlaying = true;
            }
        });

        mOnCompletionListeners = new ArrayList<MediaPlayer.OnCompletionListener>();
    }

    public static MiviliaPlayer getInstance() {
        // Class-level lock so that concurrent first calls still create only one instance.
        synchronized (MiviliaPlayer.class) {
            if (sInstance == null)
                sInstance = new MiviliaPlayer();
        }
        return sInstance;
    }

    /**
     * The error listener stays on the shared player for all later plays until it is replaced.
     */
    public void play(String url, MediaPlayer.OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener);
        play(url);
    }

    public void play(String url) {
        // A stream that is still playing is stopped before the new one is set up. A stream still
        // preparing is not, because isPlaying is only set once preparation finishes.
        if (isPlaying)
            stop();

        if(url.startsWith("s3://")) {
            url = url.replace("s3://", "http://s3.amazonaws.com/s3rednote/");
        }

        Log.d(tag, "Playing URL: " + url);
        // Failures are only printed, in which case nothing plays and isPlaying stays false.
        try {
            mPlayer.reset();
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
                stop();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mPlayer);
                    mOnCompletionListener = null;
                }
            }
        });

    }

    /**
     * The flag is cleared before stopping. reset returns the player to idle, so the next play must
     * set the data source again.
     */
    public void stop() {
        isPlaying = false;
        mPlayer.stop();
        mPlayer.reset();
    }

    /**
     * Leaves isPlaying true. resume restarts from the paused position.
     */
    public void pause() {
        mPlayer.pause();
    }

    public void resume() {
        mPlayer.start();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }
    public boolean isPlaying() {
        return isPlaying;
    }

}
