/*
 * Binds a layout whose root is a single TextView with no children to find, so bind cannot fail on
 * a missing ID; its only checks are for null and the cast.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdalia.R;

public final class HeaderDateEventsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listHeader;

  private HeaderDateEventsBinding(@NonNull TextView rootView, @NonNull TextView listHeader) {
    this.rootView = rootView;
    this.listHeader = listHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDateEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDateEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_date_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDateEventsBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for child lookups; a null root throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listHeader and the root are the same TextView, so text set through either shows on the one
    // view.
    TextView listHeader = (TextView) rootView;

    return new HeaderDateEventsBinding((TextView) rootView, listHeader);
  }
}
