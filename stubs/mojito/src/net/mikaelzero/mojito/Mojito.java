// Stand-in for Mojito's Mojito: only the members this app calls. The entry to the full-screen
// image and video gallery.
package net.mikaelzero.mojito;

import android.content.Context;

public class Mojito {
    public static MojitoBuilder with(Context context) {
        return new MojitoBuilder(context);
    }
}
