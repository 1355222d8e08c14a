// Stand-in for the app-centre API SDK's signer interface, written from ApiRequestBuilder: signs
// the serialized sign data.
package com.taobao.software.api.sign;

public interface SignatureManager {

    String sign(String data);
}
