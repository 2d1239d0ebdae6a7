/*
 * Reply envelope holding a state code, which callers treat as success when it is 1, and a payload.
 */
package com.fendevel.radio.entity;

public class QTResultData<T> {
    private int state;
    private T data;

    public int getState() {
        return state;
    }

    public T getData() {
        return data;
    }
}
