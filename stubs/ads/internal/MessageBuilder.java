// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class MessageBuilder {
    public boolean built;
    public boolean needsCopy;
    public Object instance;
    public Object message;
    public void copyOnWrite() {}
    public Object build() { return null; }
}
