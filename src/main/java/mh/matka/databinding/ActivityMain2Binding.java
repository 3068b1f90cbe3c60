/*
 * Binds the main screen's layout to typed view references, so callers get each child view from a
 * field instead of looking it up by ID. The inflate methods build the view tree from the layout
 * resource and pass it to bind. bind finds each required child under the root in a fixed order and
 * builds the binding only when every one is found. The toolbar child is wrapped in its own
 * CustomToolbarBinding. The first ID that cannot be found ends binding with an exception that
 * names it.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.appbar.AppBarLayout;

import mh.matka.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityMain2Binding implements ViewBinding {
  public final ImageView addMoneyIcon;

  public final TextView addMoneyTx;

  public final AppBarLayout appBar;

  public final CardView bidHistory;

  public final LinearLayout bottomBar;

  public final CardView cardAddFund;

  public final CardView cardWithdrawFund;

  public final CardView cvGalidisawar;

  public final CardView cvStarline;

  /**
   * Kept private and returned through getRoot; it is the same object as the public drawer field,
   * because bind casts the one root view for both.
   */
  private final DrawerLayout rootView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, cast to DrawerLayout.
   */
  public final DrawerLayout drawer;

  public final LinearLayout funds;

  public final ImageSlider imageSlider;

  public final LinearLayout layTelegramMain;

  public final LinearLayout layWhatsappMain;

  public final LinearLayout layoutFundButtons;

  public final CardView layoutWhatsAppHelp;

  public final CardView llMoreGame;

  public final TextView marqueeTextView;

  public final LinearLayout myBids;

  public final LinearLayout passbook;

  public final RecyclerView rvGame;

  public final LinearLayout support;

  public final SwipeRefreshLayout swiperefresh;

  /**
   * Holds a nested binding rather than a View; its own fields reach into the included toolbar
   * layout, and its root is the view found under R.id.toolbar.
   */
  public final CustomToolbarBinding toolbar;

  public final LinearLayout topGame;

  public final TextView tvSupportNumber;

  public final TextView tvWithdrawTicker;

  /**
   * Receives views that bind has already checked for null, so no public field of a constructed
   * binding is null.
   */
  private ActivityMain2Binding(DrawerLayout rootView, ImageView addMoneyIcon,
      TextView addMoneyTx, AppBarLayout appBar, CardView bidHistory, LinearLayout bottomBar,
      CardView cardAddFund, CardView cardWithdrawFund, CardView cvGalidisawar, CardView cvStarline,
      DrawerLayout drawer, LinearLayout funds, ImageSlider imageSlider,
      LinearLayout layTelegramMain, LinearLayout layWhatsappMain, LinearLayout layoutFundButtons,
      CardView layoutWhatsAppHelp, CardView llMoreGame, TextView marqueeTextView,
      LinearLayout myBids, LinearLayout passbook, RecyclerView rvGame, LinearLayout support,
      SwipeRefreshLayout swiperefresh, CustomToolbarBinding toolbar, LinearLayout topGame,
      TextView tvSupportNumber, TextView tvWithdrawTicker) {
    this.rootView = rootView;
    this.addMoneyIcon = addMoneyIcon;
    this.addMoneyTx = addMoneyTx;
    this.appBar = appBar;
    this.bidHistory = bidHistory;
    this.bottomBar = bottomBar;
    this.cardAddFund = cardAddFund;
    this.cardWithdrawFund = cardWithdrawFund;
    this.cvGalidisawar = cvGalidisawar;
    this.cvStarline = cvStarline;
    this.drawer = drawer;
    this.funds = funds;
    this.imageSlider = imageSlider;
    this.layTelegramMain = layTelegramMain;
    this.layWhatsappMain = layWhatsappMain;
    this.layoutFundButtons = layoutFundButtons;
    this.layoutWhatsAppHelp = layoutWhatsAppHelp;
    this.llMoreGame = llMoreGame;
    this.marqueeTextView = marqueeTextView;
    this.myBids = myBids;
    this.passbook = passbook;
    this.rvGame = rvGame;
    this.support = support;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.topGame = topGame;
    this.tvSupportNumber = tvSupportNumber;
    this.tvWithdrawTicker = tvWithdrawTicker;
  }

  @Override
  public DrawerLayout getRoot() {
    // Gives the ViewBinding contract the top of the inflated tree, typically the view an activity
    // passes to setContentView.
    return rootView;
  }

  public static ActivityMain2Binding inflate(LayoutInflater inflater) {
    // Shortcut for a standalone tree: with a null parent and attachToParent false, the root gets
    // no layout params from a parent and is added to nothing.
    return inflate(inflater, null, false);
  }

  public static ActivityMain2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the new root and not the parent;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  public static ActivityMain2Binding bind(View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the shared error code after it; a
    // normal run leaves the block through the return statement instead.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed, and
      // the error message names that view.
      id = R.id.addMoneyIcon;
      ImageView addMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyIcon == null) {
        break missingId;
      }

      id = R.id.addMoneyTx;
      TextView addMoneyTx = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyTx == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bidHistory;
      CardView bidHistory = ViewBindings.findChildViewById(rootView, id);
      if (bidHistory == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cardAddFund;
      CardView cardAddFund = ViewBindings.findChildViewById(rootView, id);
      if (cardAddFund == null) {
        break missingId;
      }

      id = R.id.cardWithdrawFund;
      CardView cardWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (cardWithdrawFund == null) {
        break missingId;
      }

      id = R.id.cv_galidisawar;
      CardView cvGalidisawar = ViewBindings.findChildViewById(rootView, id);
      if (cvGalidisawar == null) {
        break missingId;
      }

      id = R.id.cv_starline;
      CardView cvStarline = ViewBindings.findChildViewById(rootView, id);
      if (cvStarline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a DrawerLayout; the cast is made before the
      // remaining IDs are looked up.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.funds;
      LinearLayout funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layTelegramMain;
      LinearLayout layTelegramMain = ViewBindings.findChildViewById(rootView, id);
      if (layTelegramMain == null) {
        break missingId;
      }

      id = R.id.layWhatsappMain;
      LinearLayout layWhatsappMain = ViewBindings.findChildViewById(rootView, id);
      if (layWhatsappMain == null) {
        break missingId;
      }

      id = R.id.layoutFundButtons;
      LinearLayout layoutFundButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutFundButtons == null) {
        break missingId;
      }

      id = R.id.layoutWhatsAppHelp;
      CardView layoutWhatsAppHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsAppHelp == null) {
        break missingId;
      }

      id = R.id.ll_more_game;
      CardView llMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (llMoreGame == null) {
        break missingId;
      }

      id = R.id.marqueeTextView;
      TextView marqueeTextView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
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

      id = R.id.rvGame;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the included layout is bound separately; its root type is
      // checked by CustomToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw for an ID missing inside the toolbar,
      // even when R.id.toolbar itself was found.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.top_game;
      LinearLayout topGame = ViewBindings.findChildViewById(rootView, id);
      if (topGame == null) {
        break missingId;
      }

      id = R.id.tvSupportNumber;
      TextView tvSupportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportNumber == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTicker;
      TextView tvWithdrawTicker = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTicker == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same root is passed both as rootView and as
      // drawer.
      return new ActivityMain2Binding((DrawerLayout) rootView, addMoneyIcon, addMoneyTx, appBar,
          bidHistory, bottomBar, cardAddFund, cardWithdrawFund, cvGalidisawar, cvStarline, drawer,
          funds, imageSlider, layTelegramMain, layWhatsappMain, layoutFundButtons,
          layoutWhatsAppHelp, llMoreGame, marqueeTextView, myBids, passbook, rvGame, support,
          swiperefresh, binding_toolbar, topGame, tvSupportNumber, tvWithdrawTicker);
    }
    // Reached only through a break. For example, if every view up to app_bar is found but app_bar
    // is absent, id still holds R.id.app_bar, and getResourceName gives its full
    // "package:id/app_bar" form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers see one
    // exception type for any missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
