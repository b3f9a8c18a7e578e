/*
 * Forwards Android view clicks to one shared Listener, passing along the clicked view and the
 * integer source id fixed at construction, so a single listener can tell many click sources apart.
 */
package com.misarel.collabtic.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // Callback Event relays the click to listener
    @Override
    public void onClick(android.view.View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View v);
    }
}
