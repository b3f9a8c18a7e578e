package com.misarel.collabtic.presenter.listener;

import com.misarel.collabtic.model.response.FoldersAndDocuments.FoldersAndDocumentsResponse;

/**
 * Callback for the folders and documents of tech data.
 */
public interface TechDataFolderDocListener {
    void success(FoldersAndDocumentsResponse response);
    void failure(Throwable t);
}
