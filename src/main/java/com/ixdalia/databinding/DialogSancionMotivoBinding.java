/*
 * Gives typed access to layout dialog_sancion_motivo. The binding holds its LinearLayout root plus
 * editMotivo, motivoLayout and textDescr. The inflate methods build the tree and call bind. bind
 * searches for the three views by id and constructs the binding only if each is present, throwing
 * NullPointerException otherwise.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixdalia.R;

public final class DialogSancionMotivoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editMotivo;

  @NonNull
  public final TextInputLayout motivoLayout;

  @NonNull
  public final TextView textDescr;

  private DialogSancionMotivoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editMotivo, @NonNull TextInputLayout motivoLayout,
      @NonNull TextView textDescr) {
    this.rootView = rootView;
    this.editMotivo = editMotivo;
    this.motivoLayout = motivoLayout;
    this.textDescr = textDescr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  
  /**
   * Inflates with no parent and no attaching, so the caller places getRoot() itself.
   */
  public static DialogSancionMotivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static DialogSancionMotivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the root is added below when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sancion_motivo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static DialogSancionMotivoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // editMotivo is searched before motivoLayout; each is found by its own id, independently of
    // how the two are nested in the layout.
    missingId: {
      id = R.id.editMotivo;
      TextInputEditText editMotivo = ViewBindings.findChildViewById(rootView, id);
      if (editMotivo == null) {
        break missingId;
      }

      id = R.id.motivoLayout;
      TextInputLayout motivoLayout = ViewBindings.findChildViewById(rootView, id);
      if (motivoLayout == null) {
        break missingId;
      }

      id = R.id.textDescr;
      TextView textDescr = ViewBindings.findChildViewById(rootView, id);
      if (textDescr == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another view type throws ClassCastException
      // here.
      return new DialogSancionMotivoBinding((LinearLayout) rootView, editMotivo, motivoLayout,
          textDescr);
    }
    // Reached only through a break; the message carries the resource name of the first absent
    // view, e.g. one ending in id/textDescr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
