// Part of the ad-SDK stand-in (stubs/); does nothing.
package ads.internal;

public class PlayerHolder {
    public PlayerHolder.Player player;
    public static class Player {
        public Object metadata;
    }
}
