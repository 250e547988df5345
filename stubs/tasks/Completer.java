// Part of the ad-SDK stand-in (stubs/); does nothing.
package tasks;

public class Completer {
    public void onFailure(Exception a) {}
}
