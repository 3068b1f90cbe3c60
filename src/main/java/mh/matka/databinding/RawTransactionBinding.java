/*
 * Binds the raw_transaction layout, whose root is a RelativeLayout holding two LinearLayout
 * containers and five text views for a transaction's status, date, amount, updated amount and
 * winnings. inflate builds the views and hands the root to bind. bind finds each child by id in
 * turn and passes them all to the private constructor. The first absent child ends binding with an
 * exception naming it, so a returned binding has every field set.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class RawTransactionBinding implements ViewBinding {
  /**
   * Root typed as RelativeLayout. bind casts to this type, so the layout's top element must match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layUpdatedAmt;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView tranDate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView updatedAmt;

  @NonNull
  public final TextView winnings;

  /**
   * Reached only through bind, which supplies the seven children in field order after confirming
   * each one is non-null.
   */
  private RawTransactionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout layUpdatedAmt, @NonNull TextView statusTitle,
      @NonNull TextView tranDate, @NonNull TextView tvAmount, @NonNull TextView updatedAmt,
      @NonNull TextView winnings) {
    this.rootView = rootView;
    this.container = container;
    this.layUpdatedAmt = layUpdatedAmt;
    this.statusTitle = statusTitle;
    this.tranDate = tranDate;
    this.tvAmount = tvAmount;
    this.updatedAmt = updatedAmt;
    this.winnings = winnings;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching. The caller places the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets attach false. A given parent only produces the row's layout params, and
    // bind still receives the row root. Attaching is done by hand, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.raw_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Visits the seven ids in a fixed order, and the first one with no matching view breaks out of
   * the labeled block. The id variable keeps the last id tried, and that is what gets reported.
   */
  @NonNull
  public static RawTransactionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layUpdatedAmt;
      LinearLayout layUpdatedAmt = ViewBindings.findChildViewById(rootView, id);
      if (layUpdatedAmt == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tranDate;
      TextView tranDate = ViewBindings.findChildViewById(rootView, id);
      if (tranDate == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.updatedAmt;
      TextView updatedAmt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAmt == null) {
        break missingId;
      }

      id = R.id.winnings;
      TextView winnings = ViewBindings.findChildViewById(rootView, id);
      if (winnings == null) {
        break missingId;
      }

      // All seven children were found. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      return new RawTransactionBinding((RelativeLayout) rootView, container, layUpdatedAmt,
          statusTitle, tranDate, tvAmount, updatedAmt, winnings);
    }
    // Converts the saved id into a readable resource name, for example package:id/winnings when
    // winnings is missing, and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
