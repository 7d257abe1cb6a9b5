/*
 * Holds everything a new account is registered with, set once through the constructor. Only the
 * e-mail list and the password have getters, and toString prints a subset of the fields.
 */
package com.garrilin.streannott.model.post;

import java.util.List;
import java.util.Map;

public class RegisterUser {

    private String email;
    private String password;
    private String firstName;
    private String lastName;
    /**
     * RegisterNewFragment passes 0 here because its form asks for no birth date.
     */
    private long birthDate;
    private String city;
    private String state;
    private String username;
    /**
     * RegisterNewFragment passes -1 because its form asks for no gender.
     */
    private int gender;
    private String address;
    private String phone;
    /**
     * A list kept alongside email; RegisterNewFragment fills it with that one address.
     */
    private List<String> emails;
    private String resellerId;
    /**
     * RegisterNewFragment passes 0.
     */
    private int zip;
    private String country;
    private List<String> sports;
    private String couponCode;
    /**
     * Answers keyed by question id, in the shape Helper.getUserAnswers returns;
     * RegisterNewFragment passes an empty map.
     */
    private Map<String, String> userAnswers;

    /**
     * Stores each argument as given, with no checks or copies, so the caller's lists and map stay
     * shared with this object.
     */
    public RegisterUser(String email, String password, String firstName, String lastName, long birthDate,
                        String city, String state, String username, int gender, String address, String phone,
                        List<String> emails, String resellerId, int zip, String country, List<String> sports,
                        String couponCode, Map<String, String> userAnswers) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.city = city;
        this.state = state;
        this.username = username;
        this.gender = gender;
        this.address = address;
        this.phone = phone;
        this.emails = emails;
        this.resellerId = resellerId;
        this.zip = zip;
        this.country = country;
        this.sports = sports;
        this.couponCode = couponCode;
        this.userAnswers = userAnswers;
    }

    public List<String> getEmails() {
        return emails;
    }

    public String getPassword() {
        return password;
    }

    /**
     * The password is left out, so the user can be logged.
     */
    @Override
    public String toString() {
        // Besides the password, this also omits city, state, address, phone, the e-mail list,
        // reseller id and zip.
        return "RegisterUser{" +
                "email='" + email + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", birthDate=" + birthDate +
                ", username='" + username + '\'' +
                ", gender=" + gender +
                ", country='" + country + '\'' +
                ", sports=" + sports +
                ", couponCode='" + couponCode + '\'' +
                ", userAnswers=" + userAnswers +
                '}';
    }
}
