/*
 * Wraps the filter_date_view layout: one LinearLayout child, four TextViews and the root itself,
 * resolved once so callers use typed fields. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and calls the constructor only when all of them are present;
 * otherwise it throws with the missing id's resource name. The root doubles as lvItems2, so that
 * field and getRoot() return the same LinearLayout.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FilterDateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView dayOfMonth;

  @NonNull
  public final TextView dayOfWeek;

  @NonNull
  public final TextView hour;

  /**
   * Not a looked-up child: bind assigns the root view here, so this field can never cause the
   * missing-id error.
   */
  @NonNull
  public final LinearLayout lvItems2;

  @NonNull
  public final TextView month;

  private FilterDateViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout date,
      @NonNull TextView dayOfMonth, @NonNull TextView dayOfWeek, @NonNull TextView hour,
      @NonNull LinearLayout lvItems2, @NonNull TextView month) {
    this.rootView = rootView;
    this.date = date;
    this.dayOfMonth = dayOfMonth;
    this.dayOfWeek = dayOfWeek;
    this.hour = hour;
    this.lvItems2 = lvItems2;
    this.month = month;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDateViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.date;
      // findChildViewById is generic, so this assignment casts to LinearLayout; a child with this
      // id but another type throws ClassCastException instead of reaching the null check.
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day_of_month;
      TextView dayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      TextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      // Taking the root needs no lookup, so id is left at R.id.hour; the next step overwrites it
      // before its check, so the error message still names the right view.
      LinearLayout lvItems2 = (LinearLayout) rootView;

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      return new FilterDateViewBinding((LinearLayout) rootView, date, dayOfMonth, dayOfWeek, hour,
          lvItems2, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
