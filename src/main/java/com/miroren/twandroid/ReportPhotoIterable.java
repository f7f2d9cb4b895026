/*
 * Iterates a report's photos by index, reading the count on each hasNext, so it follows the report
 * live rather than a snapshot.
 */
package com.miroren.twandroid;

import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.uploadable.Photo;

import java.util.Iterator;

public class ReportPhotoIterable implements Iterable<Photo>{
    private ActivityReport report;

    public ReportPhotoIterable(ActivityReport report){
        this.report = report;
    }

    @Override
    public Iterator<Photo> iterator() {
        return new Iterator<Photo>() {
            int currentIndex = 0;

            @Override
            public boolean hasNext() {
                // With two photos, indexes 0 and 1 are returned; a photo added during the loop is
                // visited too.
                return report.getPhotoCount() > currentIndex;
            }

            @Override
            public Photo next() {
                Photo photo = report.getPhoto(currentIndex);
                currentIndex++;
                return photo;
            }

            @Override
            public void remove() {

            }
        };
    }
}
