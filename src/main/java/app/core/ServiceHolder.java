/*
 * Carries the VPN service as TextKeyMapper's data for its service-side package check (mode 0).
 */
package app.core;

public final class ServiceHolder {
    public final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }
}
