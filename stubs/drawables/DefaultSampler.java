// Stand-in for Material shape helpers used only by GlUtil: compiles, does nothing.
package drawables;

import sampling.Sampler;

public class DefaultSampler implements Sampler {
}
