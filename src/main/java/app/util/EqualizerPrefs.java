/*
 * Saves a float array to SharedPreferences as a JSON array string under one key and reads it back;
 * reading yields null when the key is missing or the stored string does not parse as a JSON array.
 */
package app.util;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public class EqualizerPrefs {

    public static float[] getEqualizerValues(SharedPreferences sharedPreferences, String key){
        float[] multiValueArray = null;
        String prefValues = sharedPreferences.getString(key, null);
        if(prefValues != null) {
            try {
                JSONArray valuesList = new JSONArray(prefValues);
                int len = valuesList.length();
                multiValueArray = new float[len];
                for (int i = 0; i < len; i++) {
                    // put stored each float widened to double, so narrowing the parsed double back
                    // to float restores the saved value.
                    float value = (float) valuesList.getDouble(i);
                    multiValueArray[i] = value;
                }

            } catch (JSONException e) {
            }
        }

        return multiValueArray;
    }

    /**
     * Only fills the editor, so the caller must still apply or commit it; values must not be null.
     */
    public static void saveEqualizerValues(SharedPreferences.Editor editor, String key, float[] values ){
        try {
            JSONArray multiValueArray = new JSONArray();
            for(float value : values){
                multiValueArray.put(value);
            }
            editor.putString(key, multiValueArray.toString());
        } catch (JSONException e) {}
    }
}
