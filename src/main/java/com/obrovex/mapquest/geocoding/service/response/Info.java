package com.obrovex.mapquest.geocoding.service.response;

/**
 * The status of a response
 */
public class Info {

    private int statuscode;
    private String[] messages;

    /**
     * @return int, 0 on success
     */
    public int getStatuscode() {
        return statuscode;
    }

    /**
     * @return String[]
     */
    public String[] getMessages() {
        return messages;
    }
}
