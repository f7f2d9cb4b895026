/*
 * Plugs into Universal Image Loader's network path: the base class opens each HttpURLConnection,
 * and this subclass adds the held auth token as the miroren_authtoken header before returning it.
 */
package com.miroren.twandroid

import android.content.Context
import com.miroren.twandroid.auth.AuthTokenHolder
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Image downloader for the image loader that sends the held auth token with every network
 * request, so attachments can be fetched from the server.
 */
class MiroRenImageDownloader(
    context: Context,
    private val authTokenHolder: AuthTokenHolder
) : BaseImageDownloader(context) {

    @Throws(IOException::class)
    override fun createConnection(url: String?, extra: Any?): HttpURLConnection {
        // The header is added here, before the connection is handed back, because request
        // properties can only be set before the connection is opened.
        val connection = super.createConnection(url, extra)
        // Read on each connection, so the current token is sent; with none held the request goes
        // out without it.
        authTokenHolder.getAuthToken()?.let { connection.setRequestProperty("miroren_authtoken", it.key) }
        return connection
    }
}
