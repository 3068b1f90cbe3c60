/*
 * Holds typed references to the views of the activity_galidisawar layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id in a fixed
 * order and passes them to the private constructor. bind can also be called on a tree that is
 * already inflated. Every field is final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityGalidisawarBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as main.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final LinearLayout cardBidHistory;

  @NonNull
  public final TextView cardWinHistory;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * This is the layout root, not a child, so bind gets it by casting rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final SwitchCompat notifSwitch;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RelativeLayout toolbar;

  private ActivityGalidisawarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backBt, @NonNull LinearLayout cardBidHistory,
      @NonNull TextView cardWinHistory, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayoutCompat main, @NonNull SwitchCompat notifSwitch,
      @NonNull RecyclerView rvGame, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.cardBidHistory = cardBidHistory;
    this.cardWinHistory = cardWinHistory;
    this.containerLayout = containerLayout;
    this.main = main;
    this.notifSwitch = notifSwitch;
    this.rvGame = rvGame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalidisawarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root takes no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalidisawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's own root rather than the parent. The
    // parent is still passed so its layout params apply. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_galidisawar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalidisawarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. Breaking out therefore leaves id naming the first
    // missing view: if backBt is found but cardBidHistory is not, id holds R.id.cardBidHistory.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cardBidHistory;
      LinearLayout cardBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardBidHistory == null) {
        break missingId;
      }

      id = R.id.cardWinHistory;
      TextView cardWinHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardWinHistory == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat. It does not
      // change id.
      LinearLayoutCompat main = (LinearLayoutCompat) rootView;

      id = R.id.notifSwitch;
      SwitchCompat notifSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifSwitch == null) {
        break missingId;
      }

      id = R.id.rvGame;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityGalidisawarBinding((LinearLayoutCompat) rootView, backBt, cardBidHistory,
          cardWinHistory, containerLayout, main, notifSwitch, rvGame, toolbar);
    }
    // getResourceName turns the integer into package:type/name form, so the example message ends
    // in id/cardBidHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
