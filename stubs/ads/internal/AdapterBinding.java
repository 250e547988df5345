// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class AdapterBinding {
    public Object holder;
    public Object listener;
}
