/*
 * Keeps one password in the app's shared preferences, encrypted with a cipher from
 * BiometricRequiredEncryptor and stored as Base64 ciphertext and Base64 IV, along with the ordinal
 * of a LocalAuthType. Callers must fetch a cipher before each operation: getEncryptionCipher
 * before save, and getDecryptionCipher before get. The decryption cipher is built from the IV
 * written at save time, so it returns null until something has been saved. clear removes all three
 * entries and deletes the key. The companion reads and writes the auth type on its own and picks
 * Biometric or Pin from the fingerprint hardware.
 */
package com.miroren.twandroid

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.crypto.Cipher

class PasswordSharedPreferencesPersister(private val context: Context) {
    private val _encryptor: BiometricRequiredEncryptor = BiometricRequiredEncryptor()

    private fun savePassword(cipher: Cipher,
                             editor: SharedPreferences.Editor,
                             password: String,
                             localAuthType: LocalAuthType) {

        // encrypt returns the ciphertext and the IV it used. The IV is kept because the cipher
        // needs it again to decrypt.
        val (encryptedPassword, encryptionIv) = _encryptor.encrypt(cipher, password)

        // The type is stored by ordinal, so reordering LocalAuthType would change what earlier
        // saved values mean.
        editor.putInt(PASSWORD_LOCAL_AUTH_KEY, localAuthType.ordinal)
        editor.putString(ENCRYPTED_PASSWORD_KEY, Base64.encodeToString(encryptedPassword, Base64.DEFAULT))
        editor.putString(ENCRYPTED_PASSWORD_IV_KEY, Base64.encodeToString(encryptionIv, Base64.DEFAULT))
        editor.apply()
    }

    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun clear() {

        val sharedPreferences = SharedPreferencesPersister.getSharedPreferences(context)
        val editor = sharedPreferences.edit()

        editor.remove(PASSWORD_LOCAL_AUTH_KEY)
        editor.remove(ENCRYPTED_PASSWORD_KEY)
        editor.remove(ENCRYPTED_PASSWORD_IV_KEY)
        editor.apply()

        // The key is deleted after the preference entries are removed. A later save then encrypts
        // under whatever key encryptionCipher supplies.
        BiometricRequiredEncryptor.deleteKey()
    }

    operator fun get(cipher: Cipher): String? {

        val sharedPreferences = SharedPreferencesPersister.getSharedPreferences(context)

        // A missing ciphertext means nothing has been saved, so the method returns null before it
        // decodes anything.
        if (!sharedPreferences.contains(ENCRYPTED_PASSWORD_KEY)) {
            return null
        }

        val encodedEncryptedPassword = sharedPreferences.getString(ENCRYPTED_PASSWORD_KEY, null)
        val encryptedPassword = Base64.decode(encodedEncryptedPassword, Base64.DEFAULT)

        // The cipher must come from getDecryptionCipher, which was set up with the IV stored next
        // to this ciphertext.
        return _encryptor.decryptString(cipher, encryptedPassword)
    }

    fun getDecryptionCipher(): Cipher? {

        val sharedPreferences = SharedPreferencesPersister.getSharedPreferences(context)

        // Without a stored IV no decryption cipher can be built. Callers can take null here to
        // mean that no password is saved.
        if (!sharedPreferences.contains(ENCRYPTED_PASSWORD_IV_KEY)) {
            return null
        }

        val encryptedPasswordIv = Base64.decode(sharedPreferences.getString(ENCRYPTED_PASSWORD_IV_KEY, null), Base64.DEFAULT)

        return BiometricRequiredEncryptor.getDecryptionCipher(encryptedPasswordIv)
    }

    fun getEncryptionCipher(): Cipher {
        return BiometricRequiredEncryptor.encryptionCipher
    }

    /**
     * Encrypts the password with the given cipher and stores it together with the local auth type.
     */
    fun save(cipher: Cipher,
             password: String,
             localAuthType: LocalAuthType) {

        val sharedPreferences = SharedPreferencesPersister.getSharedPreferences(context)
        val editor = sharedPreferences.edit()

        savePassword(cipher, editor, password, localAuthType)

        editor.apply()
    }

    /**
     * Stores the password with the currently saved local auth type, without prompting for
     * local authorization (e.g., biometrics).
     */
    fun savePasswordWithoutRequestingLocalAuth(password: String) {
        // The stored auth type is reused, so re-saving the password leaves the user's earlier
        // choice in place.
        val localAuthType = getLocalAuthType(context)

        save(getEncryptionCipher(), password, localAuthType)
    }

    companion object {
        private const val PASSWORD_LOCAL_AUTH_KEY = "PasswordLocalAuth"
        private const val ENCRYPTED_PASSWORD_KEY = "EncryptedPassword"
        private const val ENCRYPTED_PASSWORD_IV_KEY = "EncryptedPasswordIV"

        const val ERROR_TOO_MANY_ATTEMPTS = 7    /* Too many attempts. Try again later. */
        const val ERROR_TOO_MANY_ATTEMPTS_AND_LOCK = 9    /* Too many attempts. Fingerprint sensor disabled. */

        @JvmStatic
        fun getLocalAuthType(context: Context) : LocalAuthType {
            val sharedPreferences = SharedPreferencesPersister.getSharedPreferences(context)
            val vals = LocalAuthType.values()
            // A missing entry gives 0, the first LocalAuthType. A stored ordinal past the end of
            // the enum falls back to None: with 3 values, a stored 5 gives None.
            return sharedPreferences.getInt(PASSWORD_LOCAL_AUTH_KEY, 0)
                .let { localAuthInt -> if (vals.size > localAuthInt) vals[localAuthInt] else LocalAuthType.None }
        }

        fun setLocalAuthType(context: Context, authType: LocalAuthType) {
            SharedPreferencesPersister.getSharedPreferences(context).edit()
                .putInt(PASSWORD_LOCAL_AUTH_KEY, authType.ordinal).apply()
        }

        fun getProspectiveLocalAuthenticationType(context: Context) : ProspectiveLocalAuthType {
            val fingerPrintMgrCompat = FingerprintManagerCompat.from(context)
            // Biometric is chosen only if a sensor is detected and at least one fingerprint is
            // enrolled. A device with a sensor but no enrolled fingerprints gets Pin.
            return if (fingerPrintMgrCompat.isHardwareDetected &&
                    fingerPrintMgrCompat.hasEnrolledFingerprints()) ProspectiveLocalAuthType.Biometric
                else ProspectiveLocalAuthType.Pin
        }
    }


}
