/*
 * Starts the app: builds the production object graph, injects itself, then sets up crash
 * reporting, logging, location reporting, the image loader and the push key, in that order.
 */
package com.miroren.twandroid

import android.app.Application
import com.miroren.twandroid.twapi.TWAuthApi
import com.miroren.twandroid.utils.ICrashReporting
import com.miroren.twandroid.utils.ILocationReporting
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import javax.inject.Inject
import timber.log.Timber

/**
 * Builds the object graph before any activity starts, so every screen can inject itself.
 */
class TWApplication : Application() {
    @Inject lateinit var imageDownloader: MiroRenImageDownloader
    @Inject lateinit var session: ITWGlobals
    @Inject lateinit var authApi: TWAuthApi
    @Inject lateinit var crashReporting: ICrashReporting
    @Inject lateinit var locationReporting: ILocationReporting
    @Inject lateinit var appBehavior: AppBehaviorDetails

    override fun onCreate() {
        super.onCreate()
        // Every injected field is lateinit, so none of them may be touched before the inject call
        // below returns.
        DaggerHelper.initProductionModules(this)
        DaggerHelper.getModule().inject(this)

        crashReporting.setup()
        // Timber drops log calls while no tree is planted, so logs written earlier in startup are
        // lost.
        Timber.plant(crashReporting.getTree())
        locationReporting.start()

        // Images from the server are fetched through the app's downloader, which adds the auth
        // token.
        ImageLoader.getInstance().init(
            ImageLoaderConfiguration.Builder(this)
                .imageDownloader(imageDownloader)
                .build()
        )

        appBehavior.updatePushKey(this)
    }
}
