/*
 * Declares an empty class with no fields or methods.
 */
package com.misarel.collabtic.model.response.FoldersAndDocuments;

public class WorkstreamsList {
}
