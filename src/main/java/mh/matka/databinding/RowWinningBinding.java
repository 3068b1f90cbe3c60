/*
 * Binds a row_winning layout of seventeen required views under a LinearLayout root. inflate builds
 * the tree and calls bind, which looks up every child beneath the root in a fixed order. Only when
 * all are found does the private constructor receive them; the first absent one ends the lookups
 * with a NullPointerException naming its resource. The holder exposes the views as final fields
 * and the root through getRoot, and no state is shared between holders.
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

public final class RowWinningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidAmount;

  /**
   * Bound from the resource id close_digit; the field name differs from the id's spelling, so the
   * layout refers to this view as close_digit.
   */
  @NonNull
  public final TextView closeDigit;

  @NonNull
  public final TextView closePana;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameType;

  /**
   * The six LinearLayout fields other than tvSession are containers, held so callers can change a
   * container as a whole rather than only its text.
   */
  @NonNull
  public final LinearLayout layClosePana;

  @NonNull
  public final LinearLayout layDigits;

  @NonNull
  public final LinearLayout layOpenDigit;

  @NonNull
  public final LinearLayout layOpenPana;

  @NonNull
  public final LinearLayout layoutCloseDigit;

  @NonNull
  public final LinearLayout layoutPana;

  /**
   * Bound from the resource id open_digit.
   */
  @NonNull
  public final TextView openDigit;

  @NonNull
  public final TextView openPana;

  @NonNull
  public final TextView session;

  /**
   * Despite its name this is a LinearLayout bound from id tv_session; the session text itself is
   * in the session field.
   */
  @NonNull
  public final LinearLayout tvSession;

  @NonNull
  public final TextView winDate;

  @NonNull
  public final TextView winningAmt;

  /**
   * Arguments arrive in the same order that bind looks them up, and only bind calls this, after
   * all checks passed.
   */
  private RowWinningBinding(@NonNull LinearLayout rootView, @NonNull TextView bidAmount,
      @NonNull TextView closeDigit, @NonNull TextView closePana, @NonNull TextView gameName,
      @NonNull TextView gameType, @NonNull LinearLayout layClosePana,
      @NonNull LinearLayout layDigits, @NonNull LinearLayout layOpenDigit,
      @NonNull LinearLayout layOpenPana, @NonNull LinearLayout layoutCloseDigit,
      @NonNull LinearLayout layoutPana, @NonNull TextView openDigit, @NonNull TextView openPana,
      @NonNull TextView session, @NonNull LinearLayout tvSession, @NonNull TextView winDate,
      @NonNull TextView winningAmt) {
    this.rootView = rootView;
    this.bidAmount = bidAmount;
    this.closeDigit = closeDigit;
    this.closePana = closePana;
    this.gameName = gameName;
    this.gameType = gameType;
    this.layClosePana = layClosePana;
    this.layDigits = layDigits;
    this.layOpenDigit = layOpenDigit;
    this.layOpenPana = layOpenPana;
    this.layoutCloseDigit = layoutCloseDigit;
    this.layoutPana = layoutPana;
    this.openDigit = openDigit;
    this.openPana = openPana;
    this.session = session;
    this.tvSession = tvSession;
    this.winDate = winDate;
    this.winningAmt = winningAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static RowWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the addView below as the only attachment, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.row_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWinningBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, after a break it holds the id of the first
    // missing view. If session is absent, for example, the thirteen views found before it are
    // dropped, tv_session, winDate and winningAmt are never searched, and id is R.id.session.
    missingId: {
      id = R.id.bidAmount;
      TextView bidAmount = ViewBindings.findChildViewById(rootView, id);
      if (bidAmount == null) {
        break missingId;
      }

      id = R.id.close_digit;
      TextView closeDigit = ViewBindings.findChildViewById(rootView, id);
      if (closeDigit == null) {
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

      id = R.id.layDigits;
      LinearLayout layDigits = ViewBindings.findChildViewById(rootView, id);
      if (layDigits == null) {
        break missingId;
      }

      id = R.id.layOpenDigit;
      LinearLayout layOpenDigit = ViewBindings.findChildViewById(rootView, id);
      if (layOpenDigit == null) {
        break missingId;
      }

      id = R.id.layOpenPana;
      LinearLayout layOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (layOpenPana == null) {
        break missingId;
      }

      id = R.id.layoutCloseDigit;
      LinearLayout layoutCloseDigit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseDigit == null) {
        break missingId;
      }

      id = R.id.layoutPana;
      LinearLayout layoutPana = ViewBindings.findChildViewById(rootView, id);
      if (layoutPana == null) {
        break missingId;
      }

      id = R.id.open_digit;
      TextView openDigit = ViewBindings.findChildViewById(rootView, id);
      if (openDigit == null) {
        break missingId;
      }

      id = R.id.openPana;
      TextView openPana = ViewBindings.findChildViewById(rootView, id);
      if (openPana == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      // The lookup result is assigned as a LinearLayout, so a view with this id that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      id = R.id.tv_session;
      LinearLayout tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.winDate;
      TextView winDate = ViewBindings.findChildViewById(rootView, id);
      if (winDate == null) {
        break missingId;
      }

      id = R.id.winningAmt;
      TextView winningAmt = ViewBindings.findChildViewById(rootView, id);
      if (winningAmt == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new RowWinningBinding((LinearLayout) rootView, bidAmount, closeDigit, closePana,
          gameName, gameType, layClosePana, layDigits, layOpenDigit, layOpenPana, layoutCloseDigit,
          layoutPana, openDigit, openPana, session, tvSession, winDate, winningAmt);
    }
    // getResourceName gives the id's package:type/entry name for the message, so it shows the
    // entry close_digit rather than the field name closeDigit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
