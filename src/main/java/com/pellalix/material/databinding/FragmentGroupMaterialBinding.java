/*
 * Binds the views of the fragment_group_material layout to typed, final fields. inflate creates
 * the hierarchy, adds it to a parent only on request, and passes the root to bind. bind looks up
 * nine child views by resource ID, in alphabetical order of ID. If every lookup finds a view, bind
 * builds the binding from all of them; otherwise it throws at the first lookup that returns null.
 * The root handed to bind must be a LinearLayout, because it is cast to one for rootView. Each
 * field is set once in the constructor, so a binding keeps the views found when bind ran.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.material.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGroupMaterialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton batchDownloadButton;

  @NonNull
  public final SuperButton batchShareButton;

  @NonNull
  public final TextView changeButton;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final RecyclerView activityRecycler;

  @NonNull
  public final RecyclerView materialRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView selectAllText;

  public FragmentGroupMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton batchDownloadButton, @NonNull SuperButton batchShareButton,
      @NonNull TextView changeButton, @NonNull ImageView shadowImage,
      @NonNull AppCompatImageView topImage, @NonNull RecyclerView activityRecycler,
      @NonNull RecyclerView materialRecycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppCompatTextView selectAllText) {
    this.rootView = rootView;
    this.batchDownloadButton = batchDownloadButton;
    this.batchShareButton = batchShareButton;
    this.changeButton = changeButton;
    this.shadowImage = shadowImage;
    this.topImage = topImage;
    this.activityRecycler = activityRecycler;
    this.materialRecycler = materialRecycler;
    this.smartRefresh = smartRefresh;
    this.selectAllText = selectAllText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent's layout parameters be applied to the root without
    // attaching it, so the same root can be attached by hand below and then handed to bind.
    View root = inflater.inflate(R.layout.fragment_group_material, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    int id;
    String missingId;
    // Any failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor; the throw is reached only after such a break, because success returns from
    // inside the block.
    missingId: {
      // findViewById searches the whole subtree under rootView, so a view nested several levels
      // deep is still found.
      id = R.id.bt_batch_download;
      missingId = "btBatchDownload";
      SuperButton batchDownloadButton = rootView.findViewById(id);
      if (batchDownloadButton == null) {
        break missingId;
      }

      id = R.id.bt_batch_share;
      missingId = "btBatchShare";
      SuperButton batchShareButton = rootView.findViewById(id);
      if (batchShareButton == null) {
        break missingId;
      }

      id = R.id.btn_change;
      missingId = "btnChange";
      TextView changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      missingId = "ivShadow";
      ImageView shadowImage = rootView.findViewById(id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      missingId = "ivTop";
      AppCompatImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_activity;
      missingId = "recyclerViewActivity";
      RecyclerView activityRecycler = rootView.findViewById(id);
      if (activityRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_view_material;
      missingId = "recyclerViewMaterial";
      RecyclerView materialRecycler = rootView.findViewById(id);
      if (materialRecycler == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      missingId = "tvSelectAll";
      AppCompatTextView selectAllText = rootView.findViewById(id);
      if (selectAllText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // child views were found.
      return new FragmentGroupMaterialBinding((LinearLayout) rootView, batchDownloadButton,
          batchShareButton, changeButton, shadowImage, topImage, activityRecycler, materialRecycler,
          smartRefresh, selectAllText);
    }
    // Only the first missing view is reported, by its camel-case name; for example, a missing
    // iv_top gives "Missing required view with ID: ivTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
