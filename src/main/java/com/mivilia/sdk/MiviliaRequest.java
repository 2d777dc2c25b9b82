/*
 * Loads a clip outside an activity, given a context for the progress dialog and a MiviliaHandler
 * callback. handleMiviliaUrl resolves a short end-user URL to a server note URL and fetches it in
 * LoadMusicClipTask. On a 200 response the body is parsed as MusicClipDto and passed to the
 * handler's handleMusicClip, and any other outcome goes to handleError with a message. Both
 * callbacks come from onPostExecute, so they run on the main thread.
 */
package com.mivilia.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mivilia.sdk.helpers.ResponseHelper;
import com.mivilia.sdk.helpers.SimpleMessageHelper;
import com.mivilia.sdk.network.dto.MoodDto;
import com.mivilia.sdk.network.dto.MusicClipDto;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class MiviliaRequest {




    /**
     * Used to build the progress dialog, so it must be able to show a dialog.
     */
    private Context mContext;
    
    private MiviliaHandler mHandler;
    private LoadMusicClipTask mLoadMusicClipTask;
    
    /**
     * Holds the most recently parsed clip, replaced on each successful load.
     */
    private MusicClipDto mMusicClip;
    
    public MiviliaRequest(Context context, MiviliaHandler handler) {
        mContext = context;
        mHandler = handler;
    }
    
    /**
     * A null URL starts nothing and triggers no callback.
     */
    public void handleMiviliaUrl(String url) {
        if(url != null) {
            if(url.startsWith(Mivilia.getInstance().getEndUserUrl())) 
                url = parseShortUrl(url);
            
            mLoadMusicClipTask = new LoadMusicClipTask(mContext, url);
            mLoadMusicClipTask.execute();

        }
    }
    
    private String parseShortUrl(String url) {
        int length = Mivilia.getInstance().getEndUserUrl().length();
        String id = url.substring(length);
        // Unlike the activity, this adds neither an api key nor a "?", for example root + "abc"
        // becomes serverRoot + "note/abc".
        String newUrl = Mivilia.getInstance().getServerRoot() + "note/" + id ;

        return newUrl;
    }
    /**
     * Started with no arguments, so the moodList array in doInBackground is empty.
     */
    private class LoadMusicClipTask extends AsyncTask<List<MusicClipDto>, Void, SimpleMessageHelper> {
        private ProgressDialog dialog;
        private String mUrl;
        public LoadMusicClipTask(Context context, String url) {
           dialog = new ProgressDialog(context);
           mUrl = url;
        }
        
        @Override
        protected void onPreExecute() {
            dialog.setMessage("Finding emotion...");
            dialog.show();
        }
        
        @Override
        protected SimpleMessageHelper doInBackground(List<MusicClipDto>... moodList) {
            
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            
            Type musicClipsType = new TypeToken<ArrayList<MoodDto>>() {
            }.getType();
            
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            String url = mUrl;

            HttpGet httpGet = new HttpGet(url);
            httpGet.setHeader("Accept", "application/json");
            httpGet.setHeader("Content-type", "application/json");

            HttpResponse response = null;
            SimpleMessageHelper helper;
            try {
                response = httpClient.execute(httpGet, localContext);
            } catch (ClientProtocolException e) {
                // Connection failures come back with status -1, which onPostExecute routes to
                // handleError.
                return new SimpleMessageHelper(e.getLocalizedMessage(), -1);
            } catch (IOException e) {
                return new SimpleMessageHelper(e.getLocalizedMessage(), -1);
            }

            // On a non-200 status only the reason phrase is kept, and the body is not read.
            if (200 != response.getStatusLine().getStatusCode()) {
                helper = new SimpleMessageHelper(response.getStatusLine().getReasonPhrase(),
                        response.getStatusLine().getStatusCode());
            } else {
             // Pull out the response body
                String content = ResponseHelper.getResponseBody(response);         
                helper  = new SimpleMessageHelper(content, response.getStatusLine().getStatusCode()); 
            }
            
            return helper;
        }

        @Override
        protected void onPostExecute(SimpleMessageHelper result) {
            // Hides the dialog before either callback runs.
            dialog.hide();
            
            // Exactly 200 is success; -1 and every other status go to the error callback.
            if(result.getStatus() != 200)
                mHandler.handleError(result.getMessage());
            else 
                handleMusicClip(result.getMessage());
        }
    }
    
    
    public void handleMusicClip(String clip) {
          
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
         
        // Underscore JSON keys map to camel-case fields. Malformed JSON makes Gson throw here on
        // the main thread, and the handler is then never called.
        mMusicClip = gson.fromJson(clip, MusicClipDto.class);
        mHandler.handleMusicClip(mMusicClip);
    }
    
        
   
    
    /**
     * For each URL that is loaded, exactly one of these two methods is called on the main thread.
     */
    public interface MiviliaHandler {
        public void handleMusicClip(MusicClipDto clip);
        public void handleError(String error);
    }
}
