// Part of the ad-SDK stand-in (stubs/); does nothing.
package tasks;

public class TaskHolder {
    public final Object lock = new Object();
    public Completer completer;
}
