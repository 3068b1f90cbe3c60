/*
 * Holds the five TextViews of a row_passbook layout under a LinearLayout root. inflate builds the
 * layout and calls bind, which looks each child up beneath the root in a fixed order and builds
 * the holder only when all five exist. A missing child stops the lookups and raises a
 * NullPointerException naming it.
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

public final class RowPassbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView particulars;

  @NonNull
  public final TextView tranDate;

  private RowPassbookBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView credit, @NonNull TextView debit, @NonNull TextView particulars,
      @NonNull TextView tranDate) {
    this.rootView = rootView;
    this.balance = balance;
    this.credit = credit;
    this.debit = debit;
    this.particulars = particulars;
    this.tranDate = tranDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check that follows, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPassbookBinding bind(@NonNull View rootView) {
    int id;
    // The id assignment before each lookup lets the code after the block report which view was
    // absent: a missing debit reports debit, even though balance and credit were found.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.particulars;
      TextView particulars = ViewBindings.findChildViewById(rootView, id);
      if (particulars == null) {
        break missingId;
      }

      id = R.id.tranDate;
      TextView tranDate = ViewBindings.findChildViewById(rootView, id);
      if (tranDate == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or the cast throws ClassCastException.
      return new RowPassbookBinding((LinearLayout) rootView, balance, credit, debit, particulars,
          tranDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
