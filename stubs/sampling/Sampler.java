// Stand-in for Material shape helpers used only by GlUtil: compiles, does nothing.
package sampling;

public interface Sampler {
}
