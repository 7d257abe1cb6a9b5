/*
 * Gson fills this from the settings JSON, so any field whose key is missing keeps its default.
 * Each getter returns its field, except getShowOtherGenderOption, which maps a missing value to
 * false.
 */
package com.garrilin.streannott.model.reseller;

import java.util.List;

/**
 * The reseller settings that the app keeps on the device.
 */
public class BasicResellerDTO {

    private boolean restrictUserRegistrationFromAppNew;
    private List<String> sports;
    private String appButtonsColor;
    private String appButtonsTextColor;
    private boolean sendMail;
    /**
     * Boxed so that a missing key stays null instead of false; the getter folds both cases into
     * false.
     */
    private Boolean showOtherGenderOption;
    private String termsAndConditionsText;
    /**
     * A null or empty value means no rectangle ads, as GoogleAdsManager.isSupported decides.
     */
    private String rectangleAdUnitId;

    public boolean isRestrictUserRegistrationFromAppNew() {
        return restrictUserRegistrationFromAppNew;
    }

    public List<String> getSports() {
        return sports;
    }

    public String getAppButtonsColor() {
        return appButtonsColor;
    }

    public String getAppButtonsTextColor() {
        return appButtonsTextColor;
    }

    public boolean isSendMail() {
        return sendMail;
    }

    public boolean getShowOtherGenderOption() {
        if (showOtherGenderOption == null) {
            return false;
        } else {
            return showOtherGenderOption;
        }
    }

    public String getTermsAndConditionsText() {
        return termsAndConditionsText;
    }

    public String getRectangleAdUnitId() {
        return rectangleAdUnitId;
    }
}
