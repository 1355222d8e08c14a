/*
 * Builds ApiConfiguration objects by reflecting over classes and reading the @Api annotation on
 * each declared method. The array variant loads each class by name and joins their results in
 * input order. The class variant fills in defaults for blank names, hsf service names and
 * versions.
 */
package com.taobao.software.api.config.tools;

import com.taobao.software.api.config.ApiConfiguration;
import com.taobao.software.api.config.annotations.Api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ConfigTool {

    public static final String DEFAULT_HSF_VERSION_DAILY = "1.0.0.daily";
    public static final String DEFAULT_HSF_VERSION = "1.0.0";


    /**
     * An unknown class name throws ClassNotFoundException, and no partial result is returned.
     */
    public static ApiConfiguration[] getConfigurations(String[] apiServices) throws ClassNotFoundException {
        List<ApiConfiguration> configs = new ArrayList<ApiConfiguration>();
        for (String service : apiServices) {
            Class klass = Class.forName(service);
            configs.addAll(getConfigurations(klass));
        }

        return configs.toArray(new ApiConfiguration[0]);
    }

    public static List<ApiConfiguration> getConfigurations(Class klass) {
        List<ApiConfiguration> configs = new ArrayList<ApiConfiguration>();
        // getDeclaredMethods includes private methods but not inherited ones, and returns them in
        // no guaranteed order.
        for (Method method : klass.getDeclaredMethods()) {

            Api annotation = method.getAnnotation(Api.class);
            if (annotation != null) {

                ApiConfiguration config = new ApiConfiguration();

                if (StringUtils.isNotEmpty(annotation.name())) {
                    config.setName(annotation.name());
                } else {
                    config.setName(method.getName());
                }

                config.setType(annotation.type());

                config.setVerifySession(annotation.verifySession());

                if (StringUtils.isNotEmpty(annotation.hsfService())) {
                    config.setHsfServiceName(annotation.hsfService());
                } else {
                    // For example, method bar in class com.x.Foo gets the hsf service name
                    // com.x.Foo.bar.
                    config.setHsfServiceName(klass.getName() + "." + method.getName());
                }

                // split drops empty tokens, so "a;;b" gives two entries and an empty string gives
                // none. The result is always padded or cut to three: "2.0" gives [2.0, 2.0, 2.0],
                // "a;b" gives [a, b, b], and entries beyond the third are ignored.
                String[] versions = StringUtils.split(annotation.hsfServiceVersions(), ';');
                if (versions.length == 0) {
                    config.setHsfServiceVersions(new String[] {DEFAULT_HSF_VERSION_DAILY, DEFAULT_HSF_VERSION, DEFAULT_HSF_VERSION});
                } else if (versions.length == 1){
                    config.setHsfServiceVersions(new String[] {versions[0], versions[0], versions[0]});
                } else if (versions.length ==2) {
                    config.setHsfServiceVersions(new String[] {versions[0], versions[1], versions[1]});
                } else {
                    config.setHsfServiceVersions(new String[] {versions[0], versions[1], versions[2]});
                }

                // Only the first parameter type is recorded; an annotated method with no
                // parameters makes this index throw.
                config.setHsfServiceRequest(method.getParameterTypes()[0].getName());


                config.setHsfServiceResponse(method.getReturnType().getName());

                configs.add(config);
            }

        }
        return configs;
    }

}
