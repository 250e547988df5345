// Stand-in for Material shape helpers used only by GlUtil: compiles, does nothing.
package overlay;

public class OffsetOverlay {
    public boolean enabled;
}
