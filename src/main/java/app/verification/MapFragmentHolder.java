/*
 * Wraps a MapFragment in an object that implements MapCallback, exposing the fragment through a
 * public final field.
 */
package app.verification;

import callbacks.MapCallback;
import pk.gov.elsatix.nrclocator.android.fragment.MapFragment;

public final class MapFragmentHolder implements MapCallback
{
    public final MapFragment view;

    public MapFragmentHolder( MapFragment view )
    {
        this.view = view;
    }
}
