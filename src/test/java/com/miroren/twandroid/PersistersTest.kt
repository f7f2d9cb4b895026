/*
 * Exercises the storage classes directly on Robolectric's application, with no server and no
 * screens. Each test writes raw values into shared preferences or the files directory, as old or
 * damaged storage would hold them, then checks what the classes read back. The in-memory keystore
 * is installed before every test so the encrypting classes can create and find their keys.
 */
package com.miroren.twandroid

import com.miroren.twandroid.auth.UserAuthType
import com.miroren.twandroid.report.UserInfo
import com.miroren.twandroid.persisters.UserAccountSettingsPersisterImpl
import com.miroren.twandroid.twapi.AuthToken
import com.miroren.twandroid.twapi.UnitSystem
import java.io.File
import org.apache.commons.lang3.SerializationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the app keeps between runs: the PIN, token and password encrypted, and the account settings. */
@RunWith(RobolectricTestRunner::class)
class PersistersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The raw preferences that the token storage and the account settings write to, read directly
     * to see what is actually stored.
     */
    private val prefs = SharedPreferencesPersister.getSharedPreferences(app)

    /**
     * Has an effect only once per JVM, because install does nothing when a provider of that name
     * is already registered.
     */
    @Before fun keyStore() = InMemoryAndroidKeyStore.install()

    @Test
    fun pinIsMigratedEncryptedAndChecked() {
        val pinPrefs = app.getSharedPreferences("PinPrefs", 0)
        // A plaintext PIN under the key PIN. The next assertion expects PinManager's constructor
        // to replace it, leaving only the encrypted value and its IV.
        pinPrefs.edit().putString("PIN", "1234").commit()
        val pins = PinManager(app)
        assertEquals(setOf("ENCRYPTED_PIN", "ENCRYPTED_PIN_IV"), pinPrefs.all.keys)
        assertTrue(pins.checkPin("1234"))
        assertFalse(pins.checkPin("4321"))
        // A null PIN must simply fail the check rather than throw.
        assertFalse(pins.checkPin(null))
        pins.setPin("9999")
        // A new PinManager reads from storage, which shows that setPin persisted the value instead
        // of only holding it in memory.
        assertTrue(PinManager(app).checkPin("9999"))
        pins.clearPin()
        assertFalse(pins.hasPinSet())
        assertFalse(pins.checkPin("9999"))
    }

    @Test
    fun authTokenIsMigratedEncryptedAndUnreadableWhenAltered() {
        prefs.edit().putString("AuthToken", "plain").commit()
        // The first get does the migration: it returns the plaintext key and removes the old
        // entry.
        assertEquals("plain", AuthTokenSharedPreferencesPersister(app).get().key)
        assertFalse(prefs.contains("AuthToken"))
        val persister = AuthTokenSharedPreferencesPersister(app)
        persister.save(AuthToken("tok"))
        // The stored ciphertext must not contain the token text.
        assertFalse(prefs.getString("EncryptedAuthToken", "")!!.contains("tok"))
        assertEquals("tok", persister.get().key)
        // Replacing the stored IV with a different value makes decryption fail, and get is
        // expected to return null rather than throw.
        prefs.edit().putString("EncryptedAuthTokenIV", "AAAAAAAAAAAAAAAA").commit()
        assertNull(persister.get())
        persister.clear()
        assertNull(persister.get())
    }

    @Test
    fun passwordRoundTripsThroughTheBiometricKeyUntilCleared() {
        val passwords = PasswordSharedPreferencesPersister(app)
        // No decryption cipher exists before anything has been saved.
        assertNull(passwords.getDecryptionCipher())
        passwords.save(passwords.getEncryptionCipher(), "secret", LocalAuthType.Biometric)
        assertEquals("secret", passwords[passwords.getDecryptionCipher()!!])
        // Saving without asking for local auth must still be readable through the same decryption
        // cipher, and the stored auth type must stay Biometric.
        passwords.savePasswordWithoutRequestingLocalAuth("fresh")
        assertEquals("fresh", passwords[passwords.getDecryptionCipher()!!])
        assertEquals(LocalAuthType.Biometric, PasswordSharedPreferencesPersister.getLocalAuthType(app))
        passwords.clear()
        assertNull(passwords.getDecryptionCipher())
        // clear resets the auth type to None as well as removing the key.
        assertEquals(LocalAuthType.None, PasswordSharedPreferencesPersister.getLocalAuthType(app))
    }

    @Test
    fun truncatedSavedFilesGiveAFreshUserInfoAndAlert() {
        // Keeping only the first 20 bytes of a serialized UserInfo leaves a stream that cannot be
        // deserialized. get is expected to answer with a new UserInfo whose name is empty.
        File(app.filesDir, "savedUserInfo.bin").writeBytes(SerializationUtils.serialize(UserInfo().apply { name = "Pat" }).copyOf(20))
        assertEquals("", UserInfoPersister(app).get().name)
        // JSON cut off in the middle of a string, written to the alert file.
        File(app.filesDir, "savedAlert2.json").writeText("{\"subject\": \"Gate")
        assertEquals("", AlertPersister(app).get().subject)
    }

    @Test
    fun accountSettingsPersistAndClearKeepsTheLocationAnswer() {
        val settings = UserAccountSettingsPersisterImpl(app)
        // These are the defaults before anything is stored.
        assertEquals(UserAuthType.Grandfathered to UnitSystem.Imperial, settings.userType to settings.unitSystem)
        assertNull(settings.hasDeniedBackgroundLocation)
        // The key taken while userType is still the default, compared below with the key for an
        // express user.
        val regularKey = settings.appKey()
        settings.apply { deviceId = "dev"; username = "ann"; userType = UserAuthType.Express; unitSystem = UnitSystem.Metric; hasDeniedBackgroundLocation = false }

        val again = UserAccountSettingsPersisterImpl(app)
        assertEquals(listOf("dev", "ann", UserAuthType.Express, UnitSystem.Metric, false),
            listOf(again.deviceId, again.username, again.userType, again.unitSystem, again.hasDeniedBackgroundLocation))
        assertTrue(again.isExpressUser)
        // appKey depends on the user type, so an express user gets a different key.
        assertNotEquals(regularKey, again.appKey())
        again.deviceId = null
        // Setting deviceId to null removes the entry instead of storing a null.
        assertFalse(prefs.contains("DeviceID"))
        again.clear()
        // The first instance sees the cleared values, so the settings are read from storage on
        // each access. hasDeniedBackgroundLocation keeps the false set earlier instead of going
        // back to null.
        assertEquals(listOf(null, UserAuthType.Grandfathered, UnitSystem.Imperial, false),
            listOf(settings.username, settings.userType, settings.unitSystem, settings.hasDeniedBackgroundLocation))
        // After clear, the key again matches the one taken before any settings were saved.
        assertEquals(regularKey, settings.appKey())
    }
}
