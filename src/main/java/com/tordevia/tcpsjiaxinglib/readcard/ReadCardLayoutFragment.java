/*
 * Fragment that inflates the same card-reading layout as ReadCardFragment, but does not look up or
 * animate its image.
 */
package com.tordevia.tcpsjiaxinglib.readcard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevia.tcpsjiaxinglib.R;

public final class ReadCardLayoutFragment extends Fragment {

    public ReadCardLayoutFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        View rootView = inflater.inflate(R.layout.tcps_fragment_readcard, container, false);
        return rootView;
    }
}
