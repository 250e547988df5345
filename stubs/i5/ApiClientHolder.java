// Part of the ad-SDK stand-in (stubs/); does nothing.
package i5;

import java.util.Set;

public class ApiClientHolder {
    public static h5.ApiSpec.Builder<? extends a6.Result, a6.ClientBuilder> clientBuilder;
    public SignInListener listener;
    public Set<com.google.android.gms.common.api.Scope> scopes;
    public Object client;
}
