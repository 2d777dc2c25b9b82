/*
 * Reads the whole reply body into memory in 4096-byte chunks and decodes it as UTF-8. The
 * connection is disconnected whether the read succeeds or fails.
 */
package com.valretor.superdupermm.xml;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an XML reply from the update server by HTTP GET.
 */
public class SpaXmlHttpRetriever {
	private static final String TAG = "SpaXmlHttpRetriever";

	public SpaXmlHttpRetriever(Context context) {
	}

	/**
	 * Returns the reply body, or null when the request fails.
	 */
	public String retrieve(String url) {
		try {
			// A URL that opens a non-HTTP connection fails this cast, and the catch below turns
			// that into null like any other error.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0; ) {
					out.write(buf, 0, n);
				}
				return out.toString("UTF-8");
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.w(TAG, "retrieve " + url + ": " + e);
			return null;
		}
	}
}
