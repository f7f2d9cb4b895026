/*
 * Provides RxJava 1 and coroutine helpers for subscribing with logged errors, retrying work after
 * the user re-authenticates, and reporting start and end progress. The allowReAuth variants run
 * the supplied work once. If it fails, errorCanBeRecoveredByAuthenticating decides whether the
 * error is an auth problem; if so, LocalAuthFragment authenticates and the work runs one more
 * time. A failure on that second run is passed on and not retried.
 */
package com.miroren.twandroid.rxUtils

import androidx.fragment.app.FragmentActivity
import com.miroren.twandroid.IProgressPublisher
import com.miroren.twandroid.activity.LocalAuthFragment
import com.miroren.twandroid.activity.StartApplicationActivity
import com.miroren.twandroid.requests.Progress
import com.miroren.twandroid.twapi.AuthTokenExpiredException
import com.miroren.twandroid.twapi.NoAuthTokenException
import retrofit2.HttpException
import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Errors are only logged through Timber with the given message, so the subscriber never sees an
 * unhandled error; completion is ignored.
 */
fun <T> Observable<T>.loggingSubscribe(errorMessage: String, successFunction: (T) -> Unit) = subscribe(
    { result -> successFunction(result) },
    { Timber.e(it, errorMessage) }
)

fun <T> Single<T>.loggingSubscribe(
    errorMessage: String,
    successFunction: (T) -> Unit
): Subscription = subscribeUsing(
    successFunction,
    { Timber.e(it, errorMessage) }
)

fun Completable.loggingSubscribe(
    errorMessage: String,
    successFunction: () -> Unit
): Subscription = subscribeUsing(
    successFunction,
    { Timber.e(it, errorMessage) }
)


/**
 * onComplete defaults to a no-op, so callers that don't care about completion can pass only two
 * lambdas.
 */
fun <T>Observable<T>.subscribeUsing (
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    onComplete: () -> Unit = {}
): Subscription = subscribe(
    { onNext(it) },
    { onError(it) },
    { onComplete() }
)

fun <T>Single<T>.subscribeUsing(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Subscription = subscribe(
    { onSuccess(it) },
    { onError(it) }
)

fun Completable.subscribeUsing(
    onSuccess: () -> Unit,
    onError: (Throwable) -> Unit
): Subscription = subscribe(
    { onSuccess() },
    { onError(it) }
)

/**
 * Blocks whichever thread emits the value, then passes the value through unchanged; for example, 3
 * becomes a 3000 ms sleep, computed as a Long because of 1000L.
 */
fun <T> Single<T>.addPretendDelaySeconds(secondsOfDelay: Int) =
    map {
        Thread.sleep(secondsOfDelay * 1000L)
        it
    }

/**
 * The subscription is not returned, so the caller cannot cancel the authentication prompt once it
 * starts.
 */
fun forceReAuth(activity: FragmentActivity, successFun: () -> Unit) {
    val supportFragmentManager = activity.supportFragmentManager
    LocalAuthFragment.getInstance(supportFragmentManager)
        .authenticateCompletable()
        .subscribeUsing(
            successFun,
            {
                // When authentication fails, the app restarts at StartApplicationActivity and this
                // activity is closed instead of continuing.
                activity.startActivity(StartApplicationActivity.newIntent(activity))
                activity.finish()
            }
        )
}

/**
 * getDataSingle is called at most twice, once for the first attempt and once after a successful
 * authentication, so it must build a fresh Single on each call.
 */
fun <T>allowReAuth(activity: FragmentActivity, getDataSingle: () -> Single<T>) =
    getDataSingle().onErrorResumeNext(attemptToReauth(
        LocalAuthFragment
            .getInstance(
                activity.supportFragmentManager
            ),
        getDataSingle
    ))

fun allowReAuth(activity: FragmentActivity, getDataCompletable: () -> Completable) =
    getDataCompletable().onErrorResumeNext(attemptToReauthCompletable(
        LocalAuthFragment
            .getInstance(
                activity.supportFragmentManager
            ),
        getDataCompletable
    ))

private fun attemptToReauthCompletable(
    localAuthFragment: LocalAuthFragment,
    continueFun: () -> Completable
): Func1<Throwable, Completable> {
    // subscribeOn(Schedulers.io()) applies to both branches, so the authenticate-then-retry chain
    // and the error re-emission are both subscribed on the io scheduler.
    return Func1<Throwable, Completable> { throwable ->
        (if (errorCanBeRecoveredByAuthenticating(throwable)) {
            localAuthFragment.authenticateCompletable().andThen(continueFun())
        } else {
            Completable.error(throwable)
        }).subscribeOn(Schedulers.io())
    }
}

private fun <T> attemptToReauth(
    localAuthFragment: LocalAuthFragment,
    continueFun: () -> Single<T>
): Func1<Throwable, Single<T>> {
    return Func1<Throwable, Single<T>> { throwable ->
        (if (errorCanBeRecoveredByAuthenticating(throwable)) {
            localAuthFragment.authenticateCompletable().andThen(continueFun())
        } else {
            Single.error(throwable)
        }).subscribeOn(Schedulers.io())
    }
}

fun Subscription.addTo(compositeSubscription: CompositeSubscription) {
    compositeSubscription.add(this)
}

/**
 * Only Exception is caught; other Throwables bypass re-authentication entirely.
 */
suspend fun <T>allowReAuthCo(activity: FragmentActivity, getData: suspend () -> T): T {
    try {
        return getData()
    } catch (e: Exception) {
        val localAuthFragment = LocalAuthFragment
            .getInstance(
                activity.supportFragmentManager
            )
        return attemptToReauthCo(e, localAuthFragment, getData)
    }
}

private suspend fun <T> attemptToReauthCo(
    error: Throwable,
    localAuthFragment: LocalAuthFragment,
    continueFun: suspend () -> T
): T {
    // Non-auth errors are rethrown unchanged, so callers see the original exception.
    if (!errorCanBeRecoveredByAuthenticating(error)) throw error
    // Waits for authentication to finish before running the work a second time.
    localAuthFragment.authenticateCompletable().await()
    return continueFun()
}

// Missing tokens and 401/403/408 responses can be retried after the user authenticates again
fun errorCanBeRecoveredByAuthenticating(error: Throwable) =
    when {
        // A missing token counts as recoverable whatever the cause; an expired token only with
        // 401, 403 or 408, so one carrying 500 returns false.
        error is NoAuthTokenException -> true
        (error is AuthTokenExpiredException) && (
            error.httpCode == 401
                || (error.httpCode == 403)
                || (error.httpCode == 408)
            ) -> true
        // Retrofit HTTP errors qualify by the same three codes; a 404 returns false.
        error is HttpException && (
            (error.code() == 401)
                || (error.code() == 403)
                || (error.code() == 408)
            ) -> true
        else -> false
    }

fun <T> Single<T>.wrapInPublisher(
    publisher: IProgressPublisher<Progress>,
    progressType: Progress.ProgressType
): Single<T> {
    // Publishes 0 when subscribed and 100 after success or error, so a failed request still closes
    // its progress display.
    return this.doOnSubscribe {
        publisher.publish(Progress(progressType, 0))
    }.doAfterTerminate {
        publisher.publish(Progress(progressType, 100))
    }
}
