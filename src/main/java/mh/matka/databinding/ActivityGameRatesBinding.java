/*
 * Gives typed access to the views of the activity_game_rates layout. The inflate overloads inflate
 * the layout and then call bind. bind finds four children by id and takes the root view as
 * gameRateRoot, then builds the binding through the private constructor. If a lookup fails, bind
 * throws and returns no partly filled binding.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityGameRatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  /**
   * This is the same object as the private rootView, because bind casts the root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout gameRateRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout titleRow;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityGameRatesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBt,
      @NonNull ConstraintLayout gameRateRoot, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout titleRow, @NonNull LinearLayoutCompat toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.gameRateRoot = gameRateRoot;
    this.recyclerview = recyclerview;
    this.titleRow = titleRow;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added by hand, so bind gets the layout
    // root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRatesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order backBt, recyclerview, titleRow, toolbar, toolbarTitle. The first
    // one that returns null ends the block, with id still holding that view's id.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      // This cast sits between lookups and does not touch id. If the root is not a
      // ConstraintLayout, it throws ClassCastException before recyclerview is checked.
      ConstraintLayout gameRateRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.titleRow;
      LinearLayout titleRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityGameRatesBinding((ConstraintLayout) rootView, backBt, gameRateRoot,
          recyclerview, titleRow, toolbar, toolbarTitle);
    }
    // If titleRow is missing, the message ends in id/titleRow, because getResourceName resolves
    // the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
