/*
 * Binds pay_group_layout, a LinearLayout root with two groups, wx_group and zfb_group, each paired
 * with a TextView, wx_tv and zfb_tv. inflate creates the tree, and bind resolves all four views by
 * id, throwing for the first one that is absent. The constructor then keeps them in final fields.
 */
package com.telvonor.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonor.ai.R;

/**
 * @noinspection unused
 */
public final class PayGroupLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Because this field is typed as a LinearLayout, the wx_group view must be one. The same holds
     * for zfbGroup.
     */
    @NonNull
    public final LinearLayout wxGroup;

    @NonNull
    public final TextView wxTv;

    @NonNull
    public final LinearLayout zfbGroup;

    @NonNull
    public final TextView zfbTv;

    private PayGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout wxGroup,
            @NonNull TextView wxTv, @NonNull LinearLayout zfbGroup, @NonNull TextView zfbTv) {
        this.rootView = rootView;
        this.wxGroup = wxGroup;
        this.wxTv = wxTv;
        this.zfbGroup = zfbGroup;
        this.zfbTv = zfbTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attachToParent decides whether the view
        // is attached. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.pay_group_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayGroupLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        missingId: {
            // The lookup order is wx_group, wx_tv, zfb_group, zfb_tv. If wx_tv and zfb_tv were
            // both absent, the message would name wx_tv and the zfb lookups would not run.
            id = R.id.wx_group;
            LinearLayout wxGroup = ViewBindings.findChildViewById(rootView, id);
            if (wxGroup == null) {
                break missingId;
            }

            id = R.id.wx_tv;
            TextView wxTv = ViewBindings.findChildViewById(rootView, id);
            if (wxTv == null) {
                break missingId;
            }

            id = R.id.zfb_group;
            LinearLayout zfbGroup = ViewBindings.findChildViewById(rootView, id);
            if (zfbGroup == null) {
                break missingId;
            }

            id = R.id.zfb_tv;
            TextView zfbTv = ViewBindings.findChildViewById(rootView, id);
            if (zfbTv == null) {
                break missingId;
            }

            // All four children exist at this point. A root that is not a LinearLayout fails at
            // this cast with a ClassCastException.
            return new PayGroupLayoutBinding((LinearLayout) rootView, wxGroup, wxTv, zfbGroup,
                    zfbTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
