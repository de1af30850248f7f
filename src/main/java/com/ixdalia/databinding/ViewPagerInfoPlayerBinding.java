/*
 * Holds typed references to six views of view_pager_info_player: five counter TextViews and a
 * MaterialButton under a LinearLayout root. inflate builds the tree and passes it to bind, and
 * bind can also be called alone on an existing tree. bind resolves countMVP, countOrganized,
 * countPlayed, countRedCard, countYellowCard and penaltiesButton in that order and constructs the
 * binding only when every one is found, otherwise it throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.ixdalia.R;

public final class ViewPagerInfoPlayerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countMVP;

  @NonNull
  public final TextView countOrganized;

  @NonNull
  public final TextView countPlayed;

  @NonNull
  public final TextView countRedCard;

  @NonNull
  public final TextView countYellowCard;

  @NonNull
  public final MaterialButton penaltiesButton;

  private ViewPagerInfoPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView countMVP, @NonNull TextView countOrganized, @NonNull TextView countPlayed, @NonNull TextView countRedCard, @NonNull TextView countYellowCard, @NonNull MaterialButton penaltiesButton) {
    this.rootView = rootView;
    this.countMVP = countMVP;
    this.countOrganized = countOrganized;
    this.countPlayed = countPlayed;
    this.countRedCard = countRedCard;
    this.countYellowCard = countYellowCard;
    this.penaltiesButton = penaltiesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerInfoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerInfoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which bind requires; parent only provides
    // layout params for it.
    View root = inflater.inflate(R.layout.view_pager_info_player, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerInfoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view; if
    // both countPlayed and penaltiesButton were missing, only countPlayed would be reported.
    missingId: {
      id = R.id.countMVP;
      TextView countMVP = ViewBindings.findChildViewById(rootView, id);
      if (countMVP == null) {
        break missingId;
      }

      id = R.id.countOrganized;
      TextView countOrganized = ViewBindings.findChildViewById(rootView, id);
      if (countOrganized == null) {
        break missingId;
      }

      id = R.id.countPlayed;
      TextView countPlayed = ViewBindings.findChildViewById(rootView, id);
      if (countPlayed == null) {
        break missingId;
      }

      id = R.id.countRedCard;
      TextView countRedCard = ViewBindings.findChildViewById(rootView, id);
      if (countRedCard == null) {
        break missingId;
      }

      id = R.id.countYellowCard;
      TextView countYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (countYellowCard == null) {
        break missingId;
      }

      id = R.id.penaltiesButton;
      MaterialButton penaltiesButton = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ViewPagerInfoPlayerBinding((LinearLayout) rootView, countMVP, countOrganized, countPlayed, countRedCard, countYellowCard, penaltiesButton);
    }
    // getResourceName gives the package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
