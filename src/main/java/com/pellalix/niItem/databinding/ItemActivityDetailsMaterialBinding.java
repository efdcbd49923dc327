/*
 * Holds the views of a material row drawn in a ShapeConstraintLayout: an ImageFilterView image and
 * text views for content, name and number. bind finds the four children by ID in that order and
 * builds the holder, or throws naming the first one absent.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;

public final class ItemActivityDetailsMaterialBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNum;

  public ItemActivityDetailsMaterialBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageFilterView ivImage, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailsMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // Lookups run image, content, name, number; if only tv_name and tv_num are absent, the
      // search stops at tv_name and reports tvName.
      missingId = "ivImage";
      ImageFilterView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvContent";
      AppCompatTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNum";
      AppCompatTextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // The root must itself be a ShapeConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new ItemActivityDetailsMaterialBinding((ShapeConstraintLayout) rootView, ivImage, tvContent, tvName, tvNum);
    }
    // Reached by break only, after missingId was set to the view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
