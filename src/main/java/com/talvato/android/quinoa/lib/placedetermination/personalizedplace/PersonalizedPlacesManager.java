/*
 * Stores the identified home and work places as Gson JSON strings under fixed keys, and reads the
 * home place back.
 */
package com.talvato.android.quinoa.lib.placedetermination.personalizedplace;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.GlobalGson;
import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Keeps the identified home and work places.
 */
public class PersonalizedPlacesManager {
    static final String PLACES_STORE = "QuinoaPersonalizedPlaces";
    static final String HOME_KEY = "home";
    static final String WORK_KEY = "work";

    private final SharedPreferences mReader;

    public PersonalizedPlacesManager(QuinoaContext quinoaContext) {
        mReader = quinoaContext.getMultiProcessSharedPreferences(PLACES_STORE);
    }

    /**
     * Null while no home is known.
     */
    public PersonalizedPlace loadHomePlace() {
        return load(HOME_KEY);
    }

    public void savePlaces(PersonalizedPlace home, PersonalizedPlace work) {
        // putString with null removes the key, so a place not found this time erases the one saved
        // before.
        mReader.edit()
                .putString(HOME_KEY, home != null ? GlobalGson.INSTANCE.toJson(home) : null)
                .putString(WORK_KEY, work != null ? GlobalGson.INSTANCE.toJson(work) : null)
                .commit();
    }

    private PersonalizedPlace load(String key) {
        String json = mReader.getString(key, null);
        // When no string is stored there is no place, and the result is null rather than an empty
        // place.
        return json != null ? GlobalGson.INSTANCE.fromJson(json, PersonalizedPlace.class) : null;
    }
}
