package com.calnorel.jianwei.model;

/** The login/register answer: the user's id, the session token, perfect 1 when the profile is filled in. */
public class TokenModel {
    private String id;
    private String token;
    private int perfect;

    public String getId() { return id; }
    public String getToken() { return token; }
    /**
     * Returns an int, not a boolean; compare with 1.
     */
    public int isPerfect() { return perfect; }
}
