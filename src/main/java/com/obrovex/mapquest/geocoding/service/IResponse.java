package com.obrovex.mapquest.geocoding.service;

import com.obrovex.mapquest.geocoding.service.response.Info;
import com.obrovex.mapquest.geocoding.service.response.Result;

/**
 * Represents a response from the service
 */
public interface IResponse {

    /**
     * @return Result[]
     */
    Result[] getResults();

    /**
     * @return Info
     */
    Info getInfo();
}
