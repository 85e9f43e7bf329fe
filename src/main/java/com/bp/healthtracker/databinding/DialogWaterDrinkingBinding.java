/*
 * Binds the dialog_water_drinking layout, whose two children are included layouts, so the result
 * exposes nested binding objects rather than plain views. inflate builds the tree and delegates to
 * bind. bind finds each include's root by id and binds it with that layout's own binding class
 * before constructing this one. The root field and the constructor are public here, so callers can
 * assemble an instance without the id checks.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class DialogWaterDrinkingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutWaterDrinkingContentBinding layoutContent;

  @NonNull
  public final LayoutNative1PlaceholderBinding layoutNative;

  public DialogWaterDrinkingBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutWaterDrinkingContentBinding layoutContent, @NonNull LayoutNative1PlaceholderBinding layoutNative) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutNative = layoutNative;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterDrinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterDrinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_water_drinking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterDrinkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.layout_content;
      View layoutContentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentView == null) {
        break missingId;
      }
      // The included layout is bound immediately, so any failure inside
      // LayoutWaterDrinkingContentBinding.bind surfaces here, before layout_native is looked up.
      LayoutWaterDrinkingContentBinding binding_layoutContent = LayoutWaterDrinkingContentBinding.bind(layoutContentView);

      id = R.id.layout_native;
      // Fetched as a plain View because the included layout decides its root type; the next line
      // wraps it in its own binding.
      View layoutNativeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeView == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding binding_layoutNative = LayoutNative1PlaceholderBinding.bind(layoutNativeView);

      // The cast requires the root of dialog_water_drinking to be a ConstraintLayout.
      return new DialogWaterDrinkingBinding((ConstraintLayout) rootView, binding_layoutContent, binding_layoutNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
