package app.core;

/** Stand-in for the provider role ProviderHolder plays. */
public interface ProviderType {
}
