/*
 * Wraps cell_product_detail_content, a LinearLayout root with a copy ImageView and an HtmlTextView
 * from the htmltextview library. inflate inflates without attaching, adds the root to parent only
 * when asked, and passes it to bind. bind finds iv_copy and then tv_html, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class CellProductDetailContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final HtmlTextView tvHtml;

  public CellProductDetailContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull HtmlTextView tvHtml) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvHtml = tvHtml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent while leaving
    // attachment to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_product_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailContentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // iv_copy is checked before tv_html, so a layout missing both reports ivCopy.
      ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
      if (ivCopy == null) {
        missingId = "ivCopy";
        break missingId;
      }

      HtmlTextView tvHtml = rootView.findViewById(R.id.tv_html);
      if (tvHtml == null) {
        missingId = "tvHtml";
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CellProductDetailContentBinding((LinearLayout) rootView, ivCopy, tvHtml);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
