/*
 * Gives typed access to the views of the fragment_main layout. Either inflate overload creates the
 * layout and hands its root to bind. bind finds the add button, the guide include, the measure-add
 * view and the recent list, and wraps the include in its own LayoutAddGuideBinding. It stores them
 * all in final fields, or stops with a NullPointerException naming the first id it could not find.
 */
package com.bp.healthtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bp.healthtracker.R;
import com.bp.healthtracker.ui.view.MeasureAddView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton ivAdd;

  @NonNull
  public final LayoutAddGuideBinding viewGuide;

  @NonNull
  public final MeasureAddView viewMeasureAdd;

  @NonNull
  public final RecyclerView viewRecent;

  public FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton ivAdd, @NonNull LayoutAddGuideBinding viewGuide,
      @NonNull MeasureAddView viewMeasureAdd, @NonNull RecyclerView viewRecent) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.viewGuide = viewGuide;
    this.viewMeasureAdd = viewMeasureAdd;
    this.viewRecent = viewRecent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching is done by addView
    // below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_add;
      // The lookup result is cast to the variable's type on assignment, so a view with this id but
      // another class throws ClassCastException rather than the missing-view error.
      FloatingActionButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }
      // The include is bound right after it is found, so an exception from that nested bind leaves
      // this method before view_measure_add is checked.
      LayoutAddGuideBinding binding_viewGuide = LayoutAddGuideBinding.bind(viewGuide);

      id = R.id.view_measure_add;
      MeasureAddView viewMeasureAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasureAdd == null) {
        break missingId;
      }

      id = R.id.view_recent;
      RecyclerView viewRecent = ViewBindings.findChildViewById(rootView, id);
      if (viewRecent == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, ivAdd, binding_viewGuide,
          viewMeasureAdd, viewRecent);
    }
    // id still holds the value set before the failed lookup, so a missing view_recent gives a
    // message ending in a name of the form package:id/view_recent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
