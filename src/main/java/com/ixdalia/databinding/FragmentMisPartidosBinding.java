/*
 * Wraps a layout built from R.layout.fragment_mis_partidos and holds typed references to its
 * sixteen named child views, so callers can reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands the root to bind. bind finds every child by id, stops at
 * the first one absent, and only then calls the private constructor. Because the constructor is
 * private and every field is final, each instance comes from bind with all views resolved and
 * never changes afterwards. The shimmerLayout child is itself wrapped in
 * ItemListaPartidosInteresantesShimmerBinding, so one binding is nested inside another.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class FragmentMisPartidosBinding implements ViewBinding {
  /**
   * The layout's root itself, kept private and exposed through getRoot; bind casts the passed view
   * to LinearLayout, so the layout must have a LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutCrearEvento;

  @NonNull
  public final LinearLayout LayoutInteresantes;

  @NonNull
  public final LinearLayout LayoutProximos;

  @NonNull
  public final LinearLayout LayoutRecientes;

  @NonNull
  public final LinearLayout LayoutTimpikadas;

  @NonNull
  public final ConstraintLayout barraVerde;

  @NonNull
  public final MaterialButton bookingsButton;

  @NonNull
  public final ImageView imageProximos;

  @NonNull
  public final ImageView invitaciones;

  @NonNull
  public final RecyclerView partidosDestacados;

  @NonNull
  public final LinearLayout partidosDestacadosContainer;

  @NonNull
  public final LinearLayout partidosDestacadosContainerShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerLabel;

  /**
   * Held as a nested binding rather than a plain View, so callers go through that binding type to
   * reach the included view.
   */
  @NonNull
  public final ItemListaPartidosInteresantesShimmerBinding shimmerLayout;

  @NonNull
  public final TextView tNumeroConvocatorias;

  @NonNull
  public final TextView tNumeroProximos;

  /**
   * Only stores the references; bind has already checked that none is null, which is why no check
   * happens here.
   */
  private FragmentMisPartidosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutCrearEvento, @NonNull LinearLayout LayoutInteresantes,
      @NonNull LinearLayout LayoutProximos, @NonNull LinearLayout LayoutRecientes,
      @NonNull LinearLayout LayoutTimpikadas, @NonNull ConstraintLayout barraVerde,
      @NonNull MaterialButton bookingsButton, @NonNull ImageView imageProximos,
      @NonNull ImageView invitaciones, @NonNull RecyclerView partidosDestacados,
      @NonNull LinearLayout partidosDestacadosContainer,
      @NonNull LinearLayout partidosDestacadosContainerShimmer,
      @NonNull ShimmerFrameLayout shimmerLabel,
      @NonNull ItemListaPartidosInteresantesShimmerBinding shimmerLayout,
      @NonNull TextView tNumeroConvocatorias, @NonNull TextView tNumeroProximos) {
    this.rootView = rootView;
    this.LayoutCrearEvento = LayoutCrearEvento;
    this.LayoutInteresantes = LayoutInteresantes;
    this.LayoutProximos = LayoutProximos;
    this.LayoutRecientes = LayoutRecientes;
    this.LayoutTimpikadas = LayoutTimpikadas;
    this.barraVerde = barraVerde;
    this.bookingsButton = bookingsButton;
    this.imageProximos = imageProximos;
    this.invitaciones = invitaciones;
    this.partidosDestacados = partidosDestacados;
    this.partidosDestacadosContainer = partidosDestacadosContainer;
    this.partidosDestacadosContainerShimmer = partidosDestacadosContainerShimmer;
    this.shimmerLabel = shimmerLabel;
    this.shimmerLayout = shimmerLayout;
    this.tNumeroConvocatorias = tNumeroConvocatorias;
    this.tNumeroProximos = tNumeroProximos;
  }

  /**
   * Returns the same view that bind received, which heads the whole bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentMisPartidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMisPartidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_mis_partidos, parent, false);
    // Attaching is done by hand after inflation, so the returned root is always the layout root
    // whichever flag is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order, from LayoutCrearEvento through tNumeroProximos, and
   * builds the binding only when all are found; a root that is not a LinearLayout fails the cast
   * with ClassCastException.
   */
  @NonNull
  public static FragmentMisPartidosBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Any break leaves this block and skips the constructor, landing on the error path below;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.LayoutCrearEvento;
      LinearLayout LayoutCrearEvento = ViewBindings.findChildViewById(rootView, id);
      if (LayoutCrearEvento == null) {
        break missingId;
      }

      id = R.id.LayoutInteresantes;
      LinearLayout LayoutInteresantes = ViewBindings.findChildViewById(rootView, id);
      if (LayoutInteresantes == null) {
        break missingId;
      }

      id = R.id.LayoutProximos;
      LinearLayout LayoutProximos = ViewBindings.findChildViewById(rootView, id);
      if (LayoutProximos == null) {
        break missingId;
      }

      id = R.id.LayoutRecientes;
      LinearLayout LayoutRecientes = ViewBindings.findChildViewById(rootView, id);
      if (LayoutRecientes == null) {
        break missingId;
      }

      id = R.id.LayoutTimpikadas;
      LinearLayout LayoutTimpikadas = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTimpikadas == null) {
        break missingId;
      }

      id = R.id.barraVerde;
      ConstraintLayout barraVerde = ViewBindings.findChildViewById(rootView, id);
      if (barraVerde == null) {
        break missingId;
      }

      id = R.id.bookings_button;
      MaterialButton bookingsButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingsButton == null) {
        break missingId;
      }

      id = R.id.imageProximos;
      ImageView imageProximos = ViewBindings.findChildViewById(rootView, id);
      if (imageProximos == null) {
        break missingId;
      }

      id = R.id.invitaciones;
      ImageView invitaciones = ViewBindings.findChildViewById(rootView, id);
      if (invitaciones == null) {
        break missingId;
      }

      id = R.id.partidosDestacados;
      RecyclerView partidosDestacados = ViewBindings.findChildViewById(rootView, id);
      if (partidosDestacados == null) {
        break missingId;
      }

      id = R.id.partidosDestacadosContainer;
      LinearLayout partidosDestacadosContainer = ViewBindings.findChildViewById(rootView, id);
      if (partidosDestacadosContainer == null) {
        break missingId;
      }

      id = R.id.partidosDestacadosContainerShimmer;
      LinearLayout partidosDestacadosContainerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (partidosDestacadosContainerShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerLabel;
      ShimmerFrameLayout shimmerLabel = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLabel == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      // Looked up as a plain View and then wrapped, since the field's type is the nested binding,
      // not a widget.
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      ItemListaPartidosInteresantesShimmerBinding binding_shimmerLayout = ItemListaPartidosInteresantesShimmerBinding.bind(shimmerLayout);

      id = R.id.tNumeroConvocatorias;
      TextView tNumeroConvocatorias = ViewBindings.findChildViewById(rootView, id);
      if (tNumeroConvocatorias == null) {
        break missingId;
      }

      id = R.id.tNumeroProximos;
      TextView tNumeroProximos = ViewBindings.findChildViewById(rootView, id);
      if (tNumeroProximos == null) {
        break missingId;
      }

      return new FragmentMisPartidosBinding((LinearLayout) rootView, LayoutCrearEvento,
          LayoutInteresantes, LayoutProximos, LayoutRecientes, LayoutTimpikadas, barraVerde,
          bookingsButton, imageProximos, invitaciones, partidosDestacados,
          partidosDestacadosContainer, partidosDestacadosContainerShimmer, shimmerLabel,
          binding_shimmerLayout, tNumeroConvocatorias, tNumeroProximos);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // says which view the layout lacks; if both bookings_button and tNumeroProximos are absent,
    // only bookings_button is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException rather than a null return, so callers of bind
    // and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
