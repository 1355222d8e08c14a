/* Stand-in for the mtop SDK, written from its callers in this tree (nothing of the SDK itself is here). */
package mtopsdk.security.util;

import java.util.HashMap;

/** The interface that the tree's SecretUtilImpl implements. */
public interface ISecretUtil {
    String getMtopSign(HashMap<String, String> paramsForSign, DataContext ctx);

    String getMtopSignApi4(HashMap<String, String> paramsForSign, DataContext ctx);

    String getMtopSignApi4Ext(HashMap<String, String> paramsForSign, DataContext ctx);
}
