// Written from its user in the tree (httpdns DnsEvent): the kinds of an HTTP-DNS event.
package com.zenrelin.httpdns;

public enum MessageType {
    DNSFAIL, IPERROR, RESLOVERROR, DNSTIME
}
