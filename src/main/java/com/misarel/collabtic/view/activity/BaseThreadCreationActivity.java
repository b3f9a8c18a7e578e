/*
 * Base for the thread creation screens: it sets the step labels of a three-step progress bar from
 * the app version and stored domain id. It then styles the bar once the layout is set. Subclasses
 * get the bar by calling setContentView with a layout that holds usage_stateprogressbar.
 */
package com.misarel.collabtic.view.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.misarel.collabtic.R;
import com.misarel.collabtic.objects.UniversalPreferences;
import com.misarel.collabtic.root.CollabticApplication;
import com.kofigyan.stateprogressbar.StateProgressBar;

public abstract class BaseThreadCreationActivity extends AppCompatActivity {


    protected StateProgressBar stateprogressbar;

    protected String[] descriptionData = {"Category", "Equipment", "Problem"};


    /**
     * Labels are chosen before injectCommonViews because that method copies descriptionData into
     * the bar. With app version 2 and domain id 32 the labels become Workstream, Product, Problem.
     * With version 2 and any other domain they become Workstream, Equipment, Problem.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        String domainId = (String) UniversalPreferences.getInstance().get("_SharedPref_domainId", "");
        if(CollabticApplication.appVersion == 2){
            descriptionData[0] = "Workstream";
            if(domainId.equalsIgnoreCase("32")){
                descriptionData[1] = "Product";
            }
        } else {
            descriptionData[0] = "Category";
        }

        // Must come after super.setContentView, since findViewById finds nothing before the layout
        // is set.
        injectCommonViews();
    }
    /** Need to inject common views*/
    protected void injectCommonViews() {

        stateprogressbar = findViewById(R.id.usage_stateprogressbar);

        stateprogressbar.setStateSize(35f);
        stateprogressbar.setStateNumberTextSize(17f);
        stateprogressbar.setStateLineThickness(4f);
        stateprogressbar.setDescriptionTopSpaceIncrementer(10f);
        stateprogressbar.setStateDescriptionSize(9f);
        stateprogressbar.layout(0, 0, 0, 0);
        stateprogressbar.setStateDescriptionData(descriptionData);

    }
}
