/*
 * Binds activity_funds. inflate builds the tree and calls bind. bind finds seven children by id in
 * a fixed order and passes them, with the root, to the private constructor, and getRoot returns
 * the root. The four CardView fields and walletBalance are public final references to views inside
 * that one tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_funds. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivityFundsBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout because bind casts the root to that type; a root of any other type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final CardView cardAddFund;

  @NonNull
  public final CardView cardWithdrawFund;

  @NonNull
  public final CardView cardWithdrawHistory;

  @NonNull
  public final CardView carddepositeHistory;

  @NonNull
  public final LinearLayout layWallet;

  @NonNull
  public final TextView walletBalance;

  private ActivityFundsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBt,
      @NonNull CardView cardAddFund, @NonNull CardView cardWithdrawFund,
      @NonNull CardView cardWithdrawHistory, @NonNull CardView carddepositeHistory,
      @NonNull LinearLayout layWallet, @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.cardAddFund = cardAddFund;
    this.cardWithdrawFund = cardWithdrawFund;
    this.cardWithdrawHistory = cardWithdrawHistory;
    this.carddepositeHistory = carddepositeHistory;
    this.layWallet = layWallet;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_funds, parent, false);
    // Attaching is done here by hand, after inflating with attach false. A true flag with a null
    // parent fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundsBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // id is assigned before every lookup. When a check breaks out, id still holds the id that
    // failed, and the code after the block reports it.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cardAddFund;
      // A null result means the id is absent under rootView. A view that has this id but is
      // another type would instead fail at the generic cast.
      CardView cardAddFund = ViewBindings.findChildViewById(rootView, id);
      if (cardAddFund == null) {
        break missingId;
      }

      id = R.id.cardWithdrawFund;
      CardView cardWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawFund == null) {
        break missingId;
      }

      id = R.id.cardWithdrawHistory;
      CardView cardWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawHistory == null) {
        break missingId;
      }

      id = R.id.carddepositeHistory;
      CardView carddepositeHistory = ViewBindings.findChildViewById(rootView, id);
      if (carddepositeHistory == null) {
        break missingId;
      }

      id = R.id.layWallet;
      LinearLayout layWallet = ViewBindings.findChildViewById(rootView, id);
      if (layWallet == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      // Reached only when all seven lookups have found a view; the root itself must also be a
      // LinearLayout for the cast to pass.
      return new ActivityFundsBinding((LinearLayout) rootView, backBt, cardAddFund,
          cardWithdrawFund, cardWithdrawHistory, carddepositeHistory, layWallet, walletBalance);
    }
    // A missing walletBalance, for example, is reported by its resource name rather than by an
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
