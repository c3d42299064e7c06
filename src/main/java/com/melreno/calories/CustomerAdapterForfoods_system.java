package com.melreno.calories;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each diet plan's text as one row of the list.
 */
public class CustomerAdapterForfoods_system extends ArrayAdapter<String> {

    public CustomerAdapterForfoods_system(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
