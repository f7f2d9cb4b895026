/*
 * Runs one network task off the main thread and holds its cached result and a busy flag, so later
 * callers can reattach to the same request through getNetworkTaskObserver and watch
 * getRequestInProgressObserver.
 */
package com.miroren.twandroid.activity;

import android.app.Fragment;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class PersistentNetworkingFragment<ResultType> extends Fragment {
	private Single<ResultType> networkTaskObserver;
	/**
	 * Starts at false, and as a BehaviorSubject it replays the latest flag to each new subscriber.
	 */
	private final BehaviorSubject<Boolean> requestInProgressSubject = BehaviorSubject.create(false);
	private final Observable<Boolean> progressObservable = requestInProgressSubject.asObservable();

	public PersistentNetworkingFragment() {
		Timber.d("Creating PersistentNetworkingFragment");
	}

	@Override
	protected void finalize() throws Throwable {
        super.finalize();
		Timber.d("Finalizing");
	}

	private void requestFinished() {
		Timber.d("Setting progress to false");
		requestInProgressSubject.onNext(false);
		// Clearing the reference makes getNetworkTaskObserver return null once the task has ended,
		// as it does before any request.
		networkTaskObserver = null;
	}

	public Single<ResultType> startRequest(Func0<Single<ResultType>> networkTask) {
		requestInProgressSubject.onNext(true);
		// cache() makes all subscribers share one run of the task and replays its outcome;
		// doAfterTerminate, placed after observeOn, resets progress on the main thread after
		// success or error.
		Single<ResultType> observable = networkTask.call().subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.doAfterTerminate(this::requestFinished)
				.toObservable().cache().toSingle();
		networkTaskObserver = observable;
		return observable;
	}

	public Observable<Boolean> getRequestInProgressObserver() {
		return progressObservable;
	}

	public Single<ResultType> getNetworkTaskObserver() {
		return networkTaskObserver;
	}
}
