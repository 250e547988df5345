// Part of the ad-SDK stand-in (stubs/); does nothing.
package errors;

public class ErrorMapper {
    public static com.google.android.gms.internal.ads.zzbcz toAdError(Throwable a, Object b) { return null; }
}
