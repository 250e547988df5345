// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
