/*
 * A chainable holder of a possibly null value that, unlike Optional, can be refilled in place,
 * since set returns the same holder. ifPresent and ifNotPresent run their consumer only for a
 * present or a null value respectively. map builds a new holder whose value is null whenever the
 * old one was null or the function returned null.
 */
package com.obvavo.core.tool;

import java.util.function.Function;

public class ObjEmptySafety<T> {
    private T value;

    public static <T> ObjEmptySafety<T> createEmpty() {
        return new ObjEmptySafety<>();
    }

    public static <T> ObjEmptySafety<T> ofNullable(T value) {
        return new ObjEmptySafety<T>().set(value);
    }

    public ObjEmptySafety<T> set(T value) {
        this.value = value;
        return this;
    }

    public T get() {
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public ObjEmptySafety<T> ifPresent(Enhance.Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
        return this;
    }

    public ObjEmptySafety<T> ifNotPresent(Enhance.Consumer<ObjEmptySafety<T>> consumer) {
        if (value == null) {
            // The consumer gets this holder itself, so it can set a value that the rest of the
            // chain then sees.
            consumer.accept(this);
        }
        return this;
    }

    public <R> ObjEmptySafety<R> map(Function<T, R> function) {
        return ofNullable(value == null ? null : function.apply(value));
    }

    public T orElse(T other) {
        return value == null ? other : value;
    }
}
