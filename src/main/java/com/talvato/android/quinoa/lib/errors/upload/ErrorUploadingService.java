package com.talvato.android.quinoa.lib.errors.upload;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;
import com.talvato.android.quinoa.lib.BaseGcmTaskService;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.QuinoaSettingsManager;
import com.talvato.android.quinoa.lib.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.UserDataManager;
import com.talvato.android.quinoa.lib.errors.ErrorEvent;
import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.errors.HttpExceptionHandler;
import com.talvato.android.quinoa.lib.helpers.OkHttpSingleton;
import com.talvato.android.quinoa.lib.helpers.QueryParamsInterceptor;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Scheduled task that uploads the recorded errors as one JSON array. They are cleared when read,
 * so a failed upload loses them.
 */
public class ErrorUploadingService extends BaseGcmTaskService {
    public static final String TAG = "ErrorUploadingService";

    @Override
    public void initializeTask(QuinoaContext quinoaContext) {
    }

    @Override
    public int runTask(TaskParams taskParams) {
        QuinoaContext quinoaContext = new QuinoaContext(getApplicationContext());
        new ScheduledServiceManager(quinoaContext).saveLastExecutionTime(TAG);
        ErrorEvent[] errors = new ErrorManager(quinoaContext).getErrorsAndClear();
        if (errors.length == 0) {
            return GcmNetworkManager.RESULT_SUCCESS;
        }
        Request request = new Request.Builder()
                .url(QuinoaSettingsManager.getInstance().getErrorUploadEndpoint())
                .post(RequestBody.create(MediaType.parse("application/json"), GlobalGson.INSTANCE.toJson(errors)))
                .build();
        try (Response response = OkHttpSingleton.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(new QueryParamsInterceptor(quinoaContext, new UserDataManager(quinoaContext).getUserId()))
                .build().newCall(request).execute()) {
            tracer.trace("Uploaded " + errors.length + " errors, HTTP code " + response.code());
            return response.isSuccessful() ? GcmNetworkManager.RESULT_SUCCESS : GcmNetworkManager.RESULT_FAILURE;
        } catch (Exception e) {
            new HttpExceptionHandler().handle(tracer, e);
            return GcmNetworkManager.RESULT_FAILURE;
        }
    }
}
