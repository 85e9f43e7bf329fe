/*
 * Inflates or binds R.layout.activity_not_net and returns a typed holder over its views. Both
 * inflate overloads end in bind, which looks up four child ids in a fixed order and builds the
 * holder only when every one of them is found. Otherwise it throws, naming the first id that was
 * missing. Of those four views only tv_go is stored, so the other three lookups serve only as a
 * presence check on the layout.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

/**
 * Typed view holder for R.layout.activity_not_net. Only the root and tvGo are kept as fields.
 */
public final class ActivityNotNetBinding implements ViewBinding {
  /**
   * This is the same view getRoot returns; bind casts the root it is given to this type, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGo;

  public ActivityNotNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGo) {
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root its layout params, and the inflater is always told
    // not to attach it; attaching happens below, so a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_not_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotNetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed.
    missingId: {
      id = R.id.iv_net;
      AppCompatImageView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_net;
      AppCompatTextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_net_desc;
      AppCompatTextView tvNetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNetDesc == null) {
        break missingId;
      }

      return new ActivityNotNetBinding((ConstraintLayout) rootView, tvGo);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.bp.healthtracker:id/tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
