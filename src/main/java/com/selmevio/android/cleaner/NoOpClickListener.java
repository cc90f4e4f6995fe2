package com.selmevio.android.cleaner;

import android.content.DialogInterface;

// Singleton Class For No Operation Click Listener.
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared stateless object serves every dialog, because clicks are ignored.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
