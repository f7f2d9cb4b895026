/*
 * Ties the auth API and four persisters into the app session. Sign-in runs from the prompter's
 * password to reauthenticate(username, password) to authApi.authenticate, and
 * authenticateAndHandleErrors sends password-change errors back to the prompter. The token and
 * account settings live in their persisters. The alert and user info are cached in fields after
 * the first get, and the save methods write that cached object back.
 */
package com.miroren.twandroid;

import android.content.Context;
import android.location.Location;

import com.miroren.twandroid.activity.GingerbreadLastLocationFinder;
import com.miroren.twandroid.config.ServerAppConfigResponse;
import com.miroren.twandroid.config.ServerAppConfiguration;
import com.miroren.twandroid.persisters.UserAccountSettingsPersister;
import com.miroren.twandroid.report.UserInfo;
import com.miroren.twandroid.requests.AuthenticationException;
import com.miroren.twandroid.twapi.AuthResultCode;
import com.miroren.twandroid.twapi.AuthToken;
import com.miroren.twandroid.twapi.LoginRequest;
import com.miroren.twandroid.twapi.LoginResult;
import com.miroren.twandroid.twapi.TWAuthApi;
import com.miroren.twandroid.twapi.UnregisterDeviceIDRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

import rx.Single;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The app's session: the auth token, re-authentication against the server, the saved alert, the
 * user's contact details and the account settings from the last sign-in. One instance per
 * component; the alert and user info are read from disk once and then kept in memory.
 */
@Singleton
public class TWGlobals implements ITWGlobals {
    private final Context context;
    private final TWAuthApi authApi;
    private final UserAccountSettingsPersister accountSettingsPersister;
    private final AuthTokenSharedPreferencesPersister authTokenPersister;
    private final AlertPersister alertPersister;
    private final UserInfoPersister userInfoPersister;

    /**
     * Null means not read yet, or dropped by deleteAlert; getAlert refills it from the persister.
     */
    private Alert alert;
    private UserInfo userInfo;

    @Inject
    public TWGlobals(Context context, TWAuthApi authApi, UserAccountSettingsPersister accountSettingsPersister) {
        this.context = context;
        this.authApi = authApi;
        this.accountSettingsPersister = accountSettingsPersister;
        // The token, alert and user info persisters are built here from the context rather than
        // injected, so each TWGlobals has its own.
        this.authTokenPersister = new AuthTokenSharedPreferencesPersister(context);
        this.alertPersister = new AlertPersister(context);
        this.userInfoPersister = new UserInfoPersister(context);
    }

    // ---- authentication ----

    /**
     * Asks the prompter for the password of the given user and signs in with it. The API client
     * already points at the configured server, so serverUrl is not needed to reach it.
     */
    @Override
    public Single<AuthToken> getFullAuthTokenAndHandleErrors(IPasswordPrompter passwordPrompter, String serverUrl, String username) {
        // The username is used as given, unlike reauthenticate(prompter), which reads the stored
        // one.
        return passwordPrompter.getPassword()
                .flatMap(password -> authenticateAndHandleErrors(passwordPrompter, username, password));
    }

    /**
     * Signs the stored user in again with a password from the prompter, and hands back the token
     * together with that password.
     */
    @Override
    public Single<Pair<AuthToken, String>> reauthenticate(IPasswordPrompter passwordPrompter) {
        // The username is read once, when this method is called and before the prompt, so the
        // login uses that value even if the settings change in the meantime.
        final String username = accountSettingsPersister.getUsername();
        return passwordPrompter.getPassword()
                .flatMap(password -> authenticateAndHandleErrors(passwordPrompter, username, password)
                        .map(authToken -> new Pair<>(authToken, password)));
    }

    /**
     * The login result's deserializer keeps the new token, so later requests carry it.
     */
    @Override
    public Single<AuthToken> reauthenticate(String username, String password) {
        // The request carries the stored app key and device ID; this method does not call
        // setAuthToken itself.
        LoginRequest request = new LoginRequest(username, password, accountSettingsPersister.appKey(), accountSettingsPersister.getDeviceId());
        return authApi.authenticate(request)
                .map(LoginResult::getAuthToken);
    }

