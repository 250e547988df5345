// Part of the ad-SDK stand-in (stubs/); does nothing.
package signin;

import java.util.Set;

public class SignInCoordinator implements SignInListener {
    public com.google.android.gms.common.internal.AccountAccessor accountAccessor;
    public Set<com.google.android.gms.common.api.Scope> scopes;
    public boolean connected;
    public com.google.android.gms.common.internal.ApiClient client;
    public void onSignInFailed(com.google.android.gms.common.ConnectionResult a) {}
}
