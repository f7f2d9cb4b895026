/*
 * Holds shared scaffolding for the Robolectric tests that run the real app. It provides a keystore
 * provider for the app's encryption, a looper pump for waiting on background work, and helpers
 * that launch the app and follow the activities it starts. Order matters: AppTest's @BeforeClass
 * installs the provider and sets the server URL, then Robolectric builds the application, then
 * each test instance gets its server field. settle is the waiting primitive, and nextStartedIntent
 * and followStarts both loop on it.
 */
package com.miroren.twandroid

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.SecretKey
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import org.robolectric.Shadows.shadowOf
import twserver.TwServer

/**
 * Robolectric has no "AndroidKeyStore": this provider keeps the app's secret keys in memory by
 * alias, as the device's keystore would.
 */
class InMemoryAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    init {
        // Maps the KeyStore type name to the Spi class, so that KeyStore.getInstance for this type
        // instantiates Spi reflectively.
        put("KeyStore.AndroidKeyStore", Spi::class.java.name)
    }

    /**
     * Holds secret keys only. Certificates are never present, and passwords and protection
     * parameters are ignored.
     */
    class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
            // A non-secret entry fails here with ClassCastException.
            keys[alias] = (entry as KeyStore.SecretKeyEntry).secretKey
        }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any stored alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases first, so removing keys while enumerating does not disturb the
         * enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written out or read in; the keys exist only in the companion map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    companion object {
        /**
         * Shared by every Spi instance and never cleared, so keys created in one test remain for
         * later tests in the same JVM.
         */
        private val keys = HashMap<String, SecretKey>()

        fun install() {
            // Adds the provider at the lowest preference, and only when none of that name exists,
            // so repeated calls change nothing.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(InMemoryAndroidKeyStore())
        }
    }
}

/** Runs the main looper, letting background work (network calls) come back, until done() or the time is up. */
fun settle(millis: Long = 5000, done: () -> Boolean = { false }) {
    // The deadline is wall-clock time. With the default done, the loop always runs for the full
    // time.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        // Runs everything posted to the main looper so far, including callbacks that network
        // threads have posted.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Gives background threads a moment to progress before the next pass.
        Thread.sleep(10)
    }
}

/**
 * Base of the tests that run the app against the server stand-in (stubs/server). Robolectric
 * creates the application, and with it the app's HTTP clients, after @BeforeClass but before a
 * test's rules and @Before: so the server starts listening there and twandroid.serverUrl points the
 * app at it. Each test gets its own server state in [server].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server: TwServer = TwServer().serve()

    companion object {
        @BeforeClass @JvmStatic
        fun listen() {
            InMemoryAndroidKeyStore.install()
            // The URL returned by TwServer.listen is what the app's clients are built against,
            // because the application does not exist yet at this point.
            System.setProperty("twandroid.serverUrl", TwServer.listen())
        }
    }
}

/**
 * Starts the app as Android does: the activity that the manifest names for MAIN/LAUNCHER, resolved
 * through the PackageManager, created and resumed.
 */
fun launchApp(): Activity {
    val context = RuntimeEnvironment.getApplication()
    val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
    // single fails unless exactly one launcher activity in this package matches.
    val info = context.packageManager.queryIntentActivities(main, 0).single().activityInfo
    // Naming the class makes the intent explicit, which start needs because it loads the activity
    // class from the component.
    return start(main.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Creates, starts and resumes the activity that the intent names. */
@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup().get()

/** The next activity intent the app starts within the time (running the main looper meanwhile), or null. */
fun nextStartedIntent(millis: Long = 5000): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var next: Intent? = null
    // Reading nextStartedActivity consumes it, so a later call sees only activities started after
    // this one.
    settle(millis) { next = app.nextStartedActivity; next != null }
    return next
}

/**
 * Follows the activities the app starts, as Android would: each next one of the app's own is
 * created from its intent, until none comes within the time. Returns the last one reached.
 */
fun followStarts(from: Activity, millis: Long = 3000): Activity {
    var at = from
    while (true) {
        // The chase ends on an implicit intent, such as a store link, because it has no component,
        // and it also ends when nothing starts within the time.
        val next = nextStartedIntent(millis)?.takeIf { it.component != null } ?: return at
        // Earlier activities are not finished or paused; each step only creates the next one.
        at = start(next)
    }
}

/**
 * A MockWebServer that the app's own clients reach: use() (in @BeforeClass) names it in
 * twandroid.serverUrl before each test's application builds its graph; done() (in @AfterClass) clears it.
 */
object AppServer {
    /**
     * Started when the object is first used, then shared by every class in the JVM.
     */
    val server = MockWebServer().apply { start() }

    /**
     * let { } turns the returned previous value into Unit.
     */
    fun use() = System.setProperty("twandroid.serverUrl", server.url("/").toString()).let { }

    fun done() = System.clearProperty("twandroid.serverUrl").let { }

    /** Forgets the queued answers and the requests recorded so far. */
    fun reset() {
        server.dispatcher = QueueDispatcher()
        // Drains recorded requests with a zero timeout, so the loop stops as soon as none are
        // left.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
    }
}