    /**
     * When the server signs the user in but demands a new password, the prompter is asked to show
     * the password change; the error still reaches the subscriber.
     */
    private Single<AuthToken> authenticateAndHandleErrors(IPasswordPrompter passwordPrompter, String username, String password) {
        return reauthenticate(username, password)
                .doOnError(error -> {
                    // The type check runs before the cast, so other errors, network ones included,
                    // pass through untouched.
                    if (AuthenticationException.isPasswordChangeResult(error)) {
                        AuthResultCode code = ((AuthenticationException) error).getCode();
                        // The password just tried is passed on together with the reason derived
                        // from the result code.
                        passwordPrompter.changePassword(password, AuthResultCode.toPasswordChangeReason(code));
                    }
                });
    }

    @Override
    public void setAuthToken(AuthToken authToken) {
        // Saving and clearing go straight to the shared-preferences persister; this class keeps no
        // copy of the token.
        authTokenPersister.save(authToken);
    }

    @Override
    public void invalidateAuthToken() {
        authTokenPersister.clear();
    }

    /**
     * Tells the server this device no longer belongs to the user, then forgets the token and the
     * account settings here. The local data is cleared only after the request ends, so the
     * request still carries the token.
     */
    @Override
    public void unregisterUser() {
        authApi.unregisterDeviceID(new UnregisterDeviceIDRequest(accountSettingsPersister.getDeviceId()))
                .doAfterTerminate(() -> {
                    invalidateAuthToken();
                    accountSettingsPersister.clear();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> Timber.i("Device unregistered"), e -> Timber.e(e, "Couldn't unregister device"));
    }

    /**
     * Only the values the result carries are stored; the names are kept as one real name.
     */
    @Override
    public void setSessionVars(SessionStarterResult sessionStarterResult) {
        if (sessionStarterResult.getDeviceID() != null) {
            accountSettingsPersister.setDeviceId(sessionStarterResult.getDeviceID());
        }
        // Example: a first name with a null last name gives the first name plus a space, which
        // trim removes. When both are null nothing is written, so the earlier real name stays.
        if (sessionStarterResult.getFirstName() != null || sessionStarterResult.getLastName() != null) {
            String firstName = sessionStarterResult.getFirstName() == null ? "" : sessionStarterResult.getFirstName();
            String lastName = sessionStarterResult.getLastName() == null ? "" : sessionStarterResult.getLastName();
            accountSettingsPersister.setRealName((firstName + " " + lastName).trim());
        }
        if (sessionStarterResult.getUnitSystem() != null) {
            accountSettingsPersister.setUnitSystem(sessionStarterResult.getUnitSystem());
        }
    }

    /**
     * A failed request gives the default configuration rather than an error.
     */
    @Override
    public Single<ServerAppConfiguration> getServerAppConfigSingle() {
        return authApi.getServerAppConfig(accountSettingsPersister.appKey())
                .map(ServerAppConfigResponse::getAppConfig)
                .onErrorReturn(e -> ServerAppConfiguration.getDefaultResponse());
    }

    // ---- location ----

    /**
     * The device's best fix from the last five minutes, or null when there is none.
     */
    @Override
    public Location getLastBestLocation() {
        // The 10 is the accuracy limit in metres, and the time cut-off is now minus 300,000 ms, so
        // a fix taken six minutes ago is skipped.
        return new GingerbreadLastLocationFinder(context)
                .getLastBestLocation(10, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5));
    }

    // ---- alert ----

    @Override
    public Alert getAlert() {
        if (alert == null) {
            // A null from the persister is cached as null too, so the persister is asked again on
            // the next call.
            alert = alertPersister.get();
        }
        return alert;
    }

    @Override
    public void saveAlert() throws IOException {
        // Goes through getAlert, so saving before any read first loads the stored alert and then
        // writes it back; an IOException reaches the caller.
        alertPersister.save(getAlert());
    }

    /**
     * The next getAlert starts from an empty alert.
     */
    @Override
    public void deleteAlert() {
        alertPersister.clear();
        // The cache is dropped after the stored copy, so the next getAlert reads from the
        // persister.
        alert = null;
    }

    // ---- user info ----

    @Override
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = userInfoPersister.get();
        }
        return userInfo;
    }

    @Override
    public void writeUserInfo() throws IOException {
        // As with saveAlert, user info not yet read is loaded first; write errors reach the caller
        // as IOException.
        userInfoPersister.save(getUserInfo());
    }
}
