package com.taobao.wifi.ui.navigation;

import com.taobao.wifi.ui.main.MainTabType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process navigation requests: a view posts the tab the user should go to (with where the
 * request came from), and every registered page's listener hears it.
 */
public class NavigationHub {

    public interface Listener {
        void onNavigation(NavigationEvent event);
    }

    public static class NavigationEvent {

        public final MainTabType tab;

        public final String source;

        public NavigationEvent(MainTabType tab) {
            this(tab, null);
        }

        public NavigationEvent(MainTabType tab, String source) {
            this.tab = tab;
            this.source = source;
        }
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    public static void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static void post(NavigationEvent event) {
        for (Listener listener : listeners) {
            listener.onNavigation(event);
        }
    }
}
