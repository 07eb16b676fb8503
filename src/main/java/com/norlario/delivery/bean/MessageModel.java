/*
 * Pairs a data value of any type with a string code in public fields.
 */
package com.norlario.delivery.bean;

/**
 * MessageModel
 */
public class MessageModel<T> {
    public T data;
    public String code;

    public MessageModel(T data, String code) {
        this.data = data;
        this.code = code;
    }
}
