/*
 * Fragment that shows the card-reading layout and starts an animation on its image as soon as the
 * view is created.
 */
package com.tordevia.tcpsjiaxinglib.readcard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.util.ReadCardImageHelper;

public final class ReadCardFragment extends Fragment {

    /**
     * Static, so it holds the image from the most recently created view and is shared by every
     * instance.
     */
    static ImageView shuakaImage;


    public ReadCardFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tcps_fragment_readcard, container, false);
        shuakaImage = rootView.findViewById(R.id.iv_shuaka);
        ReadCardImageHelper.startAnimation(shuakaImage);
        return rootView;
    }
}
