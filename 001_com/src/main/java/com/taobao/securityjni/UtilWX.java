/*
 * Wraps a security SDK's encrypt, decrypt and key-store components in helpers that return null
 * instead of throwing when input or a component is missing. Each call checks its arguments, asks
 * SecurityGuardManager for a component using the stored context, and passes the data on.
 * EncryptData and DecryptData take the key from the caller. Put and Get without a DataContext use
 * the dynamic component with no key. Put and Get with a DataContext first resolve a key, then call
 * the static component. The class holds no state besides the context.
 */
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.securityjni.tools.DataContext;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;
import com.taobao.wireless.security.sdk.staticdatastore.IStaticDataStoreComponent;

public class UtilWX {
	/**
	 * Set only by the constructor and passed to SecurityGuardManager.getInstance on every call, so
	 * each method fetches its components again instead of caching them.
	 */
	private ContextWrapper context;
	public UtilWX(ContextWrapper context){
		this.context = context;
	}
	/**
	 * Turns the text into bytes with the platform default charset and builds a String from the
	 * decrypted bytes. A null or empty data or appkey, a missing component, or a null result from
	 * the component each give null.
	 */
	public String DecryptData(String data,String appkey) {
        if(data == null || data.length() <= 0){
        	return null;
        }
		if(appkey == null || appkey.length() <= 0){
        	return null;
        }
		
		IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
   		if(staticDataEncryptComp == null){
   			return null;
   		}
   		byte[] result = null;
		// All six static encrypt and decrypt calls in this class pass the same literal 16. None of
		// them derives it from an argument.
		result = staticDataEncryptComp.staticBinarySafeDecrypt(16, appkey, data.getBytes());
		if(result != null){
			return new String(result);
		}
		return null;
	}
	
	/**
	 * Byte variant of DecryptData. The key bytes become a String for the component, and the
	 * component's result is returned unchanged, including null.
	 */
	public byte[] DecryptData(byte[] data,byte[] appkey){
		if(data == null || data.length <= 0){
        	return null;
        }
		if(appkey == null || appkey.length <= 0){
        	return null;
        }
		
		IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
   		if(staticDataEncryptComp == null){
   			return null;
   		}
   		byte[] result = null;
		result = staticDataEncryptComp.staticBinarySafeDecrypt(16, new String(appkey), data);
		return result;
	}
	
	/**
	 * Mirrors the String DecryptData. Data goes in as default-charset bytes, and the encrypted
	 * bytes are wrapped in a String before return.
	 */
	public String EncryptData(String data,String appkey){
		if(data == null || data.length() <= 0){
        	return null;
        }
		if(appkey == null || appkey.length() <= 0){
        	return null;
        }
		
		IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
   		if(staticDataEncryptComp == null){
   			return null;
   		}
   		byte[] result = null;
		result = staticDataEncryptComp.staticBinarySafeEncrypt(16, appkey, data.getBytes());
		if(result != null){
			return new String(result);
		}
		return null;
	}
	
	/**
	 * Byte variant of EncryptData. Like the byte DecryptData, it returns the component's result
	 * unchanged.
	 */
	public byte[] EncryptData(byte[] data,byte[] appkey){
		if(data == null || data.length <= 0){
        	return null;
        }
		if(appkey == null || appkey.length <= 0){
        	return null;
        }
		
		IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
   		if(staticDataEncryptComp == null){
   			return null;
   		}
   		byte[] result = null;
		result = staticDataEncryptComp.staticBinarySafeEncrypt(16, new String(appkey), data);
		return result;
	}
	
	/**
	 * Uses the dynamic component, which takes no key. Its result, even an empty string, is
	 * returned as is.
	 */
	public String Get(String key){
        if(key == null || key.length() <= 0){
        	return null;
        }
        IDynamicDataEncryptComponent dynamicDataEncryptComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
        if(dynamicDataEncryptComp == null){
        	return null;
        }
        return dynamicDataEncryptComp.dynamicDecrypt(key);
	}
	
	/**
	 * Resolves the key in a fixed order. A non-null extData wins, even an empty array, which
	 * yields an empty key that passes the null check. Otherwise the key is looked up in the store
	 * by index.
	 */
	public String Get(String key,DataContext dataContext){
        if(key == null || key.length() <= 0 
                || dataContext == null){
            return null;
        }
        IStaticDataStoreComponent staticDataStoreComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
        if(staticDataStoreComp == null){
        	return null;
        }
        String appKey = null;
        if(dataContext.extData != null){
        	appKey = new String(dataContext.extData);
        }
        else{
        	int index = dataContext.index;
            // Negative indexes are clamped to zero. For example, index -3 becomes
            // getAppKeyByIndex(0), so a bad index reads the first stored key and does not fail.
            if(index < 0){
                index = 0;
            }
            appKey = staticDataStoreComp.getAppKeyByIndex(index);
        }
        // A store with no key at the resolved index ends the call here, before the encrypt
        // component is fetched.
        if(appKey == null){
        	return null;
        }
        IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
        if(staticDataEncryptComp == null){
        	return null;
        }
        String result = null;
        // Unlike the byte overload, this calls the String-based staticSafeDecrypt. The key string
        // is passed straight to the component.
        result = staticDataEncryptComp.staticSafeDecrypt(16, appKey, key);
        return result;
	}
	
