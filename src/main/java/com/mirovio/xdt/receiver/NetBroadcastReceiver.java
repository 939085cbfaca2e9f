/*
 * On a connectivity-change broadcast while NetworkUtils reports the network available, calls
 * onNetworkChanged on every listener in the static list, in insertion order; losing connectivity
 * notifies no one.
 */
package com.mirovio.xdt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirovio.xdt.utils.NetworkUtils;

import java.util.ArrayList;

public class NetBroadcastReceiver extends BroadcastReceiver
{
    /**
     * 网络改变的监听器
     */
    public static interface NetworkChangeListener
    {
        public void onNetworkChanged();
    }

    // 网络连接变化的广播action
    private static String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";
    // 用于记录监听器队列
    public static ArrayList<NetworkChangeListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // 网络发生变化且可用时通知监听器
        if (intent.getAction().equals(connectivityAction) && NetworkUtils.isNetworkAvailable(context))
        {
            if (listeners.size() > 0)
            {
                for (NetworkChangeListener listener : listeners)
                {
                    listener.onNetworkChanged();
                }
            }
        }
    }
}
