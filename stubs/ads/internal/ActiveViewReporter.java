// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ActiveViewReporter {
    public com.google.android.gms.internal.ads.v1_2 target;
}
