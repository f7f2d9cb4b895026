/*
 * Helpers for fragment screens: reading and writing EditText contents by view ID, filling a
 * Spinner from an Integer-to-String map and preselecting one key, and resolving a theme attribute
 * to a resource ID. PropertyChoiceAdapter turns each map entry into a Choice whose displayed text
 * is the entry's string, so the Spinner shows labels while callers map a selected position back to
 * its Integer key.
 */
package com.miroren.twandroid;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Map;

public class FragmentUtils {
    /**
     * Casts without a check, so the view found under editTextId must be an EditText.
     */
    public static void setTextFieldValue(View fragmentView, int editTextId, String value){
        ((EditText)fragmentView.findViewById(editTextId)).setText(value);
    }

    public static String getTextFieldValue(Activity activity, int editTextId){
        return ((EditText)activity.findViewById(editTextId)).getText().toString();
    }

    /**
     * Spinner positions follow the iteration order of enumItems, so the order of the map passed in
     * decides the order shown.
     */
    public static void setUpSpinner(View rootView, Map<Integer, String> enumItems, int spinnerId, Integer initiallySelectedId, AdapterView.OnItemSelectedListener onItemSelectedListener) {
        PropertyChoiceAdapter adapter = new PropertyChoiceAdapter(rootView.getContext(), android.R.layout.simple_spinner_item, enumItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = (Spinner) rootView.findViewById(spinnerId);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(onItemSelectedListener);
        // Linear search for the entry whose key equals initiallySelectedId; with a null ID or no
        // match the loop ends without calling setSelection. For example, with keys 5, 7 and 9 in
        // that order and an ID of 7, position 1 is selected.
        for (int i = 0; i < adapter.getCount(); i++) {
            PropertyChoiceAdapter.Choice choice = (PropertyChoiceAdapter.Choice) adapter.getItem(i);
            if (choice.getKey().equals(initiallySelectedId)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    public static int resourceIdFromAttribute(Context ctx, int attributeId) {
        TypedValue typedValue = new TypedValue();
        // Passing true makes resolveAttribute follow references, so an attribute that points at
        // another reference yields the final resource's ID.
        ctx.getTheme().resolveAttribute(attributeId, typedValue, true);
        return typedValue.resourceId;
    }

    public static class PropertyChoiceAdapter extends ArrayAdapter {
        public PropertyChoiceAdapter(Context context, int resource, Map<Integer, String> items) {
            super(context, resource, getChoices(items));
        }

        /**
         * Each map entry becomes one Choice, keeping the map's iteration order.
         */
        private static ArrayList getChoices(Map<Integer, String> items) {
            ArrayList<Choice> choices = new ArrayList<>();
            for (Map.Entry<Integer, String> item : items.entrySet()) {
                choices.add(new Choice(item.getKey(), item.getValue()));
            }

            return choices;
        }

        public static class Choice {
            private final Integer key;
            private final String value;

            public Choice(Integer key, String value) {
                this.key = key;
                this.value = value;
            }

            /**
             * ArrayAdapter shows each item's toString in its text view, so returning the label
             * makes the Spinner show the label rather than the key.
             */
            @Override
            public String toString() {
                return value;
            }

            public Integer getKey() {
                return key;
            }

            public String getValue() { return value; }
        }
    }
}
