/*
 * Two parallel arrays used together: country[i] is dialled with code[i], each holds 62 entries,
 * and the names are sorted alphabetically. Example: country[6] is "Canada" and code[6] is "+1".
 * "+1" serves five countries, so a code alone doesn't identify one country.
 */
package com.garrilin.streannott.util.constants;

/**
 * Country names and their phone dial codes, in the same order.
 */
public class CountryDetails {

    /**
     * Adding or removing a name needs the matching change at the same index in code; otherwise
     * every later pair shifts.
     */
    public static final String[] country = new String[]{
            "Argentina", "Australia", "Austria", "Belgium", "Bolivia", "Brazil", "Canada", "Chile", "China",
            "Colombia", "Costa Rica", "Cuba", "Czech Republic", "Denmark", "Dominican Republic", "Ecuador",
            "Egypt", "El Salvador", "Finland", "France", "Germany", "Greece", "Guatemala", "Honduras",
            "Hungary", "India", "Indonesia", "Ireland", "Israel", "Italy", "Jamaica", "Japan", "Kenya",
            "Mexico", "Morocco", "Netherlands", "New Zealand", "Nicaragua", "Nigeria", "Norway", "Panama",
            "Paraguay", "Peru", "Philippines", "Poland", "Portugal", "Puerto Rico", "Romania", "Russia",
            "Saudi Arabia", "South Africa", "South Korea", "Spain", "Sweden", "Switzerland", "Turkey",
            "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Uruguay", "Venezuela"
    };

    /**
     * Stored as strings with the leading plus sign, one per country, in the same order as the
     * names.
     */
    public static final String[] code = new String[]{
            "+54", "+61", "+43", "+32", "+591", "+55", "+1", "+56", "+86", "+57", "+506", "+53", "+420",
            "+45", "+1", "+593", "+20", "+503", "+358", "+33", "+49", "+30", "+502", "+504", "+36", "+91",
            "+62", "+353", "+972", "+39", "+1", "+81", "+254", "+52", "+212", "+31", "+64", "+505", "+234",
            "+47", "+507", "+595", "+51", "+63", "+48", "+351", "+1", "+40", "+7", "+966", "+27", "+82",
            "+34", "+46", "+41", "+90", "+380", "+971", "+44", "+1", "+598", "+58"
    };
}
