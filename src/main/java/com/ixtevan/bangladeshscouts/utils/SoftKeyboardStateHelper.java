/*
 * Registers itself as a global-layout listener on the root view's tree when constructed, then on
 * every layout pass compares the root view's height with the window's visible frame and keeps one
 * open/closed flag, calling each added listener only when that flag flips. A listener added while
 * the keyboard is already open hears only later changes.
 */
package com.ixtevan.bangladeshscouts.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a root view's visible height and tells its listeners when the soft keyboard opens or
 * closes: a keyboard is taken to be open while more than 100dp of the root is covered.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private final int threshold;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(Context context, View activityRootView) {
        this.activityRootView = activityRootView;
        // Converts 100dp to pixels and truncates: at density 2.75 the threshold is 275px.
        this.threshold = (int) (100 * context.getResources().getDisplayMetrics().density);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(visible);
        int heightDiff = activityRootView.getRootView().getHeight() - visible.height();
        // A difference exactly equal to the threshold matches neither branch, so the current state
        // is kept.
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                // Passes the whole measured difference, so any other height outside the visible
                // frame is counted in it too.
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
