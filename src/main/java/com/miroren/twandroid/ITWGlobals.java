/*
 * Contract for app-wide session services: getting, storing and invalidating the auth token, and
 * reauthenticating either through a password prompt or with a given username and password. It also
 * covers the last best location, saving and reading an alert and the user info, applying session
 * variables, loading the server's app configuration and unregistering the user. IPasswordPrompter
 * lets an implementation ask for a password asynchronously and pass on a required password change
 * with its reason.
 */
package com.miroren.twandroid;

import android.location.Location;

import com.miroren.twandroid.auth.PasswordChangeReason;
import com.miroren.twandroid.config.ServerAppConfiguration;
import com.miroren.twandroid.report.UserInfo;
import com.miroren.twandroid.twapi.AuthToken;

import java.io.IOException;

import kotlin.Pair;

import rx.Single;

public interface ITWGlobals {
    Single<AuthToken> getFullAuthTokenAndHandleErrors(ITWGlobals.IPasswordPrompter passwordPrompter, String serverUrl, String username);

    Location getLastBestLocation();

    void setAuthToken(AuthToken authToken);
    void invalidateAuthToken();

    void saveAlert() throws IOException;
    Alert getAlert();
    void deleteAlert();

    void unregisterUser();

    Single<ServerAppConfiguration> getServerAppConfigSingle();

    void writeUserInfo() throws IOException;
    UserInfo getUserInfo();
    void setSessionVars(SessionStarterResult sessionStarterResult);

    Single<Pair<AuthToken, String>> reauthenticate(IPasswordPrompter passwordPrompter);

    Single<AuthToken> reauthenticate(String username, String password);

    interface IPasswordPrompter {
        Single<String> getPassword();
        void changePassword(String newPassword, PasswordChangeReason changeReason);
    }
}
