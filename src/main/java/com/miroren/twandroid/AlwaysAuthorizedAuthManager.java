/*
 * Auth manager whose state is always EULA_AGREED_TO.
 */
package com.miroren.twandroid;

public class AlwaysAuthorizedAuthManager implements IApplicationAuthManager {
    @Override
    public TwoFactorAuthState getAuthState() {
        return TwoFactorAuthState.EULA_AGREED_TO;
    }
}
