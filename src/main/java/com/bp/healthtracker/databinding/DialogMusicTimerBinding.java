/*
 * Binds the dialog_music_timer layout, a LinearLayout, to four nested ItemDialogMusicTimerBinding
 * fields: itemOff, item15, item30 and item60. The inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id and wraps it through
 * ItemDialogMusicTimerBinding.bind before moving to the next. The outer binding is created only
 * once all four children are found and wrapped.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class DialogMusicTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding for the child with id item_off, not the view itself.
   */
  @NonNull
  public final ItemDialogMusicTimerBinding itemOff;

  @NonNull
  public final ItemDialogMusicTimerBinding item15;

  @NonNull
  public final ItemDialogMusicTimerBinding item30;

  @NonNull
  public final ItemDialogMusicTimerBinding item60;

  public DialogMusicTimerBinding(@NonNull LinearLayout rootView, @NonNull ItemDialogMusicTimerBinding itemOff, @NonNull ItemDialogMusicTimerBinding item15, @NonNull ItemDialogMusicTimerBinding item30, @NonNull ItemDialogMusicTimerBinding item60) {
    this.rootView = rootView;
    this.itemOff = itemOff;
    this.item15 = item15;
    this.item30 = item30;
    this.item60 = item60;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.item_off;
      // Looked up as a plain View, since it is passed on to ItemDialogMusicTimerBinding.bind
      // rather than stored.
      View itemOffView = ViewBindings.findChildViewById(rootView, id);
      if (itemOffView == null) {
        break missingId;
      }
      // Each child is wrapped as soon as it is found, so a failure in a later lookup discards the
      // nested bindings already made. Anything ItemDialogMusicTimerBinding.bind throws propagates
      // out of this method unchanged.
      ItemDialogMusicTimerBinding binding_itemOff = ItemDialogMusicTimerBinding.bind(itemOffView);

      id = R.id.item15;
      View item15View = ViewBindings.findChildViewById(rootView, id);
      if (item15View == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding binding_item15 = ItemDialogMusicTimerBinding.bind(item15View);

      id = R.id.item30;
      View item30View = ViewBindings.findChildViewById(rootView, id);
      if (item30View == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding binding_item30 = ItemDialogMusicTimerBinding.bind(item30View);

      id = R.id.item60;
      View item60View = ViewBindings.findChildViewById(rootView, id);
      if (item60View == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding binding_item60 = ItemDialogMusicTimerBinding.bind(item60View);

      return new DialogMusicTimerBinding((LinearLayout) rootView, binding_itemOff, binding_item15, binding_item30, binding_item60);
    }
    // id still holds the child id that was being looked up, e.g. item60 when only that child is
    // absent, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
