/*
 * Uploads every event file in the regular events folder. Each run records its time, tells writers
 * to start new files, then gzips each file to a sibling .gz file and posts it. The original is
 * deleted only when the server answers with a 2xx code, and the .gz copy is always removed. One
 * failed file does not stop the others, but it makes the whole run report failure.
 */
package com.talvato.android.quinoa.lib.events.uploader;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.UserDataManager;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.events.EventType;
import com.talvato.android.quinoa.lib.events.PersistentEventDataFileKeeper;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.helpers.QueryParamsInterceptor;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Scheduled task that uploads the recorded event files, gzipped, one request each, and deletes
 * each file the server has taken.
 */
public class EventUploadingService extends BaseGcmTaskService {
    public static final String TAG = "EventUploadingService";

    @Override
    public void initializeTask(QuinoaContext quinoaContext) {
    }

    @Override
    public int runTask(TaskParams taskParams) {
        QuinoaContext quinoaContext = new QuinoaContext(getApplicationContext());
        new ScheduledServiceManager(quinoaContext).saveLastExecutionTime(TAG);
        // This is done before listing, so writers move on to new files and the listed ones are
        // left for upload.
        PersistentEventDataFileKeeper.startNewFiles(quinoaContext);

        File[] files = quinoaContext.getEventDirectory(EventType.REGULAR).listFiles();
        // listFiles gives null when the folder is missing or cannot be read; that counts as
        // nothing to send.
        if (files == null) {
            return GcmNetworkManager.RESULT_SUCCESS;
        }
        // The client is derived from the shared one, so the interceptor is added here only and the
        // connection pool is shared.
        OkHttpClient okHttpClient = OkHttpSingleton.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(new QueryParamsInterceptor(quinoaContext, new UserDataManager(quinoaContext).getUserId()))
                .build();
        FileUtil fileUtil = new FileUtil();
        boolean success = true;
        for (File file : files) {
            // Skips gzip copies already in the folder so they are never zipped again.
            if (file.getName().endsWith(".gz")) {
                continue;
            }
            File gzipped = new File(file.getPath() + ".gz");
            fileUtil.zipIt(file.getPath(), gzipped.getPath());
            Request request = new Request.Builder()
                    .url(QuinoaSettingsManager.getInstance().getEventUploadEndpoint() + "?p=2")
                    .post(RequestBody.create(MediaType.parse("application/gzip"), gzipped))
                    .build();
            try (Response response = okHttpClient.newCall(request).execute()) {
                tracer.trace("Uploaded " + file.getName() + ", HTTP code " + response.code());
                // isSuccessful covers codes 200 to 299. Any other code keeps the file for a later
                // run.
                if (response.isSuccessful()) {
                    file.delete();
                } else {
                    success = false;
                }
            } catch (Exception e) {
                new HttpExceptionHandler().handle(tracer, e);
                success = false;
            } finally {
                // Runs after both success and failure, so no .gz copy from an attempted upload is
                // left behind.
                gzipped.delete();
            }
        }
        return success ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_FAILURE;
    }
}
