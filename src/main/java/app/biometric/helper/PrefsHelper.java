/*
 * Converts a SparseArray to a list of its values in index order, and stores a string list in
 * preferences as a JSON array string.
 */
package app.biometric.helper;

import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;

import org.json.JSONArray;

public class PrefsHelper {

    public static <E> ArrayList<E> toList(SparseArray<E> sparseArray) {
        // A null array gives null, not an empty list.
        if(sparseArray == null) return null;
        ArrayList<E> arrayList = new ArrayList<>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++)
            arrayList.add(sparseArray.valueAt(i));
        return arrayList;
    }

    public static void saveStringList(SharedPreferences.Editor editor, String key, ArrayList<String> list) {
        JSONArray jsonArray = new JSONArray();
        for (String str : list) {
            jsonArray.put(str);
        }
        // An empty list clears the stored value.
        if (!list.isEmpty())
            editor.putString(key, jsonArray.toString());
        else
            editor.putString(key, null);
        // The editor is applied here, asynchronously, so callers don't apply it again.
        editor.apply();
    }
}
