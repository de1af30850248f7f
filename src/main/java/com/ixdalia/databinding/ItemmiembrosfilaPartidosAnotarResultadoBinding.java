/*
 * Binds the itemmiembrosfila_partidos_anotar_resultado layout to typed fields arranged as two
 * matching sides, A and B. Each side has a LinearLayout, an EditText, a circular image and a text
 * view. The inflate overloads inflate the layout and pass its root to bind. bind looks up all
 * eight children by ID and throws a NullPointerException naming the first one missing. No field
 * refers to the root; it is reachable only through getRoot.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemmiembrosfilaPartidosAnotarResultadoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bColumnaA;

  @NonNull
  public final LinearLayout bColumnaB;

  @NonNull
  public final EditText editResultadoA;

  @NonNull
  public final EditText editResultadoB;

  @NonNull
  public final CircleImageView imageA;

  @NonNull
  public final CircleImageView imageB;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  /**
   * The constructor only stores references and does no checks. Being private, its only caller is
   * bind, which passes it views that were all found.
   */
  private ItemmiembrosfilaPartidosAnotarResultadoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bColumnaA, @NonNull LinearLayout bColumnaB,
      @NonNull EditText editResultadoA, @NonNull EditText editResultadoB,
      @NonNull CircleImageView imageA, @NonNull CircleImageView imageB, @NonNull TextView textA,
      @NonNull TextView textB) {
    this.rootView = rootView;
    this.bColumnaA = bColumnaA;
    this.bColumnaB = bColumnaB;
    this.editResultadoA = editResultadoA;
    this.editResultadoB = editResultadoB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.textA = textA;
    this.textB = textB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemmiembrosfilaPartidosAnotarResultadoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemmiembrosfilaPartidosAnotarResultadoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches, which keeps the returned view
    // as the row root rather than the parent; bind needs that root. attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.itemmiembrosfila_partidos_anotar_resultado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemmiembrosfilaPartidosAnotarResultadoBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so on a break it still holds the ID that failed.
    // Within each pair the A view is looked up before the B view; for example, if both
    // editResultadoA and imageB are absent, editResultadoA is reported.
    int id;
    missingId: {
      id = R.id.bColumnaA;
      LinearLayout bColumnaA = ViewBindings.findChildViewById(rootView, id);
      if (bColumnaA == null) {
        break missingId;
      }

      id = R.id.bColumnaB;
      LinearLayout bColumnaB = ViewBindings.findChildViewById(rootView, id);
      if (bColumnaB == null) {
        break missingId;
      }

      id = R.id.editResultadoA;
      EditText editResultadoA = ViewBindings.findChildViewById(rootView, id);
      if (editResultadoA == null) {
        break missingId;
      }

      id = R.id.editResultadoB;
      EditText editResultadoB = ViewBindings.findChildViewById(rootView, id);
      if (editResultadoB == null) {
        break missingId;
      }

      id = R.id.imageA;
      CircleImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.imageB;
      CircleImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.textA;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.textB;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout shows up as a ClassCastException rather than a missing-view error.
      return new ItemmiembrosfilaPartidosAnotarResultadoBinding((LinearLayout) rootView, bColumnaA,
          bColumnaB, editResultadoA, editResultadoB, imageA, imageB, textA, textB);
    }
    // Produces a name such as "com.ixdalia:id/editResultadoA" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
