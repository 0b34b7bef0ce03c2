/*
 * Builds the right-hand category pane: each group row holds a three-column grid of child
 * categories and an optional banner image, and rows sit under sticky headers labelled with the
 * group name. Tapping a child opens SpecialAreaActivity with that child's id and name. bannerJump
 * routes a banner to a goods, shop, category or web screen based on its jump type and id.
 */
package com.callalia.yuandiyoupin.core.oldadapter.shop;

import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.bean.orderin.GoodsCategoryLeft;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.callalia.yuandiyoupin.core.ui.near.ShopDetailActivity;
import com.callalia.yuandiyoupin.core.ui.shop.SpecialAreaActivity;
import com.callalia.yuandiyoupin.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.callalia.yuandiyoupin.utils.ImageLoadUitls;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class GoodsCategoryRightGroupAdapter extends BaseQuickAdapter<GoodsCategoryLeft.GcBeanX, GoodsCategoryRightGroupAdapter.ChildViewHolder> implements StickyRecyclerHeadersAdapter<GoodsCategoryRightGroupAdapter.CityGroupViewHolder> {
    public GoodsCategoryRightGroupAdapter() {
        super(R.layout.item_list_category_right_group);
    }

    @Override
    protected void convert(ChildViewHolder helper, final GoodsCategoryLeft.GcBeanX item) {
        // A new grid and child adapter are made on each bind, so addData starts from an empty list
        // and a recycled row never keeps another group's children.
        helper.listContent.setLayoutManager(new GridLayoutManager(mContext,3));
        final GoodsCategoryRightChildAdapter adapter = new GoodsCategoryRightChildAdapter();
        helper.listContent.setAdapter(adapter);
        adapter.addData(item.getGc());
        // A display value of "1" shows the banner card and any other value hides it, and the photo
        // is loaded in both cases.
        if(item.getDisplay().equals("1")){
            helper.cv_img.setVisibility(View.VISIBLE);
        }else{
            helper.cv_img.setVisibility(View.GONE);

        }
        ImageLoadUitls.loadImage(helper.imageView,item.getPhoto());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialAreaActivity.start(mContext,((GoodsCategoryLeft.GcBeanX.GcBean)adapter.getItem(position)).getId(),((GoodsCategoryLeft.GcBeanX.GcBean)adapter.getItem(position)).getName());
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // Header ids come from the first character of the group name, so adjacent groups with the
        // same initial share one header, and an empty name throws.
        return getData().get(position).getName().charAt(0);
    }

    @Override
    public CityGroupViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_category_right, parent, false);
        return new CityGroupViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(CityGroupViewHolder viewholder, final int position) {
        viewholder.tvName.setText(getData().get(position).getName());

    }

    public class CityGroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public CityGroupViewHolder(View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public class ChildViewHolder extends BaseViewHolder {
        private RecyclerView listContent;
        private CardView cv_img;
        private ImageView imageView;
        public ChildViewHolder(View itemView) {
            super(itemView);
            listContent = itemView.findViewById(R.id.list_content);
            imageView = itemView.findViewById(R.id.banner1);
            cv_img = itemView.findViewById(R.id.cv_img);
        }
    }
    protected void bannerJump(String jump_type,String id,String url){
        // An id of "0" or an empty id stops the jump; id.equals runs first, so a null id throws
        // instead of returning.
        if(id.equals("0") || TextUtils.isEmpty(id)){
            return;
        }
        // Each known jump type opens its screen with id, url goes along as the second argument for
        // shop and category, and unknown types do nothing.
        if(jump_type.equals("goods")){
            GoodsInfo2Activity.start(mContext,id);
        }else if(jump_type.equals("shop")){
            ShopDetailActivity.start(mContext,id,url);
        }else if(jump_type.equals("category")){
            SpecialAreaActivity.start(mContext,id,url);
        }else if(jump_type.equals("article")){
            // Articles open a web screen whose address is built by appending id to a fixed
            // article-detail query, with url passed as the first argument.
            String articlurl = "http://api.mall.example//index.php/Api/Articleout/articleDetail?id="+id;
            WebToolsActivity.startWebActivity(mContext,url,articlurl);
        }else if(jump_type.equals("link")){
            // For "link" and "false" the id itself is passed as the web address.
            WebToolsActivity.startWebActivity(mContext,url,id);
        }else if(jump_type.equals("false")){
            WebToolsActivity.startWebActivity(mContext,url,id);
        }
    }
}
