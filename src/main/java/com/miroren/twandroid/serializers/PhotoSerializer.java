/*
 * Converts photos to and from a stored form: serialize emits the server ID as text, while
 * deserialize builds a Photo from a JSON object's LocalID value.
 */
package com.miroren.twandroid.serializers;

import com.miroren.twandroid.report.uploadable.Photo;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoSerializer {

    private static final String localID = "LocalID";
    private static final String attachmentID = "AttachmentID";

    public static String serialize(Photo p) {
        return p.getServerID().toString();
    }

    public static Photo deserialize(JSONObject str) {
        try {
            // A JSONException for a missing key is wrapped as a RuntimeException; a malformed UUID
            // throws IllegalArgumentException unwrapped.
            return new Photo(UUID.fromString(str.getString(localID)));
        } catch (JSONException e) {
            throw new RuntimeException("Could not deserialize photo", e);
        }
    }
}
