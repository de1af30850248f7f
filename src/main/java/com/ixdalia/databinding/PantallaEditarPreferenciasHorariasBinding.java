/*
 * Holds typed references to the views of the pantalla_editar_preferencias_horarias layout. That
 * layout has a RelativeLayout root, four LinearLayouts, one ImageView and eleven TextViews for two
 * times, seven weekdays, a title and a remove label. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up every required child by id and constructs the binding
 * through the private constructor only if all of them are found. A missing child stops binding
 * with a NullPointerException naming its resource, so a caller gets either a complete object or
 * none.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdalia.R;

/**
 * Every public field is non-null once an instance exists, because the constructor is private and
 * bind calls it only after each lookup has succeeded; the fields are final, so they keep pointing
 * at the views found at bind time.
 */
public final class PantallaEditarPreferenciasHorariasBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind fills it with the view passed in, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout LMainPantallaEditarPreferencias;

  @NonNull
  public final LinearLayout LayoutFrom;

  @NonNull
  public final LinearLayout LayoutRemoveTimePreference;

  @NonNull
  public final LinearLayout LayoutTo;

  @NonNull
  public final ImageView bSavedPreference;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final TextView tFrom;

  @NonNull
  public final TextView tTo;

  @NonNull
  public final TextView tdayWeekFri;

  @NonNull
  public final TextView tdayWeekMon;

  @NonNull
  public final TextView tdayWeekSat;

  @NonNull
  public final TextView tdayWeekSun;

  @NonNull
  public final TextView tdayWeekThu;

  @NonNull
  public final TextView tdayWeekTue;

  @NonNull
  public final TextView tdayWeekWed;

  @NonNull
  public final TextView titleAddOrEditTimePreference;

  @NonNull
  public final TextView tremoveTimePreference;

  /**
   * Only stores the references and checks nothing, since bind has already rejected every null
   * before calling.
   */
  private PantallaEditarPreferenciasHorariasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LMainPantallaEditarPreferencias, @NonNull LinearLayout LayoutFrom,
      @NonNull LinearLayout LayoutRemoveTimePreference, @NonNull LinearLayout LayoutTo,
      @NonNull ImageView bSavedPreference, @NonNull LinearLayout settings,
      @NonNull TextView tFrom, @NonNull TextView tTo, @NonNull TextView tdayWeekFri,
      @NonNull TextView tdayWeekMon, @NonNull TextView tdayWeekSat, @NonNull TextView tdayWeekSun,
      @NonNull TextView tdayWeekThu, @NonNull TextView tdayWeekTue,
      @NonNull TextView tdayWeekWed, @NonNull TextView titleAddOrEditTimePreference,
      @NonNull TextView tremoveTimePreference) {
    this.rootView = rootView;
    this.LMainPantallaEditarPreferencias = LMainPantallaEditarPreferencias;
    this.LayoutFrom = LayoutFrom;
    this.LayoutRemoveTimePreference = LayoutRemoveTimePreference;
    this.LayoutTo = LayoutTo;
    this.bSavedPreference = bSavedPreference;
    this.settings = settings;
    this.tFrom = tFrom;
    this.tTo = tTo;
    this.tdayWeekFri = tdayWeekFri;
    this.tdayWeekMon = tdayWeekMon;
    this.tdayWeekSat = tdayWeekSat;
    this.tdayWeekSun = tdayWeekSun;
    this.tdayWeekThu = tdayWeekThu;
    this.tdayWeekTue = tdayWeekTue;
    this.tdayWeekWed = tdayWeekWed;
    this.titleAddOrEditTimePreference = titleAddOrEditTimePreference;
    this.tremoveTimePreference = tremoveTimePreference;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * layout's own type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself; with a null parent the inflater has no container from which to build layout params for
   * the root.
   */
  @NonNull
  public static PantallaEditarPreferenciasHorariasBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PantallaEditarPreferenciasHorariasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create layout params that match it, but attachToRoot
    // stays false so inflate returns the layout's own root rather than the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.pantalla_editar_preferencias_horarias, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not the root was attached, since it only searches within
    // root.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout; the root must be a RelativeLayout, or the
   * casts throw ClassCastException.
   */
  @NonNull
  public static PantallaEditarPreferenciasHorariasBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A null lookup jumps past the return at the end of this labelled block, so the lookup order
    // decides which missing view is reported: with LayoutFrom present and
    // LayoutRemoveTimePreference absent, the message names LayoutRemoveTimePreference even if
    // later views are missing too.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout LMainPantallaEditarPreferencias = (RelativeLayout) rootView;

      id = R.id.LayoutFrom;
      // findChildViewById is generic, so this assignment checks the found view's class; a view
      // with this id but another class throws ClassCastException instead of breaking out.
      LinearLayout LayoutFrom = ViewBindings.findChildViewById(rootView, id);
      if (LayoutFrom == null) {
        break missingId;
      }

      id = R.id.LayoutRemoveTimePreference;
      LinearLayout LayoutRemoveTimePreference = ViewBindings.findChildViewById(rootView, id);
      if (LayoutRemoveTimePreference == null) {
        break missingId;
      }

      id = R.id.LayoutTo;
      LinearLayout LayoutTo = ViewBindings.findChildViewById(rootView, id);
      if (LayoutTo == null) {
        break missingId;
      }

      id = R.id.bSavedPreference;
      ImageView bSavedPreference = ViewBindings.findChildViewById(rootView, id);
      if (bSavedPreference == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tFrom;
      TextView tFrom = ViewBindings.findChildViewById(rootView, id);
      if (tFrom == null) {
        break missingId;
      }

      id = R.id.tTo;
      TextView tTo = ViewBindings.findChildViewById(rootView, id);
      if (tTo == null) {
        break missingId;
      }

      id = R.id.tdayWeekFri;
      TextView tdayWeekFri = ViewBindings.findChildViewById(rootView, id);
      if (tdayWeekFri == null) {
        break missingId;
      }

      id = R.id.tdayWeekMon;
      TextView tdayWeekMon = ViewBindings.findChildViewById(rootView, id);
      if (tdayWeekMon == null) {
        break missingId;
      }

      id = R.id.tdayWeekSat;
      TextView tdayWeekSat = ViewBindings.findChildViewById(rootView, id);
      if (tdayWeekSat == null) {
        break missingId;
      }

      id = R.id.tdayWeekSun;
      TextView tdayWeekSun = ViewBindings.findChildViewById(rootView, id);
      if (tdayWeekSun == null) {
        break missingId;
      }

      id = R.id.tdayWeekThu;
      TextView tdayWeekThu = ViewBindings.findChildViewById(rootView, id);
      if (tdayWeekThu == null) {
        break missingId;
      }

      id = R.id.tdayWeekTue;
      TextView tdayWeekTue = ViewBindings.findChildViewById(rootView, id);
      if (tdayWeekTue == null) {
        break missingId;
      }

      id = R.id.tdayWeekWed;
      TextView tdayWeekWed = ViewBindings.findChildViewById(rootView, id);
      if (tdayWeekWed == null) {
        break missingId;
      }

      id = R.id.titleAddOrEditTimePreference;
      TextView titleAddOrEditTimePreference = ViewBindings.findChildViewById(rootView, id);
      if (titleAddOrEditTimePreference == null) {
        break missingId;
      }

      id = R.id.tremoveTimePreference;
      TextView tremoveTimePreference = ViewBindings.findChildViewById(rootView, id);
      if (tremoveTimePreference == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views, so every constructor argument is
      // non-null.
      return new PantallaEditarPreferenciasHorariasBinding((RelativeLayout) rootView,
          LMainPantallaEditarPreferencias, LayoutFrom, LayoutRemoveTimePreference, LayoutTo,
          bSavedPreference, settings, tFrom, tTo, tdayWeekFri, tdayWeekMon, tdayWeekSat, tdayWeekSun,
          tdayWeekThu, tdayWeekTue, tdayWeekWed, titleAddOrEditTimePreference,
          tremoveTimePreference);
    }
    // Turns the numeric id into its full resource name, so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
