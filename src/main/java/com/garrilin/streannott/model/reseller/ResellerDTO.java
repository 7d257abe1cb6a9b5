/*
 * Wraps the terms text of a BasicResellerDTO in a nested info object.
 */
package com.garrilin.streannott.model.reseller;

public class ResellerDTO {

    private ResellerInfoDTO info;

    public ResellerDTO(BasicResellerDTO basicReseller) {
        // With no reseller settings, info stays null, so callers of getInfo must check for null
        // before reading the terms.
        if (basicReseller != null) {
            this.info = new ResellerInfoDTO(basicReseller.getTermsAndConditionsText());
        }
    }

    public ResellerInfoDTO getInfo() {
        return info;
    }

    public static class ResellerInfoDTO {

        private String termsAndConditionsText;

        public ResellerInfoDTO(String termsAndConditionsText) {
            this.termsAndConditionsText = termsAndConditionsText;
        }

        public String getTermsAndConditionsText() {
            return termsAndConditionsText;
        }
    }
}
