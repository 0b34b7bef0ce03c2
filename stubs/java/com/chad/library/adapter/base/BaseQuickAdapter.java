// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served here): a RecyclerView.Adapter that binds each item through convert(helper, item), with header/footer/empty views and click listeners.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x111;
    public static final int FOOTER_VIEW = 0x333;
    public static final int EMPTY_VIEW = 0x555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mOpenAnimation;
    private int mLastAnimatedPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null when out of range. */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) return mData.get(position);
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Every change method here redraws the whole list through notifyDataSetChanged, whereas
     * BaseQuickAdapter's addData, setData and remove send item-level notifications such as
     * notifyItemInserted and notifyItemRemoved, so RecyclerView can animate them.
     */
    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void openLoadAnimation() {
        mOpenAnimation = true;
    }

    public int addHeaderView(View header) {
        if (mHeaderLayout == null) mHeaderLayout = newContainer(header.getContext());
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Replaces the first header view, or adds it when there is none. */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) return addHeaderView(header);
        mHeaderLayout.removeViewAt(0);
        mHeaderLayout.addView(header, 0);
        notifyDataSetChanged();
        return 0;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newContainer(footer.getContext());
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    /** Shown alone in place of the list while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private boolean showsEmpty() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY_VIEW;
        int headers = getHeaderLayoutCount();
        if (position < headers) return HEADER_VIEW;
        if (position - headers < mData.size()) return 0;
        return FOOTER_VIEW;
    }

    /**
     * Header, footer and empty are the only fixed types in this stub; there is no load-more view,
     * which BaseQuickAdapter also treats as a fixed full-row type.
     */
    private static boolean isFixedType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder;
        if (isFixedType(viewType)) {
            View view = viewType == HEADER_VIEW ? mHeaderLayout : viewType == FOOTER_VIEW ? mFooterLayout : mEmptyLayout;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (view instanceof LinearLayout) fitContainer((LinearLayout) view, parent);
            holder = (K) new BaseViewHolder(view);
        } else {
            holder = createHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
            final K h = holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = h.getLayoutPosition();
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                    }
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (isFixedType(holder.getItemViewType())) return;
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mOpenAnimation && !isFixedType(holder.getItemViewType()) && position > mLastAnimatedPosition) {
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            mLastAnimatedPosition = position;
        }
    }

    /** Header, footer and empty view take a whole row of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedType(getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Header/footer containers wrap their content along the list's scroll direction. */
    private static void fitContainer(LinearLayout layout, ViewGroup parent) {
        RecyclerView.LayoutManager manager = parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        layout.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        layout.setLayoutParams(horizontal
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Builds the holder class K named by the subclass, passing this adapter as outer instance for inner classes. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = holderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class) return (K) new BaseViewHolder(view);
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> c = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                c.setAccessible(true);
                return (K) c.newInstance(this, view);
            }
            Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
            c.setAccessible(true);
            return (K) c.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass, e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) return (Class<?>) raw;
            }
        }
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
