/*
 * Static helpers for rounding the stored consumption and statistics values, formatting date text,
 * placing a banner ad and checking numeric strings. None of them keeps state between calls.
 */
package com.prilalio.antonioe.realgasprototype;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NumberUtils {

	public static double round(double value, int places) {

		if (Double.isNaN(value))

			return 0;

		if (places < 0) throw new IllegalArgumentException();
		
		Log.d("ExtLibraries.Round", "places :" + places);
		
		Log.d("ExtLibraries.Round", "value :" + value);

		// new BigDecimal(value) takes the exact binary value of the double before HALF_UP
		// rounding, so round(7.456, 2) gives 7.46. NaN was mapped to 0 above because BigDecimal
		// cannot hold it.
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

    public static String formatDate(int year, int month, int day){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        Date newDate = null;

        try {

            // SimpleDateFormat is lenient by default, and the parse-then-format round trip
            // zero-pads the parts: day 5 and month 3 come out as 05-03 followed by the four-digit
            // year.
            newDate = simpleDateFormat.parse(day + "-" + month + "-" + year);

        } catch (ParseException e) {

            e.printStackTrace();

        }

       return simpleDateFormat.format(newDate);

    }

    /**
     * Each call builds a new banner AdView, appends it to the layout and requests an ad, marking
     * the emulator and the listed devices as test devices.
     */
    public static void showAd (Context context, LinearLayout layout){

        AdView mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        layout.removeView(mAdView);
        layout.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("5A093FF8AF51A1D21A29CF49903D8843")
                .addTestDevice("7055FA4B0BF5902BF17BE366A7C355A0")
                .addTestDevice("2CC621D41CAAC169BC358BF0CC1B26A9")
                .addTestDevice("64EE2BE4C4C262C384CD14569689BC01")
                .build());

    }

    public static boolean isNumeric(String str)
    {
        try
        {
            // Double.parseDouble rules apply, so "1e3" and " 2.5 " count as numeric but "1,5" does
            // not.
            Double.parseDouble(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
	
}
