/*
 * Holds one API's settings as ConfigTool reads them from an @Api-annotated method: its name,
 * ApiType, whether a session must be verified, and the hsf service name, versions, and request and
 * response class names. It is a mutable bean with no checks, and its setters store values as
 * given.
 */
package com.taobao.software.api.config;

public class ApiConfiguration {
    private String name;
    private ApiType type;
    private boolean verifySession;

    private String hsfServiceName;
    /**
     * ConfigTool always fills three entries; the getter returns this same array, so changes to it
     * affect the configuration.
     */
    private String[] hsfServiceVersions;
    /**
     * Fully qualified class name of the method's first parameter type, as set by ConfigTool; the
     * response field holds the return type's name.
     */
    private String hsfServiceRequest;
    private String hsfServiceResponse;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ApiType getType() {
        return type;
    }

    public void setType(ApiType type) {
        this.type = type;
    }

    public boolean isVerifySession() {
        return verifySession;
    }

    public void setVerifySession(boolean verifySession) {
        this.verifySession = verifySession;
    }

    public String getHsfServiceName() {
        return hsfServiceName;
    }

    public void setHsfServiceName(String hsfServiceName) {
        this.hsfServiceName = hsfServiceName;
    }

    public String[] getHsfServiceVersions() {
        return hsfServiceVersions;
    }

    public void setHsfServiceVersions(String[] hsfServiceVersions) {
        this.hsfServiceVersions = hsfServiceVersions;
    }

    public String getHsfServiceRequest() {
        return hsfServiceRequest;
    }

    public void setHsfServiceRequest(String hsfServiceRequest) {
        this.hsfServiceRequest = hsfServiceRequest;
    }

    public String getHsfServiceResponse() {
        return hsfServiceResponse;
    }

    public void setHsfServiceResponse(String hsfServiceResponse) {
        this.hsfServiceResponse = hsfServiceResponse;
    }

}
