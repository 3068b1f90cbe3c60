/*
 * Binds the activity_bank_add layout to typed fields. Both inflate overloads build the view tree
 * and end in bind. bind looks up eleven children by id and hands them, with the root, to the
 * private constructor; getRoot returns that root. bind can also be called on its own on a tree
 * that already exists, and all three paths share its lookup order and its failure message.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_bank_add. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivityBankAddBinding implements ViewBinding {
  /**
   * Typed as the layout's top view, a NestedScrollView. bind casts the root to this type, so
   * getRoot returns it without a cast at the caller.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankHolderName;

  @NonNull
  public final EditText etBankIfsc;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final LinearLayout lvCall;

  @NonNull
  public final LinearLayout lvWhatsapp;

  @NonNull
  public final TextView tvAvailbleBalance;

  @NonNull
  public final TextView tvrequestWithdraw;

  @NonNull
  public final WebView webView;

  /**
   * Private, so an instance only comes from bind, after every lookup has succeeded.
   */
  private ActivityBankAddBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backBt,
      @NonNull EditText etAmount, @NonNull EditText etBankAccount,
      @NonNull EditText etBankHolderName, @NonNull EditText etBankIfsc,
      @NonNull EditText etBankName, @NonNull LinearLayout lvCall, @NonNull LinearLayout lvWhatsapp,
      @NonNull TextView tvAvailbleBalance, @NonNull TextView tvrequestWithdraw,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.etAmount = etAmount;
    this.etBankAccount = etBankAccount;
    this.etBankHolderName = etBankHolderName;
    this.etBankIfsc = etBankIfsc;
    this.etBankName = etBankName;
    this.lvCall = lvCall;
    this.lvWhatsapp = lvWhatsapp;
    this.tvAvailbleBalance = tvAvailbleBalance;
    this.tvrequestWithdraw = tvrequestWithdraw;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no parent-specific layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params; the inflater is always told not to attach, and
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_bank_add, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAddBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the view that was not
    // found. The only normal way out of the block is the return.
    missingId: {
      id = R.id.backBt;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent.
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankAccount;
      EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etBankAccount == null) {
        break missingId;
      }

      id = R.id.etBankHolderName;
      EditText etBankHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etBankHolderName == null) {
        break missingId;
      }

      id = R.id.etBankIfsc;
      EditText etBankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etBankIfsc == null) {
        break missingId;
      }

      id = R.id.etBankName;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.lvCall;
      LinearLayout lvCall = ViewBindings.findChildViewById(rootView, id);
      if (lvCall == null) {
        break missingId;
      }

      id = R.id.lvWhatsapp;
      LinearLayout lvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (lvWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvAvailbleBalance;
      TextView tvAvailbleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailbleBalance == null) {
        break missingId;
      }

      id = R.id.tvrequestWithdraw;
      TextView tvrequestWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvrequestWithdraw == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; any other type fails here with a ClassCastException,
      // after all the lookups have passed.
      return new ActivityBankAddBinding((NestedScrollView) rootView, backBt, etAmount,
          etBankAccount, etBankHolderName, etBankIfsc, etBankName, lvCall, lvWhatsapp,
          tvAvailbleBalance, tvrequestWithdraw, webView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // etBankIfsc is reported in package:id/etBankIfsc form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
