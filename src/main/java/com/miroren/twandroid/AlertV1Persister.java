/*
 * Keeps at most one AlertV1 as Java-serialized bytes in savedAlert.json under the app's files
 * directory. save overwrites that file, clear deletes it, and get reads it back through a stream
 * that maps the class name "com.miroren.twandroid.Alert" to the local AlertV1 class. A file that
 * cannot be opened makes get return null. A failure while reading the object surfaces as
 * SerializationException, which get does not catch.
 */
package com.miroren.twandroid;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SerializationException;
import org.apache.commons.lang3.SerializationUtils;

import timber.log.Timber;

public class AlertV1Persister {
    private Context context;

    public AlertV1Persister(Context context) {
        this.context = context;
    }

    private static File getAlertFile(Context context) {
        return new File(context.getFilesDir(), "savedAlert.json");
    }

    public AlertV1 get() {
        AlertV1 alert = null;
        try {
            alert = deserialize(getAlertV1Stream());
        } catch (IOException e) {
            Timber.i("Couldn't read user info. Creating new. Message: %s", e.getMessage());
        }

        return alert;
    }

    public void save(AlertV1 alert) throws FileNotFoundException {
        OutputStream outputStream = new FileOutputStream(getAlertFile(context));
        SerializationUtils.serialize(alert, outputStream);
    }

    public void clear() {
        FileUtils.deleteQuietly(getAlertFile(context));
    }

    /**
     * Protected so the byte source can be replaced, for instance by a subclass, without touching
     * the file.
     */
    protected InputStream getAlertV1Stream() throws FileNotFoundException {
        return new FileInputStream(getAlertFile(context));
    }

    // Deserializes with a stream that maps the class name "com.miroren.twandroid.Alert" to AlertV1.
    public static <T> T deserialize(InputStream inputStream) {
        if (inputStream == null) {
            throw new IllegalArgumentException("The InputStream must not be null");
        }
        // try-with-resources closes the object stream, and with it the given input stream, on both
        // success and failure.
        try (ObjectInputStream inputStreamObject = new HackedObjectInputStream(inputStream)) {
            // Deserialize and cast the object
            return (T) inputStreamObject.readObject();
        } catch (ClassCastException ex) {
            // Each failure is rethrown as the unchecked SerializationException, so callers see a
            // single exception type.
            throw new SerializationException(ex);
        } catch (ClassNotFoundException ex) {
            throw new SerializationException(ex);
        } catch (IOException ex) {
            throw new SerializationException(ex);
        }
    }

    static class HackedObjectInputStream extends ObjectInputStream {

        HackedObjectInputStream(InputStream inputStream) throws IOException {
            super(inputStream);
        }

        @Override
        protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
            // Swapping in the local AlertV1 descriptor makes the stream resolve AlertV1 in place
            // of the stored class name and match the stored fields against AlertV1. Descriptors
            // with any other name pass through unchanged.
            ObjectStreamClass resultClassDescriptor = super.readClassDescriptor(); // initially streams descriptor
            Class localClass; // the class in the local JVM that this descriptor represents.

            // If found match, rename the class.
            if (resultClassDescriptor.getName().equals("com.miroren.twandroid.Alert")) {
                localClass = AlertV1.class;
                resultClassDescriptor = ObjectStreamClass.lookup(localClass);
            }
            return resultClassDescriptor;
        }
    }
}
