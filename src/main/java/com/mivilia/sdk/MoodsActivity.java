/*
 * Shows a swipeable pager with one list page per mood, getting the mood list as JSON from the
 * SDK's server or from saved state. onCreate either restores the Parcelable list from the bundle
 * or starts LoadMoodsTask. That task shows a progress dialog, sends a GET with the api key on a
 * background thread, and hands the status and body back on the UI thread. A 200 reply is parsed by
 * Gson into mMoods, and handleMoods builds SectionsPagerAdapter over it. Any other status, or a
 * request that throws, goes to the inherited error dialog. onSaveInstanceState stores mMoods so a
 * recreated activity skips the request.
 */
package com.mivilia.sdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mivilia.sdk.fragments.MoodsListFragment;
import com.mivilia.sdk.helpers.ResponseHelper;
import com.mivilia.sdk.helpers.SimpleMessageHelper;
import com.mivilia.sdk.network.dto.MoodDto;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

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

public class MoodsActivity extends BaseFragmentActivity {


    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    private static String tag = "MoodsActivity";
    private List<MoodDto> mMoods;
    private LoadMoodsTask mLoadMoodsTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moods);
        // A fresh start has no saved list, so the moods are loaded from the network.
        if (savedInstanceState == null) {
            mLoadMoodsTask = new LoadMoodsTask(this);
            mLoadMoodsTask.execute();
        } else {
            mMoods = savedInstanceState.getParcelableArrayList(Constants.MOODS);
            // If the activity was saved before the load finished, the bundle holds a null list, so
            // the request is started again rather than building an empty pager.
            if (mMoods == null) {
                mLoadMoodsTask = new LoadMoodsTask(this);
                mLoadMoodsTask.execute();
            } else {
                handleMoods();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The task field is only set when a request was started. Cancelling it makes AsyncTask
        // skip onPostExecute, so the pager is not built on a destroyed activity. The dialog
        // belongs to this activity's window, so it is closed here as well.
        if (mLoadMoodsTask != null) {
            mLoadMoodsTask.cancel(true);
            mLoadMoodsTask.dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.moods, menu);
        return true;
    }

    /**
     * Async task to get moods
     */

    private class LoadMoodsTask extends AsyncTask<List<MoodDto>, Void, SimpleMessageHelper> {

        /**
         * The dialog stays open for the length of the request; both onPostExecute and onDestroy
         * dismiss it.
         */
        private ProgressDialog dialog;

        public LoadMoodsTask(Context context) {
            dialog = new ProgressDialog(context);
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Loading moods...");
            dialog.show();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected SimpleMessageHelper doInBackground(List<MoodDto>... moodList) {
            Gson gson = new Gson();
            gson.toJson(moodList);

            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            // The server root needs a trailing slash, because "moods.json?" is appended to it
            // directly. For example, a root ending in "/v1/" gives
            // ".../v1/moods.json?api_key=<encoded key>".
            String url = Mivilia.getInstance().getServerRoot() + "moods.json?";
            List<NameValuePair> params = new LinkedList<NameValuePair>();
            params.add(new BasicNameValuePair(Constants.PARAM_API_KEY, Mivilia.getInstance()
                    .getApiKey()));
            // Encodes the pair as UTF-8 form data, so reserved characters in the key are escaped
            // before they go into the URL.
            String paramString = URLEncodedUtils.format(params, "utf-8");

            url += paramString;
            // The query string carries the api key, so it is left out of the log
            Log.d(tag, "URL: " + url.substring(0, url.length() - paramString.length()));
            HttpGet httpPost = new HttpGet(url);

            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-type", "application/json");

            HttpResponse response = null;
            String errorMessage = null;
            try {
                response = httpClient.execute(httpPost, localContext);
            } catch (ClientProtocolException e) {
                errorMessage = e.getLocalizedMessage();
            } catch (IOException e) {
                errorMessage = e.getLocalizedMessage();
            }
            // The response is null only when execute threw. Status 0 marks this as a failure,
            // because onPostExecute treats every status other than 200 as an error.
            if (response == null) {
                // Report the failure on the UI thread through onPostExecute
                return new SimpleMessageHelper(errorMessage, 0);
            }
            SimpleMessageHelper helper;

            // Only exactly 200 counts as success. A 204 or a redirect, for instance, sends its
            // reason phrase to the error dialog instead of a body.
            if (200 != response.getStatusLine().getStatusCode()) {
                helper = new SimpleMessageHelper(response.getStatusLine().getReasonPhrase(),
                        response.getStatusLine().getStatusCode());
            } else {
                // On success, the helper's message carries the raw JSON body rather than
                // human-readable text.
                String result = ResponseHelper.getResponseBody(response);

                helper = new SimpleMessageHelper(result, response.getStatusLine().getStatusCode());
            }

            return helper;
        }

        @Override
        protected void onPostExecute(SimpleMessageHelper result) {

            // The dialog is dismissed before the branch, so it also closes on errors.
            dialog.dismiss();

            if (result.getStatus() != 200) {
                handleError(result.getMessage());
            } else {
                handleMoodsJson(result.getMessage());
            }

        }

    }

    /**
     * The input is a JSON array of moods. The underscore naming policy maps a key such as
     * some_field onto a Java field named someField.
     */
    public void handleMoodsJson(String levels) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(
                FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        // The anonymous TypeToken subclass keeps the full ArrayList<MoodDto> type, so Gson builds
        // MoodDto elements. It also produces the concrete ArrayList that onSaveInstanceState later
        // casts to.
        Type collectionType = new TypeToken<ArrayList<MoodDto>>() {
        }.getType();

        mMoods = gson.fromJson(levels, collectionType);
        handleMoods();
    }

    /**
     * This runs after a fresh load and after a restore. Each call puts a new adapter on the pager,
     * replacing any earlier one.
     */
    private void handleMoods() {
        updateProgress(mMoods);
        

        // Create the adapter that will return a fragment for each mood.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mMoods);

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager)findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);

    }

    private void updateProgress(List<MoodDto> moods) {
        
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        List<MoodDto> mMoodsList;

        public SectionsPagerAdapter(FragmentManager fm, List<MoodDto> moodsList) {
            super(fm);
            mMoodsList = moodsList;

        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter only calls getItem when no fragment for this position is
            // already in the fragment manager. So each mood's page is created once and then
            // reused.
            MoodsListFragment moodListFragment = MoodsListFragment
                    .newInstance(mMoodsList.get(position));

            return moodListFragment;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages; Gson returns null, for example, when the body is
            // empty.
            return (mMoodsList != null ? mMoodsList.size() : 0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale.getDefault();
            return mMoodsList.get(position).getName();
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because mMoods comes either from getParcelableArrayList or from Gson with
        // an ArrayList type token. A null list is stored as null and causes a reload on restore.
        outState.putParcelableArrayList(Constants.MOODS, (ArrayList<MoodDto>)mMoods);

    }

}
