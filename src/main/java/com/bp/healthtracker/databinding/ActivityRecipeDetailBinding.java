/*
 * Gives an activity typed references to every required view of the recipe-detail layout, so no
 * code repeats id lookups. A caller either calls an inflate overload, which always ends in bind,
 * or passes an already inflated root straight to bind. bind looks up twenty child ids in a fixed
 * order. It wraps the ad_layout child in its own LayoutNative1PlaceholderBinding, then either
 * builds the instance or throws a NullPointerException naming the first id it could not find. All
 * fields are final and are assigned once, in the private constructor.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.SourceInfoView;
import com.bp.healthtracker.ui.widget.CircleScaleView;

public final class ActivityRecipeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvPersonCount;
  @NonNull
  public final TextView tvCalories;
  @NonNull
  public final CircleScaleView scaleView;
  @NonNull
  public final TextView tvProteinProp;
  @NonNull
  public final TextView tvProteinValue;
  @NonNull
  public final TextView tvFatProp;
  @NonNull
  public final TextView tvFatValue;
  @NonNull
  public final TextView tvCarbohydratesProp;
  @NonNull
  public final TextView tvCarbohydratesValue;
  @NonNull
  public final RecyclerView rvMaterial;
  /**
   * Stored as a nested binding rather than a raw view, so callers reach the placeholder's inner
   * views through that binding's own fields.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adLayout;
  @NonNull
  public final RecyclerView rvStep;
  @NonNull
  public final RecyclerView rvNc;
  @NonNull
  public final SourceInfoView sourceView;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final FrameLayout bannerAd;
  /**
   * Private, so bind (called directly or through inflate) is the only way to get an instance, and
   * it passes a view only after that view was found in the tree.
   */
  private ActivityRecipeDetailBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvDesc, @NonNull TextView tvPersonCount, @NonNull TextView tvCalories, @NonNull CircleScaleView scaleView, @NonNull TextView tvProteinProp, @NonNull TextView tvProteinValue, @NonNull TextView tvFatProp, @NonNull TextView tvFatValue, @NonNull TextView tvCarbohydratesProp, @NonNull TextView tvCarbohydratesValue, @NonNull RecyclerView rvMaterial, @NonNull LayoutNative1PlaceholderBinding adLayout, @NonNull RecyclerView rvStep, @NonNull RecyclerView rvNc, @NonNull SourceInfoView sourceView, @NonNull LinearLayout bottomBar, @NonNull FrameLayout bannerAd) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.tvPersonCount = tvPersonCount;
    this.tvCalories = tvCalories;
    this.scaleView = scaleView;
    this.tvProteinProp = tvProteinProp;
    this.tvProteinValue = tvProteinValue;
    this.tvFatProp = tvFatProp;
    this.tvFatValue = tvFatValue;
    this.tvCarbohydratesProp = tvCarbohydratesProp;
    this.tvCarbohydratesValue = tvCarbohydratesValue;
    this.rvMaterial = rvMaterial;
    this.adLayout = adLayout;
    this.rvStep = rvStep;
    this.rvNc = rvNc;
    this.sourceView = sourceView;
    this.bottomBar = bottomBar;
    this.bannerAd = bannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // set it as content or add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent rather than
    // the inflated view when attachToRoot is true, and bind needs the layout's own root. The
    // parent is still supplied so that layout params fitting it are created for the root.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. id is overwritten
    // before each lookup, so on a break it holds the id that failed. For example, if tv_name is
    // absent, the search stops there and the later ids are never tried.
    missingId: {
      id = R.id.scroll_view;
      // findChildViewById searches the views below rootView and returns null when none of them has
      // the id. The result is cast to the variable's type on assignment, so a view of another
      // class under this id raises ClassCastException here.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_person_count;
      TextView tvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCount == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.scale_view;
      CircleScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.tv_protein_prop;
      TextView tvProteinProp = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinProp == null) {
        break missingId;
      }

      id = R.id.tv_protein_value;
      TextView tvProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinValue == null) {
        break missingId;
      }

      id = R.id.tv_fat_prop;
      TextView tvFatProp = ViewBindings.findChildViewById(rootView, id);
      if (tvFatProp == null) {
        break missingId;
      }

      id = R.id.tv_fat_value;
      TextView tvFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatValue == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrates_prop;
      TextView tvCarbohydratesProp = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratesProp == null) {
        break missingId;
      }

      id = R.id.tv_carbohydrates_value;
      TextView tvCarbohydratesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbohydratesValue == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      View adLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutView == null) {
        break missingId;
      }
      // The view found under ad_layout becomes the root handed to the nested bind, which resolves
      // the placeholder's own children.
      LayoutNative1PlaceholderBinding adLayout = LayoutNative1PlaceholderBinding.bind(adLayoutView);

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.rv_nc;
      RecyclerView rvNc = ViewBindings.findChildViewById(rootView, id);
      if (rvNc == null) {
        break missingId;
      }

      id = R.id.source_view;
      SourceInfoView sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException even after all ids were found.
      return new ActivityRecipeDetailBinding((LinearLayout) rootView, scrollView, ivIcon, tvName, tvDesc, tvPersonCount, tvCalories, scaleView, tvProteinProp, tvProteinValue, tvFatProp, tvFatValue, tvCarbohydratesProp, tvCarbohydratesValue, rvMaterial, adLayout, rvStep, rvNc, sourceView, bottomBar, bannerAd);
    }
    // getResourceName turns the int id into package:type/entry form, so the message reads like
    // "...: <package>:id/tv_name" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
