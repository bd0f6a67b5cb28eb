package com.prilalio.antonioe.realgasprototype;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataStore extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "MyDataBase";

	// Registries table name
	private static final String TABLE_REGISTRY = "Registry";

	// Registries Table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_VEHICLE_ID = "vehicleid";
	private static final String KEY_YEAR = "year";
	private static final String KEY_MONTH = "month";
	private static final String KEY_DAY = "day";
	private static final String KEY_QUANTITY = "quantity";
	private static final String KEY_DISTANCE = "distance";
	/**
	 * Holds the price: insertEntry fills this column from getPrice.
	 */
	private static final String KEY_PRIZE = "prize";
	/**
	 * Consumption per 100 distance units, as SubmitClickListener computes it before the insert.
	 */
	private static final String KEY_PARTIAL = "partial";
	private static final String KEY_PHOTOID = "PhotoID";
    /**
     * Not part of the CREATE TABLE statement; addMissingColumns adds this column and KEY_LONGITUDE
     * as DOUBLE.
     */
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

	public DataStore(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	private void addColumn(String name, String type){

        SQLiteDatabase db = this.getWritableDatabase();

        // name and type are pasted into the SQL text as given, so they must be a valid column name
        // and SQLite type; for example ("latitude", "DOUBLE") runs ALTER TABLE Registry ADD
        // latitude DOUBLE.
        String sSQL = "ALTER TABLE " + TABLE_REGISTRY + " ADD " + name + " " + type;

        Log.d("createColumn", "sSQL :" + sSQL);

        db.execSQL(sSQL);

    }
	
	// Getting single entry
    Registry getRegistry(int id) {

        SQLiteDatabase db = this.getReadableDatabase();

        // The projection order fixes the indexes read below: 0 is id, 5 quantity, 7 prize, 9
        // PhotoID and 11 longitude, so reordering one list means reordering the other.
        Cursor cursor = db.query(TABLE_REGISTRY, new String[] {
                KEY_ID,
                KEY_VEHICLE_ID,
                KEY_YEAR,
                KEY_MONTH,
                KEY_DAY,
                KEY_QUANTITY,
                KEY_DISTANCE,
                KEY_PRIZE,
                KEY_PARTIAL,
                KEY_PHOTOID,
                KEY_LATITUDE,
                KEY_LONGITUDE
                }, KEY_ID + "=?", new String[] { String.valueOf(id) }, null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();


        // A row with this id must exist, because every value below is read from the first row of
        // the result.
        int int_id = cursor.getInt(0);
        int vehicleid = cursor.getInt(1);
        int year = cursor.getInt(2);
        int month = cursor.getInt(3);
        int day = cursor.getInt(4);
        double quantity = cursor.getDouble(5);
        double distance = cursor.getDouble(6);
        double price = cursor.getDouble(7);
        double partial = cursor.getDouble(8);
        String photoid = cursor.getString(9);
        double latitude = cursor.getDouble(10);
        double longitude = cursor.getDouble(11);

        Registry registry = new Registry(int_id, vehicleid, year,month,day,quantity,distance,price,partial,photoid,latitude,longitude);
        
        cursor.close();

        return registry;
    }

    public void addMissingColumns() {

        // Each column is checked on its own, so a table that already has latitude but not
        // longitude only gets longitude added.
        if (!columnExists(KEY_LATITUDE)) {

            addColumn(KEY_LATITUDE, "DOUBLE");

        }

        if (!columnExists(KEY_LONGITUDE)) {

            addColumn(KEY_LONGITUDE, "DOUBLE");

        }

    }
	
	// Adding new registry
	void insertEntry(Registry registry) {
		// The id is not written, so the AUTOINCREMENT key assigns a new one and any id held by the
		// Registry is ignored.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues contentValues = new ContentValues();
		
		contentValues.put(KEY_VEHICLE_ID, registry.getVehicleId()); // vehicle id
		contentValues.put(KEY_YEAR, registry.getYear()); // Year
		contentValues.put(KEY_MONTH, registry.getMonth()); // Month
		contentValues.put(KEY_DAY, registry.getDay()); // Day
		contentValues.put(KEY_DISTANCE, registry.getDistance()); // Distance
		contentValues.put(KEY_PRIZE, registry.getPrice()); // Price
		contentValues.put(KEY_QUANTITY, registry.getQuantity()); // Quantity
		contentValues.put(KEY_PARTIAL, registry.getPartial()); // Partial
		contentValues.put(KEY_PHOTOID, registry.getPhotoId()); // PhotoID
        contentValues.put(KEY_LATITUDE, registry.getLatitude()); // Latitude
        contentValues.put(KEY_LONGITUDE, registry.getLongitude()); // Longitude

		db.insert(TABLE_REGISTRY, null, contentValues);
		
		db.close(); // Closing database connection
	}

	public boolean columnExists(String columnName) {


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("pragma table_info(" + TABLE_REGISTRY + ")", null);

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            if (columnName.equals(name)) {
                cursor.close();
                return true;
            }
        }

        cursor.close();

        return false;

    }

    public String[] getStatistics(String colunm, String Aggregates){
        String[] result = new String[2];

        try {
            String sSQL = "";

            // Only AVG, MIN and MAX build a query. MIN and MAX sort by the column and keep the
            // first row, so result[1] is that row's id; when values tie, the query does not fix
            // which id comes back.
            if (Aggregates.equals("AVG")){

                sSQL = "SELECT AVG (" + colunm + "), id FROM " + TABLE_REGISTRY;

            }else if (Aggregates.equals("MIN")){

                sSQL = "SELECT " + colunm + ", id FROM " + TABLE_REGISTRY + " ORDER BY " + colunm + " ASC LIMIT 1";

            }else if (Aggregates.equals("MAX")){

                sSQL = "SELECT " + colunm + ", id FROM " + TABLE_REGISTRY + " ORDER BY " + colunm + " DESC LIMIT 1";

            }

            SQLiteDatabase db = this.getReadableDatabase();

            Cursor cursor = db.rawQuery(sSQL, null);

            if (cursor != null)
                cursor.moveToFirst();

            if (cursor != null && cursor.getCount() > 0) {

                // Values are rounded to two places, so a MAX row holding 1.459 with id 7 returns
                // {"1.46", "7"}. On an empty table MIN and MAX return no row, and both entries
                // stay null.
                result[0] = String.valueOf(NumberUtils.round(cursor.getDouble(0), 2));
                result[1] = String.valueOf(cursor.getInt(1));

            }

            cursor.close();
            db.close();

        } catch (Exception ex) {

            ex.printStackTrace();

            // Any failure returns a fresh array, so both entries are null.
            result = new String[2];

        }

        return result;

    }

    public double getAverage(String colunm){
        double result = 0;

        // colunm is pasted into the SQL text, so it must name a column of the Registry table.
        String countQuery = "SELECT AVG(" + colunm + ") FROM " + TABLE_REGISTRY;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null)
            cursor.moveToFirst();

        if (cursor != null) {

            result = cursor.getDouble(0);

        }

        cursor.close();

        return result;
    }

	
	// Getting All recorded Entries
    public List getAllEntries() {
        // Rows come newest first, ordered by year, then month, then day; entries on the same day
        // have no defined order. An empty table gives an empty list.
        List entriesList = new ArrayList();
        // Select All Query
        String selectQuery = "SELECT " +
                KEY_ID + ", " +
                KEY_VEHICLE_ID + ", " +
                KEY_YEAR + ", " +
                KEY_MONTH + ", " +
                KEY_DAY + ", " +
                KEY_QUANTITY + ", " +
                KEY_DISTANCE + ", " +
                KEY_PRIZE + ", " +
                KEY_PARTIAL + ", " +
                KEY_PHOTOID + ", " +
                KEY_LATITUDE + ", " +
                KEY_LONGITUDE +
                " FROM " + TABLE_REGISTRY + " ORDER BY " + KEY_YEAR + " DESC, " + KEY_MONTH + " DESC, " + KEY_DAY + " DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // These indexes follow the order of the SELECT list above.
                int id = cursor.getInt(0);
                int vehicle_id = cursor.getInt(1);
                int year = cursor.getInt(2);
                int month = cursor.getInt(3);
                int day = cursor.getInt(4);
                double quantity = cursor.getDouble(5);
                double distance = cursor.getDouble(6);
                double price = cursor.getDouble(7);
                double partial = cursor.getDouble(8);
                String photo_id = cursor.getString(9);
                double latitude = cursor.getDouble(10);
                double longitude = cursor.getDouble(11);

                Registry registry = new Registry(
                        id,
                        vehicle_id,
                        year,month,day,quantity,distance,price,partial,photo_id,latitude,longitude);

                registry.setId(id);
                registry.setVehicleId(vehicle_id);
                registry.setYear(year);
                registry.setMonth(month);
                registry.setDay(day);
                registry.setDistance(distance);
                registry.setPrice(price);
                registry.setQuantity(quantity);
                registry.setPartial(partial);
                registry.setPhotoId(photo_id);
                registry.setLatitude(latitude);
                registry.setLongitude(longitude);

                // Adding Registry to list
                entriesList.add(registry);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return entries list
        return entriesList;
    }
	
	public void deleteEntry(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d("deleteRegistry", "DELETE FROM " + TABLE_REGISTRY + " WHERE id=" + id);
        // Because id is an int, the statement text is always numeric. Since id is the primary key,
        // the statement removes at most one row, and an unknown id removes nothing.
        db.execSQL("DELETE FROM " + TABLE_REGISTRY + " WHERE id=" + id);
	}
	
	public double getAveragePartial() {

        // Runs the same query as getAverage(KEY_PARTIAL), but the column is fixed instead of
        // chosen by the caller.
        String countQuery = "SELECT AVG(" + KEY_PARTIAL + ") FROM " + TABLE_REGISTRY;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null)
            cursor.moveToFirst();

        double partials = 0;

        if (cursor != null) {

            partials = cursor.getDouble(0);

        }

        cursor.close();

        return partials;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates only the ten original columns; latitude and longitude come later from
		// addMissingColumns.
		String CREATE_REGISTRY_TABLE = "CREATE TABLE " + TABLE_REGISTRY + "("
				+ KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_VEHICLE_ID + " INT," + KEY_YEAR
				+ " INT," + KEY_MONTH + " INT," + KEY_DAY + " INT," + KEY_QUANTITY + " DOUBLE, " 
				+ KEY_DISTANCE + " DOUBLE, " + KEY_PRIZE + " DOUBLE, " + KEY_PARTIAL + " REAL, " + KEY_PHOTOID + " STRING )";

        Log.d("DataBaseHandler", "CREATE_REGISTRY_TABLE :" + CREATE_REGISTRY_TABLE);

        db.execSQL(CREATE_REGISTRY_TABLE);

    }

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade only adds the location columns when they are absent; no existing data is
        // moved or dropped.
        addMissingColumns();

    }

}
