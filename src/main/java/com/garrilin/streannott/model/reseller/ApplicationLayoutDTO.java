/*
 * A layout option from the stored settings. When the key is absent, the boxed field stays null and
 * the getter answers false.
 */
package com.garrilin.streannott.model.reseller;

public class ApplicationLayoutDTO {

    private Boolean allowLandscapePhones;

    public boolean getAllowLandscapePhones() {
        if (allowLandscapePhones == null) {
            return false;
        } else {
            return allowLandscapePhones;
        }
    }
}
