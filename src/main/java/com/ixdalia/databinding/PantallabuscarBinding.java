/*
 * Holds typed references to the views of the pantallabuscar layout, whose root must be a
 * LinearLayout. Callers get an instance from inflate, which inflates the layout and hands the root
 * to bind, or from bind alone on a hierarchy that is already inflated. bind finds each required
 * child by id in a fixed order and fails on the first one absent. The two included tab layouts are
 * wrapped in their own binding types rather than kept as bare views.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class PantallabuscarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bBuscar;

  @NonNull
  public final EditText editTexto;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout mytab1;

  @NonNull
  public final LinearLayout mytab2;

  @NonNull
  public final LinearLayout noAmigos;

  @NonNull
  public final TextView noFilter;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Holds the binding that IncludeDosTabsTab1Binding.bind built from the view found under
   * R.id.tabLayout1, not the View itself.
   */
  @NonNull
  public final IncludeDosTabsTab1Binding tabLayout1;

  @NonNull
  public final IncludeDosTabsTab2Binding tabLayout2;

  private PantallabuscarBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bBuscar,
      @NonNull EditText editTexto, @NonNull RecyclerView list, @NonNull LinearLayout mytab1,
      @NonNull LinearLayout mytab2, @NonNull LinearLayout noAmigos, @NonNull TextView noFilter,
      @NonNull ProgressBar progressbar, @NonNull IncludeDosTabsTab1Binding tabLayout1,
      @NonNull IncludeDosTabsTab2Binding tabLayout2) {
    this.rootView = rootView;
    this.bBuscar = bBuscar;
    this.editTexto = editTexto;
    this.list = list;
    this.mytab1 = mytab1;
    this.mytab2 = mytab2;
    this.noAmigos = noAmigos;
    this.noFilter = noFilter;
    this.progressbar = progressbar;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PantallabuscarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallabuscarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters, and attaching is
    // always left to the addView below. With attachToParent true and parent null, parent.addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.pantallabuscar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PantallabuscarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that failed. For example, if bBuscar and editTexto are found
    // but list is not, the exception names the resource of list.
    missingId: {
      id = R.id.bBuscar;
      MaterialButton bBuscar = ViewBindings.findChildViewById(rootView, id);
      if (bBuscar == null) {
        break missingId;
      }

      id = R.id.editTexto;
      EditText editTexto = ViewBindings.findChildViewById(rootView, id);
      if (editTexto == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mytab1;
      LinearLayout mytab1 = ViewBindings.findChildViewById(rootView, id);
      if (mytab1 == null) {
        break missingId;
      }

      id = R.id.mytab2;
      LinearLayout mytab2 = ViewBindings.findChildViewById(rootView, id);
      if (mytab2 == null) {
        break missingId;
      }

      id = R.id.noAmigos;
      LinearLayout noAmigos = ViewBindings.findChildViewById(rootView, id);
      if (noAmigos == null) {
        break missingId;
      }

      id = R.id.noFilter;
      TextView noFilter = ViewBindings.findChildViewById(rootView, id);
      if (noFilter == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tabLayout1;
      View tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }
      // Any exception thrown by the included binding's bind propagates out of this method before
      // tabLayout2 is looked up.
      IncludeDosTabsTab1Binding binding_tabLayout1 = IncludeDosTabsTab1Binding.bind(tabLayout1);

      id = R.id.tabLayout2;
      View tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }
      IncludeDosTabsTab2Binding binding_tabLayout2 = IncludeDosTabsTab2Binding.bind(tabLayout2);

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here, after every lookup has succeeded.
      return new PantallabuscarBinding((LinearLayout) rootView, bBuscar, editTexto, list, mytab1,
          mytab2, noAmigos, noFilter, progressbar, binding_tabLayout1, binding_tabLayout2);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
