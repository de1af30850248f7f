/*
 * Inflates or wraps the fragment_edit_name layout and keeps typed references to its root
 * LinearLayout and to the fragment_container FrameLayout inside it. Both inflate overloads end in
 * bind, which checks for the child view before building the object. A layout without that ID
 * therefore fails when it is bound, not on later use.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

public final class FragmentEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentEditNameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editName,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.editName = editName;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params while attachment stays under the
    // caller's flag. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNameBinding bind(@NonNull View rootView) {
    LinearLayout editName = (LinearLayout) rootView;

    int id;
    // A missing view leaves this labeled block with its ID set, skips the constructor and falls
    // through to the shared error path below.
    missingId: {
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }

      return new FragmentEditNameBinding((LinearLayout) rootView, editName, fragmentContainer);
    }
    // Turning the ID into its resource name makes the exception message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
