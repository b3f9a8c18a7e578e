/*
 * Packages a CastRemoteDisplayLocalService and its NotificationSettings into a Runnable, so that
 * whoever runs it later hands both, unchanged, to a static method of that service.
 */
package com.google.android.gms.cast;

final class zzac implements Runnable {
    private final CastRemoteDisplayLocalService zzco;
    private final CastRemoteDisplayLocalService.NotificationSettings zzcs;

    zzac(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        zzco = castRemoteDisplayLocalService;
        zzcs = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$12200(zzco, zzcs);
    }
}
