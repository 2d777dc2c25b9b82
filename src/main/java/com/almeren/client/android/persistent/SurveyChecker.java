/*
 * Checks for and deletes a user's remote survey on background AsyncTasks, using the user id and
 * token from PlacedRequestParams built with the stored app key. Each public entry point keeps at
 * most one live task in a static field and starts a new one only when none exists or the last has
 * finished. The task clears that field in onPostExecute. Status checks call the info endpoint with
 * basic auth and store the flag in PlacedPreferences before notifying the callback. Deletion
 * RSA-encrypts "userId:userToken", URL-encodes it into a query string and resets the stored status
 * whatever the outcome.
 */
package com.almeren.client.android.persistent;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import com.almeren.client.android.PlacedRequestParams;

class SurveyChecker {

	private static final String LOG_TAG = SurveyChecker.class.getSimpleName();

	private static SurveyStatusTask surveyTask;
	private static DeleteSurveyTask deleteTask;
	
	/**
	 * Returns null if any step of building the key or encrypting throws, and the delete task
	 * treats that as nothing to send. RSAPublicKeySpec takes the modulus first and the public
	 * exponent second, so pubKey supplies the modulus and the variable named modulus supplies the
	 * exponent.
	 */
	public static String encryptToken(String userId, String userToken) {
		String token = null;
		String pubKey = "A42E869F010C18A7C9E4759290A44ECDDA51CD9245A772EF7DE57F197D010DC5AAEBF0FF4EEBDBCBA73C21C446B1A247199FB994A19B04B5BF64D5B4CEE14034381C96488E5EB7F020F0EA15D3165A0BF664F326B213FD80E05AC1805D7EFBD8386743E4E35C44CF731C64E8F97E738811C85DF6744B90864CED3C765F24139481FCA1892064227BEC6156A0CB33D5F4095EBBEE00B85C72839A4800D459956CEE27E53C01AA1FACA58842961FB286DE5CFABE1649C6EAE3CC4BB948E74B990E81E3F495B0094B2034EDE8220B507DFA1E6295273D4886CD00CE99E0F8E0DF85369FECE17FED6CABD87A29525B35754CD6304B2711966326663B754B642B9D05";
		String modulus = "010001";
		BigInteger bigPubKey = new BigInteger(pubKey, 16);
		BigInteger bigModulus = new BigInteger(modulus, 16);
		try {
			RSAPublicKeySpec pubSpec = new RSAPublicKeySpec(bigPubKey, bigModulus);
			// Both factories ask for the "BC" provider by name, so if it is absent getInstance
			// throws and the method returns null.
			KeyFactory kf = KeyFactory.getInstance("RSA", "BC");
			RSAPublicKey pub = (RSAPublicKey) kf.generatePublic(pubSpec);
			Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC");
			String tempToken = userId + ":" + userToken;
			cipher.init(Cipher.ENCRYPT_MODE, pub);
			// getBytes() uses the platform default charset. With PKCS#1 padding, a plaintext
			// longer than the key size minus 11 bytes makes doFinal throw, and the catch turns
			// that into a null result.
			byte[] encTokenBytes = cipher.doFinal(tempToken.getBytes());
			token = com.almeren.client.android.persistent.encoding.Base64Util.encode(encTokenBytes, Base64.DEFAULT);
		} catch (Exception e) {
			Logger.error(LOG_TAG, "Error encoding user token", e);
		}

		return token;
	}

    public static void checkSurveyStatus(Activity activity, SurveyStatusCallback callback) {
        PlacedRequestParams urlParams = PlacedRequestParams.create(activity, PlacedPreferences.getAppKey(activity));
        // While a check is pending or running, another call starts nothing, and the second
        // caller's callback is never invoked.
        if (surveyTask == null || surveyTask.getStatus() == AsyncTask.Status.FINISHED) {
            surveyTask = new SurveyStatusTask(activity, callback);
            executeTask(surveyTask, urlParams.getUserId(), urlParams.getUserToken());
        }
    }
	
	public static void deleteSurvey(Context context) {
        PlacedRequestParams urlParams = PlacedRequestParams.create(context, PlacedPreferences.getAppKey(context));
        if (deleteTask == null || deleteTask.getStatus() == AsyncTask.Status.FINISHED) {
            deleteTask = new DeleteSurveyTask(context);
            executeTask(deleteTask, urlParams.getUserId(), urlParams.getUserToken());
        }
	}

