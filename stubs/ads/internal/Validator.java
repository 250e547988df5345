// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public interface Validator {
    SignalResult fetchResult__blocking() throws WrappedException;
}
