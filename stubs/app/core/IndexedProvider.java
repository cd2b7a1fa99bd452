package app.core;

/** Stand-in for a provider of values by index (ProviderHolder's target). */
public interface IndexedProvider {
}
