/*
 * Gives typed access to the subscription screen's views: two ConstraintLayout groups, close and
 * select icons, an empty-state container, three RecyclerViews and five text views. inflate
 * inflates activity_subscribe and calls bind. bind looks up thirteen child ids in order and throws
 * a NullPointerException naming the first one absent. rootLayout has no lookup of its own, because
 * bind passes the root view for both rootView and rootLayout. Since bind is the only caller of the
 * private constructor, the two fields always refer to the same ConstraintLayout.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.bp.healthtracker.R;

public final class ActivitySubscribeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It holds the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind fills it with the root itself, so changes through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group, which is a helper rather than a drawn view. It is still required: if
   * its id is missing, bind fails like any other lookup.
   */
  @NonNull
  public final Group groupAlaway;

  @NonNull
  public final Group groupProduct;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only creator and the only place rootLayout is chosen.
   */
  private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull Group groupAlaway, @NonNull Group groupProduct, @NonNull AppCompatImageView ivClose, @NonNull ImageView ivSelect, @NonNull LinearLayout llEmpty, @NonNull RecyclerView productList, @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvProducts, @NonNull TextView tvRefresh, @NonNull TextView tvRestore, @NonNull TextView tvStatus, @NonNull TextView tvSubscribe, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.groupAlaway = groupAlaway;
    this.groupProduct = groupProduct;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.llEmpty = llEmpty;
    this.productList = productList;
    this.rvProduct = rvProduct;
    this.rvProducts = rvProducts;
    this.tvRefresh = tvRefresh;
    this.tvRestore = tvRestore;
    this.tvStatus = tvStatus;
    this.tvSubscribe = tvSubscribe;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. Attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks from this labeled block to the throw, with id holding the id that was
    // looked up.
    missingId: {
      id = R.id.group_alaway;
      Group groupAlaway = ViewBindings.findChildViewById(rootView, id);
      if (groupAlaway == null) {
        break missingId;
      }

      id = R.id.group_product;
      Group groupProduct = ViewBindings.findChildViewById(rootView, id);
      if (groupProduct == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // product_list, rv_product and rv_products are three separate required ids, so the layout
      // must contain all three RecyclerViews.
      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast twice to ConstraintLayout, once for rootView and once for rootLayout. A
      // root of another type throws a ClassCastException.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, groupAlaway, groupProduct, ivClose, ivSelect, llEmpty, productList, rvProduct, rvProducts, tvRefresh, tvRestore, tvStatus, tvSubscribe, tvTips);
    }
    // For example, if tv_restore is absent, the first nine lookups succeed and id equals
    // R.id.tv_restore. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
