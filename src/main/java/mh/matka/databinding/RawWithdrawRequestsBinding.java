/*
 * Binds the raw_withdraw_requests layout, a CardView showing a request's amount, date, time,
 * status and remarks, with a LinearLayout used as a receipt button. inflate produces the view tree
 * and bind resolves the six required children by id into final fields. The first child that cannot
 * be found stops binding with an exception that names it. A returned binding therefore never has a
 * null field.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class RawWithdrawRequestsBinding implements ViewBinding {
  /**
   * Card root handed back by getRoot. bind casts the given view to CardView once the children are
   * found.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout btnViewReceipt;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView reqDate;

  @NonNull
  public final TextView reqTime;

  @NonNull
  public final TextView status;

  /**
   * Private and called only from bind, after every view passed in has been checked non-null.
   */
  private RawWithdrawRequestsBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull LinearLayout btnViewReceipt, @NonNull TextView remarks, @NonNull TextView reqDate,
      @NonNull TextView reqTime, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnViewReceipt = btnViewReceipt;
    this.remarks = remarks;
    this.reqDate = reqDate;
    this.reqTime = reqTime;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWithdrawRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached card. The caller is responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWithdrawRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here whatever the caller asked, so bind always gets the card itself. A
    // requested attach is carried out by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_withdraw_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id, looks it up, and on null breaks out. Only the first missing view is
   * reported, even when several are absent.
   */
  @NonNull
  public static RawWithdrawRequestsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnViewReceipt;
      LinearLayout btnViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReceipt == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.reqDate;
      TextView reqDate = ViewBindings.findChildViewById(rootView, id);
      if (reqDate == null) {
        break missingId;
      }

      id = R.id.reqTime;
      TextView reqTime = ViewBindings.findChildViewById(rootView, id);
      if (reqTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. A root that is not a CardView fails with
      // ClassCastException here.
      return new RawWithdrawRequestsBinding((CardView) rootView, amount, btnViewReceipt, remarks,
          reqDate, reqTime, status);
    }
    // Maps the failing id to its resource name, for example package:id/btnViewReceipt, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
