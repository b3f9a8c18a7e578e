package com.misarel.collabtic.view.fragment;

import com.misarel.collabtic.model.response.TechDataFolder.Tech_Data_Sub_Folder.Tech_Data_Datum;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// Gson type token for a list of tech data items.
class TechDataFragmentTypeToken extends TypeToken<List<Tech_Data_Datum>>{

    /**
     * This reference is stored but never read in this class.
     */
    final TechDataFragment techDataFragment;

    TechDataFragmentTypeToken(TechDataFragment techDataFragment) {
        this.techDataFragment =techDataFragment;
    }
}
