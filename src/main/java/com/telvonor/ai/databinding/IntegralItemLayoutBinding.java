/*
 * Binds the views of the integral_item_layout layout. inflate builds the view tree and hands it to
 * bind, which finds the three required TextView children by id. The private constructor then keeps
 * those children, along with the LinearLayout root, in final fields. A binding exists only when
 * every child was found, so callers can use the public fields without null checks.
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
public final class IntegralItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView integralItemInfo;

    @NonNull
    public final TextView integralItemNumber;

    @NonNull
    public final TextView integralItemTime;

    private IntegralItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView integralItemInfo, @NonNull TextView integralItemNumber,
            @NonNull TextView integralItemTime) {
        this.rootView = rootView;
        this.integralItemInfo = integralItemInfo;
        this.integralItemNumber = integralItemNumber;
        this.integralItemTime = integralItemTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it, while attaching is left
        // to the addView below. If attachToParent is true, the parent must be non-null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.integral_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralItemLayoutBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the exception below.
        int id;
        // id is declared outside the labeled block so the throw below can still read it. Each step
        // sets id before its lookup, so at the throw it holds the id of the child that was
        // missing.
        missingId: {
            id = R.id.integral_item_info;
            TextView integralItemInfo = ViewBindings.findChildViewById(rootView, id);
            if (integralItemInfo == null) {
                break missingId;
            }

            id = R.id.integral_item_number;
            TextView integralItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (integralItemNumber == null) {
                break missingId;
            }

            id = R.id.integral_item_time;
            TextView integralItemTime = ViewBindings.findChildViewById(rootView, id);
            if (integralItemTime == null) {
                break missingId;
            }

            return new IntegralItemLayoutBinding((LinearLayout) rootView, integralItemInfo,
                    integralItemNumber, integralItemTime);
        }
        // Only the first missing child is reported. If integral_item_info is found but
        // integral_item_number is not, the message ends with integral_item_number's resource name
        // and the time lookup never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
