/*
 * Binds fragment_health, the largest layout here: date and summary text views, step, sleep and
 * water cards, a medication reminder card, a RecyclerView, a NestedScrollView and an included
 * no-data layout. inflate creates the tree and passes it to bind. bind checks thirteen ids in
 * alphabetical order, binds the include with LayoutNoDataBinding, and constructs the instance only
 * when every lookup succeeds. Fields are final references captured once, so inflating the layout
 * again needs a new binding.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.widget.MedicationReminderCard;

public final class FragmentHealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomTitle;

  /**
   * A binding for an included layout rather than a view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutNoDataBinding layoutMore;

  @NonNull
  public final MedicationReminderCard medicationReminderCard;

  @NonNull
  public final RecyclerView rvHealth;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout sleepCard;

  @NonNull
  public final ConstraintLayout stepsCard;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvSleepDuration;

  @NonNull
  public final AppCompatTextView tvStepCount;

  @NonNull
  public final AppCompatTextView tvWaterUnit;

  @NonNull
  public final ConstraintLayout waterCard;

  /**
   * Private, so the thirteen views plus the root always come from bind; a view added to the layout
   * needs both a parameter here and a lookup in bind.
   */
  private FragmentHealthBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView bottomTitle, @NonNull LayoutNoDataBinding layoutMore, @NonNull MedicationReminderCard medicationReminderCard, @NonNull RecyclerView rvHealth, @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout sleepCard, @NonNull ConstraintLayout stepsCard, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvSleepDuration, @NonNull AppCompatTextView tvStepCount, @NonNull AppCompatTextView tvWaterUnit, @NonNull ConstraintLayout waterCard) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.layoutMore = layoutMore;
    this.medicationReminderCard = medicationReminderCard;
    this.rvHealth = rvHealth;
    this.scrollView = scrollView;
    this.sleepCard = sleepCard;
    this.stepsCard = stepsCard;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvSleepDuration = tvSleepDuration;
    this.tvStepCount = tvStepCount;
    this.tvWaterUnit = tvWaterUnit;
    this.waterCard = waterCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only to resolve layout parameters; addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order written, and the first null stops the search, so later views are
      // never checked once one is missing.
      id = R.id.bottom_title;
      AppCompatTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.layout_more;
      // Fetched as a plain View because the included layout decides its root type; it is then
      // wrapped by LayoutNoDataBinding.bind, which runs before any later lookup.
      View layoutMoreView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreView == null) {
        break missingId;
      }
      LayoutNoDataBinding layoutMore = LayoutNoDataBinding.bind(layoutMoreView);

      id = R.id.medication_reminder_card;
      // The result is cast on assignment, so a view of another class under this id fails with
      // ClassCastException.
      MedicationReminderCard medicationReminderCard = ViewBindings.findChildViewById(rootView, id);
      if (medicationReminderCard == null) {
        break missingId;
      }

      id = R.id.rv_health;
      RecyclerView rvHealth = ViewBindings.findChildViewById(rootView, id);
      if (rvHealth == null) {
        break missingId;
      }

      // fragment_ai also uses the scroll_view id, which does not clash because each lookup
      // searches only beneath its own rootView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sleep_card;
      ConstraintLayout sleepCard = ViewBindings.findChildViewById(rootView, id);
      if (sleepCard == null) {
        break missingId;
      }

      id = R.id.steps_card;
      ConstraintLayout stepsCard = ViewBindings.findChildViewById(rootView, id);
      if (stepsCard == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_sleep_duration;
      AppCompatTextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_step_count;
      AppCompatTextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      id = R.id.tv_water_unit;
      AppCompatTextView tvWaterUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterUnit == null) {
        break missingId;
      }

      id = R.id.water_card;
      // Last lookup; reaching the return below proves all thirteen were found.
      ConstraintLayout waterCard = ViewBindings.findChildViewById(rootView, id);
      if (waterCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentHealthBinding((ConstraintLayout) rootView, bottomTitle, layoutMore, medicationReminderCard, rvHealth, scrollView, sleepCard, stepsCard, tvDate, tvDistance, tvSleepDuration, tvStepCount, tvWaterUnit, waterCard);
    }
    // Example: if tv_distance is absent, id still holds R.id.tv_distance and the message ends with
    // that resource name, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
