// Stand-in for EasyPhotos' EasyPhotos: only the members this app calls. Starts the camera or the
// photo picker for a fragment.
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    /** The result Intent's extra: an ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createCamera(Fragment fragment) {
        return new AlbumBuilder(fragment, true, false);
    }

    /**
     * imageEngine is ignored, while EasyPhotos' own album loads its thumbnails through it.
     */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment, false, isShowCamera);
    }
}
