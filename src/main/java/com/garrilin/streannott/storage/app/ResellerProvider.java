/*
 * Answers false when there are no reseller settings or the flag is unset, so the other-gender
 * option appears only when explicitly set true.
 */
package com.garrilin.streannott.storage.app;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;

public class ResellerProvider {

    public static boolean showOtherGenderOption() {
        BasicResellerDTO reseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        return reseller != null && reseller.getShowOtherGenderOption();
    }
}
