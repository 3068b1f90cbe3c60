/*
 * Wraps the view tree of the bank-details layout so callers get typed references to its back
 * image, submit text and seven edit fields without calling findViewById themselves. Either inflate
 * method builds the tree and hands it to bind, which resolves each child by id and then builds the
 * object; bind can also be called directly on a tree inflated elsewhere. Construction happens only
 * through bind, so every public field of a returned instance is non-null and the root is the view
 * passed in, cast to NestedScrollView.
 */
package mh.matka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mh.matka.R;

public final class ActivityBankDetailsBinding implements ViewBinding {
    public final ImageView backBt;
    public final TextView btSubmit;
    public final EditText etAccountHolderName;
    public final EditText etAccountNumber;
    public final EditText etBankName;
    public final EditText etGPayNumber;
    public final EditText etIfscCode;
    public final EditText etPaytmNumber;
    public final EditText etPhonePeNumber;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * NestedScrollView so callers can use it without a cast.
     */
    private final NestedScrollView rootView;

    private ActivityBankDetailsBinding(NestedScrollView rootView, ImageView backBt, TextView btSubmit, EditText etAccountHolderName, EditText etAccountNumber, EditText etBankName, EditText etGPayNumber, EditText etIfscCode, EditText etPaytmNumber, EditText etPhonePeNumber) {
        this.rootView = rootView;
        this.backBt = backBt;
        this.btSubmit = btSubmit;
        this.etAccountHolderName = etAccountHolderName;
        this.etAccountNumber = etAccountNumber;
        this.etBankName = etBankName;
        this.etGPayNumber = etGPayNumber;
        this.etIfscCode = etIfscCode;
        this.etPaytmNumber = etPaytmNumber;
        this.etPhonePeNumber = etPhonePeNumber;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityBankDetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the layout params come from parent but the
     * tree is not added yet; when the flag is true it adds root itself afterwards, so parent must
     * be non-null in that case or addView throws.
     */
    public static ActivityBankDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_bank_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the nine children in a fixed order and stops at the first one that is absent; viewId
     * is reassigned before each lookup, so if backBt and btSubmit exist but etAccountHolderName
     * does not, the exception names etAccountHolderName's resource.
     */
    public static ActivityBankDetailsBinding bind(View view) {
        int viewId = R.id.backBt;
        ImageView backBt = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (backBt != null) {
            viewId = R.id.btSubmit;
            TextView btSubmit = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (btSubmit != null) {
                viewId = R.id.etAccountHolderName;
                EditText etAccountHolderName = (EditText) ViewBindings.findChildViewById(view, viewId);
                if (etAccountHolderName != null) {
                    viewId = R.id.etAccountNumber;
                    EditText etAccountNumber = (EditText) ViewBindings.findChildViewById(view, viewId);
                    if (etAccountNumber != null) {
                        viewId = R.id.etBankName;
                        EditText etBankName = (EditText) ViewBindings.findChildViewById(view, viewId);
                        if (etBankName != null) {
                            viewId = R.id.etGPayNumber;
                            EditText etGPayNumber = (EditText) ViewBindings.findChildViewById(view, viewId);
                            if (etGPayNumber != null) {
                                viewId = R.id.etIfscCode;
                                EditText etIfscCode = (EditText) ViewBindings.findChildViewById(view, viewId);
                                if (etIfscCode != null) {
                                    viewId = R.id.etPaytmNumber;
                                    EditText etPaytmNumber = (EditText) ViewBindings.findChildViewById(view, viewId);
                                    if (etPaytmNumber != null) {
                                        viewId = R.id.etPhonePeNumber;
                                        EditText etPhonePeNumber = (EditText) ViewBindings.findChildViewById(view, viewId);
                                        if (etPhonePeNumber != null) {
                                            // This cast throws ClassCastException if bind was
                                            // given a view that is not a NestedScrollView, even
                                            // when every child was found.
                                            return new ActivityBankDetailsBinding((NestedScrollView) view, backBt, btSubmit, etAccountHolderName, etAccountNumber, etBankName, etGPayNumber, etIfscCode, etPaytmNumber, etPhonePeNumber);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing-view path ends here, and getResourceName turns the id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}
