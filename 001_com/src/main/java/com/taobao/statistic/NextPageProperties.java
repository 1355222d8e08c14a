/*
 * Holds one process-wide Properties map that callers merge into and clear; every method locks on
 * the single instance.
 */
package com.taobao.statistic;

import java.util.Properties;

public class NextPageProperties {

    private static NextPageProperties INSTANCE = new NextPageProperties();
    private Properties nextPageProperties = new Properties();



    private NextPageProperties(){
    }

    public static NextPageProperties getInstance(){
        return INSTANCE;
    }

    public synchronized void updateNextPageProperties(Properties aProperties) {
        if (aProperties != null){
            nextPageProperties.putAll(aProperties);
        }
    }

    public synchronized Properties getNextPageProperties() {
        // Returns the live map itself, not a copy, so later updates and clear() show in it, and
        // reads through it are not under this lock.
        return nextPageProperties;
    }

    public synchronized void clear() {
        nextPageProperties.clear();
    }
}
