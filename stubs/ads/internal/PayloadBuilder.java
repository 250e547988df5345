// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PayloadBuilder {
    public boolean built;
    public Object instance;
    public void copyOnWrite() {}
}
