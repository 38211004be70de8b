// Small working replacement for xUtils' ViewUtils (no registry serves xUtils).
// inject(holder, view) sets every @ViewInject(id) field of the holder (and of its superclasses)
// to view.findViewById(id).
package com.lidroid.xutils;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Object holder, View view) {
        if (holder == null || view == null) {
            return;
        }
        for (Class<?> type = holder.getClass(); type != null && type != Object.class;
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                View found = view.findViewById(inject.value());
                if (found != null && !field.getType().isInstance(found)) {
                    throw new IllegalStateException("@ViewInject field " + type.getName() + "."
                            + field.getName() + " is a " + field.getType().getName()
                            + " but the view found is a " + found.getClass().getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(holder, found);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot set " + field, e);
                }
            }
        }
    }
}
