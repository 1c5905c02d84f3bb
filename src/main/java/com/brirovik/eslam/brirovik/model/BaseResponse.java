package com.brirovik.eslam.brirovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson base for server replies that carry a numeric "status" field; subclasses return it through
 * getStatus.
 */
public abstract class BaseResponse {

    @SerializedName("status")
    @Expose
    int status;

    public abstract int getStatus();

}
