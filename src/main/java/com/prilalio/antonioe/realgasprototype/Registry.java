/*
 * Mutable record of one fill-up as DataStore stores it: vehicle id, a date split into year, month
 * and day, quantity, distance, price, partial consumption, photo id and position. The 11-argument
 * constructor leaves id at 0 and is used for new entries, whose id SQLite assigns on insert.
 * DataStore uses the 12-argument constructor, which takes the row id, when it reads rows back.
 * Getters return the fields as stored, with no checks.
 */
package com.prilalio.antonioe.realgasprototype;

public class Registry {
	
	//private variables
	private int id;
	/**
	 * SubmitClickListener passes 1 for new entries.
	 */
	private int vehicleId;
	private double distance;
	private double quantity;
	private double price;
	/**
	 * Computed as quantity * 100 / distance and rounded to two places by SubmitClickListener; 40
	 * of quantity over 500 of distance gives 8.0.
	 */
	private double partial;
    private double latitude;
    private double longitude;
	/**
	 * SubmitClickListener stores an empty string for new entries.
	 */
	private String photoId;
	private int year;
	/**
	 * Month is 1-based, as DateSetListener stores it after adding 1 to the picker's month.
	 */
	private int month;
	private int day;

    // constructor
    public Registry(int vehicleId,
			int year,
			int month,
			int day,
			double quantity, 
			double distance, 
			double price,
			double partial,
			String photoid,
            double latitude,
            double longitude
			)
	{

        // id is not assigned here, so it keeps Java's default 0 until setId is called.
        this.vehicleId = vehicleId;
        this.year = year;
        this.month = month;
        this.day = day;
        // The parameters arrive as quantity, distance, price but are assigned in a different
        // order. Callers must follow the parameter order, which matches DataStore's column order;
        // swapping two doubles would still compile.
        this.distance = distance;
        this.price = price;
        this.quantity = quantity;
        this.partial = partial;
		this.photoId = photoid;
        this.latitude = latitude;
        this.longitude = longitude;

	}

    // constructor
    public Registry(int registryId,
                    int vehicleId,
                    int year,
                    int month,
                    int day,
                    double quantity,
                    double distance,
                    double price,
                    double partial,
                    String photoid,
                    double latitude,
                    double longitude
    )
    {

        this.id = registryId;
        this.vehicleId = vehicleId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.distance = distance;
        this.price = price;
        this.quantity = quantity;
        this.partial = partial;
        this.photoId = photoid;
        this.latitude = latitude;
        this.longitude = longitude;

    }
	// getting ID
	public int getId(){
	    return this.id;
	}

    /**
     * Takes a boxed Double, which is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setPhotoId(String Set_PhotoID) {
        this.photoId = Set_PhotoID;
    }

    public void setPrice(double price) {
        this.price = price;
    }
	
	// setting id
	public void setId(int RegistryId){
	    this.id = RegistryId;
	}

    public int getVehicleId(){
        return this.vehicleId;
    }

    /**
     * Boxed like setDistance, so passing null throws on unboxing.
     */
    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setPartial(double Set_PARTIAL) {
        this.partial = Set_PARTIAL;
    }

    // setting vehicle id
    public void setVehicleId(int vehicleId){
        this.vehicleId = vehicleId;
    }

    public int getYear(){
        return this.year;
    }

    public void setLatitude(double latitude){
        this.latitude = latitude;
    }

    // setting year
    public void setYear(int year){
        this.year = year;
    }

    public int getMonth(){
        return this.month;
    }

    public void setLongitude(double longitude){
        this.longitude = longitude;
    }

    // setting month
    public void setMonth(int month){
        this.month = month;
    }

    public int getDay(){
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public double getDistance() {
        return this.distance;
    }
    public double getQuantity() {
        return this.quantity;
    }
    public double getPrice() {
        return this.price;
    }
    public double getPartial() {
        return this.partial;
    }
    public String getPhotoId() {
        return this.photoId;
    }
    public double getLatitude() {
        return this.latitude;
    }
    public double getLongitude() {
        return this.longitude;
    }

}
