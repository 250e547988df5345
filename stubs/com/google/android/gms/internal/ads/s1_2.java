// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.internal.ads;

public class s1_2 {
    public static int B;
    public s1_2.Listener listener;
    public s1_2.M m;
    public java.lang.ref.WeakReference q;
    public abstract static class Listener implements internal.PlaybackListener, ads.internal.PlaybackListener, ads.internal.LoadErrorListener {}
    public static class M {
        public boolean k;
    }
}
