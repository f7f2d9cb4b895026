/*
 * Reduces a Photo to its server ID, returned as a UUID rather than as text.
 */
package com.miroren.twandroid.serializers;

import com.miroren.twandroid.report.uploadable.Photo;

import java.util.UUID;

public class PhotoSerializerRetrofit {
    public static UUID serialize(Photo photo) {
        return photo.getServerID();
    }
}
