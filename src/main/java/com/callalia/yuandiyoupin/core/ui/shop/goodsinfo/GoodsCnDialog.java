/*
 * Bottom-sheet dialog that shows a list of note entries, each with a title and content, as one
 * block of text. Callers add entries with setCnList before the dialog is created, because
 * initViews builds the text only once, in onCreate. onCreate pins the window to the bottom at full
 * screen width with a height measured from the content, and the close icon dismisses it.
 */
package com.callalia.yuandiyoupin.core.ui.shop.goodsinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.core.oldbean.shop.GoodsBean;
import com.callalia.yuandiyoupin.utils.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 配料表Sheet
 */
public class GoodsCnDialog extends Dialog {
    ImageView ivDelete;
    TextView tvContent;
    private String cnList = null;
    /**
     * Filled only by setCnList, which appends. Calling it twice shows each entry twice.
     */
    List<GoodsBean.NoteContentBean> beans =new ArrayList<>();

    public GoodsCnDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_good_cn, null);
        dismiss();
        setContentView(view);

        // Runs before initViews and initEvent, which read tvContent and ivDelete.
        ButterKnife.bind(this, view);


        Window window = getWindow();
        //设置弹窗在底部
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        //设置弹窗宽度为全屏
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;
        //设置弹窗高度为包裹内容
        view.measure(0, 0);
        attributes.height = view.getMeasuredHeight();
        attributes.alpha = 9f;
        window.setAttributes(attributes);
        initViews();
        initEvent();
    }

    private void initEvent() {

        ivDelete.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GoodsCnDialog.this.dismiss();
            }
        });

    }

    private void initViews() {
        String content ="";
        for (int i = 0; i < beans.size(); i++) {
           // Each entry becomes a bullet, its title, a blank line, then its content and a blank
           // line. Example: title "A", content "x" gives "· A\n\nx\n\n". An empty list leaves the
           // text empty.
           content+= "· "+beans.get(i).getTitle()+"\n\n"+beans.get(i).getContent()+"\n\n";
        }
        tvContent.setText(content);
    }

    /**
     * Takes effect only if called before onCreate. Later calls change beans but not the text
     * shown.
     */
    public void setCnList(List< GoodsBean.NoteContentBean> list) {
        this.beans.addAll(list);
    }

    @Override
    public void show() {
        super.show();
    }
}
