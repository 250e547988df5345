/*
 * Abstract RequestApi base whose constructor always passes null to BaseStub.
 */
package ads.internal;

public abstract class AbstractRequestBase extends BaseStub implements RequestApi {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractRequestBase() {
        super(null);
    }
}
