/*
 * Date picker callback that shows the picked date in the activity's date field, in the device's
 * short date format. It also stores year, month and day as strings on the activity, where
 * SubmitClickListener parses them back to int.
 */
package com.prilalio.antonioe.realgasprototype;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final Tab1Activity activity;

    DateSetListener(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // DatePicker counts months from 0, so 2 becomes 3 here; both the stored month and the
        // string parsed below are 1-based.
        monthOfYear++;

        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity);

        String inputDate = String.valueOf(dayOfMonth + "/" + monthOfYear + "/" + year);

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        Date myDate = null;

        try {

            myDate = formatter.parse(inputDate);

        } catch (ParseException e) {

        }

        activity.dateInput.setText(dateFormat.format(myDate));

        activity.year = String.valueOf(year);

        activity.month = String.valueOf(monthOfYear);

        activity.day = String.valueOf(dayOfMonth);

    }

}
