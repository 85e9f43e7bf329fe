/*
 * Binds a LinearLayout root with a single required TextView; the inflate overloads create the
 * hierarchy and bind resolves that one child or throws, so a returned binding never holds a null
 * view.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutCommonNoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoContent;

  private LayoutCommonNoContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than parent; with
    // attachToParent true the root is added below, which would fail on a null parent.
    View root = inflater.inflate(R.layout.layout_common_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, id can only hold R.id.tv_no_content when the block is left, so any
    // failure message names that id via getResourceName.
    missingId: {
      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      return new LayoutCommonNoContentBinding((LinearLayout) rootView, tvNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
