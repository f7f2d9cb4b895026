/*
 * Tests the remembering and non-remembering site and permission repositories, and the
 * NetworkResponse results of a coroutine API call. Answers are enqueued on AppServer's mock server
 * in the order the calls will use them. await runs the main looper until a Single yields, and
 * requests drains the paths recorded since the last drain, so each count covers only the calls in
 * between. The helper counts the long-work callbacks a repository makes around a server call.
 */
package com.miroren.twandroid.twapi.framework

import com.miroren.twandroid.AppServer
import com.miroren.twandroid.DaggerHelper
import com.miroren.twandroid.DaggerTWComponent
import com.miroren.twandroid.TWApplication
import com.miroren.twandroid.TwapiModule
import com.miroren.twandroid.settle
import com.miroren.twandroid.twapi.GlobalPermission
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rx.Single

/** The site and permission repositories (one remembers, the other asks each time) and NetworkResponse calls. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesAndAdapterTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = AppServer.use()
        @AfterClass @JvmStatic fun stop() = AppServer.done()
        const val SITES = """{"Sites":[{"Site":{"ID":"0f8fad5b-d9cb-469f-a165-70867728950e","Name":"Fort A","Latitude":1,"Longitude":2}}]}"""
    }

    private val server = AppServer.server
    private lateinit var app: TWApplication
    /**
     * Counts the start and finish callbacks separately, so a test can see that each server fetch
     * was bracketed by both.
     */
    private val helper = object : RepoUiHelper {
        var started = 0
        var finished = 0
        override fun startingLongWork() { started++ }
        override fun finishedLongWork() { finished++ }
    }

    @Before fun setUp() {
        AppServer.reset()
        app = RuntimeEnvironment.getApplication() as TWApplication
    }

    /**
     * Waits until the subscriber has a value or an error; single() then throws if an error came
     * instead of a value.
     */
    private fun <T> Single<T>.await(): T = test().also { s -> settle { s.valueCount + s.onErrorEvents.size > 0 } }.onNextEvents.single()

    private fun body(json: String) = server.enqueue(MockResponse().setBody(json))

    /**
     * takeRequest with a zero wait returns null once the queue is empty, which ends the sequence;
     * the paths taken are gone for the next call.
     */
    private fun requests() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS)?.path }.toList()

    @Test
    fun siteListRepoRemembersAndNonRememberingAsksEachTime() {
        // Five answers: an empty list, then four copies of SITES.
        body("""{"Sites":[]}""")
        repeat(4) { body(SITES) }
        val repo = SiteListRepoImpl(app.authApi, app.appBehavior)
        assertTrue(repo.getSiteList(helper).await().isEmpty())
        // The empty first result was not kept: the second call asks again and gets Fort A, while
        // the third is answered from memory.
        assertEquals("Fort A", repo.getSiteList(helper).await().single().site.name)
        repo.getSiteList(helper).await()
        // Only the two calls that reached the server started and finished long work.
        assertEquals(2 to 2, helper.started to helper.finished)
        assertEquals(List(2) { "/V8/Auth/GetSitesForCreatingReports2?excludeNetworks=true" }, requests())
        // fetchLatestSiteListFromServer asks the server even with a list held.
        repo.fetchLatestSiteListFromServer().await()
        assertEquals(1, requests().size)

        val fresh = NonRememberingSiteListRepoImpl(app.authApi, app.appBehavior)
        // Each call on the non-remembering repo makes its own request, using the last two SITES
        // answers.
        repeat(2) { assertEquals(1, fresh.getSiteList().await().size) }
        assertEquals(2, requests().size)
    }

    @Test
    fun permissionsRepoRemembersEvenEmptyAndNonRememberingAsksEachTime() {
        body("""{"GlobalPermissions":[]}""")
        repeat(3) { body("""{"GlobalPermissions":["3"]}""") }
        val repo = GlobalPermissionsRepoImpl(app.authApi)
        // Unlike the site list, an empty permission list is kept, so the second call makes no
        // request.
        repeat(2) { assertTrue(repo.getPermissionsSingle(helper).await().isEmpty()) }
        assertEquals(1 to 1, helper.started to helper.finished)
        assertEquals(listOf("/V8/Auth/GetDevicePermissions"), requests())
        assertEquals(listOf(GlobalPermission.IssueAlerts), repo.fetchLatestPermissionsFromServer().await())
        val fresh = NonRememberingPermissionsRepoImpl(app.authApi)
        repeat(2) { assertEquals(listOf(GlobalPermission.IssueAlerts), fresh.getPermissionsSingle().await()) }
        // One request for the fetch and one for each non-remembering call.
        assertEquals(3, requests().size)
    }

    @Test
    fun networkResponseCarriesBodyErrorBodyOrFailure() {
        // Reads the generated component's private provider fields by reflection to get the app
        // graph's Gson and OkHttpClient, so the Twapi that TwapiModule builds here uses the app's
        // own.
        @Suppress("UNCHECKED_CAST")
        fun <T> graph(name: String) = (DaggerTWComponent::class.java.getDeclaredField(name)
            .apply { isAccessible = true }.get(DaggerHelper.getModule()) as Provider<T>).get()
        val api = TwapiModule().provideTwapi(graph("provideGsonProvider"), graph("provideOkHttpClientProvider"))
        body(SITES)
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"Class":"Validation","HttpStatusCode":400,"Message":"m",
            "ValidationFaults":[{"PropertyName":"Report Location","ErrorMessage":"Location must be within 5 miles"}]}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>"))
        runBlocking {
            val ok = api.getSitesForCreatingReportsCo() as NetworkResponse.Success
            assertEquals("Fort A", ok.getSuccessOrNull()!!.sites.single().site.name)
            val refused = api.getSitesForCreatingReportsCo() as NetworkResponse.ServerError
            assertEquals(400, refused.code)
            assertTrue(refused.body!!.isDistanceError())
            // An error body that cannot be parsed, here "<html>", leaves the ServerError body null
            // with code 500.
            assertEquals(NetworkResponse.ServerError(null, 500), api.getSitesForCreatingReportsCo())
            // From here every request is cut off at connection start, which must come back as a
            // NetworkError value rather than a thrown exception.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
            }
            val down = api.getSitesForCreatingReportsCo()
            assertTrue(down is NetworkResponse.NetworkError)
            assertNull(down.getSuccessOrNull())
        }
    }
}
