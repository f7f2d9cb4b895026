/*
 * Holds GCM ciphertext together with its IV; decryption needs both.
 */
package com.miroren.twandroid

data class EncryptionResult (val encryptedData: ByteArray, val iv: ByteArray) {
    /**
     * Compares array contents, because data-class defaults would compare array references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EncryptionResult

        if (!encryptedData.contentEquals(other.encryptedData)) return false
        if (!iv.contentEquals(other.iv)) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same contents that equals compares, so equal results hash equally.
        return encryptedData.contentHashCode() * 31 + iv.contentHashCode()
    }
}
