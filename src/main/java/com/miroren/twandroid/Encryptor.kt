/*
 * Turns a string into AES/GCM ciphertext plus IV, and back again, with the key
 * BiometricRequiredEncryptor.getOrCreateKey returns for this class's alias; a stored value reads
 * back only while that key exists.
 */
package com.miroren.twandroid

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import timber.log.Timber

/**
 * Encrypts small values such as the PIN and the auth token with an AES/GCM key kept in Android's
 * keystore. Unlike BiometricRequiredEncryptor it builds its own ciphers, and its key lives under a
 * separate alias, so deleting the biometric key leaves these values readable.
 */
class Encryptor {
    companion object {
        private const val ENTRY_NAME = "MiroRenDataKey"
        /**
         * GCM works without padding, so the ciphertext is the input length plus the authentication
         * tag.
         */
        private const val TRANSFORMATION = "AES/GCM/NoPadding"

        /**
         * The key is created lazily on first use and reused afterwards under this class's alias.
         */
        private fun getOrCreateKey(): SecretKey = BiometricRequiredEncryptor.getOrCreateKey(ENTRY_NAME)
    }

    /**
     * Each call uses a fresh provider-chosen IV, returned with the ciphertext; keep the two
     * together. Uses the platform default charset, as decryptString does.
     */
    fun encrypt(data: String): EncryptionResult {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val encryptedData = cipher.doFinal(data.toByteArray())
        return EncryptionResult(encryptedData, cipher.iv)
    }

    /**
     * Returns null when the data can't be decrypted, e.g. a wrong IV, altered data or a lost key.
     */
    fun decryptString(encryptedData: ByteArray, iv: ByteArray): String? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The 128-bit tag length must match the tag that encrypt produced, or doFinal throws
            // and null is returned.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(128, iv))
            String(cipher.doFinal(encryptedData))
        } catch (e: Exception) {
            // Every failure, keystore errors included, is logged at warn level and turned into
            // null, so callers never see an exception from here.
            Timber.w(e, "Couldn't decrypt value")
            null
        }
    }
}
