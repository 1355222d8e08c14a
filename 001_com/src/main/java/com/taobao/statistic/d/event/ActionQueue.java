/*
 * Keeps a synchronized, bounded list of recent non-empty action strings, in insertion order, and
 * joins the most recent ones with a connector. When maxActions (default 50) is reached, the oldest
 * entry is dropped before the new one is added. maxTextSize defaults to -1, which means no length
 * limit.
 */
package com.taobao.statistic.d.event;

import com.taobao.statistic.util.StringHelper;

import java.util.ArrayList;

public class ActionQueue {

    private ArrayList<String> actions = new ArrayList<String>();

    private int maxTextSize = -1;

    private int maxActions = 50;

    public synchronized String joinRecentActions(final int count, String connector) {
        String result = "";
        boolean isFirstAction = true;
        if (StringHelper.isEmpty(connector)) {
            connector = ",";
        }

        // Example: actions [a,b,c] with count 2 gives startIndex 1 and the result "b,c". When
        // count is at least the list size, every action is joined and maxTextSize is not applied.
        if (count <= 0) {
            return "";
        } else if (count < actions.size()) {
            int startIndex = (actions.size() - count);

            for (int i = startIndex; i < actions.size(); i++) {
                final String action = actions.get(i);
                // When maxTextSize is non-negative, stops at the first action whose length plus the
                // text so far exceeds it. Connector length is not counted.
                if (maxTextSize >= 0 && action.length() + result.length() > maxTextSize) {
                    break;
                }

                if (!StringHelper.isEmpty(action)) {
                    if (!isFirstAction) {
                        result += connector;
                    }
                    result += action;
                    isFirstAction = false;
                }
            }
        } else {
            for (final String action : actions) {
                if (!isFirstAction) {
                    result += connector;
                }

                result += action;
                isFirstAction = false;
            }
        }

        return result;
    }

    public synchronized void addAction(final String action) {
        if (!StringHelper.isEmpty(action)) {
            // With 50 stored actions, adding one removes index 0, so the size stays at 50.
            if (actions.size() >= maxActions) {
                actions.remove(0);
            }
            actions.add(action);
        }
    }

    public synchronized void clear() {
        if (actions != null) {
            actions.clear();
        }
    }

    public void setMaxTextSize(final int maxTextSize) {
        this.maxTextSize = maxTextSize;
    }

    public void setMaxActions(final int maxActions) {
        // Non-positive values are ignored and the current limit is kept.
        if (maxActions > 0) {
            this.maxActions = maxActions;
        }
    }
}
