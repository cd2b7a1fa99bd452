/*
 * Immutable pairing of an IndexedProvider with a fixed index, exposed as a ProviderType.
 */
package app.core;

public final class ProviderHolder implements ProviderType {
    public final IndexedProvider provider;
    public final int index;

    public ProviderHolder(IndexedProvider provider, int index) {
        this.provider = provider;
        this.index = index;
    }
}
