/*
 * Builds the chips of one spec group for a TagFlowLayout, inflating a new text view for each
 * option on every getView call. The option's 'is' flag decides how the chip looks. "1" draws the
 * plain background with dark grey text, and any other value draws the other background with red
 * text.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsSpecItemBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class Guige2Adapter extends TagAdapter<GoodsSpecItemBean> {

    public Guige2Adapter(List<GoodsSpecItemBean> datas) {
        super(datas);
    }


    @Override
    public View getView(FlowLayout parent, final int position, GoodsSpecItemBean goodsSpecItemBean) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guige_text, parent, false);

        TextView tvItem = view.findViewById(R.id.tv_item);
        tvItem.setText(goodsSpecItemBean.getItem());
        // Any value other than "1", such as the "2" that GuigeAdapter sets on a tap, takes the
        // highlighted branch.
        if (goodsSpecItemBean.getIs().equals("1")) {
            tvItem.setBackgroundResource(R.drawable.bg_guige_w);
            tvItem.setTextColor(Color.parseColor("#333333"));
        } else {
            tvItem.setBackgroundResource(R.drawable.bg_guige_x);
            tvItem.setTextColor(Color.parseColor("#FF2857"));
        }
        return view;
    }

}
