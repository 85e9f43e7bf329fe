/*
 * Binds R.layout.layout_result_take_remind: an included take-remind card and a tv_title text view
 * under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind finds
 * layout_take_remind_card, wraps it with LayoutTakeRemindCardBinding.bind, then finds tv_title,
 * throwing on the first id that is absent.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;

public final class LayoutResultTakeRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included card, built from the view found with id
   * layout_take_remind_card.
   */
  @NonNull
  public final LayoutTakeRemindCardBinding layoutTakeRemindCard;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutResultTakeRemindBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTakeRemindCardBinding layoutTakeRemindCard, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutTakeRemindCard = layoutTakeRemindCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultTakeRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultTakeRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_take_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultTakeRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_take_remind_card;
      // Checked first, so when both the card and tv_title are missing, only
      // layout_take_remind_card is named.
      View layoutTakeRemindCardView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakeRemindCardView == null) {
        break missingId;
      }
      // The card is bound before tv_title is looked up, so anything this call throws surfaces
      // before tv_title is checked.
      LayoutTakeRemindCardBinding layoutTakeRemindCard = LayoutTakeRemindCardBinding.bind(layoutTakeRemindCardView);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast needs a ConstraintLayout.
      return new LayoutResultTakeRemindBinding((ConstraintLayout) rootView, layoutTakeRemindCard, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
