/*
 * Holds typed references to the views of the pantalla_partidos_interesantes_fechas layout, whose
 * root is a RelativeLayout. Both inflate overloads funnel into bind, and bind also accepts a root
 * that was inflated by other means. bind resolves eleven children by id plus the root itself, then
 * hands all of them to the private constructor. If any child is absent, no instance is built and a
 * NullPointerException names the first missing id. Once built, the binding only exposes final
 * fields and the root.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import sectionedlist.SectionListView;

/**
 * Instances exist only when every required view in the layout was found, so none of the public
 * fields is ever null.
 */
public final class PantallaPartidosInteresantesFechasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Flip;

  @NonNull
  public final RelativeLayout LChild;

  /**
   * bind fills this with the root view itself rather than a child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout LMainPantallaPartidosInteresantesFechas;

  @NonNull
  public final Button bCercanos;

  @NonNull
  public final TextView listHeader;

  @NonNull
  public final FrameLayout listView;

  @NonNull
  public final TextView noElementos;

  @NonNull
  public final ProgressBar progress;

  /**
   * The type comes from the sectionedlist package. bind finds it under the layout id
   * section_list_view, not under the field's own name.
   */
  @NonNull
  public final SectionListView sectionListView;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView tTitulo;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * The constructor is private and only stores references, so construction goes through bind.
   */
  private PantallaPartidosInteresantesFechasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Flip, @NonNull RelativeLayout LChild,
      @NonNull RelativeLayout LMainPantallaPartidosInteresantesFechas, @NonNull Button bCercanos,
      @NonNull TextView listHeader, @NonNull FrameLayout listView, @NonNull TextView noElementos,
      @NonNull ProgressBar progress, @NonNull SectionListView sectionListView,
      @NonNull LinearLayout settings, @NonNull TextView tTitulo, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.Flip = Flip;
    this.LChild = LChild;
    this.LMainPantallaPartidosInteresantesFechas = LMainPantallaPartidosInteresantesFechas;
    this.bCercanos = bCercanos;
    this.listHeader = listHeader;
    this.listView = listView;
    this.noElementos = noElementos;
    this.progress = progress;
    this.sectionListView = sectionListView;
    this.settings = settings;
    this.tTitulo = tTitulo;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with a null parent and false.
   */
  @NonNull
  public static PantallaPartidosInteresantesFechasBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false in the inflate call, so the value returned is the layout's root,
   * which is what bind needs. The parent, when given, is used only for layout params until the
   * explicit addView. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static PantallaPartidosInteresantesFechasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pantalla_partidos_interesantes_fechas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it is tried, so on failure id names the view that stopped the
   * search. For example, if listHeader and listView exist but section_list_view does not, the
   * message names section_list_view.
   */
  @NonNull
  public static PantallaPartidosInteresantesFechasBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.Flip;
      RelativeLayout Flip = ViewBindings.findChildViewById(rootView, id);
      if (Flip == null) {
        break missingId;
      }

      id = R.id.LChild;
      RelativeLayout LChild = ViewBindings.findChildViewById(rootView, id);
      if (LChild == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so bind requires a RelativeLayout root.
      RelativeLayout LMainPantallaPartidosInteresantesFechas = (RelativeLayout) rootView;

      id = R.id.bCercanos;
      Button bCercanos = ViewBindings.findChildViewById(rootView, id);
      if (bCercanos == null) {
        break missingId;
      }

      id = R.id.listHeader;
      TextView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.listView;
      FrameLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noElementos;
      TextView noElementos = ViewBindings.findChildViewById(rootView, id);
      if (noElementos == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.section_list_view;
      SectionListView sectionListView = ViewBindings.findChildViewById(rootView, id);
      if (sectionListView == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tTitulo;
      TextView tTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tTitulo == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast a second time to serve as rootView, so rootView and
      // LMainPantallaPartidosInteresantesFechas end up identical.
      return new PantallaPartidosInteresantesFechasBinding((RelativeLayout) rootView, Flip, LChild,
          LMainPantallaPartidosInteresantesFechas, bCercanos, listHeader, listView, noElementos,
          progress, sectionListView, settings, tTitulo, viewFlipper);
    }
    // This is reached only through a break, with id set to the missing view's id, which is
    // resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
