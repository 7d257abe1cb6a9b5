/*
 * A read-only user account: id, username, e-mail and a coupon status code. No constructor or
 * setter assigns them, and toString prints all four fields.
 */
package com.garrilin.streannott.model.user;

public class UserDTO {

    private String id;
    private String username;
    private String email;
    /**
     * A value that is never set stays 0, which the getter's table reads as no coupon.
     */
    private int couponCodeStatus;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    /**
     * 0 no coupon, 1 active, 2 expired, 3 not existing.
     */
    public int getCouponCodeStatus() {
        return couponCodeStatus;
    }

    @Override
    public String toString() {
        return "UserDTO{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", couponCodeStatus=" + couponCodeStatus +
                '}';
    }
}
