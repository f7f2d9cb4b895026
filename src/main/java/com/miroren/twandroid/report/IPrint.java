/*
 * Contract shared by the person and vehicle descriptions. It covers toggling photo and video
 * membership, listing server IDs, and reading or writing integer and string attributes by name.
 * Each attribute also has a flag saying whether it was explicitly set, and there is a PII-present
 * flag plus a record of whether that flag was ever set.
 */
package com.miroren.twandroid.report;

import com.miroren.twandroid.report.uploadable.Photo;
import com.miroren.twandroid.report.uploadable.Video;

import java.util.List;
import java.util.UUID;

public interface IPrint {
    void togglePhoto(Photo photo);
    void toggleVideo(Video video);
    boolean hasPhoto(Photo photo);
    boolean hasVideo(Video video);
    List<? extends UUID> getPhotoServerIDs();
    List<? extends UUID> getVideoServerIDs();
    UUID getServerID();
    /**
     * Lets callers tell an explicit value apart from a default before reading it with getProperty.
     */
    boolean propertyIsSet(String attributeName);
    Integer getProperty(String attributeName);
    String getStringProperty(String attributeName);
    void setProperty(String attributeName, Integer value);
    void setStringProperty(String attributeName, String value);
    boolean getHasPii();
    boolean hasPiiSet();
    void setHasPii(boolean state);
}
