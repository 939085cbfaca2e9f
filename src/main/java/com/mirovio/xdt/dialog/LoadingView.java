package com.mirovio.xdt.dialog;

/**
 * A screen that shows or hides a loading state with a message.
 */
public interface LoadingView {

    void setMessage(String message);

    void show();

    void hide();
}
