/*
 * Carries a DNS notification that pairs a MessageType with a free-text user data string and a
 * resolve time in milliseconds or other units set by the caller, and report() turns the failure
 * types into a readable line.
 */
package com.zenrelin.httpdns;

import java.util.EventObject;

public class DnsEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private String userData;
    private MessageType type;
    private long dnsResolveTime;

    public DnsEvent(Object source,
    		MessageType type,long dnsResolveTime) {
        super(source);
        this.type = type;
        this.dnsResolveTime = dnsResolveTime;
    }

    public void setMessageType(MessageType type) {
        this.type = type;
    }

    public MessageType getMessageType() {
        return type;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }
    
    /**
     * Concatenates onto the current text, so setUserData should come first; a still-null value
     * turns into the literal prefix null.
     */
    public void appendUserData(String userData){
    	this.userData += userData;
    }

    public String getUserData() {
        return userData;
    }
    
    /**
     * Recording a time also switches the event to DNSTIME.
     */
    public void setDnsResolveTime(long dnsResolveTime){
    	this.setMessageType(MessageType.DNSTIME);
    	this.dnsResolveTime = dnsResolveTime;
    }
    
    public long getDnsResolveTime(){
    	return dnsResolveTime;
    }
    
    /**
     * Returns null for DNSTIME and any type other than the three failure cases.
     */
    public String report(){
    	String ans = null;
    	switch (type){
		case DNSFAIL:{
			ans = "type: DNSFAIL, value: " + getUserData();
			break;
		}    
		
		case IPERROR:{
			ans = "type: IPERROR, value: " + getUserData();
			break;
		}
		case RESLOVERROR:{
			ans = "type: RESLOVERROR, value: " + getUserData();
			break;
		}
		default:
			break;
    	}
    	
    	return ans;
    }
}
