/*
 * Binds the deposit-fund layout, giving callers typed references to its toolbar, back and title
 * views, help and live buttons, an amount field with four preset amount texts, a recent-deposits
 * list, an info card and text, a scroll view, a submit button and a web view. Inflate creates the
 * tree without attaching it and calls bind; bind resolves each child by id in a fixed order and
 * builds the instance only when all are present. Unlike the other children, depositFundRoot is not
 * looked up: it is the root view itself, so it and getRoot return the same ConstraintLayout.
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityDepositeFundBinding implements ViewBinding {
    public final ImageView backBt;
    public final LinearLayout btHelp;
    public final LinearLayout btLive;
    public final CardView cardDepositMessage;
    public final ConstraintLayout depositFundRoot;
    public final EditText etAmount;
    public final LinearLayout llRecentDeposits;
    /**
     * The binding only holds these four texts and etAmount; it attaches no listeners to them.
     */
    public final TextView rs100;
    public final TextView rs1000;
    public final TextView rs2000;
    public final TextView rs500;
    public final NestedScrollView scrollView;
    public final LinearLayout submitBtn;
    public final TextView titleText;
    /**
     * This is a LinearLayoutCompat, not an appcompat Toolbar, so APIs that take a Toolbar, such as
     * setSupportActionBar, do not accept it.
     */
    public final LinearLayoutCompat toolbar;
    public final TextView tvDepositInfo;
    public final WebView webView;
    /**
     * Same object as depositFundRoot; this private copy backs getRoot, while the public field
     * exposes the same view under its own name.
     */
    private final ConstraintLayout rootView;

    private ActivityDepositeFundBinding(ConstraintLayout rootView, ImageView backBt, LinearLayout btHelp, LinearLayout btLive, CardView cardDepositMessage, ConstraintLayout depositFundRoot, EditText etAmount, LinearLayout llRecentDeposits, TextView rs100, TextView rs1000, TextView rs2000, TextView rs500, NestedScrollView scrollView, LinearLayout submitBtn, TextView titleText, LinearLayoutCompat toolbar, TextView tvDepositInfo, WebView webView) {
        this.rootView = rootView;
        this.backBt = backBt;
        this.btHelp = btHelp;
        this.btLive = btLive;
        this.cardDepositMessage = cardDepositMessage;
        this.depositFundRoot = depositFundRoot;
        this.etAmount = etAmount;
        this.llRecentDeposits = llRecentDeposits;
        this.rs100 = rs100;
        this.rs1000 = rs1000;
        this.rs2000 = rs2000;
        this.rs500 = rs500;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.tvDepositInfo = tvDepositInfo;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent and is never
     * attached.
     */
    public static ActivityDepositeFundBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated detached and then added to parent only when attachToParent is
     * true, which needs a non-null parent. bind runs afterwards in either case, so a missing view
     * throws after the root may already have been added to parent.
     */
    public static ActivityDepositeFundBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_deposite_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * viewId is set before each findChildViewById call, so the exception at the end names the id
     * being searched when the chain broke. For example, if every view up to rs1000 exists but
     * rs2000 is absent, the message carries rs2000's resource name.
     */
    public static ActivityDepositeFundBinding bind(View view) {
        int viewId = R.id.backBt;
        ImageView backBt = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (backBt != null) {
            viewId = R.id.btHelp;
            LinearLayout btHelp = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
            if (btHelp != null) {
                viewId = R.id.btLive;
                LinearLayout btLive = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                if (btLive != null) {
                    viewId = R.id.cardDepositMessage;
                    CardView cardDepositMessage = (CardView) ViewBindings.findChildViewById(view, viewId);
                    if (cardDepositMessage != null) {
                        // The root is cast rather than searched for, so this step can fail only
                        // with ClassCastException when the root is not a ConstraintLayout, and it
                        // never changes viewId.
                        ConstraintLayout depositFundRoot = (ConstraintLayout) view;
                        viewId = R.id.etAmount;
                        EditText etAmount = (EditText) ViewBindings.findChildViewById(view, viewId);
                        if (etAmount != null) {
                            viewId = R.id.llRecentDeposits;
                            LinearLayout llRecentDeposits = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                            if (llRecentDeposits != null) {
                                viewId = R.id.rs100;
                                TextView rs100 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (rs100 != null) {
                                    viewId = R.id.rs1000;
                                    TextView rs1000 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (rs1000 != null) {
                                        viewId = R.id.rs2000;
                                        TextView rs2000 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (rs2000 != null) {
                                            viewId = R.id.rs500;
                                            TextView rs500 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (rs500 != null) {
                                                viewId = R.id.scrollView;
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, viewId);
                                                if (scrollView != null) {
                                                    viewId = R.id.submitBtn;
                                                    LinearLayout submitBtn = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                    if (submitBtn != null) {
                                                        viewId = R.id.titleText;
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                        if (titleText != null) {
                                                            viewId = R.id.toolbar;
                                                            LinearLayoutCompat toolbar = (LinearLayoutCompat) ViewBindings.findChildViewById(view, viewId);
                                                            if (toolbar != null) {
                                                                viewId = R.id.tvDepositInfo;
                                                                TextView tvDepositInfo = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                if (tvDepositInfo != null) {
                                                                    viewId = R.id.webView;
                                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, viewId);
                                                                    // Sixteen children are searched in total; the object
                                                                    // is built only once the last of them, webView, is
                                                                    // found.
                                                                    if (webView != null) {
                                                                        // depositFundRoot is passed twice, once as rootView
                                                                        // and once for the public field, so both refer to
                                                                        // the same view.
                                                                        return new ActivityDepositeFundBinding(depositFundRoot, backBt, btHelp, btLive, cardDepositMessage, depositFundRoot, etAmount, llRecentDeposits, rs100, rs1000, rs2000, rs500, scrollView, submitBtn, titleText, toolbar, tvDepositInfo, webView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of viewId, which at this point is the last id tried;
        // when all sixteen lookups succeed, this line is not reached.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
