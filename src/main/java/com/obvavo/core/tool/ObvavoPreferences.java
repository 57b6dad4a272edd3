/*
 * One shared store over the private obvavo SharedPreferences of the Application kept by
 * AndroidApplication, so it needs that Application's onCreate to have run first. find reads from
 * getAll and casts unchecked to the default's type. For example, after putAndCommit("x", 2),
 * find("x", 0) gives 2, while a String default would fail where the result is used. Writes go
 * through commit, so they are on disk when putAndCommit returns.
 */
package com.obvavo.core.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvavo.core.AndroidApplication;

public class ObvavoPreferences {
    private static final ObvavoPreferences INSTANCE = new ObvavoPreferences();

    public static ObvavoPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return AndroidApplication.getApplication().getSharedPreferences("obvavo", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T find(String key, T def) {
        Object value = preferences().getAll().get(key);
        return value == null ? def : (T) value;
    }

    // Booleans and ints keep their type; any other value is stored as its text.
    public void putAndCommit(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // A long 3L comes back from find as the String "3", and a null value is stored as the
            // text null.
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }
}
