/*
 * Keeps one ActivityReport in memory and stores it in the app's files directory with Java
 * serialization, using a separate file for school reports. get loads lazily and falls back to a
 * new empty report, save writes the cached report, and clear removes the report's photos, the
 * saved file and the cache.
 */
package com.miroren.twandroid;

import android.content.Context;

import com.miroren.twandroid.report.ActivityReport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

public class ReportPersister {
    private Context context;
    private ActivityReport inMemoryReport;
    private String filename;

    public ReportPersister(Context context){
        this.context = context;
        // Same file name as any non-school type in the other constructor.
        this.filename = "savedReport.json";
    }

    /**
     * For any type other than "school", the default report file is used.
     */
    public ReportPersister(Context context, String reportType) {
        this.context = context;
        if (Objects.equals(reportType, "school")) {
            this.filename = "savedSchoolReport.json";
        } else {
            this.filename = "savedReport.json";
        }
    }

    public void save() throws IOException {
        // Writes the report cached by get; inMemoryReport is only set through get.
        SerializationUtils.serialize(inMemoryReport, new FileOutputStream(this.getFile()));
    }

    public ActivityReport get(){
        // Later calls return the same instance, so edits made to it are what save writes.
        if(inMemoryReport != null){
            return inMemoryReport;
        }

        try {
            inMemoryReport = SerializationUtils.deserialize(new FileInputStream(getFile()));
        } catch (IOException|SerializationException e) {
            // If this fails, we'll just build a new one.
        }

        // A missing file or unreadable data leaves the cache null, and a new empty report takes
        // its place.
        if(inMemoryReport == null){
            inMemoryReport = new ActivityReport();
        }

        return inMemoryReport;
    }

    private File getFile(){
        return new File(context.getFilesDir(), filename);
    }
    public void clear() {
        PhotoPersister photoPersister = new PhotoPersister(context);
        ActivityReport report = get();
        // Deletes the photo at index 0 again and again, handing the report a PhotoPersister, until
        // getPhotoCount reports zero.
        while(report.getPhotoCount() > 0){
            report.deletePhoto(photoPersister, 0);
        }

        getFile().delete();
        // With the file gone, clearing the cache makes the next get build a new empty report.
        inMemoryReport = null;
    }
}
