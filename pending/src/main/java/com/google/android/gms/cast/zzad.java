/*
 * Handles completion of a Task<Void> for a CastRemoteDisplayLocalService. It passes a status
 * message to a static method of the service, and on failure also reports status code 2202 to any
 * registered Callbacks. In every case it then passes null to another static method of the service.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzad implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService zzco;

    zzad(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        zzco = castRemoteDisplayLocalService;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (!task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$10200(zzco, "Unable to stop the remote display, result unsuccessful");
            if (zzco.zzby.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) zzco.zzby.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        } else {
            CastRemoteDisplayLocalService.access$10200(zzco, "remote display stopped");
        }
        // Outside the if/else, so this null hand-off runs after success and failure alike.
        CastRemoteDisplayLocalService.access$14500(zzco, null);
    }
}
