/*
 * Binds a branch venue row under a ConstraintLayout root: a ShapeConstraintLayout card, a
 * RecyclerView for tags, name and time text views, and three line views. bind looks up seven IDs
 * in a fixed order and throws on the first one absent. It then passes all seven to the
 * constructor, whose fields expose the card, the tag list, both texts and vLine12.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;

public final class ItemBrandWallBranchVenuesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBranchVenue;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvBrandTime;

  /**
   * The one line view exposed as a field, bound from ID v_line_1_2.
   */
  @NonNull
  public final View vLine12;

  public ItemBrandWallBranchVenuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBranchVenue, @NonNull RecyclerView recyclerViewTag,
      @NonNull AppCompatTextView tvBrandName, @NonNull AppCompatTextView tvBrandTime,
      @NonNull View vLine11, @NonNull View vLine12, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clBranchVenue = clBranchVenue;
    this.recyclerViewTag = recyclerViewTag;
    this.tvBrandName = tvBrandName;
    this.tvBrandTime = tvBrandTime;
    this.vLine12 = vLine12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All three line IDs, v_line_1_1, v_line_1_2 and v_line_2, must be present, because each lookup
   * breaks out on null, even though only v_line_1_2 becomes a field.
   */
  @NonNull
  public static ItemBrandWallBranchVenuesBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_branch_venue;
      missingId = "clBranchVenue";
      ShapeConstraintLayout clBranchVenue = rootView.findViewById(id);
      if (clBranchVenue == null) {
        break missingId;
      }

      // ItemBrandWallMainVenueBinding uses the same ID, recycler_view_tag; each binding searches
      // only its own root, so the two do not clash.
      id = R.id.recycler_view_tag;
      missingId = "recyclerViewTag";
      RecyclerView recyclerViewTag = rootView.findViewById(id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_time;
      missingId = "tvBrandTime";
      AppCompatTextView tvBrandTime = rootView.findViewById(id);
      if (tvBrandTime == null) {
        break missingId;
      }

      id = R.id.v_line_1_1;
      missingId = "vLine11";
      View vLine11 = rootView.findViewById(id);
      if (vLine11 == null) {
        break missingId;
      }

      id = R.id.v_line_1_2;
      missingId = "vLine12";
      View vLine12 = rootView.findViewById(id);
      if (vLine12 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      missingId = "vLine2";
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      return new ItemBrandWallBranchVenuesBinding((ConstraintLayout) rootView, clBranchVenue,
          recyclerViewTag, tvBrandName, tvBrandTime, vLine11, vLine12, vLine2);
    }
    // For example, a row without v_line_2 passes six lookups and then throws with a message ending
    // in vLine2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
