// Stand-in for Mojito's MultiContentLoader: chooses each page's content loader.
package net.mikaelzero.mojito.loader;

public interface MultiContentLoader {
    /** Whether the page's target url is loaded as an image. */
    boolean providerEnableTargetLoad(int position);

    ContentLoader providerLoader(int position);
}
