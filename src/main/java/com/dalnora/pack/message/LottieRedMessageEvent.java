/*
 * Carries a reward code and its cash amount in public, mutable fields that the one constructor
 * sets.
 */
package com.dalnora.pack.message;

/**
 * Bus message of a cash reward: code 1 the new-user reward, 6 a watch reward, 8 an unlock reward.
 */
public class LottieRedMessageEvent {
    public int messageCode;
    public double cash;

    public LottieRedMessageEvent(int messageCode, double cash) {
        this.messageCode = messageCode;
        this.cash = cash;
    }
}
