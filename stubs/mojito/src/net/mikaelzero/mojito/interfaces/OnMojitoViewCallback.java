// Stand-in for Mojito's OnMojitoViewCallback: what a content loader reports to its page.
package net.mikaelzero.mojito.interfaces;

public interface OnMojitoViewCallback {
    void onLoaded(boolean success);
}
