/*
 * Gives typed access to the views of the layout_story_player_bar layout: a FrameLayout root with a
 * plain background view, an arrow image and a RecyclerView. Inflation goes through bind, which
 * resolves the three ids in order and builds the instance. If it cannot find an id, it throws a
 * NullPointerException carrying the resource name of the first such id.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutStoryPlayerBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any widget carrying the sheet_bg id.
   */
  @NonNull
  public final View sheetBg;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView rvList;

  private LayoutStoryPlayerBarBinding(@NonNull FrameLayout rootView, @NonNull View sheetBg, @NonNull ImageView arrowIcon,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.sheetBg = sheetBg;
    this.arrowIcon = arrowIcon;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryPlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryPlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's layout parameters. The addView below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_story_player_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryPlayerBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.sheet_bg;
      View sheetBg = ViewBindings.findChildViewById(rootView, id);
      if (sheetBg == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutStoryPlayerBarBinding((FrameLayout) rootView, sheetBg, arrowIcon, rvList);
    }
    // Runs only after a break, with id holding the failed lookup; the name is resolved through the
    // root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
