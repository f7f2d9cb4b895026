package com.miroren.twandroid.activity

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.ProgressDialogSubscriber
import com.miroren.twandroid.rxUtils.allowReAuth
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func0
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Helper class to manage the use of PersistentNetworkingFragment
 */
class PersistentFragmentHelper<Result> {

    /**
     * Set by addPersistentFragment; calling getRequestInProgressObserver, startRequest or
     * subscribeProgressDialog before that throws an uninitialized-property error.
     */
    private lateinit var fragment: PersistentNetworkingFragment<Result>
    private var networkTaskSubscription: Subscription? = null
    private var progressDialogSubscription: Subscription? = null
    /**
     * Kept so startRequest can route results to the callbacks given in the latest
     * addPersistentFragment call.
     */
    private var success: Action1<Result>? = null
    private var failure: Action1<Throwable>? = null

    companion object {
        private const val PERSISTENT_FRAGMENT = "PERSISTENT_FRAGMENT"
    }

    /**
     * Adds a persistent fragment to the specified class with the default tag name.
     */
    fun addPersistentFragment(
            activity: Activity,
            success: Action1<Result>,
            failure: Action1<Throwable>
    ): PersistentNetworkingFragment<Result> {
        return addPersistentFragment(PERSISTENT_FRAGMENT, activity, success, failure)
    }

    /**
     * Adds a persistent fragment to the specified activity with the specified tag name.
     */
    fun addPersistentFragment(
            fragmentManagerTag: String,
            activity: Activity,
            success: Action1<Result>,
            failure: Action1<Throwable>
    ): PersistentNetworkingFragment<Result> {
        this.success = success
        this.failure = failure
        val manager = activity.fragmentManager
        // Finding an existing fragment under this tag means it was retained across activity
        // re-creation, and it may still hold a running task.
        var networkingFragment = manager.findFragmentByTag(fragmentManagerTag) as? PersistentNetworkingFragment<Result>?

        // If we didn't find the persistent fragment, we need to set it up now.
        if (networkingFragment == null) {
            networkingFragment = PersistentNetworkingFragment()

            // Add the fragment
            fragment = networkingFragment

            // Tell the FragmentManager to retain the instance across Activity
            // re-creations.
            fragment.setRetainInstance(true)

            val transaction = manager.beginTransaction()
            transaction.add(fragment, fragmentManagerTag).commit()

        }

        // A task observer on a retained fragment means a request was started before re-creation;
        // resubscribing delivers its result to the new callbacks.
        val retrievedNetworkTask = networkingFragment.networkTaskObserver
        if (retrievedNetworkTask != null) {
            Timber.d("Subscribing to network task when restoring fragment")
            networkTaskSubscription = retrievedNetworkTask.subscribe(success, failure)
        }

        fragment = networkingFragment

        return fragment
    }

    fun getRequestInProgressObserver(): Observable<Boolean> {
        return fragment.requestInProgressObserver
    }

    /**
     * Unsubscribes from the network request. This does NOT cancel the task, it just unsubscribes.
     */
    fun unsubscribeFromTask() {
        Timber.d("Unsubscribing from network task")
        networkTaskSubscription?.unsubscribe()
        progressDialogSubscription?.unsubscribe()
    }

    /**
     * Starts the request represented by the Func0, passes the result to success/failure callbacks
     * passed in from the addPersistentFragment call. Note that these callbacks will be called even
     * when the Activity is restored (unlike normal mechanisms) so should be attached to a
     * persistent Activity.
     */
    fun startRequest(
            activity: FragmentActivity,
            request: Func0<Single<Result>>
    ) {
        // The request runs on the io scheduler, and results come back on the main thread so the
        // callbacks can touch views. allowReAuth wraps the call so it can re-authenticate through
        // the activity.
        networkTaskSubscription = allowReAuth<Result>(activity) { fragment.startRequest(request) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, failure)
    }

    fun subscribeProgressDialog(context: Context?, title: String?) {
        // Both arguments are force-unwrapped, so a null context or title throws here.
        progressDialogSubscription?.unsubscribe()
        progressDialogSubscription = getRequestInProgressObserver().subscribe(ProgressDialogSubscriber(context!!, title!!))
    }

}