    /**
     * Both tasks receive the user id as args[0] and the token as args[1]. On newer platforms they
     * run on the shared thread pool, so a status check and a delete can overlap.
     */
    private static void executeTask(
            AsyncTask<String, String, Boolean> task, String param1, String param2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param1, param2);
        } else {
            task.execute(param1, param2);
        }
    }

    /**
     * Holds the Activity for the connectivity lookup and the liveness check before the callback.
     * Preferences are written through the application context.
     */
    private static class SurveyStatusTask extends AsyncTask<String, String, Boolean> {

        private Activity activity;
        private Context appContext;
        private SurveyStatusCallback callback;

        public SurveyStatusTask(Activity activity, SurveyStatusCallback callback) {
            this.activity = activity;
            this.appContext = activity.getApplicationContext();
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(String... args) {
            return fetchSurveyStatus(args);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            deliverResult(result);
        }

        /**
         * Returns true only when a response arrives and its hasActiveSurvey field is true. A wrong
         * argument count, no connection, a null response or a JSON error all give false.
         * recordSurveyCheck runs for any non-null response, even one without the field.
         */
        protected Boolean fetchSurveyStatus(String... args) {
            Logger.debug("SurveyTask", "running in background");
            // check correct # of creds
            if (args.length != 2) {
                Logger.error("PlacedAgent", "No/Invalid user creds for SurveyTask");
                return false;
            }
            ConnectivityManager cm =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // Use the user token to check for active surveys, and return
                PlacedHttpClient client = new PlacedHttpClient();
                client.withBasicAuth(args[0], args[1]);
                // version should be set to 1
                client.addParam("version", "1");
                JSONObject json = client.get("https://api.almeren.com/api/v2/user/me/info");
                if (json != null) {
                    PlacedPreferences.recordSurveyCheck(appContext);
                    try {
                        return json.has("hasActiveSurvey")
                                && json.getBoolean("hasActiveSurvey");
                    } catch (JSONException e) {
                        Logger.error("PlacedAgent", "Error getting json info", e);
                        return false;
                    }
                }
            }
            return false;
        }

        /**
         * The result is stored even when it is false because of a failed request, so being offline
         * replaces an earlier stored true. The callback is skipped when the activity or the
         * callback is null.
         */
        protected void deliverResult(Boolean result) {
            PlacedPreferences.setSurveyStatus(appContext, result);
            if (result != null && activity != null && callback != null) {
                callback.onSurveyStatusUpdate(result);
            }
            // clear this task for future use
            surveyTask = null;
        }
    }

    private static class DeleteSurveyTask extends AsyncTask<String, String, Boolean> {

        private Context context;

        public DeleteSurveyTask(Context context) {
            this.context = context.getApplicationContext();
        }

        @Override
        protected Boolean doInBackground(String... args) {
            return deleteRemoteSurvey(args);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            finishDelete(result);
        }

        /**
         * Returns the delete call's result. It is false when the argument count is wrong, there is
         * no connection, or the token could not be encrypted or URL-encoded.
         */
        protected Boolean deleteRemoteSurvey(String... args) {
            Logger.debug("SurveyTask", "running in background");
            // check correct # of creds
            if (args.length != 2) {
                Logger.error("PlacedAgent", "No/Invalid user creds for SurveyTask");
                return false;
            }
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                // send the encrypted user token to delete the survey
                PlacedHttpClient client = new PlacedHttpClient();
                String url = null;
                String encUserToken = SurveyChecker.encryptToken(args[0], args[1]);
                if (encUserToken != null) {
                    try {
                        // Base64 with the DEFAULT flag can contain '+', '/', '=' and line breaks,
                        // so the token must be URL-encoded before it goes into the query string.
                        url = "http://www.give2charityapp.com/delete_survey?token="
                                + URLEncoder.encode(encUserToken, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        Logger.error(LOG_TAG, "Unable to encode token", e);
                    }
                }
                if (url != null) {
                    return client.delete(url);
                }
            }
            return false;
        }

        /**
         * The request's result is ignored here: the stored survey status becomes false even if the
         * delete failed.
         */
        protected void finishDelete(Boolean result) {
            // reset survey status and clear the task
            PlacedPreferences.setSurveyStatus(context, false);
            deleteTask = null;
        }
    }
}
