// Stand-in for the app-centre API SDK's serializer interface, written from BaseTaoappBusiness
// (which implements it over protostuff) and ApiRequestBuilder.
package com.taobao.software.api.serializer;

import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {

    byte[] serialize(Object message);

    <T> T deserialize(Class<T> clazz, byte[] bytes);

    int serialize(Object message, OutputStream outputStream);

    <T> T deserialize(Class<T> clazz, InputStream inputStream);
}
