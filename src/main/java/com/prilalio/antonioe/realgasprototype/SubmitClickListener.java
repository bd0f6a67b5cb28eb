/*
 * Submit handler for the entry form. Once activity.validateInputs passes, it parses the date and
 * numeric fields, then computes and shows the partial consumption. It then saves a new Registry
 * through activity.registry, shows the updated average and calls refreshDefaults.
 */
package com.prilalio.antonioe.realgasprototype;

import android.util.Log;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final Tab1Activity activity;

    SubmitClickListener(Tab1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {

        if (activity.validateInputs()) {

            int year = Integer.parseInt(activity.year);
            int month = Integer.parseInt(activity.month);
            int day = Integer.parseInt(activity.day);

            double quantity = Double.parseDouble(activity.quantityInput.getText().toString());
            double distance = Double.parseDouble(activity.distanceInput.getText().toString());
            double price = Double.parseDouble(activity.priceInput.getText().toString());

            // Consumption per 100 distance units: 40 of quantity over 500 of distance gives 4000 /
            // 500 = 8.0, which is then rounded to two places.
            double partial = (quantity * 100d) / distance;

            partial = NumberUtils.round(partial, 2);

            activity.partialLabel.setText(activity.getString(R.string.PartialConsumtion) + ": " + partial + " / 100km");

            // Runs before the Registry is built, because that step reads activity.latitude and
            // activity.longitude.
            activity.updateLocation();

            Log.d("Insert: ", "Inserting ..");
            // The 11-argument constructor leaves id at 0, and the database assigns the real id on
            // insert. The vehicle id is fixed at 1 and the photo id is empty.
            activity.registry.insertEntry(
                    new Registry(
                            1, //vehicleId
                            year,
                            month,
                            day,
                            quantity,
                            distance,
                            price,
                            partial,
                            "",
                            activity.latitude,
                            activity.longitude
                    )
            );

            // Read after the insert, so the new entry can count toward the average.
            double consumption = activity.getAverageConsumption();

            activity.consumptionLabel.setText(activity.getString(R.string.TotalConsumtion) + ": " + consumption + " / 100km");

            activity.refreshDefaults();

        }

    }

}
