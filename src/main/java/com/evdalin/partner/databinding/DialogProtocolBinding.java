/*
 * Holds typed references to the protocol dialog's root layout, its agree and disagree buttons and
 * its two content text views. bind looks each child up by ID inside rootView, stops at the first
 * one not found and throws, and otherwise wraps rootView and the found views; getRoot hands back
 * the root.
 */
package com.evdalin.partner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.evdalin.partner.R;

public final class DialogProtocolBinding implements ViewBinding {
   @NonNull
   public final ShapeLinearLayout rootLayout;
   @NonNull
   public final ShapeButton agreeButton;
   @NonNull
   public final ShapeButton disagreeButton;
   @NonNull
   public final AppCompatTextView content1TextView;
   @NonNull
   public final AppCompatTextView content2TextView;

   public DialogProtocolBinding(@NonNull ShapeLinearLayout rootLayout, @NonNull ShapeButton agreeButton,
       @NonNull ShapeButton disagreeButton, @NonNull AppCompatTextView content1TextView,
       @NonNull AppCompatTextView content2TextView) {
      this.rootLayout = rootLayout;
      this.agreeButton = agreeButton;
      this.disagreeButton = disagreeButton;
      this.content1TextView = content1TextView;
      this.content2TextView = content2TextView;
   }

   @NonNull
   public static DialogProtocolBinding bind(@NonNull View rootView) {
      String missingId;
      // In this labeled block, missingId is set to a view's name before its lookup, so a break
      // leaves it naming the first view that was not found.
      missingId: {
         missingId = "btAgree";
         ShapeButton agreeButton = rootView.findViewById(R.id.bt_agree);
         if (agreeButton == null) {
            break missingId;
         }

         missingId = "btDontAgree";
         ShapeButton disagreeButton = rootView.findViewById(R.id.bt_dont_agree);
         if (disagreeButton == null) {
            break missingId;
         }

         missingId = "tvContent1";
         AppCompatTextView content1TextView = rootView.findViewById(R.id.tv_content_1);
         if (content1TextView == null) {
            break missingId;
         }

         missingId = "tvContent2";
         AppCompatTextView content2TextView = rootView.findViewById(R.id.tv_content_2);
         if (content2TextView == null) {
            break missingId;
         }

         // rootView itself is the root and is cast, not looked up, so it must be a
         // ShapeLinearLayout.
         return new DialogProtocolBinding((ShapeLinearLayout) rootView, agreeButton, disagreeButton,
             content1TextView, content2TextView);
      }
      // Reached only through a break; for example, when tv_content_2 is absent the message ends
      // with tvContent2.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public ShapeLinearLayout getRoot() {
      return rootLayout;
   }
}
