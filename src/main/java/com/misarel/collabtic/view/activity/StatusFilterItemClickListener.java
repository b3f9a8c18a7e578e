package com.misarel.collabtic.view.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import java.util.List;

/**
 * Handles a pick in the status list dialog: it writes the chosen status into MainActivity, shows
 * it in the filter field and closes the dialog. Items must be Strings, because each one is cast
 * when picked.
 */
class StatusFilterItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;
    final List itemsList;
    final EditText editTextFilter;
    final Dialog diaFixStatus;

    StatusFilterItemClickListener(MainActivity activity, List itemsList,
                                  EditText editTextFilter, Dialog dialog){
        this.activity = activity;
        this.itemsList = itemsList;
        this.editTextFilter = editTextFilter;
        this.diaFixStatus = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedStatusPos = ((String) itemsList.get(position));

        // Position 1 is special: it stores the code FH but shows the label Fixed & Helpful. Every
        // other position stores and shows the list item itself.
        if (position == 1) {
            activity.selectedStatusPos = "FH";
            editTextFilter.setText("Fixed & Helpful");
        } else {
            editTextFilter.setText(activity.selectedStatusPos );
        }

        // Dismissed after every pick, so exactly one status is chosen per opening.
        diaFixStatus.dismiss();
    }
}
