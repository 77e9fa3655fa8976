/*
 * A mutable holder of filter criteria, kept as public strings: brand, battery, price range, memory
 * and RAM.
 */
package com.branevan.model;

public class Filter {
	public String brand;

	public Filter() {
		super();
	}

	public String battery;
	public String maxPrice;
	public String minPrice;
	public String internalMemory;
	public String externalMemory;
	public String ram;
 

}
