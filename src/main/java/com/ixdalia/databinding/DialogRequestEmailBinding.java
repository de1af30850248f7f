/*
 * Gives typed access to layout dialog_request_email. The binding holds its LinearLayout root and
 * four views below it: bAceptarRequestEmail, editRequestEmail, tCancelarRequestEmail and
 * textHelpRequestMail. Both inflate methods end in bind, which looks the views up in that order.
 * bind returns a binding only if all four exist and otherwise throws with the name of the first
 * missing one.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;

public final class DialogRequestEmailBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bAceptarRequestEmail;

  @NonNull
  public final TextInputEditText editRequestEmail;

  @NonNull
  public final TextView tCancelarRequestEmail;

  @NonNull
  public final TextView textHelpRequestMail;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private DialogRequestEmailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bAceptarRequestEmail,
      @NonNull TextInputEditText editRequestEmail, @NonNull TextView tCancelarRequestEmail,
      @NonNull TextView textHelpRequestMail) {
    this.rootView = rootView;
    this.bAceptarRequestEmail = bAceptarRequestEmail;
    this.editRequestEmail = editRequestEmail;
    this.tCancelarRequestEmail = tCancelarRequestEmail;
    this.textHelpRequestMail = textHelpRequestMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the boolean below decides it, so a null parent is
    // fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_request_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before the search, so a break leaves id naming exactly the view that was
    // not found; e.g. a missing editRequestEmail stops the search before tCancelarRequestEmail is
    // tried.
    missingId: {
      id = R.id.bAceptarRequestEmail;
      MaterialButton bAceptarRequestEmail = ViewBindings.findChildViewById(rootView, id);
      if (bAceptarRequestEmail == null) {
        break missingId;
      }

      id = R.id.editRequestEmail;
      TextInputEditText editRequestEmail = ViewBindings.findChildViewById(rootView, id);
      if (editRequestEmail == null) {
        break missingId;
      }

      id = R.id.tCancelarRequestEmail;
      TextView tCancelarRequestEmail = ViewBindings.findChildViewById(rootView, id);
      if (tCancelarRequestEmail == null) {
        break missingId;
      }

      id = R.id.textHelpRequestMail;
      TextView textHelpRequestMail = ViewBindings.findChildViewById(rootView, id);
      if (textHelpRequestMail == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException for
      // a non-LinearLayout root.
      return new DialogRequestEmailBinding((LinearLayout) rootView, bAceptarRequestEmail,
          editRequestEmail, tCancelarRequestEmail, textHelpRequestMail);
    }
    // Runs only after a break; the id becomes a readable resource name that is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
