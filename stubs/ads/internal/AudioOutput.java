// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AudioOutput {
    public AudioOutput(AudioStage[] a, boolean b) {}
}
