/*
 * Binds R.layout.fragment_home_index, a ConstraintLayout top area with an avatar, a search box, a
 * Banner and a MagicIndicator. bind resolves each child by ID in order. For the status_bar element
 * it wraps the found view in a StatusBarBinding through that class's bind, so the included layout
 * is exposed as its own binding object rather than a plain View. Any absent ID stops the lookup
 * and raises a NullPointerException naming it. On success bind calls the constructor, which stores
 * the views as public final fields.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.pellalix.niitem.R;
import com.evdalin.common.databinding.StatusBarBinding;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ShapeLinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView magicIndicatorBg;

  @NonNull
  public final Banner searchMarquee;

  /**
   * A nested binding, not a View. It is built from the view found at R.id.status_bar, and that
   * included layout's children are reached through this object.
   */
  @NonNull
  public final StatusBarBinding statusBar;

  @NonNull
  public final AppCompatImageView topBarBg;

  @NonNull
  public final AppCompatTextView tvDefaultSearchHint;

  /**
   * Arguments arrive in the same order bind looks them up, with statusBar already converted to its
   * binding.
   */
  public FragmentHomeIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageFilterView ivAvatar,
      @NonNull AppCompatImageView ivBrand, @NonNull AppCompatImageView ivExpand,
      @NonNull AppCompatImageView ivSearch, @NonNull ShapeLinearLayout llSearch,
      @NonNull LinearLayout llTopBar, @NonNull MagicIndicator magicIndicator,
      @NonNull AppCompatImageView magicIndicatorBg, @NonNull Banner searchMarquee,
      @NonNull StatusBarBinding statusBar, @NonNull AppCompatImageView topBarBg,
      @NonNull AppCompatTextView tvDefaultSearchHint) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBrand = ivBrand;
    this.ivExpand = ivExpand;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.llTopBar = llTopBar;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorBg = magicIndicatorBg;
    this.searchMarquee = searchMarquee;
    this.statusBar = statusBar;
    this.topBarBg = topBarBg;
    this.tvDefaultSearchHint = tvDefaultSearchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so parent only supplies layout params. attachToParent as
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeIndexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // missingId is set before each lookup, so a break leaves the name of the child that failed.
    // Example: with top_bar_bg absent, every earlier check and the StatusBarBinding step have
    // already run, and the message ends in "topBarBg".
    missingView: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingView;
      }

      missingId = "ivAvatar";
      ImageFilterView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingView;
      }

      missingId = "ivBrand";
      AppCompatImageView ivBrand = rootView.findViewById(R.id.iv_brand);
      if (ivBrand == null) {
        break missingView;
      }

      missingId = "ivExpand";
      AppCompatImageView ivExpand = rootView.findViewById(R.id.iv_expand);
      if (ivExpand == null) {
        break missingView;
      }

      missingId = "ivSearch";
      AppCompatImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingView;
      }

      missingId = "llSearch";
      ShapeLinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingView;
      }

      missingId = "llTopBar";
      LinearLayout llTopBar = rootView.findViewById(R.id.ll_top_bar);
      if (llTopBar == null) {
        break missingView;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingView;
      }

      missingId = "magicIndicatorBg";
      AppCompatImageView magicIndicatorBg = rootView.findViewById(R.id.magic_indicator_bg);
      if (magicIndicatorBg == null) {
        break missingView;
      }

      missingId = "searchMarquee";
      Banner searchMarquee = rootView.findViewById(R.id.search_marquee);
      if (searchMarquee == null) {
        break missingView;
      }

      missingId = "statusBar";
      // Fetched as a plain View; its typed children are resolved by StatusBarBinding.bind on the
      // next step.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingView;
      }
      // Runs only after the null check, so StatusBarBinding.bind never receives null from here.
      // Any exception it throws propagates out of this method unchanged, before topBarBg is
      // checked.
      StatusBarBinding binding_statusBar = StatusBarBinding.bind(statusBar);

      missingId = "topBarBg";
      AppCompatImageView topBarBg = rootView.findViewById(R.id.top_bar_bg);
      if (topBarBg == null) {
        break missingView;
      }

      missingId = "tvDefaultSearchHint";
      AppCompatTextView tvDefaultSearchHint = rootView.findViewById(R.id.tv_default_search_hint);
      if (tvDefaultSearchHint == null) {
        break missingView;
      }

      // The cast requires the layout's top element to be a ConstraintLayout or a subclass.
      // Otherwise ClassCastException is thrown after every lookup has passed.
      return new FragmentHomeIndexBinding((ConstraintLayout) rootView, flContainer, ivAvatar,
          ivBrand, ivExpand, ivSearch, llSearch, llTopBar, magicIndicator, magicIndicatorBg,
          searchMarquee, binding_statusBar, topBarBg, tvDefaultSearchHint);
    }
    // Only reached through a break, with missingId holding the name of the first child not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
