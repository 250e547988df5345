// Part of the ad-SDK stand-in (stubs/); does nothing.
package androidx.annotation;

public @interface RecentlyNonNull {
}
