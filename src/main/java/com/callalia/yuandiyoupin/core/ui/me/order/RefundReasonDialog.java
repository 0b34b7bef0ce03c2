/*
 * Bottom sheet that lists refund reasons and returns the one the user taps. The adapter exists
 * from the constructor, so setCnList can fill it before the dialog is shown. onCreate inflates the
 * layout, sizes the window to screen width and content height, and puts the list in a wrapping row
 * flexbox. Tapping a reason passes its string to the CallBack and dismisses; the delete icon only
 * dismisses.
 */
package com.callalia.yuandiyoupin.core.ui.me.order;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldadapter.me.RefundReasonAdapter;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

import java.util.List;

/**
 * 退款理由
 */

public class RefundReasonDialog extends Dialog {

    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.list_content)
    RecyclerView listContent;


    /**
     * Set through setCallBack. An item tap calls it, so it must be set before the user can tap.
     */
    private CallBack callBack;
    private RefundReasonAdapter adapter =null;
    public RefundReasonDialog(Context context) {
        super(context, R.style.BottomDialog);
        adapter = new RefundReasonAdapter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both disabled, back presses and outside touches do not close the dialog. The delete
        // icon and an item tap are the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View root = getLayoutInflater().inflate(R.layout.dialog_after_sale, null);
        dismiss();
        setContentView(root);
        ButterKnife.bind(this, root);
        Window dialogWindow = getWindow();

        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's natural
        // height. That height becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);

        initViews();
        initEvent();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private void initEvent() {
        ivDelete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                callBack.onSel(adapter.getData().get(position));
                dismiss();
            }
        });
    }

    private void initViews() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        listContent.setLayoutManager(layoutManager);
        listContent.setAdapter(adapter);
    }

    /**
     * Replaces the reasons rather than appending, and works before or after the dialog is created.
     */
    public void setCnList(List<String> list){
        adapter.getData().clear();
        adapter.addData(list);
    }


    public interface CallBack {

        void onSel(String reason);
    }

    @Override
    public void show() {
        super.show();
    }
}
