/*
 * Stores the auth token's key in shared preferences in encrypted form, as two Base64 strings
 * (ciphertext and IV), along with the token's creation time. The constructor first moves any
 * plaintext token under the old key into the encrypted entries and deletes the old key. get
 * decrypts the stored key back into an AuthToken, and clear removes all five keys.
 */
package com.miroren.twandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.miroren.twandroid.twapi.AuthToken;

import timber.log.Timber;

public class AuthTokenSharedPreferencesPersister {
    private static final String OLD_AUTH_TOKEN_KEY = "AuthToken";
    private static final String ENCRYPTED_AUTH_TOKEN_KEY = "EncryptedAuthToken";
    private static final String ENCRYPTED_AUTH_TOKEN_IV_KEY = "EncryptedAuthTokenIV";
    private static final String AUTH_LEVEL_KEY = "AuthLevel";
    private static final String AUTH_TIME_KEY = "AuthTokenTime";
    private Context context;

    public AuthTokenSharedPreferencesPersister(Context context) {
        this.context = context;
        migrateUnencryptedToken();
    }

    /**
     * saveToken already applies the encrypted entries; the second apply on the same editor commits
     * removal of the plaintext key.
     */
    private void migrateUnencryptedToken() {
        SharedPreferences preferences = SharedPreferencesPersister.getSharedPreferences(context);
        if (preferences.contains(OLD_AUTH_TOKEN_KEY)) {
            Timber.i("Migrating unencrypted AuthToken");
            String oldAuthToken = preferences.getString(OLD_AUTH_TOKEN_KEY, null);
            SharedPreferences.Editor editor = preferences.edit();
            saveToken(editor, oldAuthToken);
            editor.remove(OLD_AUTH_TOKEN_KEY);
            editor.apply();
        }
    }

    private void saveToken(SharedPreferences.Editor editor, String tokenKey) {
        EncryptionResult encryptedAuthTokenResult = new Encryptor().encrypt(tokenKey);

        // Ciphertext and IV are stored as separate Base64 strings, and get decodes both with the
        // same DEFAULT flag.
        byte[] encodedEncryptedToken = Base64.encode(encryptedAuthTokenResult.getEncryptedData(), Base64.DEFAULT);
        byte[] encodedTokenIv = Base64.encode(encryptedAuthTokenResult.getIv(), Base64.DEFAULT);
        editor.putString(ENCRYPTED_AUTH_TOKEN_KEY, new String(encodedEncryptedToken));
        editor.putString(ENCRYPTED_AUTH_TOKEN_IV_KEY, new String(encodedTokenIv));
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = SharedPreferencesPersister.getSharedPreferences(context).edit();
        editor.remove(OLD_AUTH_TOKEN_KEY);
        editor.remove(ENCRYPTED_AUTH_TOKEN_KEY);
        editor.remove(ENCRYPTED_AUTH_TOKEN_IV_KEY);
        editor.remove(AUTH_LEVEL_KEY);
        editor.remove(AUTH_TIME_KEY);
        editor.apply();
    }

    public AuthToken get() {
        SharedPreferences preferences = SharedPreferencesPersister.getSharedPreferences(context);
        // With no encrypted entry, such as after clear, no token exists and the result is null.
        if (!preferences.contains(ENCRYPTED_AUTH_TOKEN_KEY))
            return null;

        String encryptedAuthTokenString = preferences.getString(ENCRYPTED_AUTH_TOKEN_KEY, null);
        byte[] encryptedAuthTokenBytes = Base64.decode(encryptedAuthTokenString, Base64.DEFAULT);
        String encodedIv = preferences.getString(ENCRYPTED_AUTH_TOKEN_IV_KEY, null);
        byte[] ivBytes = Base64.decode(encodedIv, Base64.DEFAULT);
        String decryptedAuthToken = new Encryptor().decryptString(encryptedAuthTokenBytes, ivBytes);

        // A null decryption result is returned as null rather than as a token with a null key.
        if (decryptedAuthToken != null)
            return new AuthToken(decryptedAuthToken);
        else
            return null;
    }

    public void save(AuthToken authToken) {
        SharedPreferences preferences = SharedPreferencesPersister.getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // The token is re-encrypted on every save, and any leftover plaintext entry is removed in
        // the same edit.
        saveToken(editor, authToken.getKey());
        editor.putLong(AUTH_TIME_KEY, authToken.getCreateTime());
        editor.remove(OLD_AUTH_TOKEN_KEY);
        editor.apply();
    }
}
