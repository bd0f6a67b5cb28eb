/*
 * Robolectric uses this in place of Geocoder.getFromLocation for the test classes that list it in
 * @Config, so reverse geocoding needs no network and ignores maxResults.
 */
package com.prilalio.antonioe.realgasprototype;

import android.location.Address;
import android.location.Geocoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test helper: a Geocoder that finds one address in Madrid, its line naming the position asked for. */
@Implements(Geocoder.class)
public class AddressGeocoderShadow {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.getDefault());
        // The line is the two doubles joined by a space: 40.4168 and -3.7038 give "40.4168
        // -3.7038", which the detail tests expect ahead of Madrid, Spain.
        address.setAddressLine(0, latitude + " " + longitude);
        address.setLocality("Madrid");
        address.setCountryName("Spain");
        return Collections.singletonList(address);
    }
}
