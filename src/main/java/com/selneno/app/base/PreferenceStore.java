/*
 * Reads and writes string values in one private SharedPreferences file; getString returns null for
 * a key that was never stored.
 */
package com.selneno.app.base;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    private Context context;
    private SharedPreferences preferences;


    public PreferenceStore(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("SELNENO_PREFERENCES", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is persisted before putString returns.
        editor.commit();
    }

}
