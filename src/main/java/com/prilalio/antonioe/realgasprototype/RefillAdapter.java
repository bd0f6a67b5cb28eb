package com.prilalio.antonioe.realgasprototype;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class RefillAdapter   extends BaseAdapter {

    Activity activity;
    private ArrayList items;
    public Resources resources;

    RefillItem selectedItem = null;

    int i = 0;

    /**
     * Static, so every new adapter overwrites it and all instances share the last one set.
     */
    private static LayoutInflater inflater=null;

    public RefillAdapter(Activity activity, ArrayList items, Resources resLoc) {
        this.activity = activity;
        this.items = items;
        resources = resLoc;

        // Layout inflater to call external xml layout
        inflater = ( LayoutInflater )this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty list still reports one row, so the "no data" placeholder can be drawn in it.
        return items.size()<=0?1:items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the RefillItem at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Gets a holder object to reference the UI components on the list row, if the holder is null,
    // creates a new holder with the row's data, caches the holder in the row and fills the row's
    // controls.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        ViewHolder holder = null;

        // Recycled rows already carry their ViewHolder in the tag, so lookups happen only when a
        // row is inflated.
        if (convertView == null) {
            // Area of code to execute just once. We'll use the holder pattern
            // which stores the references to the row contained objects in an object called ViewHolder.
            v = inflater.inflate(R.layout.listitem, null);
            holder = new ViewHolder();
            holder.dateView = (TextView) v.findViewById(R.id.txtFecha);
            holder.distanceView = (TextView) v.findViewById(R.id.txtDistance);
            holder.quantityView = (TextView) v.findViewById(R.id.txtQuantity);
            holder.partialView = (TextView) v.findViewById(R.id.txtPartial);
            holder.priceView = (TextView) v.findViewById(R.id.txtPrize);
            v.setTag(holder); // Store the ViewHolder
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Placeholder row: only the date view is set, and the other views keep their layout text.
        if (items.size() <= 0)
        {
            holder.dateView.setText( activity.getString(R.string.HistNoData) );
        }
        else {
            // Holds the last row bound, not the row that was clicked.
            selectedItem = null;

            selectedItem = (RefillItem) items.get(position);

            holder.dateView.setText(selectedItem.getDate());
            holder.distanceView.setText(selectedItem.getDistance() + " " + selectedItem.getDistanceUnit());
            holder.quantityView.setText(selectedItem.getQuantity() + " " + selectedItem.getQuantityUnit());
            holder.partialView.setText(selectedItem.getPartial() + " " + selectedItem.getQuantityUnit() + "/ 100" + selectedItem.getDistanceUnit());
            holder.priceView.setText(selectedItem.getPrice() + " " + selectedItem.getCurrency());

            //Shows refill detail
            v.setOnClickListener(new RefillClickListener(RefillAdapter.this, selectedItem.getId()));
        }

        return v;
    }
}
