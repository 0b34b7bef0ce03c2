package com.callalia.yuandiyoupin.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callalia.yuandiyoupin.core.oldbean.UserInfo;
import com.callalia.yuandiyoupin.core.ui.login.LoginActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment base: inflates the layout named by setContent() and keeps the fragment's rx
 * subscriptions, which are dropped with the view because they all write into it.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    private CompositeSubscription mCompositeSubscription;

    public abstract int setContent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setContent(), container, false);
    }

    public void addSubscription(Subscription s) {
        // A CompositeSubscription that was unsubscribed drops whatever is added later, so a new
        // one is made after each onDestroyView.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    protected void toActivity(Class cls) {
        startActivity(new Intent(mContext, cls));
    }

    /**
     * Opens LoginActivity when logged out; false means the caller should stop.
     */
    protected boolean isLogin() {
        if (!UserInfo.getInstance().isLogin()) {
            toActivity(LoginActivity.class);
        }
        return UserInfo.getInstance().isLogin();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
