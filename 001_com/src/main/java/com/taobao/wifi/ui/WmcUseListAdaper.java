/*
 * Feeds a ListView with message entries held in the inherited items list, and draws each entry as
 * either a system row or an event row. getItemViewType picks the row type from the content's
 * message type. getView uses that type twice: to choose the layout when it inflates a fresh row,
 * and to decide whether to load a logo image. Child views of each row are cached in a ViewHolder
 * stored as the row's tag, so recycled rows skip the lookups. updateMessage and removeItem change
 * the list in place and then call notifyDataSetChanged so the list redraws.
 */
package com.taobao.wifi.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.wifi.R;
import com.taobao.wifi.app.WifiAssistApplication;
import com.taobao.wifi.business.mtop.wmcuse.MtopWmcUseResponseDataModelMsg;
import com.taobao.wifi.ui.view.widget.PagingBaseAdapter;

public class WmcUseListAdaper extends PagingBaseAdapter<MtopWmcUseResponseDataModelMsg> {

    /**
     * Must match the number of distinct values getItemViewType can return (TYPE_SYSTEM and
     * TYPE_EVENT), since ListView keeps one recycle pool per type.
     */
    private static final int COUNT = 2;

    private static final int TYPE_SYSTEM = 0;

    private static final int TYPE_EVENT = 1;

    @Override
    public MtopWmcUseResponseDataModelMsg getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after removeItem the rows behind the removed one take
        // new ids.
        return position;
    }
    
    @Override
    public int getViewTypeCount() {
        return COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        MtopWmcUseResponseDataModelMsg item = getMessage(position);
        // A null item or null content falls back to the system row. Message type 2 gives an event
        // row; 1 or any other value gives a system row, so type 3 draws as a system row.
        if (item != null && item.getContent() != null) {
            if (item.getContent().getMessageType() == 1) {
                return TYPE_SYSTEM;
            } else if (item.getContent().getMessageType() == 2) {
                return TYPE_EVENT;
            } else {
                return TYPE_SYSTEM;
            }
        }
        return TYPE_SYSTEM;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public MtopWmcUseResponseDataModelMsg getMessage(int position) {
        return this.items.get(position);
    }

    /**
     * Puts the given copy of a message in place of the listed one with its id and redraws.
     */
    public void updateMessage(MtopWmcUseResponseDataModelMsg message) {
        for (int i = 0; i < items.size(); i++) {
            // Every entry with a matching id is replaced, not just the first. If none matches, the
            // list is unchanged but is still redrawn.
            if (items.get(i).getId() == message.getId()) {
                items.set(i, message);
            }
        }
        notifyDataSetChanged();
    }

    public void removeItem(MtopWmcUseResponseDataModelMsg message) {
        this.items.remove(message);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MtopWmcUseResponseDataModelMsg message = getMessage(position);
        ViewHolder holder = null;
        // A non-null convertView is a recycled row of the same view type, so its tag already holds
        // the ViewHolder set further down.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
           
            // The layout is chosen only when a row is inflated, and a recycled row keeps it. This
            // relies on getItemViewType returning the same type for a given message.
            if(getItemViewType(position) == TYPE_SYSTEM) {
                 convertView = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.wmc_use_sys_list_item, null);
            }else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.wmc_use_event_list_item, null); 
            }
            // Every holder field except iconIv is used below without a null check, so both layouts
            // need these ids. iconIv is only touched for event rows.
            holder.hotIconIv = (ImageView) convertView.findViewById(R.id.img_icon_notification_hot);
            holder.titleTv = (TextView) convertView.findViewById(R.id.txt_notification_content);
            holder.iconIv = (ImageView) convertView.findViewById(R.id.img_icon_notification);
            holder.timeTv = (TextView) convertView.findViewById(R.id.txt_notification_time);
            holder.dividerLl = (LinearLayout) convertView.findViewById(R.id.item_divider);
            holder.bottomShadow = convertView.findViewById(R.id.bottom_shadow);
            convertView.setTag(holder);
        }

        if (message != null && holder != null) {

            // If content is null the exception is swallowed and the hot icon is hidden.
            try {
                // A level of 1 shows the hot icon and any other level hides it. Both branches set
                // visibility because a recycled row may still show the previous state.
                if(message.getContent().getLevel() == 1) {
                  holder.hotIconIv.setVisibility(View.VISIBLE);
                }else {
                  holder.hotIconIv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.hotIconIv.setVisibility(View.GONE);
            }
            holder.titleTv.setText(message.getTitle());
            holder.timeTv.setText(message.getTime());
            
            // Only event rows load a logo. System rows keep whatever image their layout gives
            // iconIv.
            if(getItemViewType(position) == TYPE_EVENT) {
                String logoUrl = null;
                // If the content is null, logoUrl stays null and is passed to displayImage as it
                // is.
                try {
                    logoUrl = message.getContent().getLogo();
                } catch (Exception e) {
                }
                 WifiAssistApplication.getImageLoader().displayImage(logoUrl, holder.iconIv);
            }

            // Only the last row, for example position 4 of 5 items, hides the divider and shows
            // the bottom shadow; every other row does the reverse. Both views are set each time
            // because recycled rows can carry either state.
            if (position == items.size() - 1) {
                holder.dividerLl.setVisibility(View.GONE);
                holder.bottomShadow.setVisibility(View.VISIBLE);
            } else {
                holder.dividerLl.setVisibility(View.VISIBLE);
                holder.bottomShadow.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Holds the looked-up child views of one row so that getView does not repeat the findViewById
     * calls.
     */
    static class ViewHolder {
        public ImageView hotIconIv;

        public TextView titleTv;

        public ImageView iconIv;

        public TextView timeTv;

        public LinearLayout dividerLl;

        public View bottomShadow;
    }
}
