/*
 * Captures a generic type at runtime. For an anonymous subclass such as new
 * TypeToken<List<String>>() {}, the constructor reads List<String> from its direct generic
 * superclass; a raw subclass throws TypeException.
 */
package com.pellalix.viewmodel.net.reflect;

import com.pellalix.viewmodel.net.reflect.exception.TypeException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    public final Type type;
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new TypeException("No generics found!");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
