/*
 * Acts as the SDK's process-wide entry point: a single shared instance holds the API key and the
 * server settings read from a bundled properties asset, starts the picker and player activities,
 * and runs background network requests. init must run before getInstance, which otherwise throws.
 * Each request runs on an AsyncTask: the worker thread turns network exceptions into a status -1
 * message, and onPostExecute on the main thread chooses the error or success callback by HTTP
 * status. On success it first decodes the JSON body with Gson.
 */
package com.mivilia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mivilia.sdk.callbacks.MoodListCallback;
import com.mivilia.sdk.callbacks.MiviliaCallback;
import com.mivilia.sdk.helpers.SimpleMessageHelper;
import com.mivilia.sdk.network.dto.MoodDto;
import com.mivilia.sdk.network.dto.MiviliaDto;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;

public class Mivilia {

	/**
	 * Read from the "server_root" key; it stays null if the asset cannot be opened or lacks the
	 * key, unless setServerRoot is called.
	 */
	private String mServerRoot;
	private String mApiKey;
	private String mEndUserUrl;
    /**
     * Used by loadProperties to reach the app's assets.
     */
    private Context appContext;
	
	/**
	 * Created once, under a lock on the class, inside init.
	 */
	private static Mivilia sInstance;

	/**
	 * appContext must be assigned before loadProperties runs, because that method reads assets
	 * through it.
	 */
	private Mivilia(Context appContext, String apiKey){
		this.mApiKey = apiKey;
        this.appContext = appContext;
        loadProperties();
	}
	
	/**
	 * Only the first call builds the instance; later calls return it unchanged and ignore their
	 * context and key.
	 */
	public static Mivilia init(Context context, String apiKey){
		synchronized(Mivilia.class) {
	        if (sInstance == null) {
	        	sInstance = new Mivilia(context, apiKey);
	        }
	    }
		return sInstance;
	}
	
	/**
	 * Use this to get a mivilia instance. 
	 * init() must be called first or it will throw an IllegalStateException.
	 * @return Instance of Mivilia
	 * @throws IllegalStateException
	 */
	public static Mivilia getInstance() throws IllegalStateException {
		if(sInstance == null){
			throw new IllegalStateException("getInstance Called before SDK has been initialized.  Call init before getInstance.");
		}
		return sInstance;
	}
	
	public Mivilia launchClipPicker(Activity activityContext){
		Intent i = new Intent(activityContext, PickMiviliaActivity.class);
		// The same constant serves as both the RESULT_TYPE extra and the request code, so the
		// picker's result comes back under that code.
		int resultType = Constants.PICKER_RESULT_MUSIC_CLIP;
		i.putExtra("RESULT_TYPE", resultType);
		activityContext.startActivityForResult(i, resultType);
		// Returns the shared instance so calls can be chained.
		return sInstance;
	}

	public Mivilia launchMiviliaCreator(Activity activityContext) {
		Intent i = new Intent(activityContext, PickMiviliaActivity.class);
		int resultType = Constants.PICKER_RESULT_MIVILIA;
		i.putExtra("RESULT_TYPE", resultType);
		activityContext.startActivityForResult(i, resultType);
		return sInstance;
	}

	public Mivilia launchMiviliaPlayer(Context context, String miviliaUrl) {
		// The URL is passed as the intent data for MiviliaActivity to read.
		Uri mivilia = Uri.parse(miviliaUrl);
		
		Intent i = new Intent(context, MiviliaActivity.class);
		i.setData(mivilia);
		context.startActivity(i);
		return sInstance;
	}

	/**
	 * @return the mApiKey
	 */
	public String getApiKey() {
		return mApiKey;
	}
	
	/**
	 * Results reach the callback on the main thread; no task handle is returned, so the caller
	 * cannot cancel the request.
	 */
	public void getMoodList(MoodListCallback callback){
		LoadMoodsTask task = new LoadMoodsTask(callback);
		task.execute();
	}
	
