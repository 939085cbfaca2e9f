/*
 * Shows the Alipay account settings page by inflating its layout, and hands out one shared
 * instance.
 */
package com.mirovio.xdt.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirovio.xdt.R;

/**
 * 支付宝账户设置Fragment
 */
public class AlipayAccountFragment extends Fragment{

    private static AlipayAccountFragment instance = null;


    /**
     * The first call creates the fragment; every later call returns that same object.
     */
    public static AlipayAccountFragment getInstance() {
        if (instance == null) {
            instance = new AlipayAccountFragment();
        }

        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_alipay_account,container,false);
    }
}
