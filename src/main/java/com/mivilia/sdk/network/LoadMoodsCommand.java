/*
 * Fetches the list of moods from the server with one JSON GET request that carries the API key as
 * a query parameter. It parses the body into MoodDto objects with Gson and passes the list to
 * every registered listener. The server root and the key come from the Mivilia singleton.
 * Listeners are called only on an HTTP 200 response; network exceptions are logged and the run
 * ends without notifying anyone.
 */
package com.mivilia.sdk.network;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mivilia.sdk.Mivilia;
import com.mivilia.sdk.helpers.ResponseHelper;
import com.mivilia.sdk.network.dto.MoodDto;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class LoadMoodsCommand extends BaseCommand {

    private static final String tag = "LoadMoodsCommand";

    @Override
    public void run() {
        List<MoodDto> moods = null;
        HttpClient client = new DefaultHttpClient();
        HttpContext localContext = new BasicHttpContext();

        // The trailing "?" lets the encoded parameters be appended directly below, so the URL ends
        // in moods.json?api_key= followed by the URL-encoded key.
        String reqUrl = Mivilia.getInstance().getServerRoot() + "moods.json?";

        List<NameValuePair> reqArgs = new LinkedList<NameValuePair>();
        reqArgs.add(new BasicNameValuePair("api_key", Mivilia.getInstance().getApiKey()));

        String paramString = URLEncodedUtils.format(reqArgs, "utf-8");
        reqUrl += paramString;

        Log.d(tag, "URL: " + reqUrl);

        HttpGet getRequest = new HttpGet(reqUrl);
        getRequest.setHeader("Accept", "application/json");
        getRequest.setHeader("Content-type", "application/json");
        HttpResponse response = null;
        try {
            response = client.execute(getRequest, localContext);
        } catch (ClientProtocolException e) {
            Log.e(tag, e.getLocalizedMessage());
        } catch (IOException e) {
            Log.e(tag, e.getLocalizedMessage());
        }

        // A null response means execute threw, and any status other than 200 also skips parsing
        // and notification.
        if(response != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
            String respBody = ResponseHelper.getResponseBody(response);

            // With this naming policy, a JSON key written as some_field fills a Java field named
            // someField.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build MoodDto elements rather than generic maps.
            Type collectionType = new TypeToken<ArrayList<MoodDto>>() {
            }.getType();

            moods = gson.fromJson(respBody, collectionType);

            for(CommandListener listener : mListenerList) {
                listener.notify(moods);
            }
        }
    }
}
