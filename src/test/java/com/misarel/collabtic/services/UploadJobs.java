/*
 * Replaces the job scheduler so that each enqueued upload runs at once. enqueue creates a new
 * UploadChatFileService, runs onHandleWork with the work item's intent on a new thread, and always
 * reports success; the JobInfo is ignored.
 */
package com.misarel.collabtic.services;

import android.app.JobSchedulerImpl;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;

import org.robolectric.Robolectric;

/** The system's job scheduler as a test has it: starts UploadChatFileService on each queued upload at once, off the main thread, as the system does. */
public class UploadJobs extends JobSchedulerImpl {
    public UploadJobs(Context context) {
        super(context, null);
    }

    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        UploadChatFileService service = Robolectric.buildService(UploadChatFileService.class).create().get();
        new Thread(() -> service.onHandleWork(work.getIntent())).start();
        return RESULT_SUCCESS;
    }
}
