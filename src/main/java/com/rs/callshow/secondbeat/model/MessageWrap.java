package com.rs.callshow.secondbeat.model;

/**
 * An EventBus event carrying one message: "pickUp", "hangUp" or "setCallPhone".
 */
public class MessageWrap {
    public final String message;

    private MessageWrap(String message) {
        this.message = message;
    }

    /**
     * Returns a new object on every call; subscribers compare the message string.
     */
    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }
}
