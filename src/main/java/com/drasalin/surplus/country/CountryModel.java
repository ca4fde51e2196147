/*
 * Holds one country entry: name, number, sort key and a drawable, plus simpleCountryNumber, which
 * is the number with hyphens and whitespace removed.
 */
package com.drasalin.surplus.country;

import android.graphics.drawable.Drawable;

public class CountryModel {
    public String countryName;
    public String countryNumber;
    public String simpleCountryNumber;
    public String countrySortKey;
    public Drawable contactPhoto;

    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
        // A null number leaves simpleCountryNumber null; otherwise "1-23 4" becomes "1234".
        if (null != countryNumber) {
            this.simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
        }
    }
}
