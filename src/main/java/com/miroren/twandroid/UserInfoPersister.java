/*
 * Loads and stores a single UserInfo as Java-serialized bytes in a fixed file under the app's
 * private files directory. get() never throws: a read or deserialization failure is logged and
 * replaced by a new UserInfo. save() overwrites the file and lets FileNotFoundException reach the
 * caller.
 */
package com.miroren.twandroid;

import android.content.Context;

import com.miroren.twandroid.report.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

import timber.log.Timber;

public class UserInfoPersister {
    private Context context;

    public UserInfoPersister(Context context) {
        this.context = context;
    }

    public UserInfo get() {
        UserInfo ui;
        try {
            // IOException covers a file that can't be opened. Commons-lang reports
            // deserialization failures as SerializationException, which is caught as well.
            ui = SerializationUtils.deserialize(new FileInputStream(getUserInfoFile(context)));
        } catch (IOException | SerializationException e) {
            Timber.i(e, "Couldn't read user info. Creating new. Message: %s", e.getMessage());
            // Covers a first run with no file yet, or unreadable contents. This default is not
            // written back, so the file stays as it was until save() is called.
            ui = new UserInfo();
        }
        return ui;
    }

    public void save(UserInfo userInfo) throws FileNotFoundException {
        // Opening the FileOutputStream replaces any earlier contents of the file. If the files
        // directory can't be written, the failure surfaces as FileNotFoundException.
        SerializationUtils.serialize(userInfo, new FileOutputStream(getUserInfoFile(context)));
    }

    private static File getUserInfoFile(Context context) {
        // The name is fixed, so get() and save() always address the same file for a given Context.
        return new File(context.getFilesDir(), "savedUserInfo.bin");
    }
}
