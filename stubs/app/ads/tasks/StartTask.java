// Part of the ad-SDK stand-in (stubs/); does nothing.
package app.ads.tasks;

import android.content.Context;

public class StartTask implements Runnable {
    public StartTask(ads.internal.AdsAdapter a, Context b, String c) {}
    public void run() {}
}
