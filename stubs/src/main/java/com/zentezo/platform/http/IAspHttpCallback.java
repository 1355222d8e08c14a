// Written from its users in the tree (platform http IAspHttp, IAspHttpCallbackEx): the callback an
// HTTP request of the platform layer answers to. No member of it is called in the tree.
package com.zentezo.platform.http;

public interface IAspHttpCallback {
}
