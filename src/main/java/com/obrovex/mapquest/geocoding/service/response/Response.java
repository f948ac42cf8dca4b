package com.obrovex.mapquest.geocoding.service.response;

import com.obrovex.mapquest.geocoding.service.IResponse;

/**
 * A response of the service as read from its JSON
 */
public class Response implements IResponse {

    private Result[] results;
    private Info info;

    /**
     * @return Result[]
     */
    public Result[] getResults() {
        return results;
    }

    /**
     * @return Info
     */
    public Info getInfo() {
        return info;
    }
}
