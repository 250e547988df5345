package com.lornetra.my.photo.love.lyrical.status.videomaker;

/**
 * The hook a screen calls once it has finished on back; nothing is left to do there.
 */
public class ExitHelper {
    /**
     * Empty, so calling it changes nothing.
     */
    public static void onExit() {
    }
}
