// Stand-in for the app-centre API SDK's service-method annotation, written from ConfigTool: how a
// service method is published (its name, backend kind, session check, HSF service and versions).
package com.taobao.software.api.config.annotations;

import com.taobao.software.api.config.ApiType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Api {

    String name() default "";

    ApiType type() default ApiType.HSF;

    boolean verifySession() default false;

    String hsfService() default "";

    String hsfServiceVersions() default "";
}
