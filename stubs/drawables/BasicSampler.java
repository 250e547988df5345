// Stand-in for Material shape helpers used only by GlUtil: compiles, does nothing.
package drawables;

public class BasicSampler {
    public BasicSampler(int mode) {
    }
}
