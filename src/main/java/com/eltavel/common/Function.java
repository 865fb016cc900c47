/*
 * One-method callback that turns an E into a T.
 */
package com.eltavel.common;

public interface Function<E, T> {

    public T callback(E e);
}
