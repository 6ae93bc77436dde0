/*
 * A two-option payment selector inflated from pay_group_layout, with a WX group and a ZFB group
 * that act as a radio pair. Clicking a group gives it the selected background and text colour,
 * gives the other group the unselected ones, and stores the matching PayType. Callers read that
 * choice with getPayType.
 */
package com.telvonor.ai.view.pay;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvonor.ai.R;

public final class PayGroupView extends LinearLayout implements View.OnClickListener {
    public final int selectedTextColor = Color.parseColor("#ff11162e");
    public final int unselectedTextColor = Color.parseColor("#60ffffff");
    public final int selectedBackground = R.drawable.vip_pay_button_bg;
    public final int unselectedBackground = R.drawable.vip_pay_bg_normal;
    public LinearLayout wxGroup;
    public LinearLayout zfbGroup;
    public TextView wxText;
    public TextView zfbText;

    public PayGroupView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View view = LayoutInflater.from(context).inflate(R.layout.pay_group_layout, this);
        wxGroup = view.findViewById(R.id.wx_group);
        zfbGroup = view.findViewById(R.id.zfb_group);
        wxText = view.findViewById(R.id.wx_tv);
        zfbText = view.findViewById(R.id.zfb_tv);
        this.wxGroup.setOnClickListener(this);
        this.zfbGroup.setOnClickListener(this);
        // Runs onClick for the WX group, so the view starts with WX highlighted and payType set to
        // WX.
        wxGroup.callOnClick();
    }

    @Override
    public void onClick(View v) {
        PayType type = PayType.WX;

        switch (v.getId()) {
            case R.id.wx_group:
                wxGroup.setBackgroundResource(selectedBackground);
                zfbGroup.setBackgroundResource(unselectedBackground);
                wxText.setTextColor(selectedTextColor);
                zfbText.setTextColor(unselectedTextColor);
                type = PayType.WX;
                break;
            case R.id.zfb_group:
                zfbGroup.setBackgroundResource(selectedBackground);
                wxGroup.setBackgroundResource(unselectedBackground);
                zfbText.setTextColor(selectedTextColor);
                wxText.setTextColor(unselectedTextColor);
                type = PayType.ZFB;
                break;
            // A click from any other view returns before payType is written, so the current choice
            // stays.
            default:
                return;
        }
        payType = type;
    }

    // 支付方式: 微信/支付宝
    public enum PayType {
        WX, ZFB
    }

    /**
     * Initialised before the constructor body runs, so the callOnClick there only sets the same
     * value again.
     */
    public PayType payType = PayType.WX;

    public PayType getPayType() {
        return payType;
    }

    /**
     * Changes only the stored value; backgrounds and text colours change only through onClick.
     */
    public void setPayType(PayType payType) {
        this.payType = payType;
    }
}
