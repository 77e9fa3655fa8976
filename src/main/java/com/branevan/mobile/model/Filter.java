/*
 * Plain mutable holder of filter criteria, with every one, including the price bounds, kept as a
 * string.
 */
package com.branevan.mobile.model;

public class Filter {
    public String minPrice;
    public String maxPrice;
    public String brand;
    public String internalMemory;
    public String externalMemory;
    public String ram;
    public String battery;

}
