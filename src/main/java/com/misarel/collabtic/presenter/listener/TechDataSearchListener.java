package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.TechDataSearch.TechDataSearchResponse;

/**
 * Callback for a tech data search.
 */
public interface TechDataSearchListener {
    void success(TechDataSearchResponse response);
}
