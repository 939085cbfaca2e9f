/*
 * Runnable that MessageDisplay.showToast posts to the UI thread. It builds a new Toast from the
 * view_transient_notification layout, puts the message in that layout's message view, sets the
 * duration and centers the toast. It keeps the toast in owner.toast and shows it.
 */
package com.mirovio.xdt.notify;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovio.xdt.R;

class ToastTask implements Runnable{

    final MessageDisplay owner;
    final String message;
    final int duration;

    ToastTask(MessageDisplay owner, String message, int duration){
        this.owner = owner;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        owner.toast = new Toast(owner.activity);
        View view = LayoutInflater.from(owner.activity).inflate(R.layout.view_transient_notification, null);
        TextView messageText = (TextView) view.findViewById(android.R.id.message);
        messageText.setText(message);
        owner.toast.setView(view);
        owner.toast.setDuration(duration);
        // CENTER with zero x and y offsets places the toast in the middle of the screen.
        owner.toast.setGravity(Gravity.CENTER,0,0);
        owner.toast.show();
    }
}
