/*
 * Captures one activity recognition result as a flat map of confidences keyed by short activity
 * names, plus the most probable activity and the correlation fields. The constructor hands the
 * result's own time and the caller's time to the base class, then fills the map once. writeDetails
 * serializes that map as one JSON object through GlobalGson. Equality and hashing combine the base
 * class with the map and the most probable pair.
 */
package com.talvato.android.quinoa.lib.components.activity;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.components.BaseEventItem;
import com.talvato.android.quinoa.lib.components.SensorEventType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores details about Activity recognition. Google Play Services provides this information,
 * as well as a most probable activity ("mp_name") which is the activity with the
 * highest confidence.
 */
public class ActivityEventItem extends BaseEventItem {

    private final Map<String, Object> mDetails = new HashMap<>();
    private String mMostProbableActivity = "";
    /**
     * Starts at -1, so any confidence of zero or more replaces it on the first comparison.
     */
    private int mMostProbableConfidence = -1;

    public ActivityEventItem(Date eventTime,
                             ActivityRecognitionResult result,
                             String correlationId,
                             String parentCorrelatonId,
                             long visitId) {
        super(new Date(result.getTime()),
                eventTime,
                SensorEventType.ACTIVITY,
                correlationId,
                parentCorrelatonId,
                visitId
        );
        // Field initializers have already run when the body starts, so the -1 start value is in
        // place, and the base class has set the correlation fields that the map copies.
        addActivitiesToDetailsMap(result);
    }

    @Override
    public void writeDetails(JsonWriter writer) {
        // Writes every map entry as one JSON object, including mp_name, mp_confidence and the
        // correlation ids.
        GlobalGson.INSTANCE.toJson(mDetails, Map.class, writer);
    }

    private void addActivitiesToDetailsMap(ActivityRecognitionResult result) {
        // The call order decides ties: car, bike, foot, run, still, tilt, unknown, walk.
        addActivityToDetailsMap("car", DetectedActivity.IN_VEHICLE, result);
        addActivityToDetailsMap("bike", DetectedActivity.ON_BICYCLE, result);
        addActivityToDetailsMap("foot", DetectedActivity.ON_FOOT, result);
        addActivityToDetailsMap("run", DetectedActivity.RUNNING, result);
        addActivityToDetailsMap("still", DetectedActivity.STILL, result);
        addActivityToDetailsMap("tilt", DetectedActivity.TILTING, result);
        addActivityToDetailsMap("unknown", DetectedActivity.UNKNOWN, result);
        addActivityToDetailsMap("walk", DetectedActivity.WALKING, result);
        // Put after all eight activities, so the most probable pair is final.
        mDetails.put("mp_name", mMostProbableActivity);
        mDetails.put("mp_confidence", mMostProbableConfidence);
        mDetails.put("correlation_id", mCorrelationId);
        mDetails.put("parent_correlation_id", mParentCorrelationId);
        mDetails.put("visit_id", mVisitId);
    }

    private void addActivityToDetailsMap(String title, int type, ActivityRecognitionResult result) {
        int confidence = result.getActivityConfidence(type);
        mDetails.put(title, confidence);

        // Strictly greater, so on a tie the earlier activity wins. Example: car 10, foot 40, walk
        // 40 gives mp_name foot and mp_confidence 40.
        if(confidence > mMostProbableConfidence) {
            mMostProbableConfidence = confidence;
            mMostProbableActivity = title;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof admits subclasses, unlike the getClass check in AccelerometerEventItem, and
        // the base class fields must also match.
        if (!(o instanceof ActivityEventItem)) return false;
        if (!super.equals(o)) return false;

        ActivityEventItem that = (ActivityEventItem) o;

        return mMostProbableConfidence == that.mMostProbableConfidence
                && !(mDetails != null ? !mDetails.equals(that.mDetails) : that.mDetails != null)
                && !(mMostProbableActivity != null
                ? !mMostProbableActivity.equals(that.mMostProbableActivity)
                : that.mMostProbableActivity != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mDetails != null ? mDetails.hashCode() : 0);
        result = 31 * result + (mMostProbableActivity != null ? mMostProbableActivity.hashCode() : 0);
        result = 31 * result + mMostProbableConfidence;
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ActivityEventItem{");
        sb.append("mDetails=").append(mDetails);
        sb.append(", mMostProbableActivity='").append(mMostProbableActivity).append('\'');
        sb.append(", mMostProbableConfidence=").append(mMostProbableConfidence);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
