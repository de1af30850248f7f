/*
 * Wraps R.layout.item_view_custom_date_light with the same shape as ItemViewCustomDateBinding: a
 * RelativeLayout root and three TextViews looked up by the same three IDs. The two classes differ
 * only in which layout inflate uses. bind checks each child in turn and builds the binding only
 * when all three are present.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class ItemViewCustomDateLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDatePickerDay;

  @NonNull
  public final TextView tvDatePickerDayName;

  @NonNull
  public final TextView tvDatePickerMonthName;

  /**
   * This field holds the root view itself, cast by bind, so it and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout viewDateIndicator;

  /**
   * Only bind calls this constructor, after every lookup has passed.
   */
  private ItemViewCustomDateLightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDatePickerDay, @NonNull TextView tvDatePickerDayName,
      @NonNull TextView tvDatePickerMonthName, @NonNull RelativeLayout viewDateIndicator) {
    this.rootView = rootView;
    this.tvDatePickerDay = tvDatePickerDay;
    this.tvDatePickerDayName = tvDatePickerDayName;
    this.tvDatePickerMonthName = tvDatePickerMonthName;
    this.viewDateIndicator = viewDateIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCustomDateLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCustomDateLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, and parent only
    // shapes its layout parameters. Attaching is handled just below.
    View root = inflater.inflate(R.layout.item_view_custom_date_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCustomDateLightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Lookups go day, day name, then month name, and the first null exits with id set to that
    // view's ID, so only one missing view is reported per failure.
    missingId: {
      id = R.id.tv_date_picker_day;
      TextView tvDatePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePickerDay == null) {
        break missingId;
      }

      id = R.id.tv_date_picker_day_name;
      TextView tvDatePickerDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePickerDayName == null) {
        break missingId;
      }

      id = R.id.tv_date_picker_month_name;
      TextView tvDatePickerMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePickerMonthName == null) {
        break missingId;
      }

      // The root is cast only after the three text views are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout viewDateIndicator = (RelativeLayout) rootView;

      return new ItemViewCustomDateLightBinding((RelativeLayout) rootView, tvDatePickerDay,
          tvDatePickerDayName, tvDatePickerMonthName, viewDateIndicator);
    }
    // getResourceName converts the failing ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
