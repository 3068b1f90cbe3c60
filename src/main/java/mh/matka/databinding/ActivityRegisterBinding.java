/*
 * Connects the register layout to typed view references. inflate builds the tree from
 * R.layout.activity_register and passes its root to bind. bind looks up twenty child views by id
 * and gives them, with the root, to the private constructor. Callers then reach the name, mobile,
 * password and MPin inputs, the toggle icons and the action rows as final non-null fields without
 * further lookups. bind is the only way an instance is made, so a binding exists only when every
 * view was found; otherwise bind throws and names the first id it could not find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/** ViewBinding for R.layout.activity_register. */
public final class ActivityRegisterBinding implements ViewBinding {

    /**
     * The layout's root, exposed only through getRoot. bind casts the given root to
     * RelativeLayout, so a layout with a different top element fails with ClassCastException.
     */
    @NonNull private final RelativeLayout rootView;

    /**
     * Each public field below is set once in the constructor from bind's lookups. None is ever
     * null, because bind throws before construction when any of these views is missing.
     */
    @NonNull public final EditText MPin;
    @NonNull public final FrameLayout borderMPin;
    @NonNull public final FrameLayout borderMobile;
    @NonNull public final FrameLayout borderName;
    @NonNull public final FrameLayout borderPassword;
    @NonNull public final LinearLayout cardMPin;
    @NonNull public final LinearLayout cardMobile;
    @NonNull public final LinearLayout cardName;
    @NonNull public final LinearLayout cardPassword;
    @NonNull public final EditText etMobile;
    @NonNull public final EditText etName;
    @NonNull public final ImageView iconMPinToggle;
    @NonNull public final ImageView iconMobile;
    @NonNull public final ImageView iconName;
    @NonNull public final ImageView iconPasswordToggle;
    @NonNull public final LinearLayout lvCall;
    @NonNull public final LinearLayout lvWhatsapp;
    @NonNull public final EditText password;
    @NonNull public final LinearLayout signIn;
    @NonNull public final LinearLayout signUpBt;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The constructor only stores the references and does no lookups of its own.
     */
    private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
                                    @NonNull EditText mpin,
                                    @NonNull FrameLayout borderMpin,
                                    @NonNull FrameLayout borderMobile,
                                    @NonNull FrameLayout borderName,
                                    @NonNull FrameLayout borderPassword,
                                    @NonNull LinearLayout cardMPin,
                                    @NonNull LinearLayout cardMobile,
                                    @NonNull LinearLayout cardName,
                                    @NonNull LinearLayout cardPassword,
                                    @NonNull EditText etMobile,
                                    @NonNull EditText etName,
                                    @NonNull ImageView iconMPinToggle,
                                    @NonNull ImageView iconMobile,
                                    @NonNull ImageView iconName,
                                    @NonNull ImageView iconPasswordToggle,
                                    @NonNull LinearLayout lvCall,
                                    @NonNull LinearLayout lvWhatsapp,
                                    @NonNull EditText password,
                                    @NonNull LinearLayout signIn,
                                    @NonNull LinearLayout signUpBt) {
        this.rootView = rootView;
        this.MPin = mpin;
        this.borderMPin = borderMpin;
        this.borderMobile = borderMobile;
        this.borderName = borderName;
        this.borderPassword = borderPassword;
        this.cardMPin = cardMPin;
        this.cardMobile = cardMobile;
        this.cardName = cardName;
        this.cardPassword = cardPassword;
        this.etMobile = etMobile;
        this.etName = etName;
        this.iconMPinToggle = iconMPinToggle;
        this.iconMobile = iconMobile;
        this.iconName = iconName;
        this.iconPasswordToggle = iconPasswordToggle;
        this.lvCall = lvCall;
        this.lvWhatsapp = lvWhatsapp;
        this.password = password;
        this.signIn = signIn;
        this.signUpBt = signUpBt;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same root view that bind received, typed as the layout's top-level
        // RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and no attachment, so the root's layout_
        // attributes have no parent to build params from and the caller places the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it, but
        // attachToRoot is always false here. With false the inflater returns the layout root
        // rather than the parent, which is what bind needs; attaching is done separately on the
        // next line.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Because it is set before each search, its value
        // after a break is the id of the view that was missing.
        int id;
        // Labeled block that gives all failures one exit. Every null lookup breaks out to the
        // throw below, and only a full pass reaches the return.
        missingId:
        {
            id = R.id.MPin;
            // findChildViewById searches the views beneath the root, not the root itself. If a
            // view with this id is of another class, the assignment fails with ClassCastException.
            EditText mpin = ViewBindings.findChildViewById(rootView, id);
            if (mpin == null) break missingId;

            // Lookups run in this fixed order, so when several views are absent only the first in
            // sequence is reported. For example, a layout lacking both borderName and etMobile
            // fails at borderName, after MPin, borderMPin and borderMobile were found.
            id = R.id.borderMPin;
            FrameLayout borderMpin = ViewBindings.findChildViewById(rootView, id);
            if (borderMpin == null) break missingId;

            id = R.id.borderMobile;
            FrameLayout borderMobile = ViewBindings.findChildViewById(rootView, id);
            if (borderMobile == null) break missingId;

            id = R.id.borderName;
            FrameLayout borderName = ViewBindings.findChildViewById(rootView, id);
            if (borderName == null) break missingId;

            id = R.id.borderPassword;
            FrameLayout borderPassword = ViewBindings.findChildViewById(rootView, id);
            if (borderPassword == null) break missingId;

            id = R.id.cardMPin;
            LinearLayout cardMPin = ViewBindings.findChildViewById(rootView, id);
            if (cardMPin == null) break missingId;

            id = R.id.cardMobile;
            LinearLayout cardMobile = ViewBindings.findChildViewById(rootView, id);
            if (cardMobile == null) break missingId;

            id = R.id.cardName;
            LinearLayout cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) break missingId;

            id = R.id.cardPassword;
            LinearLayout cardPassword = ViewBindings.findChildViewById(rootView, id);
            if (cardPassword == null) break missingId;

            id = R.id.etMobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) break missingId;

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) break missingId;

            id = R.id.iconMPinToggle;
            ImageView iconMPinToggle = ViewBindings.findChildViewById(rootView, id);
            if (iconMPinToggle == null) break missingId;

            id = R.id.iconMobile;
            ImageView iconMobile = ViewBindings.findChildViewById(rootView, id);
            if (iconMobile == null) break missingId;

            id = R.id.iconName;
            ImageView iconName = ViewBindings.findChildViewById(rootView, id);
            if (iconName == null) break missingId;

            id = R.id.iconPasswordToggle;
            ImageView iconPasswordToggle = ViewBindings.findChildViewById(rootView, id);
            if (iconPasswordToggle == null) break missingId;

            id = R.id.lvCall;
            LinearLayout lvCall = ViewBindings.findChildViewById(rootView, id);
            if (lvCall == null) break missingId;

            id = R.id.lvWhatsapp;
            LinearLayout lvWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (lvWhatsapp == null) break missingId;

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) break missingId;

            id = R.id.signIn;
            LinearLayout signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) break missingId;

            id = R.id.signUpBt;
            LinearLayout signUpBt = ViewBindings.findChildViewById(rootView, id);
            if (signUpBt == null) break missingId;

            // Reached only when all twenty lookups returned non-null.
            return new ActivityRegisterBinding((RelativeLayout) rootView, mpin, borderMpin,
                    borderMobile, borderName, borderPassword, cardMPin, cardMobile, cardName,
                    cardPassword, etMobile, etName, iconMPinToggle, iconMobile, iconName,
                    iconPasswordToggle, lvCall, lvWhatsapp, password, signIn, signUpBt);
        }
        // getResourceName turns the numeric id into its package:type/name string, so the message
        // shows the view's id name rather than a number.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
