// Part of the ad-SDK stand-in (stubs/); does nothing.
package signin;

import java.util.Set;

public class ApiClientHolder {
    public static ApiSpec.Builder<? extends Result, ClientBuilder> clientBuilder;
    public SignInListener listener;
    public Set<com.google.android.gms.common.api.Scope> scopes;
    public Object client;
}
