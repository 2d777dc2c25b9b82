/*
 * Two blocking HTTP calls to the server root, each with the api key in the query string.
 * requestMoods sends a GET for moods.json and expects 200, and createMivilia posts clip_id and
 * message as a form to note.json and expects 201. Both return a SimpleMessageHelper holding the
 * body on the expected status, or only the reason phrase otherwise, always with the status code.
 * Transport errors propagate as exceptions, and because the calls block they must run off the main
 * thread.
 */
package com.mivilia.sdk;

import android.util.Log;

import com.mivilia.sdk.helpers.ResponseHelper;
import com.mivilia.sdk.helpers.SimpleMessageHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class MiviliaClient {
    private static String tag = "MiviliaClient";
    /**
     * Network failures are thrown to the caller, not turned into a -1 status.
     */
    public SimpleMessageHelper requestMoods() throws ClientProtocolException,
            IOException {
        HttpClient httpClient = new DefaultHttpClient();
        HttpContext localContext = new BasicHttpContext();
        // The trailing "?" lets the encoded parameters follow directly, giving for example root +
        // "moods.json?api_key=<key>".
        String url = Mivilia.getInstance().getServerRoot() + "moods.json?";
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("api_key", Mivilia.getInstance()
                .getApiKey()));
        String paramString = URLEncodedUtils.format(params, "utf-8");

        url = url + paramString;
        // Log without the query string, which carries the api key
        Log.d(tag, "URL: " + url.split("\\?")[0]);
        HttpGet httpGet = new HttpGet(url);
        httpGet.setHeader("Accept", "application/json");
        httpGet.setHeader("Content-type", "application/json");

        HttpResponse response = null;
        SimpleMessageHelper helper;

        response = httpClient.execute(httpGet, localContext);

        // On an unexpected status the body is never read, and the message is the reason phrase
        // alone.
        if (200 != response.getStatusLine().getStatusCode()) {
            helper = new SimpleMessageHelper(response.getStatusLine()
                    .getReasonPhrase(), response.getStatusLine()
                    .getStatusCode());
        } else {
            // Pull out the response body

            String content = ResponseHelper.getResponseBody(response);

            helper = new SimpleMessageHelper(content, response.getStatusLine()
                    .getStatusCode());
        }

        return helper;
    }

    /**
     * Converts the id to its decimal text, for example 42 becomes "42", and delegates to the
     * String overload.
     */
    public SimpleMessageHelper createMivilia(int clipId, String message) throws UnsupportedEncodingException, ClientProtocolException, IOException {
        return createMivilia(String.valueOf(clipId), message);
    }
    public SimpleMessageHelper createMivilia(String clipId, String message) throws UnsupportedEncodingException, ClientProtocolException, IOException {

        HttpClient httpClient = new DefaultHttpClient();
        HttpContext localContext = new BasicHttpContext();
        String url = Mivilia.getInstance().getServerRoot() + "note.json?";

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("api_key", Mivilia.getInstance().getApiKey()));
        String paramString = URLEncodedUtils.format(params, "utf-8");

        url = url + paramString;
        // Log without the query string, which carries the api key
        Log.d(tag, "URL: " + url.split("\\?")[0]);
        HttpPost httpPost = new HttpPost(url);
        List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
        postParameters.add(new BasicNameValuePair("clip_id", clipId));
        postParameters.add(new BasicNameValuePair("message", message));

        // The form body is URL-encoded as clip_id=…&message=…, which is where the
        // UnsupportedEncodingException in the signature can come from.
        httpPost.setEntity(new UrlEncodedFormEntity(postParameters));
        // Logs only the part before "?", so the api key is not written to the log.
        Log.d(tag, httpPost.getURI().toString().split("\\?")[0]);
        HttpResponse response = null;
        SimpleMessageHelper helper;


        response = httpClient.execute(httpPost, localContext);
        // Only 201 counts as success here, so even a 200 reply is reported with just its reason
        // phrase.
        if (201 != response.getStatusLine().getStatusCode()) {
            helper = new SimpleMessageHelper(response.getStatusLine()
                    .getReasonPhrase(), response.getStatusLine()
                    .getStatusCode());
        } else {
            // Pull out the response body
            String content = ResponseHelper.getResponseBody(response);
            helper = new SimpleMessageHelper(content, response.getStatusLine()
                    .getStatusCode());
        }

        return helper;

    }
}
