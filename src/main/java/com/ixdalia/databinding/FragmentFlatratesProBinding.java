/*
 * Binds the fragment_flatrates_pro layout, a LinearLayout root holding a FrameLayout, a TextView
 * and a RecyclerView, into one holder with final fields. inflate creates the view tree and
 * delegates to bind. bind finds each child by id in the order layoutGeneral, noElementos,
 * recyclerviewFlatRatesPRO, and builds the binding only if all three exist. LFragmentFlatRatesPRO
 * is the root itself.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentFlatratesProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LFragmentFlatRatesPRO;

  @NonNull
  public final FrameLayout layoutGeneral;

  @NonNull
  public final TextView noElementos;

  @NonNull
  public final RecyclerView recyclerviewFlatRatesPRO;

  /**
   * Private: instances come only from bind, which ensures every argument is non-null.
   */
  private FragmentFlatratesProBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LFragmentFlatRatesPRO, @NonNull FrameLayout layoutGeneral,
      @NonNull TextView noElementos, @NonNull RecyclerView recyclerviewFlatRatesPRO) {
    this.rootView = rootView;
    this.LFragmentFlatRatesPRO = LFragmentFlatRatesPRO;
    this.layoutGeneral = layoutGeneral;
    this.noElementos = noElementos;
    this.recyclerviewFlatRatesPRO = recyclerviewFlatRatesPRO;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, the same instance stored in
    // LFragmentFlatRatesPRO.
    return rootView;
  }

  @NonNull
  public static FragmentFlatratesProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlatratesProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flatrates_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlatratesProBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      // No lookup here: the root is cast directly, and a root of another type throws
      // ClassCastException before any id is checked.
      LinearLayout LFragmentFlatRatesPRO = (LinearLayout) rootView;

      id = R.id.layoutGeneral;
      FrameLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      id = R.id.recyclerviewFlatRatesPRO;
      RecyclerView recyclerviewFlatRatesPRO = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFlatRatesPRO == null) {
        break missingId;
      }

      return new FragmentFlatratesProBinding((LinearLayout) rootView, LFragmentFlatRatesPRO,
          layoutGeneral, noElementos, recyclerviewFlatRatesPRO);
    }
    // Example: if layoutGeneral and noElementos are found but recyclerviewFlatRatesPRO is not, the
    // break leaves id at R.id.recyclerviewFlatRatesPRO and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
