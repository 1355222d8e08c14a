package com.ali.user.mobile.login.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.AccountUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the login SDK's history drop-down adapter, written from LoginFragment: one row per
 * account (masked, id "name", tagged with its entry; tap and long-press go to the page's
 * listeners), filtered by the typed prefix (null shows all).
 */
public class LoginHistoryAdapter<T extends LoginHistory> extends BaseAdapter implements Filterable {
    private final Context context;
    private final View.OnLongClickListener longClickListener;
    private final View.OnClickListener clickListener;
    private List<T> all;
    private List<T> shown;
    private int ems;

    public LoginHistoryAdapter(Context context, View.OnLongClickListener longClickListener,
                               View.OnClickListener clickListener, List<T> list) {
        this.context = context;
        this.longClickListener = longClickListener;
        this.clickListener = clickListener;
        afterDeleteHistory(list);
    }

    public void setEms(int ems) {
        this.ems = ems;
    }

    public void afterDeleteHistory(List<T> list) {
        all = list == null ? new ArrayList<T>() : list;
        shown = all;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        T item = getItem(position);
        row.setId(R.id.name);
        row.setTag(item);
        row.setPadding(24, 24, 24, 24);
        row.setText(AccountUtil.hideAccount(item.loginAccount));
        if (ems > 0) {
            row.setMinEms(ems);
        }
        row.setOnClickListener(clickListener);
        row.setOnLongClickListener(longClickListener);
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                List<T> list = new ArrayList<T>();
                for (T item : all) {
                    if (prefix == null || (item.loginAccount != null && item.loginAccount.startsWith(prefix.toString()))) {
                        list.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence prefix, FilterResults results) {
                shown = (List<T>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                return ((LoginHistory) result).loginAccount;
            }
        };
    }
}
