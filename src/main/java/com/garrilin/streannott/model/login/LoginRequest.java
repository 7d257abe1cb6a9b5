/*
 * Describes one login attempt: the caller passes credentials and a login Type, and the constructor
 * derives from the type whether the attempt is social, skipped, or one that needs a username.
 * These derived flags are fixed at construction, since no setter changes the type or recomputes
 * them.
 */
package com.garrilin.streannott.model.login;

public class LoginRequest {

    public enum Type {EMAIL, FB, GMAIL, MINIORANGE, AMAZON, TWITTER, INSTAGRAM, SKIP, AUTO}

    private String username;
    private String password;

    private boolean isSocial;
    private boolean isSkip;
    private boolean requestUsername;
    private boolean isSocialOrSkipLogin;
    private boolean isSocialRegister;
    private Type type;

    public LoginRequest(String username, String password, Type type, boolean isSocialRegister) {
        this.username = username;
        this.password = password;
        this.type = type;
        this.isSocialRegister = isSocialRegister;

        // A null type throws NullPointerException here. Every enum constant has a case, so both
        // flags are always assigned: AUTO and SKIP are skip logins, EMAIL is neither, and the rest
        // are social.
        switch (type){
            case AUTO:
            case SKIP:
                isSkip = true;
                isSocial = false;
                break;
            case EMAIL:
                isSocial = false;
                isSkip = false;
                break;
            case FB:
            case GMAIL:
            case MINIORANGE:
            case AMAZON:
            case INSTAGRAM:
            case TWITTER:
                isSocial = true;
                isSkip = false;
                break;
        }

        isSocialOrSkipLogin = isSkip || isSocial;
        // Example: EMAIL leaves both flags false, so isSocialOrSkipLogin is false and
        // requestUsername is true; FB sets isSocial, so requestUsername is false.
        requestUsername = !isSocialOrSkipLogin;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isSocialOrSkipLogin() {
        return isSocialOrSkipLogin;
    }

    public boolean isRequestUsername() {
        return requestUsername;
    }

    public Type getType() {
        return type;
    }

    public boolean isSocial() {
        return isSocial;
    }

    public boolean isSkip() {
        return isSkip;
    }

    public boolean isSocialRegister() {
        // Writes the flag to standard output on every call before returning it.
        System.out.println("isSocialRegister" + isSocialRegister);
        return  isSocialRegister;
    }

    public void setSocialRegister(boolean socialRegister) {
        isSocialRegister = socialRegister;
    }

}