	public void createMivilia(String clipId, String message, MiviliaCallback callback){
		CreateMiviliaTask task = new CreateMiviliaTask(callback);
		// The argument order matters: doInBackground reads the clip id from data[0] and the
		// message from data[1].
		task.execute(clipId, message);
	}
	
	/**
	 * If the asset fails to open, the stack trace is printed and the empty Properties leave both
	 * fields null.
	 */
	private void loadProperties(){
		Properties props = new Properties();
		
		Resources resources = appContext.getResources();
		AssetManager assetManager = resources.getAssets();
		
		try {
			InputStream inputStream = assetManager.open("mivilia.properties");
			props.load(inputStream);
		}catch (IOException e) {
			e.printStackTrace();
		}

		mServerRoot = props.getProperty("server_root");
		mEndUserUrl = props.getProperty("end_user_url");
	}
	
	/**
	 * @return the mServerRoot
	 */
	public String getServerRoot() {
		return mServerRoot;
	}

	/**
	 * @param serverRoot the mServerRoot to set
	 */
	public void setServerRoot(String serverRoot) {
		this.mServerRoot = serverRoot;
	}
	
	/**
	 * @return the mEndUserUrl
	 */
	public String getEndUserUrl() {
		return mEndUserUrl;
	}

	/**
	 * @param endUserUrl the mEndUserUrl to set
	 */
	public void setEndUserUrl(String endUserUrl) {
		this.mEndUserUrl = endUserUrl;
	}
	
	private class CreateMiviliaTask extends AsyncTask<String, Void, SimpleMessageHelper> {
		private MiviliaCallback mCallback;

        public CreateMiviliaTask(MiviliaCallback callback){
            mCallback = callback;
        }

        @Override
        protected SimpleMessageHelper doInBackground(String...data) {
            MiviliaClient miviliaClient = new MiviliaClient();
            SimpleMessageHelper response = null;
            try {
                response = miviliaClient.createMivilia(data[0], data[1]);
            } catch (ClientProtocolException e) {
                // A status of -1 makes onPostExecute route the exception message to handleError,
                // the same path as an HTTP error.
                response = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
            } catch (IOException e) {
                response = new SimpleMessageHelper(e.getLocalizedMessage(), -1);
            }
            return response;
        }

        @Override
        protected void onPostExecute(SimpleMessageHelper result){
            if(result == null){
                return;
            }
            // Only 201 counts as success; for example, a 200 reply is still reported through
            // handleError with its body as the message.
            if(result.getStatus() != HttpStatus.SC_CREATED){
                mCallback.handleError(result.getMessage());
            }else{
                // This naming policy maps a Java field such as fooBar to the JSON key foo_bar.
                Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                MiviliaDto miviliaDto = gson.fromJson(result.getMessage(), MiviliaDto.class);
                mCallback.handleMivilia(miviliaDto);
            }
        }
	}
	
	private class LoadMoodsTask extends AsyncTask<Void, Void, SimpleMessageHelper> {
		private MoodListCallback mCallback;

        public LoadMoodsTask(MoodListCallback callback){
            mCallback = callback;
        }

        @Override
        protected SimpleMessageHelper doInBackground(Void...params) {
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
            // Unlike CreateMiviliaTask, this also checks for cancellation before calling back.
            if(!isCancelled() && result != null){
                // Success here is 200, not 201 as for creation.
                if(result.getStatus() != HttpStatus.SC_OK){
                	mCallback.handleError(result.getMessage());
                }else{
                	Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                	// The anonymous TypeToken subclass keeps the generic element type, so Gson
                	// builds MoodDto objects rather than generic maps.
                	Type listType = new TypeToken<ArrayList<MoodDto>>(){}.getType();
                	List<MoodDto> moods = gson.fromJson(result.getMessage(), listType);
                    mCallback.handleMoods(moods);
                }
            }
        }
	}
}
