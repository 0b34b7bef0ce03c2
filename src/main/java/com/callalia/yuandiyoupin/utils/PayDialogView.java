/*
 * A modal dialog with a title, a message and one OK button. The caller chains setText, setTitle
 * and setOkListener, then shows it. The text is copied into the views only in onCreate, so it must
 * be set before the dialog is first shown. Tapping outside does not close it.
 */
package com.callalia.yuandiyoupin.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;

public class PayDialogView extends Dialog implements View.OnClickListener {

    private TextView tvContent;
    private TextView btnOk;
    private TextView tcTitle;
    private OnOkListener okListener = null;
    /**
     * Both start empty. setText and setTitle overwrite them only with non-empty strings, so
     * passing "" keeps the earlier value.
     */
    private String contentText = "";
    private String title = "";

    public PayDialogView(Context context) {
        super(context, R.style.BaseDialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dilog_pay_view);
        this.setCanceledOnTouchOutside(false);
        tvContent = this.findViewById(R.id.tv_content);
        btnOk = this.findViewById(R.id.btn_ok);
        tcTitle = this.findViewById(R.id.tv_title);
        btnOk.setOnClickListener(this);
        tvContent.setText(contentText);
        tcTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                // Dismisses first and then runs the listener, so the listener sees the dialog
                // already closed.
                dismiss();
                if(okListener != null){
                    okListener.onOk();
                }
                break;
            default:
                break;
        }
    }

    public PayDialogView setText(String content){
        if(!content.isEmpty()){
            this.contentText = content;
        }
        return this;
    }
    /**
     * Takes a String, so a call with a String argument binds here rather than to Dialog's
     * CharSequence overload, and it only fills the field.
     */
    public PayDialogView setTitle(String title){
        if(!title.isEmpty()){
            this.title = title;
        }
        return this;
    }

    public PayDialogView setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
        return this;
    }
}
