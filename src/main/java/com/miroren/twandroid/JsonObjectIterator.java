/*
 * Iterates the elements of a JSONArray as JSONObjects, in index order.
 */
package com.miroren.twandroid;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectIterator implements Iterator<JSONObject> {
    private JSONArray arr;
    private int nextIndex;

    JsonObjectIterator(JSONArray arr) {
        this.arr = arr;
        this.nextIndex = 0;
        // The length is read once here, so elements appended to the array after the iterator is
        // created are not visited.
        this.length = arr.length();
    }

    /**
     * Each call to iterator() starts a fresh pass from index 0, so the returned Iterable can be
     * looped more than once.
     */
    public static Iterable<JSONObject> iterateJsonArray(JSONArray arr){
        return new Iterable<JSONObject>() {
            @Override
            public Iterator<JSONObject> iterator() {
                return new JsonObjectIterator(arr);
            }
        };
    }

    @Override
    public boolean hasNext() {
        return nextIndex < length;
    }

    @Override
    public JSONObject next() {
        // An element that is not a JSON object, or a call past the end, raises JSONException,
        // which is rethrown unchecked; nextIndex only advances on success.
        try {
            JSONObject obj = arr.getJSONObject(nextIndex);
            nextIndex++;
            return obj;
        } catch (JSONException ex) {
            throw new RuntimeException("Could not get JSON Object.", ex);
        }
    }

    private final int length;

    @Override
    public void remove() {
    }
}
