/*
 * Binds the fragment_me layout, whose root is a NestedScrollView, resolving its settings rows,
 * dividers, images and texts into final fields. inflate builds the tree and hands it to bind. bind
 * looks up each required ID in a fixed order, stops at the first absent one and throws with its
 * resource name. Three views are required for bind to succeed but get no field: iv_head_icon,
 * tv_title and view_scroll. Many field names differ from their layout IDs, so the ID each field is
 * read from is given in bind.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.SettingsItemView;
import com.google.android.material.imageview.ShapeableImageView;
import com.project.baseres.widget.BoldTextView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so a layout with a different root type throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Read from the ID itemHealthConnect, written in camel case unlike the snake_case IDs around it.
   */
  @NonNull
  public final ConstraintLayout itemHealthConnect;

  @NonNull
  public final ConstraintLayout clSubscribe;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * Read from item_app_version.
   */
  @NonNull
  public final SettingsItemView itemUpdate;

  @NonNull
  public final SettingsItemView itemCmpOptions;

  @NonNull
  public final SettingsItemView itemContact;

  @NonNull
  public final SettingsItemView itemDeleteAccount;

  @NonNull
  public final SettingsItemView itemExitLogin;

  /**
   * Read from item_export_data.
   */
  @NonNull
  public final SettingsItemView itemExport;

  /**
   * Read from item_gender.
   */
  @NonNull
  public final SettingsItemView itemAge;

  /**
   * Read from item_news_readed. viewLineReaded below is a separate view, read from
   * view_line_readed.
   */
  @NonNull
  public final SettingsItemView itemNews;

  /**
   * Read from item_notice_set.
   */
  @NonNull
  public final SettingsItemView itemNotice;

  /**
   * Read from item_privacy_policy.
   */
  @NonNull
  public final SettingsItemView itemPrivacy;

  @NonNull
  public final SettingsItemView itemRating;

  /**
   * Read from item_select_language.
   */
  @NonNull
  public final SettingsItemView itemLanguage;

  @NonNull
  public final SettingsItemView itemShare;

  /**
   * Read from item_sugar_unit_set. vLineUnit below comes from item_sugar_unit_set_line.
   */
  @NonNull
  public final SettingsItemView itemUnit;

  @NonNull
  public final View vLineUnit;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final AppCompatImageView ivHuawei;

  @NonNull
  public final ShapeableImageView ivLoginAvatar;

  @NonNull
  public final AppCompatImageView ivSynData;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final View lineConnect;

  @NonNull
  public final ConstraintLayout llSynData;

  /**
   * Read from share_line.
   */
  @NonNull
  public final View vLineShare;

  /**
   * Despite the cl prefix, this is an AppCompatTextView read from tv_login.
   */
  @NonNull
  public final AppCompatTextView clLogin;

  @NonNull
  public final AppCompatTextView tvSubscribe;

  /**
   * Read from tv_syn_data, while tvSyncTime comes from tv_syn_date. The two IDs differ by one
   * letter and are easy to swap.
   */
  @NonNull
  public final BoldTextView tvSynStatus;

  @NonNull
  public final AppCompatTextView tvSyncTime;

  /**
   * Read from tv_uid_info.
   */
  @NonNull
  public final AppCompatTextView tvUid;

  /**
   * Read from tv_user_info.
   */
  @NonNull
  public final BoldTextView tvUserName;

  /**
   * Read from tv_vip_desc.
   */
  @NonNull
  public final AppCompatTextView tvVipContent;

  @NonNull
  public final BoldTextView tvVipTitle;

  @NonNull
  public final View vLineCmpOptions;

  @NonNull
  public final View vLineDeleteAccount;

  @NonNull
  public final View vLineExitLogin;

  @NonNull
  public final View viewLineReaded;

  /**
   * Parameter order must match the argument order in bind. Long runs of parameters share a type
   * (SettingsItemView, View), so swapping two of them still compiles but wires the wrong view to a
   * field.
   */
  public FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout itemHealthConnect, @NonNull ConstraintLayout clSubscribe,
      @NonNull ConstraintLayout clUserInfo, @NonNull SettingsItemView itemUpdate,
      @NonNull SettingsItemView itemCmpOptions, @NonNull SettingsItemView itemContact,
      @NonNull SettingsItemView itemDeleteAccount, @NonNull SettingsItemView itemExitLogin,
      @NonNull SettingsItemView itemExport, @NonNull SettingsItemView itemAge,
      @NonNull SettingsItemView itemNews, @NonNull SettingsItemView itemNotice,
      @NonNull SettingsItemView itemPrivacy, @NonNull SettingsItemView itemRating,
      @NonNull SettingsItemView itemLanguage, @NonNull SettingsItemView itemShare,
      @NonNull SettingsItemView itemUnit, @NonNull View vLineUnit,
      @NonNull ShapeableImageView ivBg, @NonNull AppCompatImageView ivGoogle,
      @NonNull AppCompatImageView ivHuawei, @NonNull ShapeableImageView ivLoginAvatar,
      @NonNull AppCompatImageView ivSynData, @NonNull AppCompatImageView ivVipIcon,
      @NonNull View lineConnect, @NonNull ConstraintLayout llSynData, @NonNull View vLineShare,
      @NonNull AppCompatTextView clLogin, @NonNull AppCompatTextView tvSubscribe,
      @NonNull BoldTextView tvSynStatus, @NonNull AppCompatTextView tvSyncTime,
      @NonNull AppCompatTextView tvUid, @NonNull BoldTextView tvUserName,
      @NonNull AppCompatTextView tvVipContent, @NonNull BoldTextView tvVipTitle,
      @NonNull View vLineCmpOptions, @NonNull View vLineDeleteAccount,
      @NonNull View vLineExitLogin, @NonNull View viewLineReaded) {
    this.rootView = rootView;
    this.itemHealthConnect = itemHealthConnect;
    this.clSubscribe = clSubscribe;
    this.clUserInfo = clUserInfo;
    this.itemUpdate = itemUpdate;
    this.itemCmpOptions = itemCmpOptions;
    this.itemContact = itemContact;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemExitLogin = itemExitLogin;
    this.itemExport = itemExport;
    this.itemAge = itemAge;
    this.itemNews = itemNews;
    this.itemNotice = itemNotice;
    this.itemPrivacy = itemPrivacy;
    this.itemRating = itemRating;
    this.itemLanguage = itemLanguage;
    this.itemShare = itemShare;
    this.itemUnit = itemUnit;
    this.vLineUnit = vLineUnit;
    this.ivBg = ivBg;
    this.ivGoogle = ivGoogle;
    this.ivHuawei = ivHuawei;
    this.ivLoginAvatar = ivLoginAvatar;
    this.ivSynData = ivSynData;
    this.ivVipIcon = ivVipIcon;
    this.lineConnect = lineConnect;
    this.llSynData = llSynData;
    this.vLineShare = vLineShare;
    this.clLogin = clLogin;
    this.tvSubscribe = tvSubscribe;
    this.tvSynStatus = tvSynStatus;
    this.tvSyncTime = tvSyncTime;
    this.tvUid = tvUid;
    this.tvUserName = tvUserName;
    this.tvVipContent = tvVipContent;
    this.tvVipTitle = tvVipTitle;
    this.vLineCmpOptions = vLineCmpOptions;
    this.vLineDeleteAccount = vLineDeleteAccount;
    this.vLineExitLogin = vLineExitLogin;
    this.viewLineReaded = viewLineReaded;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own NestedScrollView rather than parent,
    // which bind's cast relies on.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which ID is reported when several are missing. If tv_title and
   * view_scroll are both absent, the message names tv_title because it is checked first.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.itemHealthConnect;
      // findChildViewById skips rootView itself and searches only its descendants, so each ID must
      // sit below the root.
      ConstraintLayout itemHealthConnect = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthConnect == null) {
        break missingId;
      }

      id = R.id.cl_subscribe;
      ConstraintLayout clSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (clSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.item_app_version;
      // Each assignment casts to the declared type, so a view with the right ID but a different
      // class throws ClassCastException.
      SettingsItemView itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = R.id.item_cmp_options;
      SettingsItemView itemCmpOptions = ViewBindings.findChildViewById(rootView, id);
      if (itemCmpOptions == null) {
        break missingId;
      }

      id = R.id.item_contact;
      SettingsItemView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_delete_account;
      SettingsItemView itemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.item_exit_login;
      SettingsItemView itemExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemExitLogin == null) {
        break missingId;
      }

      id = R.id.item_export_data;
      SettingsItemView itemExport = ViewBindings.findChildViewById(rootView, id);
      if (itemExport == null) {
        break missingId;
      }

      id = R.id.item_gender;
      SettingsItemView itemAge = ViewBindings.findChildViewById(rootView, id);
      if (itemAge == null) {
        break missingId;
      }

      id = R.id.item_news_readed;
      SettingsItemView itemNews = ViewBindings.findChildViewById(rootView, id);
      if (itemNews == null) {
        break missingId;
      }

      id = R.id.item_notice_set;
      SettingsItemView itemNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemNotice == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      SettingsItemView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_rating;
      SettingsItemView itemRating = ViewBindings.findChildViewById(rootView, id);
      if (itemRating == null) {
        break missingId;
      }

      id = R.id.item_select_language;
      SettingsItemView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.item_share;
      SettingsItemView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_sugar_unit_set;
      SettingsItemView itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }

      id = R.id.item_sugar_unit_set_line;
      View vLineUnit = ViewBindings.findChildViewById(rootView, id);
      if (vLineUnit == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGoogle;
      AppCompatImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      // iv_head_icon must exist or bind throws, yet it is not passed to the constructor. It is
      // reachable only by searching rootView.
      AppCompatImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ivHuawei;
      AppCompatImageView ivHuawei = ViewBindings.findChildViewById(rootView, id);
      if (ivHuawei == null) {
        break missingId;
      }

      id = R.id.iv_login_avatar;
      ShapeableImageView ivLoginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAvatar == null) {
        break missingId;
      }

      id = R.id.iv_syn_data;
      AppCompatImageView ivSynData = ViewBindings.findChildViewById(rootView, id);
      if (ivSynData == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      AppCompatImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.line_connect;
      View lineConnect = ViewBindings.findChildViewById(rootView, id);
      if (lineConnect == null) {
        break missingId;
      }

      id = R.id.ll_syn_data;
      ConstraintLayout llSynData = ViewBindings.findChildViewById(rootView, id);
      if (llSynData == null) {
        break missingId;
      }

      id = R.id.share_line;
      View vLineShare = ViewBindings.findChildViewById(rootView, id);
      if (vLineShare == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      AppCompatTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_syn_data;
      BoldTextView tvSynStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSynStatus == null) {
        break missingId;
      }

      id = R.id.tv_syn_date;
      AppCompatTextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title follows the same rule as iv_head_icon: it is required for bind to succeed but
      // gets no field.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uid_info;
      AppCompatTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      BoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      AppCompatTextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      BoldTextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.v_line_cmp_options;
      View vLineCmpOptions = ViewBindings.findChildViewById(rootView, id);
      if (vLineCmpOptions == null) {
        break missingId;
      }

      id = R.id.v_line_delete_account;
      View vLineDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (vLineDeleteAccount == null) {
        break missingId;
      }

      id = R.id.v_line_exit_login;
      View vLineExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (vLineExitLogin == null) {
        break missingId;
      }

      id = R.id.view_line_readed;
      View viewLineReaded = ViewBindings.findChildViewById(rootView, id);
      if (viewLineReaded == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      // Checked last. It must be a LinearLayout for the assignment to succeed, and like tv_title
      // it gets no field.
      LinearLayout viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Arguments follow lookup order with the three presence-only views left out, which matches
      // the constructor's parameter order.
      return new FragmentMeBinding((NestedScrollView) rootView, itemHealthConnect, clSubscribe, clUserInfo,
          itemUpdate, itemCmpOptions, itemContact, itemDeleteAccount, itemExitLogin,
          itemExport, itemAge, itemNews, itemNotice, itemPrivacy, itemRating,
          itemLanguage, itemShare, itemUnit, vLineUnit, ivBg, ivGoogle,
          ivHuawei, ivLoginAvatar, ivSynData, ivVipIcon, lineConnect, llSynData, vLineShare,
          clLogin, tvSubscribe, tvSynStatus, tvSyncTime, tvUid, tvUserName, tvVipContent, tvVipTitle,
          vLineCmpOptions, vLineDeleteAccount, vLineExitLogin, viewLineReaded);
    }
    // For a missing view_scroll, the message ends in a name of the form package:id/view_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
