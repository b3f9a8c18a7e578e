/*
 * A function object that takes a DownloadedFile and returns Unit without using it.
 */
package com.misarel.collabtic.view.adapter

import com.misarel.collabtic.model.pojo.DownloadedFile

internal class GroupChatDownloadedFileAction : (DownloadedFile) -> Unit {

    override fun invoke(downloadedFile: DownloadedFile) {}

}
