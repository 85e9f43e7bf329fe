/*
 * Binds a ConstraintLayout root with a LinearLayout and two text views, all required. Callers
 * inflate it, or pass an existing root to bind, and bind resolves the three ids in turn, throwing
 * a NullPointerException that names the first id with no matching view.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutAddGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddNow;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * tvAddNow is looked up by its own id independently of llAddNow, so the binding does not depend
   * on whether one is nested in the other.
   */
  @NonNull
  public final AppCompatTextView tvAddNow;

  private LayoutAddGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llAddNow, @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvAddNow) {
    this.rootView = rootView;
    this.llAddNow = llAddNow;
    this.tvContent = tvContent;
    this.tvAddNow = tvAddNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, even when not attached to, supplies the layout params for the inflated root.
    View root = inflater.inflate(R.layout.layout_add_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the labeled block so the failure path after it can report which lookup
    // failed; with llAddNow and tvContent found but tvAddNow missing, id equals R.id.tv_add_now
    // when the block is left.
    missingId: {
      id = R.id.ll_add_now;
      LinearLayout llAddNow = ViewBindings.findChildViewById(rootView, id);
      if (llAddNow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_add_now;
      AppCompatTextView tvAddNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNow == null) {
        break missingId;
      }

      return new LayoutAddGuideBinding((ConstraintLayout) rootView, llAddNow, tvContent, tvAddNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
