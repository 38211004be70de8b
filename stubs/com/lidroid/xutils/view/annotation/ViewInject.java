// Small working replacement for xUtils' @ViewInject (no registry serves xUtils).
// Marks a view-holder field that ViewUtils.inject fills with view.findViewById(value()).
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    /** The view id to look up in the injected view. */
    int value();
}
