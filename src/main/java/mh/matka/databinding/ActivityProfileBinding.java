/*
 * Binds activity_profile, with backBt, the btUpdateProfile TextView and three EditTexts: etEmail,
 * etName and tfMobileNo. inflate creates the tree and calls bind. bind finds the five views by id
 * and passes them, with the root, to the private constructor, and getRoot returns the root.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/**
 * Holds the views of activity_profile. bind either fills every field or throws, so none is null
 * afterwards.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final TextView btUpdateProfile;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  /**
   * tfMobileNo is an EditText like the other two inputs; bind fails with a ClassCastException if
   * the layout gives this id another view type.
   */
  @NonNull
  public final EditText tfMobileNo;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBt,
      @NonNull TextView btUpdateProfile, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText tfMobileNo) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.btUpdateProfile = btUpdateProfile;
    this.etEmail = etEmail;
    this.etName = etName;
    this.tfMobileNo = tfMobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a new, unattached tree bound through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The first view not found is the one reported.
    int id;
    // id tracks the current lookup, so the throw after the block can name it. For example, if
    // etEmail is missing, backBt and btUpdateProfile were found and id holds R.id.etEmail.
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.btUpdateProfile;
      TextView btUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateProfile == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tfMobileNo;
      EditText tfMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tfMobileNo == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all five views are found.
      return new ActivityProfileBinding((LinearLayout) rootView, backBt, btUpdateProfile, etEmail,
          etName, tfMobileNo);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
