/*
 * Holds a list of items for a list adapter and lets pages of data be appended or cleared. Each
 * change calls notifyDataSetChanged so that the list redraws; subclasses supply the row views.
 */
package com.taobao.wifi.ui.view.widget;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据Adapter
 */
public abstract class PagingBaseAdapter<T> extends BaseAdapter {

    protected List<T> items;

    public PagingBaseAdapter() {
        items = new ArrayList<T>();
    }

    /**
     * The given list is stored as is, not copied, so later adds and clears act on the caller's
     * list.
     */
    public PagingBaseAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * 融入更多数据到列表中以供展示
     */
    public void addMoreItems(List<T> addItems) {
        // Appends the new items after the existing ones, keeping their order, and then refreshes
        // the list.
        items.addAll(addItems);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes it, so the view shows no rows.
     */
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
