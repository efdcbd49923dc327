/*
 * Keeps a raw class and its type arguments in the order addTypeParam adds them. build hands both
 * to Gson's TypeToken.getParameterized, so newInstance(List.class).addTypeParam(Foo.class).build()
 * gives List<Foo>.
 */
package com.pellalix.viewmodel.net.reflect;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a parameterized type such as HttpResultEntity<Foo> at runtime for Gson.
 */
public final class TypeBuilder {
    private final Class<?> raw;
    private final List<Type> params = new ArrayList<>();

    private TypeBuilder(Class<?> raw) {
        this.raw = raw;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw);
    }

    public TypeBuilder addTypeParam(Type type) {
        params.add(type);
        return this;
    }

    /**
     * Each call builds from the arguments added so far.
     */
    public Type build() {
        return com.google.gson.reflect.TypeToken.getParameterized(raw, params.toArray(new Type[0])).getType();
    }
}
