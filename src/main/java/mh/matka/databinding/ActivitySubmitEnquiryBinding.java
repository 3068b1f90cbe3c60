/*
 * Binds the enquiry form layout. inflate builds R.layout.activity_submit_enquiry and passes the
 * root to bind. bind looks up seven child views by id and hands them, with the root, to the
 * private constructor. The binding then gives the toolbar, title, back button, the name and
 * enquiry EditTexts, the scroll container and the submit TextView as final non-null fields. A
 * missing view makes bind throw with that view's id name instead of returning a partial binding.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

/** ViewBinding for R.layout.activity_submit_enquiry. */
public final class ActivitySubmitEnquiryBinding implements ViewBinding {

    /**
     * Top-level ConstraintLayout. bind casts the given root to this type.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView backBt;
    @NonNull public final TextView btSubmitEnquiry;
    @NonNull public final EditText etEnquiry;
    @NonNull public final EditText etName;
    @NonNull public final NestedScrollView scrollView;
    /**
     * A ConstraintLayout found beneath the root, so it is a different view from rootView even
     * though both have this type.
     */
    @NonNull public final ConstraintLayout toolbar;
    @NonNull public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all seven views already resolved.
     */
    private ActivitySubmitEnquiryBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ImageView backBt,
                                         @NonNull TextView btSubmitEnquiry,
                                         @NonNull EditText etEnquiry,
                                         @NonNull EditText etName,
                                         @NonNull NestedScrollView scrollView,
                                         @NonNull ConstraintLayout toolbar,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backBt = backBt;
        this.btSubmitEnquiry = btSubmitEnquiry;
        this.etEnquiry = etEnquiry;
        this.etName = etName;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubmitEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubmitEnquiryBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated with attachToRoot false, so the return value is the layout root. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_submit_enquiry, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivitySubmitEnquiryBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so the throw below can name the view that was not found.
        int id;
        missingId:
        {
            id = R.id.backBt;
            ImageView backBt = ViewBindings.findChildViewById(rootView, id);
            if (backBt == null) break missingId;

            // Declared as TextView, so the view with this id must be a TextView or a subclass, or
            // the assignment throws ClassCastException.
            id = R.id.btSubmitEnquiry;
            TextView btSubmitEnquiry = ViewBindings.findChildViewById(rootView, id);
            if (btSubmitEnquiry == null) break missingId;

            id = R.id.etEnquiry;
            EditText etEnquiry = ViewBindings.findChildViewById(rootView, id);
            if (etEnquiry == null) break missingId;

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) break missingId;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Reached only once all seven lookups are non-null.
            return new ActivitySubmitEnquiryBinding((ConstraintLayout) rootView, backBt,
                    btSubmitEnquiry, etEnquiry, etName, scrollView, toolbar, tvTitle);
        }
        // For example, if tvTitle is the only missing view, id holds R.id.tvTitle here and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
