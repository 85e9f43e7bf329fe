/*
 * Binds the location-choice dialog layout to typed view fields. Either inflate overload builds the
 * view tree and passes it to bind, which looks up the close icon and the two city rows with their
 * name labels, then stores them in one holder. The root view is exposed through getRoot. When any
 * of these views is absent, bind throws an exception that names the missing id.
 */
package com.weather.databinding;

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

public final class DialogLocationChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final LinearLayout itemCity1;

  @NonNull
  public final TextView cityName1;

  @NonNull
  public final LinearLayout itemCity2;

  @NonNull
  public final TextView cityName2;

  private DialogLocationChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionClose, @NonNull LinearLayout itemCity1, @NonNull TextView cityName1, @NonNull LinearLayout itemCity2, @NonNull TextView cityName2) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.itemCity1 = itemCity1;
    this.cityName1 = cityName1;
    this.itemCity2 = itemCity2;
    this.cityName2 = cityName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds that view's id, so the
    // message names the first missing view in lookup order.
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.item_city1;
      LinearLayout itemCity1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCity1 == null) {
        break missingId;
      }

      id = R.id.city_name1;
      TextView cityName1 = ViewBindings.findChildViewById(rootView, id);
      if (cityName1 == null) {
        break missingId;
      }

      id = R.id.item_city2;
      LinearLayout itemCity2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCity2 == null) {
        break missingId;
      }

      id = R.id.city_name2;
      TextView cityName2 = ViewBindings.findChildViewById(rootView, id);
      if (cityName2 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DialogLocationChooseBinding((LinearLayout) rootView, actionClose, itemCity1, cityName1, itemCity2, cityName2);
    }
    // getResourceName returns the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
