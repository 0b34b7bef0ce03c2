/*
 * Shows a vertical list of group users in a dialog and reports the row the user taps. The caller
 * passes the list with setGoods and a listener with setCallBack before showing the dialog;
 * onCreate then inflates and binds the layout, builds the adapter and fills it once from the list.
 * A tap hands the item's user id and the item itself to onSel.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldadapter.shop.GroupUserAdapter;
import com.callalia.yuandiyoupin.core.oldbean.shop.GroupUserBean;

import java.util.List;

public class DialogGroupUser extends Dialog {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    GroupUserAdapter adapter = null;

    private List<GroupUserBean> list;

    public DialogGroupUser(@NonNull Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the dialog do not close it; cancelable itself is left at its default.
        setCanceledOnTouchOutside(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_group_user, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        listContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GroupUserAdapter();
        listContent.setAdapter(adapter);
        // The list is read only here, so a setGoods call after onCreate has run does not change
        // the rows; a null or empty list leaves the adapter empty.
        if (list != null && list.size() > 0)
            adapter.addData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // callBack is used without a null check, so setCallBack must be called before any
                // row can be tapped.
                callBack.onSel(adapter.getData().get(position).getUser_id(), adapter.getData().get(position));
            }
        });

    }


    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onSel(String userId, GroupUserBean groupUserBean);
    }

    public void setGoods(List<GroupUserBean> result) {
        this.list = result;
    }


    @Override
    public void show() {
        super.show();
    }
}
