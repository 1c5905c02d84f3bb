/*
 * A name and rate pair that nothing changes after construction. The rate is free text, such as an
 * amount with its unit, not a number.
 */
package com.brirovik.eslam.brirovik.model;

/**
 * One usage rate entry. Name and rate are both kept as strings.
 */
public class UseRates {

    private String name;
    private String rate;

    public UseRates(String name, String rate) {
        this.name = name;
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }
}
