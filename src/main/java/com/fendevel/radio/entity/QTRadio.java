/*
 * Radio record parsed by Gson; the adapter matches the playing radio by radioId, not by object
 * identity.
 */
package com.fendevel.radio.entity;

public class QTRadio {
    private int radioId;
    private String radioName;

    public int getRadioId() {
        return radioId;
    }

    public String getRadioName() {
        return radioName;
    }
}
