/*
 * Builds a Site from a JSON object's ID, Name, Latitude and Longitude keys; a missing key or a
 * non-numeric coordinate comes out as a RuntimeException wrapping the JSONException.
 */
package com.miroren.twandroid.serializers;

import com.miroren.twandroid.twapi.Site;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteSerializer {

    public static Site deserialize(JSONObject site) {
        try {
            return new Site(UUID.fromString(site.getString("ID")), site.getString("Name"), site.getDouble("Latitude"), site.getDouble("Longitude"));
        } catch (JSONException e) {
            throw new RuntimeException("Could not deserialize person", e);
        }
    }

}
