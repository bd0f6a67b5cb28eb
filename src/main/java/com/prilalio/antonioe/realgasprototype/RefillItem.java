/*
 * Holds, as strings, what one list row shows for a record: date, quantity, distance, partial and
 * price, plus unit and currency strings and an int id. Each setter stores its argument exactly as
 * given, with no parsing, rounding or formatting, so callers decide how numbers and dates are
 * written.
 */
package com.prilalio.antonioe.realgasprototype;

/**
 * One list row: an id and eight display strings, all null until set. The id defaults to 0.
 */
public class RefillItem {
	
	/**
	 * The only field that is not display text.
	 */
	private int id;
	private String date;
	private String quantity;
	private String distance;
	private String partial;
	private String price;
	private String quantityUnit;
	private String distanceUnit;
	private String currency;
	
	public int getId(){
	    return id;
	}
	
	public void setId(int id){
	    this.id = id;
	}

    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    public String getQuantity() {
        return quantity;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
    public String getDistance() {
        return distance;
    }

    public void setPartial(String partial) {
        this.partial = partial;
    }
    public String getPartial() {
        return partial;
    }

    public void setPrice(String price) {
        this.price = price;
    }
    public String getPrice() {
        return price;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }
    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }
    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public String getCurrency() {
        return currency;
    }
}
