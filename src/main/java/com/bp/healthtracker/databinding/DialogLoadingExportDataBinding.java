/*
 * Binds the dialog_loading_export_data layout to typed fields for a progress bar and a content
 * text. The inflate overloads feed the inflated root to bind. bind looks the two children up in
 * order and either returns a binding or throws, naming the first missing id.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class DialogLoadingExportDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Private, so instances arise only from bind after both lookups succeed.
   */
  private DialogLoadingExportDataBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingExportDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_export_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingExportDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogLoadingExportDataBinding((ConstraintLayout) rootView, progressBar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is carried by a NullPointerException, so callers see a missing view as an
    // unchecked exception, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
