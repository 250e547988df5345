// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface Bindable {
    void applyValue(Object a);
}
