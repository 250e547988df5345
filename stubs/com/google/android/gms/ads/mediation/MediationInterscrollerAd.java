// Part of the ad-SDK stand-in (stubs/); does nothing.
package com.google.android.gms.ads.mediation;

public interface MediationInterscrollerAd {
}
