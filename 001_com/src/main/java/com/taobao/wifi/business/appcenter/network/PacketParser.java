package com.taobao.wifi.business.appcenter.network;

import com.dyuproject.protostuff.ProtobufIOUtil;
import com.dyuproject.protostuff.Schema;
import com.taobao.software.api.ApiErrorCodes;
import com.taobao.software.api.message.ApiResultPacket;

/**
 * Reads one API call's result message out of its result packet.
 */
public class PacketParser {

    /**
     * @return the message, or null when the call failed or its value can't be read as clazz
     */
    @SuppressWarnings("unchecked")
    public static <T> T parse(Class<T> clazz, ApiResultPacket result) {
        if (result == null || result.getValue() == null || result.getErrorCode() == null
                || result.getErrorCode().intValue() != ApiErrorCodes.SUCCESS.getValue()) {
            return null;
        }
        try {
            T message = clazz.newInstance();
            ProtobufIOUtil.mergeFrom(result.getValue().toByteArray(), message, (Schema<T>) message);
            return message;
        } catch (Exception e) {
            return null;
        }
    }
}
