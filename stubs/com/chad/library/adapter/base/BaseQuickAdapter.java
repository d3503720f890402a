// Stand-in for BaseRecyclerViewAdapterHelper 3's adapter (com.chad.library, not served): a list
// of data items below optional header views and above optional footer views, or an empty view when set and there is no data, and a
// load-more row at the end when the adapter takes LoadMoreModule. Each data row is inflated from
// the adapter's layout (or the item type's, see BaseMultiItemQuickAdapter) into a holder of the
// adapter's holder class and handed to convert; item and child clicks go to the listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int EMPTY_VIEW = 0x10000555;
    public static final int FOOTER_VIEW = 0x10000333;

    private List<T> data;
    private final int layoutResId;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private View emptyView;
    private Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private DiffUtil.ItemCallback<T> diffCallback;
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        if (this instanceof LoadMoreModule) {
            loadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Null until attachment or until a holder is made; BRVAH 3 reads the context from the attached
     * list and throws before attachment.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Null before attachment and after detachment here, where BRVAH 3 throws an
     * IllegalStateException.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The list that the adapter is attached to, held weakly (empty before it is attached). */
    public java.lang.ref.WeakReference<RecyclerView> getWeakRecyclerView() {
        return new java.lang.ref.WeakReference<>(recyclerView);
    }

    /** The load-more module of an adapter that takes LoadMoreModule. */
    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) {
            throw new IllegalStateException("Please first implements LoadMoreModule");
        }
        return loadMoreModule;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /** Replaces the header views with this one. */
    public void setHeaderView(View view) {
        // All header views go, unlike BRVAH 3, whose setHeaderView swaps only the view at its
        // index argument, 0 by default.
        headers.clear();
        addHeaderView(view);
    }

    public boolean hasHeaderLayout() {
        return !headers.isEmpty();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    /** Replaces the footer views with this one. */
    public void setFooterView(View view) {
        footers.clear();
        addFooterView(view);
    }

    public void removeAllFooterView() {
        footers.clear();
        notifyDataSetChanged();
    }

    /** The item's index in the data, or -1. */
    public int getItemPosition(T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    public void removeAllHeaderView() {
        headers.clear();
        notifyDataSetChanged();
    }

    /**
     * One row per header view here; BRVAH 3 holds all headers in one layout row, so its count is 1
     * or 0, and footers likewise.
     */
    public int getHeaderLayoutCount() {
        return headers.size();
    }

    public int getFooterLayoutCount() {
        return footers.size();
    }

    public void removeFooterView(View view) {
        if (footers.remove(view)) notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public boolean hasEmptyView() {
        return emptyView != null && data.isEmpty();
    }

    /** The new list itself becomes the adapter's data. */
    public void setNewInstance(List<T> list) {
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    /** The data is replaced by a copy of the list's items. */
    public void setList(Collection<? extends T> list) {
        List<T> copy = new ArrayList<>();
        if (list != null) copy.addAll(list);
        if (data != list) {
            data.clear();
            data.addAll(copy);
        }
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> list) {
        setList(list);
    }

    public void addData(T item) {
        data.add(item);
        // Only the insert is notified; BRVAH 3 also notifies a full change when the data size then
        // equals the number added, which drops its empty view.
        notifyItemInserted(headers.size() + data.size() - 1);
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(headers.size() + position);
    }

    public void addData(int position, Collection<? extends T> items) {
        data.addAll(position, items);
        notifyItemRangeInserted(headers.size() + position, items.size());
    }

    public void addData(Collection<? extends T> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(headers.size() + start, items.size());
    }

    public void setData(int index, T item) {
        if (index < 0 || index >= data.size()) return;
        data.set(index, item);
        notifyItemChanged(headers.size() + index);
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        // Only the removal is notified; BRVAH 3 also marks the rows from that position down as
        // changed and notifies a full change once the data is empty.
        notifyItemRemoved(headers.size() + position);
    }

    public void remove(T item) {
        removeAt(data.indexOf(item));
    }

    public void setDiffCallback(DiffUtil.ItemCallback<T> callback) {
        diffCallback = callback;
    }

    /** The new list replaces the data; the rows that the diff callback finds changed are updated. */
    public void setDiffNewData(List<T> list) {
        final List<T> old = data;
        final List<T> next = list == null ? new ArrayList<>() : list;
        if (diffCallback == null) {
            setNewInstance(next);
            return;
        }
        // The diff runs on the calling thread and takes effect at once; BRVAH 3 computes it on a
        // background executor and applies it later on the main thread.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override public int getOldListSize() { return old.size(); }
            @Override public int getNewListSize() { return next.size(); }
            @Override public boolean areItemsTheSame(int o, int n) { return diffCallback.areItemsTheSame(old.get(o), next.get(n)); }
            @Override public boolean areContentsTheSame(int o, int n) { return diffCallback.areContentsTheSame(old.get(o), next.get(n)); }
            @Override public Object getChangePayload(int o, int n) { return diffCallback.getChangePayload(old.get(o), next.get(n)); }
        });
        data = next;
        result.dispatchUpdatesTo(new androidx.recyclerview.widget.ListUpdateCallback() {
            @Override public void onInserted(int p, int c) { notifyItemRangeInserted(p + headers.size(), c); }
            @Override public void onRemoved(int p, int c) { notifyItemRangeRemoved(p + headers.size(), c); }
            @Override public void onMoved(int f, int t) { notifyItemMoved(f + headers.size(), t + headers.size()); }
            @Override public void onChanged(int p, int c, Object payload) { notifyItemRangeChanged(p + headers.size(), c, payload); }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) childClickViewIds.add(id);
    }

    /** The view of the given id in the row at the adapter position, if that row is laid out. */
    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    protected abstract void convert(VH holder, T item);

    protected void convert(VH holder, T item, List<Object> payloads) {
    }

    /** The item type of a data row; 0 unless a subclass says otherwise. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** The layout of a data row of the given type. */
    protected int getLayoutResId(int viewType) {
        return layoutResId;
    }

    private boolean hasLoadMoreRow() {
        return loadMoreModule != null && loadMoreModule.hasLoadMoreView();
    }

    @Override
    public int getItemCount() {
        // The empty view is then the only row; BRVAH 3 can keep headers and footers beside it
        // through headerWithEmptyEnable and footerWithEmptyEnable.
        if (hasEmptyView()) return 1;
        return headers.size() + data.size() + footers.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) return EMPTY_VIEW;
        if (position < headers.size()) return HEADER_VIEW + position;
        int index = position - headers.size();
        if (index < data.size()) return getDefItemViewType(index);
        if (index - data.size() < footers.size()) return FOOTER_VIEW + index - data.size();
        return LOAD_MORE_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // No span size lookup is set, so in a grid the header, footer, empty and load-more rows
        // take one span each, where BRVAH 3 gives them the full width.
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        if (viewType == EMPTY_VIEW) return createBaseViewHolder(wrap(parent, emptyView));
        if (viewType >= HEADER_VIEW && viewType < HEADER_VIEW + headers.size()) {
            return createBaseViewHolder(wrap(parent, headers.get(viewType - HEADER_VIEW)));
        }
        if (viewType >= FOOTER_VIEW && viewType < FOOTER_VIEW + footers.size()) {
            return createBaseViewHolder(wrap(parent, footers.get(viewType - FOOTER_VIEW)));
        }
        if (viewType == LOAD_MORE_VIEW) {
            return createBaseViewHolder(loadMoreModule.getLoadMoreView().getRootView(parent));
        }
        final VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        onItemViewHolderCreated(holder, viewType);
        return holder;
    }

    /** The holder of an item row: the row layout inflated for its view type. */
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return createBaseViewHolder(view);
    }

    protected void onItemViewHolderCreated(VH holder, int viewType) {
    }

    private static View wrap(ViewGroup parent, View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(view);
        return frame;
    }

    private void bindViewClickListener(final VH holder) {
        // Row listeners go on every holder here; BRVAH 3 sets them only when an item click or
        // long-click listener exists as the holder is made.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            if (position >= 0) setOnItemClick(v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition() - headers.size();
            return onItemLongClickListener != null && position >= 0
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
        // Only child clicks are wired; the child long-click listener is never called here, unlike
        // BRVAH 3, which wires it for ids given to addChildLongClickViewIds.
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - headers.size();
                if (position >= 0) setOnItemChildClick(v, position);
            });
        }
    }

    /** A click on the row of the data position: tells the item click listener. */
    protected void setOnItemClick(View v, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
    }

    /** A click on a child view of the row of the data position: tells the child click listener. */
    protected void setOnItemChildClick(View v, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
    }

    /** A holder of the adapter's holder class, made through its (View) constructor. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        Class<?> type = holderClass();
        if (type != null && type != BaseViewHolder.class) {
            try {
                Constructor<?> c;
                if (type.isMemberClass() && !java.lang.reflect.Modifier.isStatic(type.getModifiers())) {
                    c = type.getDeclaredConstructor(type.getEnclosingClass(), View.class);
                    c.setAccessible(true);
                    return (VH) c.newInstance(this, view);
                }
                c = type.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (VH) c.newInstance(view);
            } catch (ReflectiveOperationException e) {
                // BRVAH 3 instead falls back to a plain BaseViewHolder when the constructor cannot
                // be used.
                throw new IllegalStateException("cannot create " + type, e);
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) t).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) return (Class<?>) arg;
                    if (arg instanceof ParameterizedType && ((ParameterizedType) arg).getRawType() instanceof Class
                            && BaseViewHolder.class.isAssignableFrom((Class<?>) ((ParameterizedType) arg).getRawType())) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOAD_MORE_VIEW) {
            loadMoreModule.bind(holder, position);
            return;
        }
        if (type == EMPTY_VIEW || (type >= HEADER_VIEW && type < HEADER_VIEW + headers.size())) return;
        if (type >= FOOTER_VIEW && type < FOOTER_VIEW + footers.size()) return;
        convert(holder, data.get(position - headers.size()));
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        int type = holder.getItemViewType();
        if (type == LOAD_MORE_VIEW || type == EMPTY_VIEW || (type >= HEADER_VIEW && type < HEADER_VIEW + headers.size())) return;
        if (type >= FOOTER_VIEW && type < FOOTER_VIEW + footers.size()) return;
        convert(holder, data.get(position - headers.size()), payloads);
    }
}
