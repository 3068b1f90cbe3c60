/*
 * Gives typed access to the chat screen's views: a back image, a progress bar, a web view, a
 * wallet layout with its balance text, and a relative layout, all under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind, which looks up the six children by id and
 * is the only path to the private constructor, so a returned instance has no null fields.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityChatBinding implements ViewBinding {
    public final ImageView backBt;
    public final ProgressBar chatProgressBar;
    public final WebView chatWebView;
    public final LinearLayout layWallet;
    public final RelativeLayout relativeLayout2;
    private final LinearLayout rootView;
    public final TextView walletBalance;

    private ActivityChatBinding(LinearLayout rootView, ImageView backBt, ProgressBar chatProgressBar, WebView chatWebView, LinearLayout layWallet, RelativeLayout relativeLayout2, TextView walletBalance) {
        this.rootView = rootView;
        this.backBt = backBt;
        this.chatProgressBar = chatProgressBar;
        this.chatWebView = chatWebView;
        this.layWallet = layWallet;
        this.relativeLayout2 = relativeLayout2;
        this.walletBalance = walletBalance;
    }

    /**
     * Returns the view that was passed to bind, typed as LinearLayout, so an activity can hand it
     * straight to setContentView.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly; with attachToParent true the root is added to parent by
     * hand, which requires a non-null parent.
     */
    public static ActivityChatBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and the first null skips straight to the throw below with viewId
     * still holding the id that failed; a view of the wrong class at a found id throws
     * ClassCastException at its cast instead.
     */
    public static ActivityChatBinding bind(View view) {
        int viewId = R.id.backBt;
        ImageView backBt = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (backBt != null) {
            viewId = R.id.chatProgressBar;
            ProgressBar chatProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
            if (chatProgressBar != null) {
                viewId = R.id.chatWebView;
                WebView chatWebView = (WebView) ViewBindings.findChildViewById(view, viewId);
                if (chatWebView != null) {
                    viewId = R.id.layWallet;
                    LinearLayout layWallet = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                    if (layWallet != null) {
                        viewId = R.id.relativeLayout2;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, viewId);
                        if (relativeLayout2 != null) {
                            viewId = R.id.walletBalance;
                            TextView walletBalance = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (walletBalance != null) {
                                return new ActivityChatBinding((LinearLayout) view, backBt, chatProgressBar, chatWebView, layWallet, relativeLayout2, walletBalance);
                            }
                        }
                    }
                }
            }
        }
        // Only the first absent id is named, because the chain stops at it and never tries the
        // later ones.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
