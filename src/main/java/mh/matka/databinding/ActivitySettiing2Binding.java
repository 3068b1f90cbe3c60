/*
 * Binds the settings layout. inflate builds the tree from R.layout.activity_settiing2 and hands
 * the root to bind. bind looks up eleven child views by id in a fixed order and passes them, with
 * the root, to the private constructor. The resulting object exposes the back button, the option
 * cards, the wallet row and balance text, and the theme Switch as final fields that are never
 * null. If any lookup fails, no binding is built and bind throws with the name of the first id it
 * could not find.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/** ViewBinding for R.layout.activity_settiing2. */
public final class ActivitySettiing2Binding implements ViewBinding {

    /**
     * Top-level RelativeLayout of the layout. bind's cast requires the root passed in to be of
     * that type.
     */
    @NonNull private final RelativeLayout rootView;

    /**
     * Set only in the constructor, from lookups that bind has already checked for null, so code
     * using these fields needs no null checks.
     */
    @NonNull public final ImageView backBt;
    @NonNull public final CardView changePassword;
    @NonNull public final CardView cvDeleteAccount;
    @NonNull public final CardView cvProfile;
    @NonNull public final CardView cvShare;
    @NonNull public final LinearLayout layWallet;
    @NonNull public final CardView navLogOut;
    @NonNull public final RelativeLayout relativeLayout2;
    @NonNull public final Switch themeChange;
    @NonNull public final TextView walletBalance;
    @NonNull public final CardView winningHistory;

    /**
     * Private: bind is the only way in, which keeps the non-null guarantee on every field.
     */
    private ActivitySettiing2Binding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView backBt,
                                     @NonNull CardView changePassword,
                                     @NonNull CardView cvDeleteAccount,
                                     @NonNull CardView cvProfile,
                                     @NonNull CardView cvShare,
                                     @NonNull LinearLayout layWallet,
                                     @NonNull CardView navLogOut,
                                     @NonNull RelativeLayout relativeLayout2,
                                     @NonNull Switch themeChange,
                                     @NonNull TextView walletBalance,
                                     @NonNull CardView winningHistory) {
        this.rootView = rootView;
        this.backBt = backBt;
        this.changePassword = changePassword;
        this.cvDeleteAccount = cvDeleteAccount;
        this.cvProfile = cvProfile;
        this.cvShare = cvShare;
        this.layWallet = layWallet;
        this.navLogOut = navLogOut;
        this.relativeLayout2 = relativeLayout2;
        this.themeChange = themeChange;
        this.walletBalance = walletBalance;
        this.winningHistory = winningHistory;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettiing2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes have no parent to build
        // params from until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettiing2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root itself,
        // which is what bind needs. Attaching, if asked for, is a separate addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_settiing2, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivitySettiing2Binding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.backBt;
            ImageView backBt = ViewBindings.findChildViewById(rootView, id);
            if (backBt == null) break missingId;

            id = R.id.changePassword;
            CardView changePassword = ViewBindings.findChildViewById(rootView, id);
            if (changePassword == null) break missingId;

            id = R.id.cvDeleteAccount;
            CardView cvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (cvDeleteAccount == null) break missingId;

            id = R.id.cvProfile;
            CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
            if (cvProfile == null) break missingId;

            id = R.id.cvShare;
            CardView cvShare = ViewBindings.findChildViewById(rootView, id);
            if (cvShare == null) break missingId;

            id = R.id.layWallet;
            LinearLayout layWallet = ViewBindings.findChildViewById(rootView, id);
            if (layWallet == null) break missingId;

            id = R.id.navLogOut;
            CardView navLogOut = ViewBindings.findChildViewById(rootView, id);
            if (navLogOut == null) break missingId;

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) break missingId;

            id = R.id.themeChange;
            // Typed as the framework Switch, so the view with the id themeChange must be that
            // class or a subclass, or this assignment throws ClassCastException.
            Switch themeChange = ViewBindings.findChildViewById(rootView, id);
            if (themeChange == null) break missingId;

            id = R.id.walletBalance;
            TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
            if (walletBalance == null) break missingId;

            id = R.id.winningHistory;
            CardView winningHistory = ViewBindings.findChildViewById(rootView, id);
            if (winningHistory == null) break missingId;

            // Only reachable after all eleven lookups succeeded.
            return new ActivitySettiing2Binding((RelativeLayout) rootView, backBt, changePassword,
                    cvDeleteAccount, cvProfile, cvShare, layWallet, navLogOut, relativeLayout2,
                    themeChange, walletBalance, winningHistory);
        }
        // Reports the first missing view by its resource name. For example, if cvShare is absent
        // the message names cvShare, even when later views are missing too.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
