/*
 * Two API kinds that ApiConfiguration records, taken from the @Api annotation.
 */
package com.taobao.software.api.config;

public enum ApiType {
    HSF,
    UWSGI
}
