/*
 * Wraps the inflated activity_support layout in typed fields: a back ImageView, three CardViews
 * and three LinearLayouts under a LinearLayout root. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by id in a fixed order and builds the binding only
 * when all seven are present. Otherwise it throws a NullPointerException that names the first
 * missing id. The private constructor makes bind the single route to an instance.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_support. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final CardView cardCallSupport;

  @NonNull
  public final CardView cardWhatsappSupport;

  @NonNull
  public final LinearLayout funds;

  @NonNull
  public final CardView llMoreGame;

  @NonNull
  public final LinearLayout myBids;

  @NonNull
  public final LinearLayout passbook;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBt,
      @NonNull CardView cardCallSupport, @NonNull CardView cardWhatsappSupport,
      @NonNull LinearLayout funds, @NonNull CardView llMoreGame, @NonNull LinearLayout myBids,
      @NonNull LinearLayout passbook) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.cardCallSupport = cardCallSupport;
    this.cardWhatsappSupport = cardWhatsappSupport;
    this.funds = funds;
    this.llMoreGame = llMoreGame;
    this.myBids = myBids;
    this.passbook = passbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent set the root's layout parameters
    // without adding the root to it. addView below then attaches it, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // ViewBindings.findChildViewById searches only the root's descendants, so an id placed on the
    // root itself counts as missing. Checks run in field order, and the first null breaks out with
    // id still holding that view's id.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.cardCallSupport;
      CardView cardCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardCallSupport == null) {
        break missingId;
      }

      id = R.id.cardWhatsappSupport;
      CardView cardWhatsappSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatsappSupport == null) {
        break missingId;
      }

      id = R.id.funds;
      LinearLayout funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      // Layout ids ll_more_game, my_bids and passbook map to the fields llMoreGame, myBids and
      // passbook.
      id = R.id.ll_more_game;
      CardView llMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (llMoreGame == null) {
        break missingId;
      }

      id = R.id.my_bids;
      LinearLayout myBids = ViewBindings.findChildViewById(rootView, id);
      if (myBids == null) {
        break missingId;
      }

      id = R.id.passbook;
      LinearLayout passbook = ViewBindings.findChildViewById(rootView, id);
      if (passbook == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivitySupportBinding((LinearLayout) rootView, backBt, cardCallSupport,
          cardWhatsappSupport, funds, llMoreGame, myBids, passbook);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
