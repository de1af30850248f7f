/*
 * Binds the views of the activity_historico layout, whose root is a LinearLayout, to final fields.
 * inflate builds the tree and hands it to bind. bind finds each required child by id in order and
 * returns the binding, or throws naming the first id that is absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixdalia.R;

public final class ActivityHistoricoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarPenalties;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final TextView noPenalties;

  @NonNull
  public final LinearLayout pager;

  @NonNull
  public final ProgressBar progressbarActivity;

  @NonNull
  public final RecyclerView recyclerviewPenalties;

  @NonNull
  public final Toolbar toolbarPenalties;

  /**
   * Called only from bind, after every argument has been found non-null.
   */
  private ActivityHistoricoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarPenalties, @NonNull LinearLayout listHeader,
      @NonNull TextView noPenalties, @NonNull LinearLayout pager,
      @NonNull ProgressBar progressbarActivity, @NonNull RecyclerView recyclerviewPenalties,
      @NonNull Toolbar toolbarPenalties) {
    this.rootView = rootView;
    this.appbarPenalties = appbarPenalties;
    this.listHeader = listHeader;
    this.noPenalties = noPenalties;
    this.pager = pager;
    this.progressbarActivity = progressbarActivity;
    this.recyclerviewPenalties = recyclerviewPenalties;
    this.toolbarPenalties = toolbarPenalties;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind later casts to
    // LinearLayout; any attaching happens next through addView, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. The lookups run from
    // appbarPenalties to toolbarPenalties, so if both noPenalties and pager are missing, only
    // noPenalties is reported.
    missingId: {
      id = R.id.appbarPenalties;
      AppBarLayout appbarPenalties = ViewBindings.findChildViewById(rootView, id);
      if (appbarPenalties == null) {
        break missingId;
      }

      id = R.id.listHeader;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.noPenalties;
      TextView noPenalties = ViewBindings.findChildViewById(rootView, id);
      if (noPenalties == null) {
        break missingId;
      }

      // The id pager is looked up as a LinearLayout; if a different class sits under that id, the
      // assignment throws ClassCastException instead of the missing-view error.
      id = R.id.pager;
      LinearLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressbarActivity;
      ProgressBar progressbarActivity = ViewBindings.findChildViewById(rootView, id);
      if (progressbarActivity == null) {
        break missingId;
      }

      id = R.id.recyclerviewPenalties;
      RecyclerView recyclerviewPenalties = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPenalties == null) {
        break missingId;
      }

      id = R.id.toolbarPenalties;
      Toolbar toolbarPenalties = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPenalties == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has passed, so a root of another
      // type fails here with ClassCastException.
      return new ActivityHistoricoBinding((LinearLayout) rootView, appbarPenalties, listHeader,
          noPenalties, pager, progressbarActivity, recyclerviewPenalties, toolbarPenalties);
    }
    // getResourceName turns the failing id into its full resource name for the message, which is
    // then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
