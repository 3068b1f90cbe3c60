/*
 * Holds typed references to the views of the withdraw-fund screen layout, whose root is a
 * NestedScrollView. Callers get an instance only through inflate or bind. inflate builds the
 * layout and hands its root to bind, which looks up each required child by ID and passes them all
 * to the private constructor. Every field is final and set once, so an instance is a fixed
 * snapshot of one inflated view tree. If any required child is missing, bind throws rather than
 * returning a partial binding, and getRoot returns the same scroll view that withdrawRoot refers
 * to.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ActivityWithdrawFundBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it through getRoot, which returns
   * it already typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final LinearLayout btHelp;

  @NonNull
  public final LinearLayout btLive;

  @NonNull
  public final CardView cardWithdrawMessage;

  @NonNull
  public final CheckBox cbTerms;

  /**
   * The input fields are held as plain EditText references; this class never reads or checks their
   * text.
   */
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
  public final EditText etUpiNumber;

  @NonNull
  public final LinearLayout llRecentWithdrawals;

  @NonNull
  public final RadioButton rbGPay;

  @NonNull
  public final RadioButton rbPaytm;

  @NonNull
  public final RadioButton rbPhonePe;

  @NonNull
  public final RadioGroup rgUpiType;

  @NonNull
  public final LinearLayout rowBank;

  @NonNull
  public final LinearLayout rowGooglePay;

  @NonNull
  public final LinearLayout rowPaytm;

  @NonNull
  public final LinearLayout rowPhonePe;

  @NonNull
  public final LinearLayout sectionBank;

  @NonNull
  public final LinearLayout sectionUpi;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRemarkPreview;

  @NonNull
  public final TextView tvWithdrawInfo;

  @NonNull
  public final TextView tvrequestWithdraw;

  /**
   * Bound like every other required child, so a layout without a view of this ID makes bind throw.
   */
  @NonNull
  public final WebView webView;

  /**
   * Public alias of the root: bind fills it with the very object that rootView holds.
   */
  @NonNull
  public final NestedScrollView withdrawRoot;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores them and does no lookups.
   */
  private ActivityWithdrawFundBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backBt,
      @NonNull LinearLayout btHelp, @NonNull LinearLayout btLive,
      @NonNull CardView cardWithdrawMessage, @NonNull CheckBox cbTerms, @NonNull EditText etAmount,
      @NonNull EditText etBankAccount, @NonNull EditText etBankHolderName,
      @NonNull EditText etBankIfsc, @NonNull EditText etBankName, @NonNull EditText etUpiNumber,
      @NonNull LinearLayout llRecentWithdrawals, @NonNull RadioButton rbGPay,
      @NonNull RadioButton rbPaytm, @NonNull RadioButton rbPhonePe, @NonNull RadioGroup rgUpiType,
      @NonNull LinearLayout rowBank, @NonNull LinearLayout rowGooglePay,
      @NonNull LinearLayout rowPaytm, @NonNull LinearLayout rowPhonePe,
      @NonNull LinearLayout sectionBank, @NonNull LinearLayout sectionUpi, @NonNull TextView title,
      @NonNull LinearLayout toolbar, @NonNull TextView tvError, @NonNull TextView tvRemarkPreview,
      @NonNull TextView tvWithdrawInfo, @NonNull TextView tvrequestWithdraw, @NonNull WebView webView,
      @NonNull NestedScrollView withdrawRoot) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btHelp = btHelp;
    this.btLive = btLive;
    this.cardWithdrawMessage = cardWithdrawMessage;
    this.cbTerms = cbTerms;
    this.etAmount = etAmount;
    this.etBankAccount = etBankAccount;
    this.etBankHolderName = etBankHolderName;
    this.etBankIfsc = etBankIfsc;
    this.etBankName = etBankName;
    this.etUpiNumber = etUpiNumber;
    this.llRecentWithdrawals = llRecentWithdrawals;
    this.rbGPay = rbGPay;
    this.rbPaytm = rbPaytm;
    this.rbPhonePe = rbPhonePe;
    this.rgUpiType = rgUpiType;
    this.rowBank = rowBank;
    this.rowGooglePay = rowGooglePay;
    this.rowPaytm = rowPaytm;
    this.rowPhonePe = rowPhonePe;
    this.sectionBank = sectionBank;
    this.sectionUpi = sectionUpi;
    this.title = title;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvRemarkPreview = tvRemarkPreview;
    this.tvWithdrawInfo = tvWithdrawInfo;
    this.tvrequestWithdraw = tvrequestWithdraw;
    this.webView = webView;
    this.withdrawRoot = withdrawRoot;
  }

  /**
   * Satisfies ViewBinding with a NestedScrollView return type, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params and stays detached,
   * as when the result is passed to setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_withdraw_fund, parent, false);
    // Attaching by hand afterwards gives the same tree as inflating with attach set to true, while
    // root still points at the scroll view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one from inflate; the root must be
   * a NestedScrollView or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityWithdrawFundBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The order of the lookups fixes which ID is reported: if both etBankIfsc and webView are
    // absent, the message names etBankIfsc because it is tried first.
    missingId: {
      id = R.id.backBt;
      // findChildViewById searches only the root's descendants, never the root itself, and returns
      // null when nothing has the ID; its generic result is cast on assignment, so a view of
      // another type under this ID fails with ClassCastException.
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.btHelp;
      LinearLayout btHelp = ViewBindings.findChildViewById(rootView, id);
      if (btHelp == null) {
        break missingId;
      }

      id = R.id.btLive;
      LinearLayout btLive = ViewBindings.findChildViewById(rootView, id);
      if (btLive == null) {
        break missingId;
      }

      id = R.id.cardWithdrawMessage;
      CardView cardWithdrawMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawMessage == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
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

      id = R.id.etUpiNumber;
      EditText etUpiNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUpiNumber == null) {
        break missingId;
      }

      id = R.id.llRecentWithdrawals;
      LinearLayout llRecentWithdrawals = ViewBindings.findChildViewById(rootView, id);
      if (llRecentWithdrawals == null) {
        break missingId;
      }

      id = R.id.rbGPay;
      RadioButton rbGPay = ViewBindings.findChildViewById(rootView, id);
      if (rbGPay == null) {
        break missingId;
      }

      id = R.id.rbPaytm;
      RadioButton rbPaytm = ViewBindings.findChildViewById(rootView, id);
      if (rbPaytm == null) {
        break missingId;
      }

      id = R.id.rbPhonePe;
      RadioButton rbPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (rbPhonePe == null) {
        break missingId;
      }

      id = R.id.rgUpiType;
      RadioGroup rgUpiType = ViewBindings.findChildViewById(rootView, id);
      if (rgUpiType == null) {
        break missingId;
      }

      id = R.id.rowBank;
      LinearLayout rowBank = ViewBindings.findChildViewById(rootView, id);
      if (rowBank == null) {
        break missingId;
      }

      id = R.id.rowGooglePay;
      LinearLayout rowGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (rowGooglePay == null) {
        break missingId;
      }

      id = R.id.rowPaytm;
      LinearLayout rowPaytm = ViewBindings.findChildViewById(rootView, id);
      if (rowPaytm == null) {
        break missingId;
      }

      id = R.id.rowPhonePe;
      LinearLayout rowPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (rowPhonePe == null) {
        break missingId;
      }

      id = R.id.sectionBank;
      LinearLayout sectionBank = ViewBindings.findChildViewById(rootView, id);
      if (sectionBank == null) {
        break missingId;
      }

      id = R.id.sectionUpi;
      LinearLayout sectionUpi = ViewBindings.findChildViewById(rootView, id);
      if (sectionUpi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRemarkPreview;
      TextView tvRemarkPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkPreview == null) {
        break missingId;
      }

      id = R.id.tvWithdrawInfo;
      TextView tvWithdrawInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawInfo == null) {
        break missingId;
      }

      id = R.id.tvrequestWithdraw;
      TextView tvrequestWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvrequestWithdraw == null) {
        break missingId;
      }

      // Last child lookup; once it passes, the block ends in a return, so the code after the block
      // runs only through a break.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // withdrawRoot is the root itself, taken by cast rather than by lookup because the child
      // search never matches the root.
      NestedScrollView withdrawRoot = (NestedScrollView) rootView;

      // The same root is passed twice, once as the private rootView and once as withdrawRoot.
      return new ActivityWithdrawFundBinding((NestedScrollView) rootView, backBt, btHelp, btLive,
          cardWithdrawMessage, cbTerms, etAmount, etBankAccount, etBankHolderName, etBankIfsc,
          etBankName, etUpiNumber, llRecentWithdrawals, rbGPay, rbPaytm, rbPhonePe, rgUpiType,
          rowBank, rowGooglePay, rowPaytm, rowPhonePe, sectionBank, sectionUpi, title, toolbar,
          tvError, tvRemarkPreview, tvWithdrawInfo, tvrequestWithdraw, webView, withdrawRoot);
    }
    // id still holds the ID that failed, because each step sets it before its lookup;
    // getResourceName turns it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never see a binding with an unset field,
    // which the @NonNull annotations on every field rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
