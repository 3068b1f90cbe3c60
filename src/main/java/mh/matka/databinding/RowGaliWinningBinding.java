/*
 * Wraps one inflated row_gali_winning view tree. inflate builds the layout and passes its root to
 * bind, which looks up each required child beneath the root in a fixed order and hands them all to
 * the private constructor. The lookups stop at the first absent view, and that view's resource
 * name goes into a NullPointerException. Each call yields a new holder for the tree it was given,
 * and no state is shared between holders.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class RowGaliWinningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidAmount;

  @NonNull
  public final TextView closePana;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameType;

  /**
   * The three LinearLayout fields are containers, held so callers can work on a whole container
   * directly and not only on the TextViews inside it.
   */
  @NonNull
  public final LinearLayout layClosePana;

  @NonNull
  public final LinearLayout layOpenPana;

  @NonNull
  public final LinearLayout layoutPana;

  @NonNull
  public final TextView openPana;

  @NonNull
  public final TextView tranDate;

  @NonNull
  public final TextView winningAmt;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each argument is set
   * by then.
   */
  private RowGaliWinningBinding(@NonNull LinearLayout rootView, @NonNull TextView bidAmount,
      @NonNull TextView closePana, @NonNull TextView gameName, @NonNull TextView gameType,
      @NonNull LinearLayout layClosePana, @NonNull LinearLayout layOpenPana,
      @NonNull LinearLayout layoutPana, @NonNull TextView openPana, @NonNull TextView tranDate,
      @NonNull TextView winningAmt) {
    this.rootView = rootView;
    this.bidAmount = bidAmount;
    this.closePana = closePana;
    this.gameName = gameName;
    this.gameType = gameType;
    this.layClosePana = layClosePana;
    this.layOpenPana = layOpenPana;
    this.layoutPana = layoutPana;
    this.openPana = openPana;
    this.tranDate = tranDate;
    this.winningAmt = winningAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGaliWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static RowGaliWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it; the check below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.row_gali_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGaliWinningBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that failed: a
    // missing gameName leaves id equal to R.id.gameName and discards the three views already
    // found.
    missingId: {
      id = R.id.bidAmount;
      TextView bidAmount = ViewBindings.findChildViewById(rootView, id);
      if (bidAmount == null) {
        break missingId;
      }

      id = R.id.closePana;
      TextView closePana = ViewBindings.findChildViewById(rootView, id);
      if (closePana == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameType;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      id = R.id.layClosePana;
      LinearLayout layClosePana = ViewBindings.findChildViewById(rootView, id);
      if (layClosePana == null) {
        break missingId;
      }

      id = R.id.layOpenPana;
      LinearLayout layOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (layOpenPana == null) {
        break missingId;
      }

      id = R.id.layoutPana;
      LinearLayout layoutPana = ViewBindings.findChildViewById(rootView, id);
      if (layoutPana == null) {
        break missingId;
      }

      id = R.id.openPana;
      TextView openPana = ViewBindings.findChildViewById(rootView, id);
      if (openPana == null) {
        break missingId;
      }

      id = R.id.tranDate;
      TextView tranDate = ViewBindings.findChildViewById(rootView, id);
      if (tranDate == null) {
        break missingId;
      }

      id = R.id.winningAmt;
      TextView winningAmt = ViewBindings.findChildViewById(rootView, id);
      if (winningAmt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new RowGaliWinningBinding((LinearLayout) rootView, bidAmount, closePana, gameName,
          gameType, layClosePana, layOpenPana, layoutPana, openPana, tranDate, winningAmt);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
