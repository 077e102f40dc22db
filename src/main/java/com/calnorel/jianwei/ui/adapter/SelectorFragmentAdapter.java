/*
 * Drives a RecyclerView of PriceItemType rows that mixes group title rows with checkbox rows. Each
 * item's type picks its row: the three group types share the parent layout and take their title
 * from R.array.title_selector at the index of that type, and any other type becomes a checkbox
 * showing the item's name and checked flag. Taps on checkbox rows go through an internal click
 * listener, which reads the holder from the view's tag and forwards the adapter position and item
 * id to the listener set by setOnItemSelectListener. The "all" control on TYPE_GROUP_ALL rows
 * calls onToggleExpand on the owning BuyListFragment.
 */
package com.calnorel.jianwei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnorel.jianwei.R;
import com.calnorel.jianwei.model.PriceItemType;
import com.calnorel.jianwei.module.buy.BuyListFragment;

import java.util.Arrays;
import java.util.List;

public class SelectorFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The group types 0 to 2 also serve as indexes into titles, so title_selector needs at least
     * three entries in this same order.
     */
    public static final int TYPE_GROUP_HEADER = 0;
    public static final int TYPE_GROUP_ALL = 1;
    public static final int TYPE_GROUP_SUB = 2;
    public static final int TYPE_SELECTOR = 3;
    private List<String> titles;
    private List<PriceItemType> items;
    private LayoutInflater inflater;
    private Context context;
    private ItemClickListener itemClickListener;
    private OnItemSelectListener listener;
    private BuyListFragment fragment;

    public SelectorFragmentAdapter(final BuyListFragment fragment, final List<PriceItemType> items) {
        this.items = items;
        this.fragment = fragment;
        // Inflation and string lookups use the application context rather than the fragment's; the
        // fragment itself is kept only for the expand taps.
        this.context = fragment.getContext().getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        titles = Arrays.asList(this.context.getResources().getStringArray(R.array.title_selector));
        // Runs in the constructor so that every checkbox holder created later gets a non-null
        // click listener.
        initClickListener();
    }

    private void initClickListener() {
        itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(final int position, final long id) {
                // The wrapper reads listener when the click happens, so setOnItemSelectListener
                // also takes effect on holders created earlier, and a click with no listener set
                // does nothing.
                if (listener != null)
                    listener.onItemClick(position, id);
            }
        };
    }

    /**
     * There is no bounds check; a position outside 0 to size-1 throws from the list.
     */
    public PriceItemType getItem(final int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // TYPE_SELECTOR and any unknown type both fall through to the checkbox row.
        switch (viewType) {
            case TYPE_GROUP_HEADER:
            case TYPE_GROUP_ALL:
            case TYPE_GROUP_SUB:
                view = inflater.inflate(R.layout.layout_price_parent, parent, false);
                holder = new ParentHolder(view);
                break;
            case TYPE_SELECTOR:
            default:
                view = inflater.inflate(R.layout.layout_item_selector, parent, false);
                holder = new CheckBoxHolder(view);
                // The tag lets ItemClickListener get the holder back from the clicked view, and
                // from the holder its current adapter position.
                holder.itemView.setTag(holder);
                holder.itemView.setOnClickListener(itemClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Fetched once for both branches; on group rows its getType decides whether the "all"
        // control is shown.
        final PriceItemType item = items.get(position);
        // The no-op change listener is set before setChecked, so restoring the checked state of a
        // recycled box triggers nothing else.
        if (holder instanceof CheckBoxHolder) {
            ((CheckBoxHolder) holder).checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            });
            ((CheckBoxHolder) holder).checkBox.setText(items.get(position).getName());
            ((CheckBoxHolder) holder).checkBox.setChecked(items.get(position).getChecked());
        } else {
            final ParentHolder parentHolder = (ParentHolder) holder;
            // The row's view type is the index into titles. For example, a TYPE_GROUP_ALL item (1)
            // shows the second entry of title_selector.
            parentHolder.titleView.setText(titles.get(getItemViewType(position)));
            // The "all" control is hidden first and shown only for TYPE_GROUP_ALL rows, so reused holders never
            // keep an earlier row's state.
            parentHolder.allView.setVisibility(View.GONE);
            switch (item.getType()) {
                case TYPE_GROUP_ALL:
                    parentHolder.allView.setVisibility(View.VISIBLE);
                    break;
                default:
                    parentHolder.allView.setVisibility(View.GONE);
                    break;
            }
            // The click listener is set on every group row, but only TYPE_GROUP_ALL rows show the
            // control. The view handed to onToggleExpand is the tapped control itself.
            parentHolder.allView.setOnClickListener(v -> {
                if (fragment != null)
                    fragment.onToggleExpand(v);
            });
        }

    }

    public void setOnItemSelectListener(final OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Each item's own type decides its row; for an empty list this returns TYPE_GROUP_HEADER
        // instead of indexing out of range.
        return (items.isEmpty()) ? TYPE_GROUP_HEADER : items.get(position).getType();
    }

    class ParentHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView allView;

        public ParentHolder(final View v) {
            super(v);
            titleView = v.findViewById(R.id.tvParent);
            allView = v.findViewById(R.id.tvAll);
        }
    }

    class CheckBoxHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public CheckBoxHolder(final View v) {
            super(v);
            checkBox = v.findViewById(R.id.checkbox);
        }
    }

    abstract static class ItemClickListener implements View.OnClickListener {
        public void onClick(final View v) {
            // Relies on the tag set in onCreateViewHolder. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the adapter's changes are not yet laid out, and
            // that value is passed on as it is.
            final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void onItemClick(final int pos, final long id);
    }

    public interface OnItemSelectListener {
        void onItemClick(final int pos, final long id);
    }
}
