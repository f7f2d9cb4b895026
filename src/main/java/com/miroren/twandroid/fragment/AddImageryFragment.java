/*
 * Offers two actions in a list, picking an image from the gallery or taking a picture. Both
 * actions, along with the permission and activity-result callbacks, are handed to one
 * ImageryAdder. Added photos reach the host WizardActivity through its photoAdded method.
 */
package com.miroren.twandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.miroren.twandroid.ITWFragment;
import com.miroren.twandroid.R;
import com.miroren.twandroid.WizardActivity;
import com.miroren.twandroid.activity.AllowsDeleteFragment;

public class AddImageryFragment extends Fragment implements ITWFragment, AllowsDeleteFragment {

    /**
     * A single adder is shared by the click handler and both callbacks. Any state it keeps between
     * starting a request and getting the result therefore stays with this fragment instance.
     */
    private ImageryAdder imageryAdder = new ImageryAdder();

    public static AddImageryFragment newInstance() {
        return new AddImageryFragment();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults);
        // The superclass handles the permission result first, then the adder gets the same request
        // code and grants.
        imageryAdder.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choice_entry, container, false);
        String[] items = new String[]{"Add From Gallery", "Take Picture"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_list_item_checked, items);
        ListView listView = ((ListView)rootView.findViewById(R.id.listView));
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the first item, "Add From Gallery". Any other position launches the
            // camera, so the items array order must match these branches.
            if(position == 0){
                imageryAdder.startGalleryActivity(AddImageryFragment.this);
            }
            else {
                imageryAdder.startCameraActivity(AddImageryFragment.this);
            }
        });

        return rootView;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        WizardActivity activity = (WizardActivity)getActivity();
        // The adder gets the host activity's photoAdded as its callback. The host must be a
        // WizardActivity, or the cast above throws.
        imageryAdder.onActivityResult(this, requestCode, resultCode, data, activity::photoAdded);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean allowsDelete() {
        return true;
    }
}
