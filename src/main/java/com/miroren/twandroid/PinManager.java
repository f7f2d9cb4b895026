/*
 * Keeps the PIN in SharedPreferences only in encrypted form, as Base64 strings of the ciphertext
 * and its IV, and checks a candidate by decrypting the stored value and comparing. Building a
 * manager first moves any plaintext PIN stored under the old key into the encrypted entries.
 */
package com.miroren.twandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import timber.log.Timber;

public class PinManager {

    private static final String OLD_PIN_KEY = "PIN";
    private static final String ENCRYPTED_PIN_KEY = "ENCRYPTED_PIN";
    private static final String ENCRYPTED_PIN_IV_KEY = "ENCRYPTED_PIN_IV";
    private SharedPreferences prefs;

    public PinManager(SharedPreferences prefs) {
        this.prefs = prefs;
        migrateUnencryptedPin();
    }

    private void migrateUnencryptedPin() {
        if (prefs.contains(OLD_PIN_KEY)) {
            Timber.i("Migrating unencrypted PIN");
            // setPin encrypts the old value and removes the old key in the same edit, so the
            // migration runs at most once.
            setPin(prefs.getString(OLD_PIN_KEY, null));
        }
    }

    public PinManager(Context context){
        this(context.getSharedPreferences("PinPrefs", 0));
    }

    public boolean checkPin(String pin) {
        if(pin == null){
            return false;
        }

        // Any failure while decoding or decrypting, including when no PIN is stored, gives false
        // rather than an exception.
        try {
            return pin.equals(new Encryptor().decryptString(
                    Base64.decode(prefs.getString(ENCRYPTED_PIN_KEY, null), Base64.DEFAULT),
                    Base64.decode(prefs.getString(ENCRYPTED_PIN_IV_KEY, null), Base64.DEFAULT)));
        } catch(Exception e){
            return false;
        }
    }

    public boolean hasPinSet() {
        // A plaintext PIN also counts, though the constructor has normally migrated it already.
        return prefs.contains(OLD_PIN_KEY) || prefs.contains(ENCRYPTED_PIN_KEY);
    }

    public void setPin(String pin) {
        EncryptionResult encryption = new Encryptor().encrypt(pin);
        SharedPreferences.Editor edit = prefs.edit();
        // Ciphertext and IV are both needed to decrypt, so they are written together in one edit.
        edit.putString(ENCRYPTED_PIN_KEY, Base64.encodeToString(encryption.getEncryptedData(), Base64.DEFAULT));
        edit.putString(ENCRYPTED_PIN_IV_KEY, Base64.encodeToString(encryption.getIv(), Base64.DEFAULT));
        edit.remove(OLD_PIN_KEY);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
    }

    /**
     * Removes old and new entries alike, after which hasPinSet returns false.
     */
    public void clearPin(){
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(OLD_PIN_KEY);
        edit.remove(ENCRYPTED_PIN_KEY);
        edit.remove(ENCRYPTED_PIN_IV_KEY);
        edit.apply();
    }
}
