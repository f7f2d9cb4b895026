/*
 * Implements ITWGlobals for tests around an ActivityReport passed to the constructor. Its answers
 * are fixed and do nothing: getServerAppConfigSingle fails with NotImplementedError, getAlert
 * gives a fresh empty Alert, the token, location and user info getters return null, and the
 * mutators do nothing.
 */
package com.miroren.twandroid.test;

import android.location.Location;

import com.miroren.twandroid.Alert;
import com.miroren.twandroid.ITWGlobals;
import com.miroren.twandroid.SessionStarterResult;
import com.miroren.twandroid.config.ServerAppConfiguration;
import com.miroren.twandroid.report.ActivityReport;
import com.miroren.twandroid.report.UserInfo;
import com.miroren.twandroid.twapi.AuthToken;

import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.NotImplementedError;
import kotlin.Pair;

import rx.Single;

public class MockSession implements ITWGlobals {

	private ActivityReport report;

	public MockSession(ActivityReport report) {
		this.report = report;
	}

	@Override
	public Single<ServerAppConfiguration> getServerAppConfigSingle() {
		// The Single fails, so subscribers get an error instead of a configuration.
		return Single.error(new NotImplementedError());
	}

	@Override
	public Alert getAlert() {
		// A new Alert is built on every call, so changes to one are not seen by later calls.
		return new Alert();
	}

	@Override
	public void deleteAlert() {

	}

	@Override
	public Single<AuthToken> getFullAuthTokenAndHandleErrors(IPasswordPrompter passwordPrompter, String password,
			String error) {
		// Returns null rather than a Single, so callers that subscribe to the result will hit a
		// NullPointerException.
		return null;
	}

	@Override
	public Location getLastBestLocation() {
		return null;
	}

	@Override
	public UserInfo getUserInfo() {
		return null;
	}

	@Override
	public void invalidateAuthToken() {

	}

	@Override
	public Single<Pair<AuthToken, String>> reauthenticate(IPasswordPrompter passwordPrompter) {
		return null;
	}

	@Override
	public Single<AuthToken> reauthenticate(String error, String password) {
		return null;
	}

	/**
	 * Does nothing, so the declared FileNotFoundException is never thrown.
	 */
	@Override
	public void saveAlert() throws FileNotFoundException {

	}

	@Override
	public void setAuthToken(AuthToken authToken) {

	}

	@Override
	public void setSessionVars(SessionStarterResult r) {

	}

	@Override
	public void unregisterUser() {

	}

	@Override
	public void writeUserInfo() throws IOException {

	}
}
