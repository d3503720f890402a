// Stand-in for the sticker SDK's location provider (com.ss.android.ugc.aweme.sticker.senor, the
// maker's SDK; GPS is a device): hands out the location service.
package com.ss.android.ugc.aweme.sticker.senor;

import android.content.Context;

public interface LocationProvider {
    LocationService provideService();

    interface LocationService {
        void unregisterGps(Context context);

        void unregisterSensor(Context context);
    }
}
