// Stand-in for EasyPhotos' AlbumBuilder: only the members this app calls. start() takes a photo
// with the camera or picks up to count photos with the system picker, and hands them to the
// fragment's onActivityResult as an ArrayList of Photo under EasyPhotos.RESULT_PHOTOS.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class AlbumBuilder {
    private final Fragment fragment;
    private final boolean camera;
    private String authority;
    private int count = 1;

    /**
     * isShowCamera is ignored, since the system picker used here has no camera cell, unlike
     * EasyPhotos' own album.
     */
    public AlbumBuilder(Fragment fragment, boolean camera, boolean isShowCamera) {
        this.fragment = fragment;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * This does nothing here, whereas in EasyPhotos it shows or hides the puzzle entry in the
     * album.
     */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public void start(int requestCode) {
        Bundle args = new Bundle();
        args.putBoolean("camera", camera);
        args.putString("authority", authority);
        args.putInt("count", count);
        args.putInt("requestCode", requestCode);
        PickerFragment picker = new PickerFragment();
        picker.setArguments(args);
        fragment.getChildFragmentManager().beginTransaction().add(picker, "easyPhotos").commitAllowingStateLoss();
    }

    /** Runs the system camera or picker and passes the result on to its parent fragment. */
    public static class PickerFragment extends Fragment {
        private Uri output;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                output = savedInstanceState.getParcelable("output");
                return;
            }
            Bundle args = requireArguments();
            Intent intent;
            if (args.getBoolean("camera")) {
                File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                output = FileProvider.getUriForFile(requireContext(), args.getString("authority"), file);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // The system picker stands in for EasyPhotos' own album screen, so count doesn't
                // limit what the user can select; it only caps how many picked items are kept.
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getInt("count") > 1);
            }
            startActivityForResult(intent, 1);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putParcelable("output", output);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Bundle args = requireArguments();
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                if (args.getBoolean("camera")) {
                    photos.add(new Photo(output));
                } else if (data != null && data.getClipData() != null) {
                    ClipData clip = data.getClipData();
                    for (int i = 0; i < clip.getItemCount() && i < args.getInt("count"); i++) {
                        photos.add(new Photo(clip.getItemAt(i).getUri()));
                    }
                } else if (data != null && data.getData() != null) {
                    photos.add(new Photo(data.getData()));
                }
            }
            Fragment parent = requireParentFragment();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Intent result = new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
            parent.onActivityResult(args.getInt("requestCode"), resultCode, result);
        }
    }
}
