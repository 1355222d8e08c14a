/*
 * Loads classes, native libraries and resources from a dex path through the platform
 * DexClassLoader; every override hands the lookup unchanged to the parent implementation, and only
 * toString adds behavior.
 */
package org.android.du.engine;

import dalvik.system.DexClassLoader;

import java.net.URL;

public class DuDexClassLoader extends DexClassLoader {

    public DuDexClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath,
			ClassLoader parent) {
  
		super(dexPath, optimizedDirectory, librarySearchPath, parent);
	}


	protected Class<?> findClass(String class_name) throws ClassNotFoundException {
    	return super.findClass(class_name);
    }
    
    
    /**
     * 重写DexClassLoader的findLibrary
     */
    public String findLibrary(String library_name) {
    	return super.findLibrary(library_name);
    }
    
    
    /**
     * 重写DexClassLoader的findResource
     */
    protected URL findResource(String resource_name) {
    	return super.findResource(resource_name);
    }
    
    
    /**
     * 重写DexClassLoader的getPackage
     */
    protected synchronized Package getPackage(String pkg_name) {
    	// Package lookups lock on this loader instance, but the result comes unchanged from the
    	// parent class.
    	return super.getPackage(pkg_name);	
	}
    
    public String toString(){
        // The hash code prefix tells loader instances apart in logs, giving text such as "123|"
        // followed by the default description.
        return this.hashCode() + "|" + super.toString();
    }

}
