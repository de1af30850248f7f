/*
 * Holds the fragment_events_date views: a RecyclerView of events and the noElementos TextView,
 * both found under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * resolves the two children by id and throws a NullPointerException naming the first one that is
 * absent. contentListEvents is the root itself, not a separate child.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentEventsDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentListEvents;

  @NonNull
  public final RecyclerView listEvents;

  @NonNull
  public final TextView noElementos;

  private FragmentEventsDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentListEvents, @NonNull RecyclerView listEvents,
      @NonNull TextView noElementos) {
    this.rootView = rootView;
    this.contentListEvents = contentListEvents;
    this.listEvents = listEvents;
    this.noElementos = noElementos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params for the root even though attachment is left
    // to addView.
    View root = inflater.inflate(R.layout.fragment_events_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsDateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a non-LinearLayout root throws
      // ClassCastException here. Java's definite-assignment rules still accept the read of id
      // after the block, because that code is reached only through a break that follows an
      // assignment.
      LinearLayout contentListEvents = (LinearLayout) rootView;

      id = R.id.listEvents;
      RecyclerView listEvents = ViewBindings.findChildViewById(rootView, id);
      if (listEvents == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      return new FragmentEventsDateBinding((LinearLayout) rootView, contentListEvents, listEvents,
          noElementos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
