// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class ControllerHolder {
    public ControllerHolder.Controller controller;
    public static class Controller {
        public void setActive(boolean a) {}
    }
}
