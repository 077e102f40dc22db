/*
 * A base RecyclerView adapter that keeps a list of items and can add a header row in front of them
 * and a footer row after them, as set by a HeaderFooterMode. Adapter positions are turned into
 * list indexes by removing the header offset. The mutators keep the list and the change
 * notifications in step. Subclasses create and bind the normal rows. An external HeaderViewCreator
 * builds the header, and the footer shows text according to the current LoadState. Clicks and long
 * clicks on normal rows are sent to the listeners as adapter positions.
 */
package com.fenvobex.refreshlayout.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvobex.refreshlayout.HeaderFooterMode;
import com.fenvobex.refreshlayout.LoadState;
import com.fenvobex.refreshlayout.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {


    public static final int TYPE_HEADER = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = -2;
    private String logTag = "BaseRecyclerAdapter";

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, long id);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    /**
     * Holds only the data items; the header and footer rows are never stored here.
     */
    protected List<T> items = new ArrayList<>();


    protected Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private ItemLongClickHandler itemLongClickHandler;
    private ItemClickHandler itemClickHandler;

    private HeaderFooterMode mode;
    private LoadState loadState;

    protected LayoutInflater mInflater;

    /**
     * The Context field holds the application context, while the inflater is built from the
     * context passed in, so the inflater keeps that context's theme.
     */
    protected BaseRecyclerAdapter(Context context, HeaderFooterMode mode) {
        this.context = context.getApplicationContext();
        mInflater = LayoutInflater.from(context);
        this.mode = mode;
        // The footer starts hidden until setLoadState says otherwise.
        this.loadState = LoadState.STATE_HIDE;
        initClickHandlers();
    }

    protected BaseRecyclerAdapter(Context context) {
        this(context, HeaderFooterMode.ONLY_FOOTER);
    }

    private void initClickHandlers() {
        itemClickHandler = new ItemClickHandler() {
            @Override
            public void dispatchClick(int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, id);
                }
            }
        };

        itemLongClickHandler = new ItemLongClickHandler() {
            @Override
            public boolean dispatchLongClick(int position, long id) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position, id);
                    // Returning true marks the long press as consumed only when a listener is set.
                    // Otherwise it returns false and the normal click can follow.
                    return true;
                }

                return false;
            }
        };
    }

    protected abstract ViewHolder onCreateNormalViewHolder(ViewGroup parent, int itemViewType);


    protected abstract void onBindNormalViewHolder(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // A header mode without a HeaderViewCreator fails here, when the first header row is
                // created.
                if(headerCreator==null){
                    throw new IllegalArgumentException("you have to set a headerCreator");
                }
                holder = headerCreator.onCreateHeaderHolder(parent);
                break;

            case TYPE_FOOTER:
                holder = new FooterViewHolder(mInflater.inflate(R.layout.footer_load_more, parent, false));

                break;
            default:
                holder = onCreateNormalViewHolder(parent, viewType);
                if (holder != null) {
                    // The holder is stored as the row view's tag because the click handlers read
                    // it back from there to find the position and the id.
                    holder.itemView.setTag(holder);
                    holder.itemView.setOnLongClickListener(itemLongClickHandler);
                    holder.itemView.setOnClickListener(itemClickHandler);
                }

                break;
        }
        return holder;

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                if(headerCreator!=null){
                    headerCreator.onBindHeaderViewHolder(holder, position);
                }
                break;
            default:
                // Normal rows are bound with the item at the index shifted by the header offset,
                // while the raw adapter position is passed through.
                onBindNormalViewHolder(holder, items.get(getDataPosition(position)), position);
                break;
            case TYPE_FOOTER:


                // The footer is first set to GONE, so any state with no case below (loading,
                // error, refreshing, invalid network) leaves it hidden.
                holder.itemView.setVisibility(View.GONE);// 一开始隐藏Footer
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                switch (loadState) {
                    case STATE_LOAD_MORE:

                        Log.d(logTag, "STATE_LOAD_MORE: setVisible");
                        holder.itemView.setVisibility(View.VISIBLE); // 展示Footer
                        footerViewHolder.footerText.setText(R.string.load_more);
                        break;
                    case STATE_NO_MORE:

                        holder.itemView.setVisibility(View.VISIBLE); // 展示Footer
                        footerViewHolder.footerText.setText(R.string.no_more);
                        break;
                    case STATE_HIDE:
                        holder.itemView.setVisibility(View.GONE); // 隐藏Footer
                        break;

                }
                break;

        }
    }


    protected int getDataPosition(int position) {
        // With a header, adapter position 1 is item 0. Position 0 maps to -1, which the mutators
        // below use as the offset.
        return mode.equals(HeaderFooterMode.ONLY_HEADER) || mode.equals(HeaderFooterMode.BOTH_HEADER_FOOTER) ? position - 1 : position;

    }

    @Override
    public int getItemCount() {

        // Example: BOTH_HEADER_FOOTER with 3 items gives 5 rows: header at 0, items at 1 to 3,
        // footer at 4. With NEITHER the count is just the item count.
        if (HeaderFooterMode.ONLY_FOOTER.equals(mode)||HeaderFooterMode.ONLY_HEADER.equals(mode)) {
            return items.size() + 1 ;
        } else if (HeaderFooterMode.BOTH_HEADER_FOOTER.equals(mode)) {
            return items.size() + 2 ;
        } else{
            return items.size();
        }
    }

    public int getDataCount(){
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            makeFullSpan((GridLayoutManager) layoutManager);
        }
    }

    /**
     * 处理 Grid 布局
     */
    private void makeFullSpan(final GridLayoutManager layoutManager) {

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                // In a grid with a span count of 3, the header and footer take all
                                // 3 columns and each normal row takes 1.
                                return getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER ? layoutManager.getSpanCount() : 1;
                            }
                        }
        );
    }

            /**
             * 处理 Staggered 布局
             */

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // In a staggered grid the header is row 0. In ONLY_FOOTER the footer is row
            // items.size(), and in BOTH it is items.size() + 1. These rows are set to span the
            // full width.
            if (mode == HeaderFooterMode.ONLY_HEADER) {//设置 Header
                p.setFullSpan(holder.getLayoutPosition() == 0);
            } else if (mode == HeaderFooterMode.ONLY_FOOTER) {//设置 Footer
                p.setFullSpan(holder.getLayoutPosition() == items.size());
            } else if (mode == HeaderFooterMode.BOTH_HEADER_FOOTER) {//设置 Header&Footer
                // In this mode the flag is only set to true, never cleared, for the other rows.
                if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == items.size() + 1) {
                    p.setFullSpan(true);
                }
            }

        }
    }


    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so in BOTH mode with no items, row 0 is the header and row
        // 1 is the footer.
        if (position == 0 && (
             HeaderFooterMode.ONLY_HEADER == mode
                || HeaderFooterMode.BOTH_HEADER_FOOTER == mode)) {
            return TYPE_HEADER;
        } else if (position + 1 == getItemCount() && (
             HeaderFooterMode.BOTH_HEADER_FOOTER == mode
                || HeaderFooterMode.ONLY_FOOTER == mode
                )) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public void setLoadState(LoadState loadState, boolean notify) {
        this.loadState = loadState;
        Log.d(logTag, "setState: ");
        if (notify) {
            // Only the last row is refreshed, which is the footer row in the footer modes, so the
            // new state shows without rebinding other rows.
            notifyItemChangedAt(getItemCount() - 1);
        }
    }

    public final void notifyItemChangedAt(int pos) {
        // Positions at or past the row count are ignored, and no notification is sent for them.
        if (getItemCount() > pos) {
            notifyItemChanged(pos);
        }
    }

    /**
     * adapter 删除一个 item
     *
     * @param item
     */
    public final void removeItem(T item) {

        if (items.contains(item)) {
            int index = items.indexOf(item);
            items.remove(index);
            // The adapter position is the index in items plus the header offset; getDataPosition(0)
            // is -1 with a header and 0 without.
            notifyItemRemoved(index - getDataPosition(0));
        }
    }

    public final void removeItemAt(int pos) {
        if (getItemCount() > pos) {
            int dataPos = getDataPosition(pos);
            // pos is an adapter position. With a header, pos 0 maps to index -1 in the list.
            items.remove(dataPos);
            notifyItemRemoved(pos);
        }
    }


    /**
     * 把所有的Items清空
     */
    public final void clearAll() {
        items.clear();
        // The current load state is kept as it is, and no footer notification is sent, since
        // notifyDataSetChanged redraws every row anyway.
        setLoadState(loadState, false);
        notifyDataSetChanged();
    }

    /**
     * 重置 items
     *
     * @param items
     */
    public final void resetItems(List<T> items) {
        Log.d(logTag, "resetItem() called with: items = [" + items + "]");
        if (items != null) {
            // A null list leaves the adapter untouched; otherwise the old items are dropped before
            // the new ones are added.
            clearAll();
            addItems(items);
        }
    }

    /**
     * adapter 添加一个 item
     *
     * @param item
     */
    public final void addItem(T item) {
        // Null items are ignored, so the list never gets a null from this method.
        if (item != null) {
            items.add(item);
            // The new item's adapter position: its index in items plus the header offset.
            notifyItemInserted(items.size() - 1 - getDataPosition(0));
        }
    }


    public final void addItems(List<T> items) {
        if (items != null) {
            // The range starts at the old size plus the header offset, where the first new item
            // lands.
            int positionStart = this.items.size() - getDataPosition(0);
            this.items.addAll(items);
            notifyItemRangeInserted(positionStart, items.size());
        }
    }


    public final T getItem(int position) {
        int pos = getDataPosition(position);
        // Header, footer and out-of-range positions return null instead of throwing.
        return pos >= 0 && pos < items.size() ? items.get(pos) : null;
    }


    /**
     * 获取 Footer 的当前状态
     *
     * @return
     */
    public LoadState getLoadState() {
        return loadState;
    }



    /**
     * adapter item 点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * adapter item 长按事件
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    abstract static class ItemLongClickHandler implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Relies on the tag set in onCreateViewHolder, so these handlers only work on normal
            // rows.
            ViewHolder holder = (ViewHolder) v.getTag();
            return dispatchLongClick(holder.getAdapterPosition(),
                    holder.getItemId());
        }

        public abstract boolean dispatchLongClick(int position, long id);

    }

    abstract static class ItemClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            // getAdapterPosition counts the header, so listeners receive adapter positions, not
            // list indexes.
            dispatchClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void dispatchClick(int position, long id);
    }

    public static class FooterViewHolder extends ViewHolder {

        public LinearLayout footerLayout;
        public TextView footerText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerLayout = itemView.findViewById(R.id.footer_layout);
            footerText = itemView.findViewById(R.id.footer_text);
        }
    }

    public interface HeaderViewCreator{
        ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderViewHolder(ViewHolder holder, int position);
    }

    private HeaderViewCreator headerCreator;
    public HeaderViewCreator getHeaderCreator() {
        return headerCreator;
    }

    public void setHeaderCreator(HeaderViewCreator headerCreator) {
        // Must be set before a header mode creates its first row; binding quietly skips the header
        // while this is null.
        this.headerCreator = headerCreator;
    }

    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Get a string value from the context resources;
     * @param resId
     * @return
     */
    public String getString(int resId){
        // Reads the string through the application context held by the adapter.
        return context.getResources().getString(resId);

    }


    protected View mHeaderView;
    protected int extraCount;
    public void setHeaderView(View headerView ){
        this.mHeaderView = headerView;

    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }


}
