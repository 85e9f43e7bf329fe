/*
 * Exposes the fragment_sleep_music layout's MagicIndicator and ViewPager2 as typed fields under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds the indicator
 * and then the pager, constructs the binding only when both exist, and otherwise throws a
 * NullPointerException naming the missing id. The public constructor stores its arguments without
 * checks.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bp.healthtracker.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSleepMusicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Arguments are stored unchecked, so only instances from bind are known to hold views found
   * under rootView.
   */
  public FragmentSleepMusicBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicator, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind; addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sleep_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a break it names the first missing child, and
    // indicator is reported ahead of vp.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vp;
      // The lookup result is cast to ViewPager2, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id path.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children are found.
      return new FragmentSleepMusicBinding((LinearLayout) rootView, indicator, vp);
    }
    // The id is converted to a name such as package:id/vp for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
