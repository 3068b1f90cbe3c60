/*
 * Binds the phone verification screen's layout, with a ScrollView at its root, to typed fields for
 * the mobile number input, its border and icon, the call and messaging rows and the verify button.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up each
 * required child in a fixed order and throws for the first one it cannot find. Callers read and
 * write the input through etMobile and attach click handlers to the LinearLayout fields.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityPhoneVerifyBinding implements ViewBinding {
  public final FrameLayout borderMobile;

  public final LinearLayout cardMobile;

  /**
   * The only editable field in this binding; the entered text is read from it.
   */
  public final EditText etMobile;

  public final ImageView iconMobile;

  public final LinearLayout lvCall;

  public final LinearLayout lvWhatsapp;

  public final LinearLayout main;

  /**
   * Private and reached through getRoot; unlike the passbook and main screens, no public field
   * here refers to the root.
   */
  private final ScrollView rootView;

  /**
   * A LinearLayout, not a Button; it takes its ID from the snake_case resource verify_btn.
   */
  public final LinearLayout verifyBtn;

  private ActivityPhoneVerifyBinding(ScrollView rootView, FrameLayout borderMobile,
      LinearLayout cardMobile, EditText etMobile, ImageView iconMobile, LinearLayout lvCall,
      LinearLayout lvWhatsapp, LinearLayout main, LinearLayout verifyBtn) {
    this.rootView = rootView;
    this.borderMobile = borderMobile;
    this.cardMobile = cardMobile;
    this.etMobile = etMobile;
    this.iconMobile = iconMobile;
    this.lvCall = lvCall;
    this.lvWhatsapp = lvWhatsapp;
    this.main = main;
    this.verifyBtn = verifyBtn;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityPhoneVerifyBinding inflate(LayoutInflater inflater) {
    // Builds a parentless tree that is not attached anywhere; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPhoneVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.activity_phone_verify, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPhoneVerifyBinding bind(View rootView) {
    int id;
    // The label lets every null check share one error path; id keeps the last ID tried, which is
    // the one that failed.
    missingId: {
      id = R.id.borderMobile;
      FrameLayout borderMobile = ViewBindings.findChildViewById(rootView, id);
      if (borderMobile == null) {
        break missingId;
      }

      id = R.id.cardMobile;
      LinearLayout cardMobile = ViewBindings.findChildViewById(rootView, id);
      if (cardMobile == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iconMobile;
      ImageView iconMobile = ViewBindings.findChildViewById(rootView, id);
      if (iconMobile == null) {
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

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Looked up by R.id.verify_btn, though the field is named verifyBtn.
      id = R.id.verify_btn;
      LinearLayout verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, after all eight
      // children were found.
      return new ActivityPhoneVerifyBinding((ScrollView) rootView, borderMobile, cardMobile,
          etMobile, iconMobile, lvCall, lvWhatsapp, main, verifyBtn);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
