/*
 * Collects API calls and request-wide values through chained setters, then turns them into an
 * ApiRequestPacket whose call parameters are serialized to bytes and, when apiVer is above 1,
 * signed. createInstance supplies the serializer and SignatureManager that toPacket and
 * toByteArray rely on. A builder made with new has neither until toPacket(Serializer) sets the
 * serializer. toPacket reads the builder's fields at call time and stamps the current time, so two
 * calls give packets with different timestamps and signatures. The static toPacket converts an
 * existing ApiRequest but fills only its call list.
 */
package com.taobao.software.api.builder;

import com.dyuproject.protostuff.ByteString;
import com.taobao.software.api.message.ApiCallPacket;
import com.taobao.software.api.message.ApiRequestPacket;
import com.taobao.software.api.message.ApiRequestSignData;
import com.taobao.software.api.message.HandShakePacket;
import com.taobao.software.api.message.RequestHeaderPacket;
import com.taobao.software.api.proto.ApiCall;
import com.taobao.software.api.proto.ApiRequest;
import com.taobao.software.api.serializer.Serializer;
import com.taobao.software.api.sign.SignatureManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ApiRequestBuilder {

    private String ltsid;
    private HandShakePacket handshake;
    private RequestHeaderPacket header;
    /**
     * Calls are kept in the order they were added, and toPacket keeps that order; duplicate
     * requestNo values are not checked.
     */
    private List<ApiCall> apiCalls = new ArrayList<ApiCall>();
    private String appKey;
    /**
     * The default of 1 means the packet is sent unsigned; createInstance overwrites it.
     */
    private int apiVer = 1;

    private SignatureManager signatureManager;
    private Serializer serializer;

    /**
     * This is the only place signatureManager is set, and toPacket needs it whenever apiVer is
     * above 1.
     */
    public static ApiRequestBuilder createInstance(int apiVer, Serializer serializer, SignatureManager signatureManager) {
        ApiRequestBuilder builder = new ApiRequestBuilder();
        builder.apiVer = apiVer;
        builder.serializer = serializer;
        builder.signatureManager = signatureManager;
        return builder;
    }

    public ApiRequestBuilder setLtsid(String ltsId) {
        this.ltsid = ltsId;
        return this;
    }

    public ApiRequestBuilder setHandshake(HandShakePacket handshake) {
        this.handshake = handshake;
        return this;
    }

    public ApiRequestBuilder setHeader(RequestHeaderPacket header) {
        this.header = header;
        return this;
    }

    public ApiRequestBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public ApiRequestBuilder addCall(int requestNo, String apiName, Object parameter) {
        apiCalls.add(new ApiCall(requestNo, apiName, parameter));
        return this;
    }

    public ApiRequestBuilder addCall(ApiCall apiCall) {
        apiCalls.add(apiCall);
        return this;
    }

    /**
     * Wraps the collected call list in an ApiRequest without serializing anything; ltsid, header,
     * handshake and appKey are not carried over.
     */
    public ApiRequest build() {
        ApiRequest request = new ApiRequest();
        request.setApiCalls(apiCalls);
        return request;
    }

    /**
     * Replaces the stored serializer before building, so later no-argument toPacket or toByteArray
     * calls use this one too.
     */
    public ApiRequestPacket toPacket(Serializer serializer) {
        this.serializer = serializer;
        return toPacket();
    }

    public ApiRequestPacket toPacket() {
        ApiRequestPacket packet = new ApiRequestPacket();
        List<ApiCallPacket> apiCallPackets = new ArrayList<ApiCallPacket>();
        for (ApiCall apiCall : apiCalls) {
            apiCallPackets.add(toApiCallPacket(serializer, apiCall));
        }
        packet.setApiCallsList(apiCallPackets);
        packet.setLtsid(ltsid);
        // The handshake is attached only when there is no ltsid; once an ltsid is set, the
        // handshake field stays null even if one was given.
        if (ltsid == null) {
            packet.setHandshake(handshake);
        }
        packet.setHeader(header);
        packet.setApiVer(apiVer);
        packet.setAppKey(appKey);
        // Milliseconds since the epoch, taken on each call; it is part of the signed data below.
        packet.setTimestamp(System.currentTimeMillis());


        if (apiVer > 1) {
            // 新版本需要签名
            ApiRequestSignData data = new ApiRequestSignData();
            data.setApiCallsList(packet.getApiCallsList());
            data.setApiVer(packet.getApiVer());
            data.setLtsid(packet.getLtsid());
            data.setTimestamp(packet.getTimestamp());
            data.setHandshake(packet.getHandshake());
            data.setHeader(packet.getHeader());

            // Serialized with the builder's serializer, the same one used for the call parameters.
            byte[] toSign = serializer.serialize(data);
            try {
                // ISO-8859-1 maps each byte 0-255 to exactly one char, so the string carries the
                // serialized bytes unchanged. Every JVM must support this charset, which is why
                // the catch treats the exception as impossible.
                String sign = signatureManager.sign(new String(toSign, "ISO-8859-1"));
                packet.setSign(sign);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("impossible", e);
            }
        }
        return packet;
    }

    public byte[] toByteArray() {
        // Uses the stored serializer both for the outer packet and, inside toPacket, for the
        // parameters and the signed data.
        return serializer.serialize(toPacket());
    }

    public byte[] toByteArray(Serializer serializer) {
        return serializer.serialize(toPacket(serializer));
    }

    /**
     * Fills only the call list; ltsid, header, version, timestamp and sign stay null, so the
     * result is never signed.
     */
    public static ApiRequestPacket toPacket(Serializer serializer, ApiRequest request) {
        ApiRequestPacket packet = new ApiRequestPacket();
        List<ApiCallPacket> apiCallPackets = new ArrayList<ApiCallPacket>();
        for (ApiCall apiCall : request.getApiCalls()) {
            apiCallPackets.add(toApiCallPacket(serializer, apiCall));
        }
        packet.setApiCallsList(apiCallPackets);
        return packet;
    }

    private static ApiCallPacket toApiCallPacket(Serializer serializer, ApiCall apiCall) {
        ApiCallPacket packet = new ApiCallPacket();
        packet.setRequestNo(apiCall.getRequestNo());
        packet.setApiName(apiCall.getApiName());
        try {
            // Each parameter is serialized on its own into a copied byte array, so a parameter of
            // any type fits the single bytes field; any exception is rewrapped with the API name.
            packet.setParameter(ByteString.copyFrom(serializer.serialize(apiCall.getParameter())));
        } catch (Exception e) {
            throw new RuntimeException("failed to serialize parameter of " + apiCall.getApiName(), e);
        }
        return packet;
    }


}
