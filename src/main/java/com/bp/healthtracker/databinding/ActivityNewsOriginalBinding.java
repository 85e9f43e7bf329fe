/*
 * Inflates or binds a LinearLayout-rooted layout with an inner LinearLayout, an ImageView, two
 * TextViews and a NewsWebView, and exposes them as fields. inflate passes the new tree to bind,
 * which finds the five required views in order and throws on the first one missing. Here
 * layoutRoot is its own lookup by the id layout_root under the root, not the root itself.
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
import com.bp.healthtracker.ui.widget.NewsWebView;

public final class ActivityNewsOriginalBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is distinct from layoutRoot, which is found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final NewsWebView webView;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityNewsOriginalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot, @NonNull ImageView ivToolbarBack, @NonNull TextView tvUrl, @NonNull NewsWebView webView, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.ivToolbarBack = ivToolbarBack;
    this.tvUrl = tvUrl;
    this.webView = webView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation is unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOriginalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Looked up like any other child, so the layout must contain a LinearLayout with id
      // layout_root below the root, or bind throws naming it.
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.web_view;
      // Typed as the app's NewsWebView, so the view at web_view must be that class for the generic
      // lookup to assign it.
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ActivityNewsOriginalBinding((LinearLayout) rootView, layoutRoot, ivToolbarBack, tvUrl, webView, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
