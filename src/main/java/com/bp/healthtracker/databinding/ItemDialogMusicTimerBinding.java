/*
 * Binds the item_dialog_music_timer layout, a LinearLayout row exposing ivCb and a title TextView.
 * inflate creates the row and hands it to bind. bind finds both children, casts the root, and
 * builds the binding from them, throwing with the resource name of whichever child is missing
 * first.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ItemDialogMusicTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both child views come from bind's lookups, which must succeed before this runs.
   */
  public ItemDialogMusicTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCb,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCb = ivCb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater only derives LayoutParams from parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dialog_music_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMusicTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_cb;
      ImageView ivCb = ViewBindings.findChildViewById(rootView, id);
      if (ivCb == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing iv_cb is reported first, while a root
      // that is not a LinearLayout fails with ClassCastException only once iv_cb has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogMusicTimerBinding(rootLayout, ivCb, tvTitle);
    }
    // Reached only by a break; id still holds the failing lookup's id, either iv_cb or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
