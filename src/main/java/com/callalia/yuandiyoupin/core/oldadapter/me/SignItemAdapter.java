/*
 * Shows each SignBean.ListBean as a sign-in cell. is_sign chooses the background drawable, and
 * is_special chooses whether the cell shows its award text or its image. Both branches set a value
 * every time, so recycled cells never keep the previous item's look.
 */
package com.callalia.yuandiyoupin.core.oldadapter.me;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.me.SignBean;

public class SignItemAdapter extends BaseQuickAdapter<SignBean.ListBean, BaseViewHolder> {

    public SignItemAdapter() {
        super(R.layout.item_list_sign_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean.ListBean item) {
        // The background is set on this ImageView, not on the row root.
        ImageView iv_bac = helper.getView(R.id.iv_bac);

        // The award text is set for every item but stays visible only for special days.
        helper.setText(R.id.tv_text,item.getSign_award());
        // Only the value 1 counts as signed; any other value gets the alternative drawable.
        if(item.getIs_sign()==1){
            // 已签到
            iv_bac.setBackgroundResource(R.drawable.sign_hong_bac);
        }else {
            iv_bac.setBackgroundResource(R.drawable.sign_hui_bac);
        }
        // setGone(id, true) means visible, so special items show tv_text and hide iv_img, and all
        // others do the reverse.
        if(item.getIs_special()==1){
            helper.setGone(R.id.iv_img,false);
            helper.setGone(R.id.tv_text,true);
        }else {
            helper.setGone(R.id.iv_img,true);
            helper.setGone(R.id.tv_text,false);
        }
    }
}
