/*
 * Binds the pantallaeligejugadoresgenerica layout, which has the same three view IDs as the
 * pantallaeligejugadores binding plus a TextInputEditText, inputSearch. The inflate methods
 * inflate the layout and pass its root to bind. bind resolves the four views by ID in order and
 * throws a NullPointerException naming the first that is absent. The private constructor runs only
 * when all four are found.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;

public final class PantallaeligejugadoresgenericaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BotonAtras bAtras;

  @NonNull
  public final MaterialButton bEnviarInvitaciones;

  @NonNull
  public final TextInputEditText inputSearch;

  @NonNull
  public final RecyclerView list;

  private PantallaeligejugadoresgenericaBinding(@NonNull LinearLayout rootView,
      @NonNull BotonAtras bAtras, @NonNull MaterialButton bEnviarInvitaciones,
      @NonNull TextInputEditText inputSearch, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bAtras = bAtras;
    this.bEnviarInvitaciones = bEnviarInvitaciones;
    this.inputSearch = inputSearch;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaeligejugadoresgenericaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no generated layout parameters, so its layout_ attributes
    // have no effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaeligejugadoresgenericaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root and not parent; the addView
    // below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.pantallaeligejugadoresgenerica, parent, false);
    // parent must be non-null here, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaeligejugadoresgenericaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id names the lookup in progress, so breaking out leaves it pointing at the missing view for
    // the throw.
    missingId: {
      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.bEnviarInvitaciones;
      MaterialButton bEnviarInvitaciones = ViewBindings.findChildViewById(rootView, id);
      if (bEnviarInvitaciones == null) {
        break missingId;
      }

      id = R.id.inputSearch;
      TextInputEditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout, or ClassCastException is
      // thrown.
      return new PantallaeligejugadoresgenericaBinding((LinearLayout) rootView, bAtras,
          bEnviarInvitaciones, inputSearch, list);
    }
    // Example: with bAtras and bEnviarInvitaciones found but inputSearch missing, the message
    // names inputSearch and list is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
