/*
 * Binds the nav_view layout, whose root is a NavigationView holding the drawer's header text views
 * and its clickable menu rows. Callers either inflate the layout through one of two overloads or
 * pass an existing root to bind. bind fills nineteen child fields by id lookup and one field with
 * the root itself. Every field is final and set once in the private constructor, so a binding
 * never changes after bind returns. If any required child is absent, bind throws and no binding is
 * produced.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import mh.matka.R;

public final class NavViewBinding implements ViewBinding {
  /**
   * Same object as navView. getRoot exposes it typed as NavigationView because bind casts the root
   * to that type.
   */
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final ImageView closeNav;

  @NonNull
  public final LinearLayout layHome;

  @NonNull
  public final LinearLayout navBankDetails;

  @NonNull
  public final LinearLayout navChangePassword;

  @NonNull
  public final LinearLayout navCharts;

  @NonNull
  public final LinearLayout navChooseLanguage;

  @NonNull
  public final LinearLayout navEnquiry;

  @NonNull
  public final LinearLayout navFunds;

  @NonNull
  public final LinearLayout navGameRates;

  @NonNull
  public final LinearLayout navHowToPlay;

  @NonNull
  public final LinearLayout navLogOut;

  @NonNull
  public final LinearLayout navPassbook;

  @NonNull
  public final LinearLayout navSettings;

  @NonNull
  public final LinearLayout navTimeTable;

  /**
   * Not a child lookup: bind fills this with the root view itself, so navView and getRoot() always
   * refer to the same NavigationView.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout navmyBids;

  @NonNull
  public final LinearLayout navshareApp;

  @NonNull
  public final TextView txVersion;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userName;

  /**
   * Called only from bind. The argument order matches the field order, with navView placed after
   * navTimeTable.
   */
  private NavViewBinding(@NonNull NavigationView rootView, @NonNull ImageView closeNav,
      @NonNull LinearLayout layHome, @NonNull LinearLayout navBankDetails,
      @NonNull LinearLayout navChangePassword, @NonNull LinearLayout navCharts,
      @NonNull LinearLayout navChooseLanguage, @NonNull LinearLayout navEnquiry,
      @NonNull LinearLayout navFunds, @NonNull LinearLayout navGameRates,
      @NonNull LinearLayout navHowToPlay, @NonNull LinearLayout navLogOut,
      @NonNull LinearLayout navPassbook, @NonNull LinearLayout navSettings,
      @NonNull LinearLayout navTimeTable, @NonNull NavigationView navView,
      @NonNull LinearLayout navmyBids, @NonNull LinearLayout navshareApp,
      @NonNull TextView txVersion, @NonNull TextView userMobile, @NonNull TextView userName) {
    this.rootView = rootView;
    this.closeNav = closeNav;
    this.layHome = layHome;
    this.navBankDetails = navBankDetails;
    this.navChangePassword = navChangePassword;
    this.navCharts = navCharts;
    this.navChooseLanguage = navChooseLanguage;
    this.navEnquiry = navEnquiry;
    this.navFunds = navFunds;
    this.navGameRates = navGameRates;
    this.navHowToPlay = navHowToPlay;
    this.navLogOut = navLogOut;
    this.navPassbook = navPassbook;
    this.navSettings = navSettings;
    this.navTimeTable = navTimeTable;
    this.navView = navView;
    this.navmyBids = navmyBids;
    this.navshareApp = navshareApp;
    this.txVersion = txVersion;
    this.userMobile = userMobile;
    this.userName = userName;
  }

  /**
   * Narrows the ViewBinding return type to NavigationView, so callers can use drawer methods
   * without casting.
   */
  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent and no attaching. The result must be added to a hierarchy by the
   * caller.
   */
  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate, so the returned root is the NavigationView
    // itself and not the parent. When attachToParent is true it is added below, which fails on a
    // null parent.
    View root = inflater.inflate(R.layout.nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in turn. The first null lookup leaves the labeled block with id
   * set to that view's id. If all are found, the block returns the binding and the code after it
   * is never reached.
   */
  @NonNull
  public static NavViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order of the fields. If several views are missing, only the first in
      // this order is reported.
      id = R.id.closeNav;
      ImageView closeNav = ViewBindings.findChildViewById(rootView, id);
      if (closeNav == null) {
        break missingId;
      }

      id = R.id.layHome;
      LinearLayout layHome = ViewBindings.findChildViewById(rootView, id);
      if (layHome == null) {
        break missingId;
      }

      id = R.id.navBankDetails;
      LinearLayout navBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (navBankDetails == null) {
        break missingId;
      }

      id = R.id.navChangePassword;
      LinearLayout navChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (navChangePassword == null) {
        break missingId;
      }

      id = R.id.navCharts;
      LinearLayout navCharts = ViewBindings.findChildViewById(rootView, id);
      if (navCharts == null) {
        break missingId;
      }

      id = R.id.navChooseLanguage;
      LinearLayout navChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (navChooseLanguage == null) {
        break missingId;
      }

      id = R.id.navEnquiry;
      LinearLayout navEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (navEnquiry == null) {
        break missingId;
      }

      id = R.id.navFunds;
      LinearLayout navFunds = ViewBindings.findChildViewById(rootView, id);
      if (navFunds == null) {
        break missingId;
      }

      id = R.id.navGameRates;
      LinearLayout navGameRates = ViewBindings.findChildViewById(rootView, id);
      if (navGameRates == null) {
        break missingId;
      }

      id = R.id.navHowToPlay;
      LinearLayout navHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (navHowToPlay == null) {
        break missingId;
      }

      id = R.id.navLogOut;
      LinearLayout navLogOut = ViewBindings.findChildViewById(rootView, id);
      if (navLogOut == null) {
        break missingId;
      }

      id = R.id.navPassbook;
      LinearLayout navPassbook = ViewBindings.findChildViewById(rootView, id);
      if (navPassbook == null) {
        break missingId;
      }

      id = R.id.navSettings;
      LinearLayout navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.navTimeTable;
      LinearLayout navTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (navTimeTable == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A root that is not a NavigationView
      // throws ClassCastException before navmyBids and the views after it are checked, even if one
      // of them is also missing.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.navmyBids;
      LinearLayout navmyBids = ViewBindings.findChildViewById(rootView, id);
      if (navmyBids == null) {
        break missingId;
      }

      id = R.id.navshareApp;
      LinearLayout navshareApp = ViewBindings.findChildViewById(rootView, id);
      if (navshareApp == null) {
        break missingId;
      }

      id = R.id.txVersion;
      TextView txVersion = ViewBindings.findChildViewById(rootView, id);
      if (txVersion == null) {
        break missingId;
      }

      id = R.id.userMobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as navView, which is why the two fields share
      // one object.
      return new NavViewBinding((NavigationView) rootView, closeNav, layHome, navBankDetails,
          navChangePassword, navCharts, navChooseLanguage, navEnquiry, navFunds, navGameRates,
          navHowToPlay, navLogOut, navPassbook, navSettings, navTimeTable, navView, navmyBids,
          navshareApp, txVersion, userMobile, userName);
    }
    // Resolves the id saved at the failed lookup into its resource name, for example
    // package:id/navFunds if navFunds was absent. The error then names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
