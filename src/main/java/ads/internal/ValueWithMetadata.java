/*
 * Pairs a fixed value with metadata and exposes both through the MetadataHolder getters.
 */
package ads.internal;

public final class ValueWithMetadata implements MetadataHolder {
    public final Object value;
    /**
     * Left non-final, unlike value, so the metadata can be replaced after construction.
     */
    public Metadata metadata;

    public ValueWithMetadata(Object value, Metadata metadata) {
        this.value = value;
        this.metadata = metadata;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Metadata getMetadata() {
        return this.metadata;
    }
}