	/**
	 * Byte form of Get(String). The key is converted to a String, and the decrypted String is
	 * returned as default-charset bytes. An empty result becomes null here, while the String
	 * overload returns it.
	 */
	public byte[] Get(byte[] key){
        if(key == null || key.length <= 0){
        	return null;
        }
        IDynamicDataEncryptComponent dynamicDataEncryptComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
        if(dynamicDataEncryptComp == null){
        	return null;
        }
        String result = dynamicDataEncryptComp.dynamicDecrypt(new String(key));
        if(result != null && result.length() > 0){
        	return result.getBytes();
        }
        return null;
	}
	
	/**
	 * Same key resolution as Get(String, DataContext), but it decrypts the raw bytes with
	 * staticBinarySafeDecrypt and returns them unconverted.
	 */
	public byte[] Get(byte[] key, DataContext dataContext){
        if(key == null || key.length <= 0
                || dataContext == null){
            return null;
        }
        IStaticDataStoreComponent staticDataStoreComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
        if(staticDataStoreComp == null){
        	return null;
        }
        String appKey = null;
        if(dataContext.extData != null){
        	appKey = new String(dataContext.extData);
        }
        else{
        	int index = dataContext.index;
            if(index < 0){
                index = 0;
            }
            appKey = staticDataStoreComp.getAppKeyByIndex(index);
        }
        if(appKey == null){
        	return null;
        }
        IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
        if(staticDataEncryptComp == null){
        	return null;
        }
        byte[] result = null;
        result = staticDataEncryptComp.staticBinarySafeDecrypt(16, appKey, key);
        return result;
	}
	
	/**
	 * Dynamic-component encryption with no key. The result is returned directly, so null or empty
	 * passes through.
	 */
	public String Put(String value){
        if(value == null || value.length() <= 0){
        	return null;
        }
        IDynamicDataEncryptComponent dynamicDataEncryptComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
        if(dynamicDataEncryptComp == null){
        	return null;
        }
        return dynamicDataEncryptComp.dynamicEncrypt(value);
	}
	
	/**
	 * Resolves the key as the Get overloads with a DataContext do: extData first, otherwise the
	 * store entry at the clamped index. It then encrypts with the String-based staticSafeEncrypt.
	 */
	public String Put(String value, DataContext dataContext){
        if(value == null || value.length() <= 0
                || dataContext == null){
            return null;
        }
        IStaticDataStoreComponent staticDataStoreComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
        if(staticDataStoreComp == null){
        	return null;
        }
        String appKey = null;
        if(dataContext.extData != null){
        	appKey = new String(dataContext.extData);
        }
        else{
        	int index = dataContext.index;
            if(index < 0){
                index = 0;
            }
            appKey = staticDataStoreComp.getAppKeyByIndex(index);
        }
        if(appKey == null){
        	return null;
        }
        IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
        if(staticDataEncryptComp == null){
        	return null;
        }
        String result = null;
        result = staticDataEncryptComp.staticSafeEncrypt(16, appKey, value);
        return result;
	}
	
	/**
	 * Converts the value to a String before encrypting and converts the result back to bytes. An
	 * empty result becomes null, matching Get(byte[]).
	 */
	public byte[] Put(byte[] value){
        if(value == null || value.length <= 0){
        	return null;
        }
        IDynamicDataEncryptComponent dynamicDataEncryptComp = SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp();
        if(dynamicDataEncryptComp == null){
        	return null;
        }
        String result = dynamicDataEncryptComp.dynamicEncrypt(new String(value));
        if(result != null && result.length() > 0){
        	return result.getBytes();
        }
        return null;
	}
	
	/**
	 * Byte form of Put with a DataContext. Key resolution is the same, and the value is encrypted
	 * with staticBinarySafeEncrypt and returned as the component gives it.
	 */
	public byte[] Put(byte[] value, DataContext dataContext){
        if(value == null || value.length <= 0
                || dataContext == null){
            return null;
        }
        IStaticDataStoreComponent staticDataStoreComp = SecurityGuardManager.getInstance(context).getStaticDataStoreComp();
        if(staticDataStoreComp == null){
        	return null;
        }
        String appKey = null;
        if(dataContext.extData != null){
        	appKey = new String(dataContext.extData);
        }
        else{
        	int index = dataContext.index;
            if(index < 0){
                index = 0;
            }
            appKey = staticDataStoreComp.getAppKeyByIndex(index);
        }
        if(appKey == null){
        	return null;
        }
        IStaticDataEncryptComponent staticDataEncryptComp = SecurityGuardManager.getInstance(context).getStaticDataEncryptComp();
        if(staticDataEncryptComp == null){
        	return null;
        }
        byte[] result = null;
        result = staticDataEncryptComp.staticBinarySafeEncrypt(16, appKey, value);
        return result;
	}
}
