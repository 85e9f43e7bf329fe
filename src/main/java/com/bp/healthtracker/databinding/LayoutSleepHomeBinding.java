/*
 * Holds typed references to the views of R.layout.layout_sleep_home: a ConstraintLayout root with
 * a NestedScrollView, image and text views, linear and relative containers, three RecyclerViews
 * and one nested layout exposed as a LayoutNative1PlaceholderBinding. Both inflate methods end in
 * bind. bind resolves all 31 children by id in a fixed order and throws on the first one that is
 * absent, so any instance it returns has every field set. The constructor and the rootView field
 * are public, so other code can build an instance from views it already holds, skipping the
 * lookups, and can read the root without calling getRoot.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;

public final class LayoutSleepHomeBinding implements ViewBinding {
  /**
   * This is the same view that bind received, and getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final RelativeLayout rlLists;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final AppCompatTextView tvNoSleepRecord;

  @NonNull
  public final LinearLayout llReportTip;

  @NonNull
  public final AppCompatTextView tvReportTip;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View vRedDot;

  @NonNull
  public final AppCompatTextView tvWakeupInfo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final LinearLayout llStartSleep;

  @NonNull
  public final AppCompatTextView quit;

  @NonNull
  public final AppCompatTextView record;

  @NonNull
  public final AppCompatTextView startLight;

  @NonNull
  public final AppCompatTextView startMusic;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final AppCompatImageView ivArticle;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  @NonNull
  public final AppCompatTextView tvArticleContent;

  @NonNull
  public final LinearLayout llMoreSoothing;

  /**
   * Only the view itself is bound here. Nothing in this class sets an adapter or layout manager on
   * this list or on rvFocus and rvNoise.
   */
  @NonNull
  public final RecyclerView rvSoothing;

  @NonNull
  public final LinearLayout llMoreFocus;

  @NonNull
  public final RecyclerView rvFocus;

  @NonNull
  public final LinearLayout llMoreNoise;

  @NonNull
  public final RecyclerView rvNoise;

  /**
   * A binding rather than a view. bind wraps the child found under layout_ad in
   * LayoutNative1PlaceholderBinding, so the nested layout's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding layoutAd;

  /**
   * Stores each argument as given. The order of these 32 parameters must match the one call in
   * bind. Many share a type, so a swapped pair would still compile and silently exchange two
   * fields.
   */
  public LayoutSleepHomeBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout llBar, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSetting, @NonNull RelativeLayout rlLists, @NonNull RelativeLayout rlEdit, @NonNull AppCompatTextView tvNoSleepRecord, @NonNull LinearLayout llReportTip, @NonNull AppCompatTextView tvReportTip, @NonNull View vRedDot, @NonNull AppCompatTextView tvWakeupInfo, @NonNull AppCompatTextView tvDate, @NonNull LinearLayout llAlarm, @NonNull AppCompatTextView tvAlarm, @NonNull LinearLayout llStartSleep, @NonNull AppCompatTextView quit, @NonNull AppCompatTextView record, @NonNull AppCompatTextView startLight, @NonNull AppCompatTextView startMusic, @NonNull LinearLayout llFaq, @NonNull LinearLayout llArticle, @NonNull AppCompatImageView ivArticle, @NonNull AppCompatTextView tvArticleTitle, @NonNull AppCompatTextView tvArticleContent, @NonNull LinearLayout llMoreSoothing, @NonNull RecyclerView rvSoothing, @NonNull LinearLayout llMoreFocus, @NonNull RecyclerView rvFocus, @NonNull LinearLayout llMoreNoise, @NonNull RecyclerView rvNoise, @NonNull LayoutNative1PlaceholderBinding layoutAd) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.llBar = llBar;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.rlLists = rlLists;
    this.rlEdit = rlEdit;
    this.tvNoSleepRecord = tvNoSleepRecord;
    this.llReportTip = llReportTip;
    this.tvReportTip = tvReportTip;
    this.vRedDot = vRedDot;
    this.tvWakeupInfo = tvWakeupInfo;
    this.tvDate = tvDate;
    this.llAlarm = llAlarm;
    this.tvAlarm = tvAlarm;
    this.llStartSleep = llStartSleep;
    this.quit = quit;
    this.record = record;
    this.startLight = startLight;
    this.startMusic = startMusic;
    this.llFaq = llFaq;
    this.llArticle = llArticle;
    this.ivArticle = ivArticle;
    this.tvArticleTitle = tvArticleTitle;
    this.tvArticleContent = tvArticleContent;
    this.llMoreSoothing = llMoreSoothing;
    this.rvSoothing = rvSoothing;
    this.llMoreFocus = llMoreFocus;
    this.rvFocus = rvFocus;
    this.llMoreNoise = llMoreNoise;
    this.rvNoise = rvNoise;
    this.layoutAd = layoutAd;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-based layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from the root's layout_
    // attributes. attachToRoot is false so that bind is handed the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_sleep_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup breaks out of this labeled block with id still naming that view. Only
    // a full pass reaches the return inside the block.
    missingId: {
      // The generic lookup casts its result to the declared variable type. A view that carries
      // this id but has another class therefore throws ClassCastException instead of breaking out
      // of the block.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_lists;
      RelativeLayout rlLists = ViewBindings.findChildViewById(rootView, id);
      if (rlLists == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_no_sleep_record;
      AppCompatTextView tvNoSleepRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSleepRecord == null) {
        break missingId;
      }

      id = R.id.ll_report_tip;
      LinearLayout llReportTip = ViewBindings.findChildViewById(rootView, id);
      if (llReportTip == null) {
        break missingId;
      }

      id = R.id.tv_report_tip;
      AppCompatTextView tvReportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTip == null) {
        break missingId;
      }

      // vRedDot is declared as View, so no narrower cast applies, and this step fails only when no
      // view carries v_red_dot.
      id = R.id.v_red_dot;
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_info;
      AppCompatTextView tvWakeupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeupInfo == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both tv_date and rv_noise were missing, only tv_date
      // would be named in the exception.
      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.ll_start_sleep;
      LinearLayout llStartSleep = ViewBindings.findChildViewById(rootView, id);
      if (llStartSleep == null) {
        break missingId;
      }

      id = R.id.quit;
      AppCompatTextView quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatTextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.start_light;
      AppCompatTextView startLight = ViewBindings.findChildViewById(rootView, id);
      if (startLight == null) {
        break missingId;
      }

      id = R.id.start_music;
      AppCompatTextView startMusic = ViewBindings.findChildViewById(rootView, id);
      if (startMusic == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_article;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.iv_article;
      AppCompatImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_content;
      AppCompatTextView tvArticleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleContent == null) {
        break missingId;
      }

      id = R.id.ll_more_soothing;
      LinearLayout llMoreSoothing = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSoothing == null) {
        break missingId;
      }

      id = R.id.rv_soothing;
      RecyclerView rvSoothing = ViewBindings.findChildViewById(rootView, id);
      if (rvSoothing == null) {
        break missingId;
      }

      id = R.id.ll_more_focus;
      LinearLayout llMoreFocus = ViewBindings.findChildViewById(rootView, id);
      if (llMoreFocus == null) {
        break missingId;
      }

      id = R.id.rv_focus;
      RecyclerView rvFocus = ViewBindings.findChildViewById(rootView, id);
      if (rvFocus == null) {
        break missingId;
      }

      id = R.id.ll_more_noise;
      LinearLayout llMoreNoise = ViewBindings.findChildViewById(rootView, id);
      if (llMoreNoise == null) {
        break missingId;
      }

      id = R.id.rv_noise;
      RecyclerView rvNoise = ViewBindings.findChildViewById(rootView, id);
      if (rvNoise == null) {
        break missingId;
      }

      // The nested layout's root is found like any other child, by layout_ad. A null here breaks
      // out with id equal to R.id.layout_ad.
      id = R.id.layout_ad;
      View layoutAdView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdView == null) {
        break missingId;
      }
      // Runs only after the lookup above has succeeded. Any exception thrown by
      // LayoutNative1PlaceholderBinding.bind propagates out of this method, so no
      // LayoutSleepHomeBinding is returned.
      LayoutNative1PlaceholderBinding binding_layoutAd = LayoutNative1PlaceholderBinding.bind(layoutAdView);

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // after all 31 lookups have succeeded.
      return new LayoutSleepHomeBinding((ConstraintLayout) rootView, scrollView, llBar, ivBack, ivSetting, rlLists, rlEdit, tvNoSleepRecord, llReportTip, tvReportTip, vRedDot, tvWakeupInfo, tvDate, llAlarm, tvAlarm, llStartSleep, quit, record, startLight, startMusic, llFaq, llArticle, ivArticle, tvArticleTitle, tvArticleContent, llMoreSoothing, rvSoothing, llMoreFocus, rvFocus, llMoreNoise, rvNoise, binding_layoutAd);
    }
    // Reached only through a break. Example: if ll_faq is missing, the 19 lookups before it
    // succeed and id holds R.id.ll_faq. The message is then the fixed prefix plus that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
