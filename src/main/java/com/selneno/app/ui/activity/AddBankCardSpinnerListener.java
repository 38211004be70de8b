/*
 * Refills the city spinner whenever a province is picked, then records the chosen province and
 * city names on the activity.
 */
package com.selneno.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class AddBankCardSpinnerListener implements AdapterView.OnItemSelectedListener {
     final AddBankCardActivity activity;

    AddBankCardSpinnerListener(AddBankCardActivity activity){this.activity = activity;}

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Uses the province spinner's own selection rather than the position argument. That index
        // picks the table from regionCities and also the row inside it, so index 2 shows row 2 of
        // the third table.
        int regionSelectPosition = activity.provinceSpinner.getSelectedItemPosition();
        String[][] cities = activity.regionCities.get(regionSelectPosition);
        activity.cityAdapter = new ArrayAdapter<>(activity.context,
                android.R.layout.simple_list_item_1, cities[regionSelectPosition]);
        activity.citySpinner.setAdapter(activity.cityAdapter);
        //获取省份和城市名称
        activity.province = (String) activity.provinceSpinner.getSelectedItem();
        // Read right after the new adapter is set, so it takes whatever item the city spinner
        // reports as selected at that moment.
        activity.city = (String) activity.citySpinner.getSelectedItem();
    }

    public void onNothingSelected(AdapterView parent) {

    }
}
