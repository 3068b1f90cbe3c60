/*
 * Holds typed references to the thirteen required views of the activity_login layout under a
 * RelativeLayout root. Both inflate overloads inflate the layout and then call bind. bind looks up
 * every view by id before building anything. If any view is missing, bind throws instead of
 * returning a binding with gaps. The private constructor only stores what bind found, and every
 * field is final.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This root is not looked up by id. It is exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout borderMobile;

  @NonNull
  public final FrameLayout borderPassword;

  @NonNull
  public final LinearLayout cardMobile;

  @NonNull
  public final LinearLayout cardPassword;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final ImageView iconMobile;

  @NonNull
  public final ImageView iconPasswordToggle;

  @NonNull
  public final LinearLayout loginBt;

  @NonNull
  public final LinearLayout lvCall;

  @NonNull
  public final LinearLayout lvWhatsapp;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout signUp;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout borderMobile, @NonNull FrameLayout borderPassword,
      @NonNull LinearLayout cardMobile, @NonNull LinearLayout cardPassword,
      @NonNull EditText etMobile, @NonNull TextView forgot, @NonNull ImageView iconMobile,
      @NonNull ImageView iconPasswordToggle, @NonNull LinearLayout loginBt,
      @NonNull LinearLayout lvCall, @NonNull LinearLayout lvWhatsapp, @NonNull EditText password,
      @NonNull LinearLayout signUp) {
    this.rootView = rootView;
    this.borderMobile = borderMobile;
    this.borderPassword = borderPassword;
    this.cardMobile = cardMobile;
    this.cardPassword = cardPassword;
    this.etMobile = etMobile;
    this.forgot = forgot;
    this.iconMobile = iconMobile;
    this.iconPasswordToggle = iconPasswordToggle;
    this.loginBt = loginBt;
    this.lvCall = lvCall;
    this.lvWhatsapp = lvWhatsapp;
    this.password = password;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind. The
    // optional addView happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run from borderMobile to signUp. Each assigns id first, so the first
    // null leaves id naming that view. For example, if every view before password is found but
    // password is not, id is R.id.password. The references already found are dropped.
    missingId: {
      id = R.id.borderMobile;
      FrameLayout borderMobile = ViewBindings.findChildViewById(rootView, id);
      if (borderMobile == null) {
        break missingId;
      }

      id = R.id.borderPassword;
      FrameLayout borderPassword = ViewBindings.findChildViewById(rootView, id);
      if (borderPassword == null) {
        break missingId;
      }

      id = R.id.cardMobile;
      LinearLayout cardMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardMobile == null) {
        break missingId;
      }

      id = R.id.cardPassword;
      LinearLayout cardPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardPassword == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.iconMobile;
      ImageView iconMobile = ViewBindings.findChildViewById(rootView, id);
      if (iconMobile == null) {
        break missingId;
      }

      id = R.id.iconPasswordToggle;
      ImageView iconPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (iconPasswordToggle == null) {
        break missingId;
      }

      id = R.id.loginBt;
      LinearLayout loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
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

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signUp;
      LinearLayout signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed. So a root that is not a
      // RelativeLayout shows up as ClassCastException only once every child has been found.
      return new ActivityLoginBinding((RelativeLayout) rootView, borderMobile, borderPassword,
          cardMobile, cardPassword, etMobile, forgot, iconMobile, iconPasswordToggle, loginBt,
          lvCall, lvWhatsapp, password, signUp);
    }
    // In the password example, the resolved name ends in id/password, and the thrown
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
