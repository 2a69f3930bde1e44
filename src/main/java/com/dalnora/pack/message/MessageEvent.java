/*
 * value is null after the one-argument constructor, and fromType is set by neither constructor, so
 * it stays 0 unless a sender assigns it.
 */
package com.dalnora.pack.message;

/**
 * Bus message: code 2 switches the home tab to the page named by value, the others drive the
 * title view and the player.
 */
public class MessageEvent {
    public int messageCode;
    public String value;
    public int fromType;

    public MessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }

    public MessageEvent(int messageCode, String value) {
        this.messageCode = messageCode;
        this.value = value;
    }
}
