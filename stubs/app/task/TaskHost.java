// Part of the ad-SDK stand-in (stubs/); does nothing.
package app.task;

public class TaskHost {
    public boolean dirty;
    public void apply() {}
}
