/*
 * Groups three strings, simpleSpell, wholeSpell and chName, each initialised so none starts out
 * null.
 */
package com.drasalin.surplus.country;

public class CountrySortToken {
    public String simpleSpell = "";
    public String wholeSpell = "";
    public String chName = "";
}
