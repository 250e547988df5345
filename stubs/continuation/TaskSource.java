// Part of the ad-SDK stand-in (stubs/); does nothing.
package continuation;

public class TaskSource {
    public final Object lock = new Object();
    public TaskBase callback;
}
