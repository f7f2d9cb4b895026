/*
 * Encrypts and decrypts with an AES-256/GCM key stored under one fixed alias in the Android
 * keystore, and creates that key on first use. Callers get a cipher from the companion: either the
 * encryption cipher, or a decryption cipher rebuilt from a stored IV. They then pass it to encrypt
 * or decrypt on an instance. Encryption returns the ciphertext together with the IV the cipher
 * chose, and both must be kept to decrypt later. deleteKey removes the alias, so the next cipher
 * request generates a new key and earlier ciphertext no longer decrypts.
 */
package com.miroren.twandroid

import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts values with an AES/GCM key kept in Android's keystore.
 */
class BiometricRequiredEncryptor {
    companion object {
        private const val ENTRY_NAME = "MiroRenPasswordKey"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"

        fun getDecryptionCipher(iv: ByteArray): Cipher {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // 128 is the authentication tag length in bits.
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), spec)
            return cipher
        }

        val encryptionCipher: Cipher
            get() {
                val cipher = Cipher.getInstance(TRANSFORMATION)
                // No IV is given, so the cipher picks its own; encrypt reads it back after
                // doFinal.
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
                return cipher
            }

        fun deleteKey() {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            keyStore.load(null)
            keyStore.deleteEntry(ENTRY_NAME)
        }

        internal fun getOrCreateKey(alias: String = ENTRY_NAME): SecretKey {
            val ks = KeyStore.getInstance(ANDROID_KEY_STORE)
            ks.load(null)
            // A missing alias gives null, which leads to a new key being generated.
            val entry = ks.getEntry(alias, null)
            return if (entry == null) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
                keyGenerator.init(256)
                val key = keyGenerator.generateKey()
                // Stores the generated key with the GCM and no-padding limits, then reads it back
                // so the keystore entry is returned rather than the in-memory key.
                ks.setEntry(alias, KeyStore.SecretKeyEntry(key), protectionParameter)
                val createdEntry = ks.getEntry(alias, null)
                ((createdEntry as KeyStore.SecretKeyEntry)).secretKey
            } else if (entry is KeyStore.SecretKeyEntry) {
                entry.secretKey
            } else {
                // An alias that holds something other than a secret key is rejected rather than
                // overwritten.
                throw RuntimeException("Unexpected entry in keystore")
            }
        }

        private val protectionParameter: KeyStore.ProtectionParameter
            get() {
                val builder = KeyProtection.Builder(KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                return builder.build()
            }
    }

    fun encrypt(cipher: Cipher, data: String): EncryptionResult {
        return encrypt(cipher, data.toByteArray())
    }

    fun encrypt(cipher: Cipher, plaintext: ByteArray): EncryptionResult {
        val encryptedData = cipher.doFinal(plaintext)
        // Store this IV with the ciphertext, because getDecryptionCipher needs it.
        val iv = cipher.iv
        return EncryptionResult(encryptedData, iv)
    }

    @Suppress("unused")
    fun decryptString(cipher: Cipher, encryptedData: ByteArray): String? {
        val decrypt = decrypt(cipher, encryptedData)
        return if (decrypt == null) null else String(decrypt)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun decrypt(cipher: Cipher, encryptedText: ByteArray): ByteArray? {
        // With GCM, a wrong key, a wrong IV or altered ciphertext makes doFinal throw instead of
        // returning null.
        return cipher.doFinal(encryptedText)
    }
}
