/*
 * Binds the treatment-creation layout's views to typed fields: a back image, a scroll container, a
 * name input, two RecyclerViews, several LinearLayout rows with their text labels, a save text
 * view and a banner container. inflate creates the view tree and passes its root to bind. bind
 * finds all fifteen child views by id in declaration order and throws on the first one that is
 * absent. rootView and the constructor are public here, so code can also build an instance from
 * views it found itself, without bind's checks.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class ActivityCreateTreatmentBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot; when built through bind it is the inflated root cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final NestedScrollView llScroll;

  @NonNull
  public final AppCompatEditText etName;

  /**
   * rvMedicine and rvTime get no adapter or layout manager here; the code using the binding must
   * attach them before any items appear.
   */
  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final LinearLayout llFrequency;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final LinearLayout llAddTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final LinearLayout llNoEnd;

  /**
   * Declared as a text view, not a Button, so click handling and styling are set on this
   * AppCompatTextView directly.
   */
  @NonNull
  public final AppCompatTextView btnSave;

  /**
   * bind checks only that a FrameLayout with this id exists; its contents are left to the caller.
   */
  @NonNull
  public final FrameLayout bannerAd;

  /**
   * Stores the views exactly as given, with no null or same-tree checks; only bind verifies them
   * against a layout.
   */
  public ActivityCreateTreatmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull NestedScrollView llScroll, @NonNull AppCompatEditText etName, @NonNull RecyclerView rvMedicine, @NonNull LinearLayout llFrequency, @NonNull AppCompatTextView tvFrequency, @NonNull RecyclerView rvTime, @NonNull LinearLayout llAddTime, @NonNull LinearLayout llStartTime, @NonNull AppCompatTextView tvStartTime, @NonNull LinearLayout llEndTime, @NonNull AppCompatTextView tvEndTime, @NonNull LinearLayout llNoEnd, @NonNull AppCompatTextView btnSave, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llScroll = llScroll;
    this.etName = etName;
    this.rvMedicine = rvMedicine;
    this.llFrequency = llFrequency;
    this.tvFrequency = tvFrequency;
    this.rvTime = rvTime;
    this.llAddTime = llAddTime;
    this.llStartTime = llStartTime;
    this.tvStartTime = tvStartTime;
    this.llEndTime = llEndTime;
    this.tvEndTime = tvEndTime;
    this.llNoEnd = llNoEnd;
    this.btnSave = btnSave;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, passing false still gives the root layout params from that parent
    // but leaves attaching to the explicit addView below, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_create_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTreatmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the first missing
    // view. For example, if tv_start_time is absent, the lookups for iv_back through ll_start_time
    // succeed, id stays R.id.tv_start_time, and ll_end_time and the later views are never
    // searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      NestedScrollView llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rv_medicine;
      RecyclerView rvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.ll_frequency;
      LinearLayout llFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.ll_add_time;
      LinearLayout llAddTime = ViewBindings.findChildViewById(rootView, id);
      if (llAddTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.ll_no_end;
      LinearLayout llNoEnd = ViewBindings.findChildViewById(rootView, id);
      if (llNoEnd == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException instead of the missing-view exception.
      return new ActivityCreateTreatmentBinding((ConstraintLayout) rootView, ivBack, llScroll, etName, rvMedicine, llFrequency, tvFrequency, rvTime, llAddTime, llStartTime, tvStartTime, llEndTime, tvEndTime, llNoEnd, btnSave, bannerAd);
    }
    // Reached only after a break; getResourceName converts the id into its package:type/entry form
    // for the message, for example com.bp.healthtracker:id/tv_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
