/*
 * Gives typed access to the pantalla_sugerencias_amigos_tab3 layout. It has a LinearLayout root
 * with three MaterialButtons, three TextViews (one of them named bSaltarPaso), a RecyclerView, a
 * ProgressBar and an included layout. bind finds each by id in turn; the included view is not
 * stored directly but wrapped in its own IncludeTresTabsTab3Binding, so callers reach its children
 * through the tabLayout field. Any absent id makes bind throw, so a returned instance has all nine
 * fields set.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class PantallaSugerenciasAmigosTab3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bContinuar;

  @NonNull
  public final MaterialButton bReintentar;

  @NonNull
  public final TextView bSaltarPaso;

  @NonNull
  public final MaterialButton bVerContactos;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * A nested binding object rather than a View, built in bind from the view with id tabLayout.
   */
  @NonNull
  public final IncludeTresTabsTab3Binding tabLayout;

  @NonNull
  public final TextView tcabecera2;

  @NonNull
  public final TextView tcabeceralista;

  /**
   * Private; bind is the only caller, passing the views in field declaration order.
   */
  private PantallaSugerenciasAmigosTab3Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bContinuar, @NonNull MaterialButton bReintentar,
      @NonNull TextView bSaltarPaso, @NonNull MaterialButton bVerContactos,
      @NonNull RecyclerView list, @NonNull ProgressBar progressbar,
      @NonNull IncludeTresTabsTab3Binding tabLayout, @NonNull TextView tcabecera2,
      @NonNull TextView tcabeceralista) {
    this.rootView = rootView;
    this.bContinuar = bContinuar;
    this.bReintentar = bReintentar;
    this.bSaltarPaso = bSaltarPaso;
    this.bVerContactos = bVerContactos;
    this.list = list;
    this.progressbar = progressbar;
    this.tabLayout = tabLayout;
    this.tcabecera2 = tcabecera2;
    this.tcabeceralista = tcabeceralista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PantallaSugerenciasAmigosTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaSugerenciasAmigosTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment false so the layout root is returned for bind; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pantalla_sugerencias_amigos_tab3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallaSugerenciasAmigosTab3Binding bind(@NonNull View rootView) {
    // Looks up each required child in order and breaks out on the first one missing.
    int id;
    missingId: {
      id = R.id.bContinuar;
      MaterialButton bContinuar = ViewBindings.findChildViewById(rootView, id);
      if (bContinuar == null) {
        break missingId;
      }

      id = R.id.bReintentar;
      MaterialButton bReintentar = ViewBindings.findChildViewById(rootView, id);
      if (bReintentar == null) {
        break missingId;
      }

      id = R.id.bSaltarPaso;
      TextView bSaltarPaso = ViewBindings.findChildViewById(rootView, id);
      if (bSaltarPaso == null) {
        break missingId;
      }

      id = R.id.bVerContactos;
      MaterialButton bVerContactos = ViewBindings.findChildViewById(rootView, id);
      if (bVerContactos == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // This lookup yields a plain View, since its only use is as the argument to the nested bind
      // below.
      id = R.id.tabLayout;
      View tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // Runs before tcabecera2 and tcabeceralista are checked, so if one of those is missing the
      // nested binding has already been built and is then dropped along with the exception.
      IncludeTresTabsTab3Binding binding_tabLayout = IncludeTresTabsTab3Binding.bind(tabLayout);

      id = R.id.tcabecera2;
      TextView tcabecera2 = ViewBindings.findChildViewById(rootView, id);
      if (tcabecera2 == null) {
        break missingId;
      }

      id = R.id.tcabeceralista;
      TextView tcabeceralista = ViewBindings.findChildViewById(rootView, id);
      if (tcabeceralista == null) {
        break missingId;
      }

      // The nested binding, not the raw tabLayout view, goes into the constructor, matching the
      // field's type.
      return new PantallaSugerenciasAmigosTab3Binding((LinearLayout) rootView, bContinuar,
          bReintentar, bSaltarPaso, bVerContactos, list, progressbar, binding_tabLayout, tcabecera2,
          tcabeceralista);
    }
    // id names the first missing view in the order bContinuar through tcabeceralista; a missing
    // tabLayout is reported here like any other child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
