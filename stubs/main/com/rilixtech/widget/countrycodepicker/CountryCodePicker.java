package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Stand-in for the country code picker library (not served here): a drop-down of the countries
 * libphonenumber knows, with their calling codes; the device's country is selected first.
 */
public class CountryCodePicker extends Spinner {
    private final List<String> regions = new ArrayList<>(new TreeSet<>(PhoneNumberUtil.getInstance().getSupportedRegions()));

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> labels = new ArrayList<>();
        for (String region : regions) {
            labels.add(new Locale("", region).getDisplayCountry() + " +" + getCountryCode(region));
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels));
        setSelection(Math.max(0, regions.indexOf(Locale.getDefault().getCountry())));
    }

    private static int getCountryCode(String region) {
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
    }

    /**
     * The selected country's calling code, without "+".
     */
    public String getSelectedCountryCode() {
        return String.valueOf(getCountryCode(regions.get(getSelectedItemPosition())));
    }
}
