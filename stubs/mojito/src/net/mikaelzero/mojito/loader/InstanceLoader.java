// Stand-in for Mojito's InstanceLoader: makes a fresh T for each gallery page.
package net.mikaelzero.mojito.loader;

public interface InstanceLoader<T> {
    T providerInstance();
}
