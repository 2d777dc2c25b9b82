/*
 * Turns an HTTP response body into a String, or null on an IOException.
 */
package com.mivilia.sdk.helpers;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class ResponseHelper {

    /**
     * Reads the whole body of the response as text (UTF-8 unless the reply names its charset);
     * null when it can't be read.
     */
    public static String getResponseBody(HttpResponse response) {
        try {
            // Reading consumes the entity's stream, so the body can be read this way only once per
            // response.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
