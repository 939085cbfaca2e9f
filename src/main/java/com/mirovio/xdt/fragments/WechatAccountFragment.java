/*
 * Shows a fixed account layout with no logic of its own; getInstance creates one shared instance
 * on first call and returns it afterwards, and this class never clears it.
 */
package com.mirovio.xdt.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirovio.xdt.R;

public class WechatAccountFragment extends Fragment {

    private static WechatAccountFragment instance;
    public static WechatAccountFragment getInstance() {
        if (instance == null) {
            instance = new WechatAccountFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates against the container without attaching, since the fragment manager adds the
        // view.
        return inflater.inflate(R.layout.fragment_wechat_account, container, false);
    }
}
