/*
 * Loads the list once in the constructor; each later add or remove rewrites the full list as JSON
 * under MESSAGE_QUEUE with commit.
 */
package com.valretor.superdupermm.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a queue of message intents persisted in the default shared preferences.
 */
public class MessageQueueModel {

    public static final String TAG = "MessageQueueModel";

    private Context mContext;

    private List<Intent> messages = new ArrayList<Intent>();

    public static final String MESSAGE_QUEUE =  "message_queue";

    public MessageQueueModel(Context context){

        mContext = context;

        getMessages();

    }

    public boolean addMessage(Intent newMessage)
    {
        Log.i(TAG, "new message in queue");

        // Duplicates are allowed; the same intent added twice is stored twice.
        messages.add(newMessage);

        saveMessages();

        return false;
    }


    public void removeMessage(Intent message)
    {
        // List.remove uses equals, and Intent compares by identity, so only an instance held in
        // this list is removed, and only its first occurrence.
        messages.remove(message);

        saveMessages();
    }



    public int size() {

        return messages.size();

    }




    private void saveMessages() {

        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(messages);
        prefsEditor.putString(MESSAGE_QUEUE, json);
        prefsEditor.commit();

    }

    /**
     * Public, and each call reloads from preferences, replacing the in-memory list with the saved
     * copy.
     */
    public List<Intent> getMessages()
    {
        SharedPreferences appSharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        Gson gson = new Gson();
        String json = appSharedPrefs.getString(MESSAGE_QUEUE, "");

        messages = gson.fromJson(json, new TypeToken<ArrayList<Intent>>(){}.getType());

        // An empty or missing saved value makes Gson return null, so an empty list takes its
        // place.
        if (messages == null) {
            messages = new ArrayList<Intent>();
        }


        return messages;
    }


}
