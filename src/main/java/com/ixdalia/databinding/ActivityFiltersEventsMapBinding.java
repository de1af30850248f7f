/*
 * Holds typed references to the views of the activity_filters_events_map layout, so callers can
 * reach each control without looking it up themselves. A caller gets an instance from one of the
 * two inflate methods, which inflate the layout and pass its root to bind. A caller can also call
 * bind directly on a tree that already exists. bind resolves each required child by id in a fixed
 * order and either builds the binding with all of them or throws on the first one that is absent.
 * Once built, the instance only hands out the stored references, and getRoot returns the
 * RelativeLayout at the top of the tree.
 */
package com.ixdalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ixdalia.R;

import pl.rspective.pagerdatepicker.view.DateRecyclerView;

public final class ActivityFiltersEventsMapBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind stores here the same
   * object it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalised unlike the other fields, matching the resource id R.id.LayoutDeporte that bind
   * looks up for it.
   */
  @NonNull
  public final LinearLayout LayoutDeporte;

  @NonNull
  public final MaterialButton buttonApplyFilters;

  @NonNull
  public final LinearLayout cercaDeMiButton;

  @NonNull
  public final TextView cercaDeMiButtonText;

  @NonNull
  public final ImageView cercaDeMiImage;

  @NonNull
  public final LinearLayout cercaDeMiSelector;

  @NonNull
  public final TextView cercaDeMiText;

  /**
   * Filled from the view whose id is date_list; the field name differs from the resource id, so
   * searching the layout for dateList will not find it.
   */
  @NonNull
  public final DateRecyclerView dateList;

  @NonNull
  public final LinearLayout direccionSelector;

  @NonNull
  public final TextView direccionText;

  @NonNull
  public final LinearLayout instalacionSelector;

  @NonNull
  public final Spinner instalacionSpinner;

  @NonNull
  public final LinearLayout instalacionesButton;

  @NonNull
  public final TextView instalacionesButtonText;

  @NonNull
  public final ImageView instalacionesImage;

  @NonNull
  public final TextView instalacionesText;

  @NonNull
  public final LinearLayout layoutInfoRadius;

  @NonNull
  public final LinearLayout layoutSeekbarHours;

  @NonNull
  public final LinearLayout mapFilterButton;

  @NonNull
  public final TextView mapFilterButtonText;

  @NonNull
  public final ImageView mapFilterImage;

  @NonNull
  public final TextView mapFilterText;

  @NonNull
  public final SeekBar seekbarRadius;

  /**
   * Declared as plain View, so whatever class sits under this id is accepted; only its absence can
   * make bind fail.
   */
  @NonNull
  public final View separatorRadiusInfo;

  @NonNull
  public final TextView sportSelected;

  @NonNull
  public final MaterialSwitch switchOnlyMyLevel;

  @NonNull
  public final MaterialSwitch switchShowCompletedEvents;

  @NonNull
  public final TextView tDeporte;

  @NonNull
  public final TextView textMaxHour;

  @NonNull
  public final TextView textMinHour;

  @NonNull
  public final TextView textRadiusKm;

  @NonNull
  public final Toolbar toolbarFiltersEvents;

  /**
   * Private, so an instance exists only through bind, which has already checked each argument for
   * null; the constructor itself stores the references without checking them.
   */
  private ActivityFiltersEventsMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutDeporte, @NonNull MaterialButton buttonApplyFilters,
      @NonNull LinearLayout cercaDeMiButton, @NonNull TextView cercaDeMiButtonText,
      @NonNull ImageView cercaDeMiImage, @NonNull LinearLayout cercaDeMiSelector,
      @NonNull TextView cercaDeMiText, @NonNull DateRecyclerView dateList,
      @NonNull LinearLayout direccionSelector, @NonNull TextView direccionText,
      @NonNull LinearLayout instalacionSelector, @NonNull Spinner instalacionSpinner,
      @NonNull LinearLayout instalacionesButton, @NonNull TextView instalacionesButtonText,
      @NonNull ImageView instalacionesImage, @NonNull TextView instalacionesText,
      @NonNull LinearLayout layoutInfoRadius, @NonNull LinearLayout layoutSeekbarHours,
      @NonNull LinearLayout mapFilterButton, @NonNull TextView mapFilterButtonText,
      @NonNull ImageView mapFilterImage, @NonNull TextView mapFilterText,
      @NonNull SeekBar seekbarRadius, @NonNull View separatorRadiusInfo,
      @NonNull TextView sportSelected, @NonNull MaterialSwitch switchOnlyMyLevel,
      @NonNull MaterialSwitch switchShowCompletedEvents, @NonNull TextView tDeporte,
      @NonNull TextView textMaxHour, @NonNull TextView textMinHour, @NonNull TextView textRadiusKm,
      @NonNull Toolbar toolbarFiltersEvents) {
    this.rootView = rootView;
    this.LayoutDeporte = LayoutDeporte;
    this.buttonApplyFilters = buttonApplyFilters;
    this.cercaDeMiButton = cercaDeMiButton;
    this.cercaDeMiButtonText = cercaDeMiButtonText;
    this.cercaDeMiImage = cercaDeMiImage;
    this.cercaDeMiSelector = cercaDeMiSelector;
    this.cercaDeMiText = cercaDeMiText;
    this.dateList = dateList;
    this.direccionSelector = direccionSelector;
    this.direccionText = direccionText;
    this.instalacionSelector = instalacionSelector;
    this.instalacionSpinner = instalacionSpinner;
    this.instalacionesButton = instalacionesButton;
    this.instalacionesButtonText = instalacionesButtonText;
    this.instalacionesImage = instalacionesImage;
    this.instalacionesText = instalacionesText;
    this.layoutInfoRadius = layoutInfoRadius;
    this.layoutSeekbarHours = layoutSeekbarHours;
    this.mapFilterButton = mapFilterButton;
    this.mapFilterButtonText = mapFilterButtonText;
    this.mapFilterImage = mapFilterImage;
    this.mapFilterText = mapFilterText;
    this.seekbarRadius = seekbarRadius;
    this.separatorRadiusInfo = separatorRadiusInfo;
    this.sportSelected = sportSelected;
    this.switchOnlyMyLevel = switchOnlyMyLevel;
    this.switchShowCompletedEvents = switchShowCompletedEvents;
    this.tDeporte = tDeporte;
    this.textMaxHour = textMaxHour;
    this.textMinHour = textMinHour;
    this.textRadiusKm = textRadiusKm;
    this.toolbarFiltersEvents = toolbarFiltersEvents;
  }

  /**
   * Returns the same root object that was passed to bind, with the return type narrowed from View
   * to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is created detached and the caller decides where
   * to place it.
   */
  @NonNull
  public static ActivityFiltersEventsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is only handed to the inflater; attaching happens afterwards through
   * addView when attachToParent is true, and passing true with a null parent fails with a
   * NullPointerException at that call.
   */
  @NonNull
  public static ActivityFiltersEventsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself rather
    // than the parent; bind needs that root to search its children and to cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_filters_events_map, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own top view, so
    // inflate(inflater, container, true) adds the tree to container and still returns a binding
    // over the tree, not over container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersEventsMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any lookup that returns null jumps past the return to the error code below, so the
    // constructor is reached only when every lookup in the block has succeeded.
    missingId: {
      id = R.id.LayoutDeporte;
      // findChildViewById searches below rootView and its result is cast to the variable's type on
      // assignment; if the layout puts a different view class under this id, the line fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout LayoutDeporte = ViewBindings.findChildViewById(rootView, id);
      if (LayoutDeporte == null) {
        break missingId;
      }

      id = R.id.buttonApplyFilters;
      MaterialButton buttonApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyFilters == null) {
        break missingId;
      }

      id = R.id.cercaDeMiButton;
      LinearLayout cercaDeMiButton = ViewBindings.findChildViewById(rootView, id);
      if (cercaDeMiButton == null) {
        break missingId;
      }

      id = R.id.cercaDeMiButtonText;
      TextView cercaDeMiButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cercaDeMiButtonText == null) {
        break missingId;
      }

      id = R.id.cercaDeMiImage;
      ImageView cercaDeMiImage = ViewBindings.findChildViewById(rootView, id);
      if (cercaDeMiImage == null) {
        break missingId;
      }

      id = R.id.cercaDeMiSelector;
      LinearLayout cercaDeMiSelector = ViewBindings.findChildViewById(rootView, id);
      if (cercaDeMiSelector == null) {
        break missingId;
      }

      id = R.id.cercaDeMiText;
      TextView cercaDeMiText = ViewBindings.findChildViewById(rootView, id);
      if (cercaDeMiText == null) {
        break missingId;
      }

      // The id here is date_list, while the local variable and the field are named dateList.
      id = R.id.date_list;
      DateRecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.direccionSelector;
      LinearLayout direccionSelector = ViewBindings.findChildViewById(rootView, id);
      if (direccionSelector == null) {
        break missingId;
      }

      id = R.id.direccionText;
      TextView direccionText = ViewBindings.findChildViewById(rootView, id);
      if (direccionText == null) {
        break missingId;
      }

      id = R.id.instalacionSelector;
      LinearLayout instalacionSelector = ViewBindings.findChildViewById(rootView, id);
      if (instalacionSelector == null) {
        break missingId;
      }

      id = R.id.instalacionSpinner;
      Spinner instalacionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (instalacionSpinner == null) {
        break missingId;
      }

      id = R.id.instalacionesButton;
      LinearLayout instalacionesButton = ViewBindings.findChildViewById(rootView, id);
      if (instalacionesButton == null) {
        break missingId;
      }

      id = R.id.instalacionesButtonText;
      TextView instalacionesButtonText = ViewBindings.findChildViewById(rootView, id);
      if (instalacionesButtonText == null) {
        break missingId;
      }

      id = R.id.instalacionesImage;
      ImageView instalacionesImage = ViewBindings.findChildViewById(rootView, id);
      if (instalacionesImage == null) {
        break missingId;
      }

      id = R.id.instalacionesText;
      TextView instalacionesText = ViewBindings.findChildViewById(rootView, id);
      if (instalacionesText == null) {
        break missingId;
      }

      id = R.id.layoutInfoRadius;
      LinearLayout layoutInfoRadius = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoRadius == null) {
        break missingId;
      }

      id = R.id.layoutSeekbarHours;
      LinearLayout layoutSeekbarHours = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbarHours == null) {
        break missingId;
      }

      id = R.id.mapFilterButton;
      LinearLayout mapFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterButton == null) {
        break missingId;
      }

      id = R.id.mapFilterButtonText;
      TextView mapFilterButtonText = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterButtonText == null) {
        break missingId;
      }

      id = R.id.mapFilterImage;
      ImageView mapFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterImage == null) {
        break missingId;
      }

      id = R.id.mapFilterText;
      TextView mapFilterText = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterText == null) {
        break missingId;
      }

      id = R.id.seekbarRadius;
      SeekBar seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.separatorRadiusInfo;
      // Because the variable is typed View, no class mismatch is possible for this id, only a
      // missing view.
      View separatorRadiusInfo = ViewBindings.findChildViewById(rootView, id);
      if (separatorRadiusInfo == null) {
        break missingId;
      }

      id = R.id.sportSelected;
      TextView sportSelected = ViewBindings.findChildViewById(rootView, id);
      if (sportSelected == null) {
        break missingId;
      }

      id = R.id.switchOnlyMyLevel;
      MaterialSwitch switchOnlyMyLevel = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyMyLevel == null) {
        break missingId;
      }

      id = R.id.switchShowCompletedEvents;
      MaterialSwitch switchShowCompletedEvents = ViewBindings.findChildViewById(rootView, id);
      if (switchShowCompletedEvents == null) {
        break missingId;
      }

      id = R.id.tDeporte;
      TextView tDeporte = ViewBindings.findChildViewById(rootView, id);
      if (tDeporte == null) {
        break missingId;
      }

      id = R.id.textMaxHour;
      TextView textMaxHour = ViewBindings.findChildViewById(rootView, id);
      if (textMaxHour == null) {
        break missingId;
      }

      id = R.id.textMinHour;
      TextView textMinHour = ViewBindings.findChildViewById(rootView, id);
      if (textMinHour == null) {
        break missingId;
      }

      id = R.id.textRadiusKm;
      TextView textRadiusKm = ViewBindings.findChildViewById(rootView, id);
      if (textRadiusKm == null) {
        break missingId;
      }

      // Last lookup; once it passes, all required views have been found and the block falls
      // through to the return.
      id = R.id.toolbarFiltersEvents;
      Toolbar toolbarFiltersEvents = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFiltersEvents == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups, so a root of
      // another class passes every lookup and then fails with ClassCastException.
      return new ActivityFiltersEventsMapBinding((RelativeLayout) rootView, LayoutDeporte,
          buttonApplyFilters, cercaDeMiButton, cercaDeMiButtonText, cercaDeMiImage,
          cercaDeMiSelector, cercaDeMiText, dateList, direccionSelector, direccionText,
          instalacionSelector, instalacionSpinner, instalacionesButton, instalacionesButtonText,
          instalacionesImage, instalacionesText, layoutInfoRadius, layoutSeekbarHours,
          mapFilterButton, mapFilterButtonText, mapFilterImage, mapFilterText, seekbarRadius,
          separatorRadiusInfo, sportSelected, switchOnlyMyLevel, switchShowCompletedEvents, tDeporte,
          textMaxHour, textMinHour, textRadiusKm, toolbarFiltersEvents);
    }
    // Reached only through a break. If two views are missing, say seekbarRadius and tDeporte, the
    // lookups stop at seekbarRadius because it comes first, so only that one is reported.
    // getResourceName turns the int id into its full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix joined to
    // the resource name, so code that wants to catch a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
