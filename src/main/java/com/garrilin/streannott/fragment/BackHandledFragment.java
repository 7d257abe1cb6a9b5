package com.garrilin.streannott.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose activity handles the back button for it.
 */
public abstract class BackHandledFragment extends Fragment {

    public interface BackHandlerInterface {
        void onBackPressed();
    }
}
