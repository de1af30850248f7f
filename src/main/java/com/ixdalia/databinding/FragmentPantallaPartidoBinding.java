/*
 * Binds the fragment_pantalla_partido layout, whose root is a LinearLayout, to typed fields. These
 * include a ViewPager2, a progress bar, two buttons, a text view and a nested binding for the
 * barraHeaderMapa sub-layout. inflate creates the view tree and passes it to bind, which uses the
 * root itself as LMainPantallaPartido and looks up the rest by id. bind also wraps the header bar
 * view in its own binding object. The constructor runs only when every lookup succeeded; a missing
 * view makes bind throw with that view's resource name, so no partly filled binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;
import com.ixdalia.customViews.BotonAtras;
import com.ixdalia.customViews.ToolbarHeaderPartido;

public final class FragmentPantallaPartidoBinding implements ViewBinding {
  /**
   * Same object as LMainPantallaPartido, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LMainPantallaPartido;

  @NonNull
  public final LinearLayout LcabeceraVacia;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final BotonAtras bAtras;

  /**
   * Holds the nested binding for the header bar sub-layout rather than the bare View found under
   * that id.
   */
  @NonNull
  public final BarraHeaderMapaBinding barraHeaderMapa;

  @NonNull
  public final MaterialButton buttonCancelSlot;

  @NonNull
  public final MaterialButton buttonJoinGame;

  @NonNull
  public final LinearLayout layoutButtonJoinGame;

  @NonNull
  public final LinearLayout layoutTabs;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressbarPantallaPartido;

  @NonNull
  public final TextView tCabeceraVacia;

  @NonNull
  public final ToolbarHeaderPartido toolbarHeaderPartido;

  /**
   * Private; bind is the only caller, so every argument has already been null-checked.
   */
  private FragmentPantallaPartidoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LMainPantallaPartido, @NonNull LinearLayout LcabeceraVacia,
      @NonNull LinearLayout LinearLayout01, @NonNull BotonAtras bAtras,
      @NonNull BarraHeaderMapaBinding barraHeaderMapa, @NonNull MaterialButton buttonCancelSlot,
      @NonNull MaterialButton buttonJoinGame, @NonNull LinearLayout layoutButtonJoinGame,
      @NonNull LinearLayout layoutTabs, @NonNull ViewPager2 pager,
      @NonNull ProgressBar progressbarPantallaPartido, @NonNull TextView tCabeceraVacia,
      @NonNull ToolbarHeaderPartido toolbarHeaderPartido) {
    this.rootView = rootView;
    this.LMainPantallaPartido = LMainPantallaPartido;
    this.LcabeceraVacia = LcabeceraVacia;
    this.LinearLayout01 = LinearLayout01;
    this.bAtras = bAtras;
    this.barraHeaderMapa = barraHeaderMapa;
    this.buttonCancelSlot = buttonCancelSlot;
    this.buttonJoinGame = buttonJoinGame;
    this.layoutButtonJoinGame = layoutButtonJoinGame;
    this.layoutTabs = layoutTabs;
    this.pager = pager;
    this.progressbarPantallaPartido = progressbarPantallaPartido;
    this.tCabeceraVacia = tCabeceraVacia;
    this.toolbarHeaderPartido = toolbarHeaderPartido;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no LayoutParams for the root are taken from a container.
   */
  @NonNull
  public static FragmentPantallaPartidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPantallaPartidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; passing true
    // would return parent instead. The parent still lets the inflater build LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.fragment_pantalla_partido, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPantallaPartidoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw after the block can name the view that failed.
    int id;
    missingId: {
      // The root is used directly rather than looked up, so this cast runs first, and a root that
      // is not a LinearLayout fails with ClassCastException before any id is checked.
      LinearLayout LMainPantallaPartido = (LinearLayout) rootView;

      id = R.id.LcabeceraVacia;
      LinearLayout LcabeceraVacia = ViewBindings.findChildViewById(rootView, id);
      if (LcabeceraVacia == null) {
        break missingId;
      }

      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.bAtras;
      BotonAtras bAtras = ViewBindings.findChildViewById(rootView, id);
      if (bAtras == null) {
        break missingId;
      }

      id = R.id.barraHeaderMapa;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens two lines down.
      View barraHeaderMapa = ViewBindings.findChildViewById(rootView, id);
      if (barraHeaderMapa == null) {
        break missingId;
      }
      // Hands the header bar's own child lookups to BarraHeaderMapaBinding.bind and keeps the
      // returned object; an exception raised there is not caught here and leaves this bind as is,
      // outside the missingId path.
      BarraHeaderMapaBinding binding_barraHeaderMapa = BarraHeaderMapaBinding.bind(barraHeaderMapa);

      id = R.id.buttonCancelSlot;
      MaterialButton buttonCancelSlot = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelSlot == null) {
        break missingId;
      }

      id = R.id.buttonJoinGame;
      MaterialButton buttonJoinGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinGame == null) {
        break missingId;
      }

      id = R.id.layoutButtonJoinGame;
      LinearLayout layoutButtonJoinGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonJoinGame == null) {
        break missingId;
      }

      id = R.id.layoutTabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressbarPantallaPartido;
      ProgressBar progressbarPantallaPartido = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPantallaPartido == null) {
        break missingId;
      }

      id = R.id.tCabeceraVacia;
      TextView tCabeceraVacia = ViewBindings.findChildViewById(rootView, id);
      if (tCabeceraVacia == null) {
        break missingId;
      }

      id = R.id.toolbarHeaderPartido;
      ToolbarHeaderPartido toolbarHeaderPartido = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderPartido == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as LMainPantallaPartido, so both
      // fields refer to the same view.
      return new FragmentPantallaPartidoBinding((LinearLayout) rootView, LMainPantallaPartido,
          LcabeceraVacia, LinearLayout01, bAtras, binding_barraHeaderMapa, buttonCancelSlot,
          buttonJoinGame, layoutButtonJoinGame, layoutTabs, pager, progressbarPantallaPartido,
          tCabeceraVacia, toolbarHeaderPartido);
    }
    // Reached only through a break: for example, if pager is missing while every earlier view
    // exists, id still holds R.id.pager and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
