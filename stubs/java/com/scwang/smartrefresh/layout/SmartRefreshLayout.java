// Stand-in for SmartRefreshLayout 1.x (not served here): a ViewGroup that fills with its content child; a pull down past the
// top starts a refresh, a pull up past the end (or scrolling the content to its end) starts a load-more, and both call the listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeader;
    private View mFooter;
    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mDragging;
    private float mDownY;
    private int mOffset;
    private final int mTouchSlop;
    private final int mTrigger;

    private RecyclerView mWatchedList;
    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            loadMoreAtEnd();
        }
    };
    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            loadMoreAtEnd();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
        // Without a registered header creator this stub adds no header at all, while the library
        // falls back to a default header of its own; the same holds for the footer below.
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this).getView();
            addView(mHeader);
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(context, this).getView();
            addView(mFooter);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!canLoadMore() || mRefreshing || mLoading) return false;
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mOffset > 0) applyOffset(0);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored here, while the library hands it to the header so that a
        // failed refresh can show a failed state.
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        if (mOffset < 0) applyOffset(0);
        return this;
    }

    /** Ends the load-more; no further load-more starts until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
        return this;
    }

    /** false lets load-more start again, as after a refresh. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    /** Scrolling the content to its end starts a load-more. */
    private void loadMoreAtEnd() {
        View content = content();
        if (content != null && isShown() && canLoadMore() && !mRefreshing && !mLoading
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMoreData = false;
        applyOffset(mHeader != null ? mHeader.getMeasuredHeight() : 0);
        if (mListener != null) mListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        applyOffset(mFooter != null ? -mFooter.getMeasuredHeight() : 0);
        if (mListener != null) mListener.onLoadMore(this);
    }

    /**
     * Offsets take effect at once here, with no animation, unlike the library, which animates the
     * header and footer in and out.
     */
    private void applyOffset(int offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        View content = content();
        int w = 0, h = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(fill(widthMeasureSpec, padH, lp.width), fill(heightMeasureSpec, padV, lp.height));
            w = content.getMeasuredWidth() + padH;
            h = content.getMeasuredHeight() + padV;
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        int edge = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - padH), MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeader != null) mHeader.measure(edge, free);
        if (mFooter != null) mFooter.measure(edge, free);
    }

    /** The content takes the whole inner size when this layout's size is fixed. */
    private static int fill(int spec, int padding, int childDimension) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(spec) - padding), MeasureSpec.EXACTLY);
        }
        return getChildMeasureSpec(spec, padding, childDimension);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null) content.layout(left, top, right, bottom);
        if (mHeader != null) mHeader.layout(left, top - mHeader.getMeasuredHeight(), right, top);
        if (mFooter != null) mFooter.layout(left, bottom, right, bottom + mFooter.getMeasuredHeight());
    }

    private boolean startsDrag(float dy) {
        View content = content();
        if (content == null || mRefreshing || mLoading) return false;
        if (dy > mTouchSlop) return mEnableRefresh && !content.canScrollVertically(-1);
        if (dy < -mTouchSlop) return canLoadMore() && !content.canScrollVertically(1);
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) mDragging = startsDrag(ev.getY() - mDownY);
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) mDragging = startsDrag(dy);
                if (mDragging) {
                    int offset = (int) (dy / 2);
                    if ((offset > 0 && !mEnableRefresh) || (offset < 0 && !canLoadMore())) offset = 0;
                    applyOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mTrigger) startRefresh();
                    else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -mOffset >= mTrigger) startLoadMore();
                    else applyOffset(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        View content = content();
        if (content instanceof RecyclerView && content != mWatchedList) {
            if (mWatchedList != null) mWatchedList.removeOnScrollListener(mListScrollListener);
            mWatchedList = (RecyclerView) content;
            mWatchedList.addOnScrollListener(mListScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }
}
