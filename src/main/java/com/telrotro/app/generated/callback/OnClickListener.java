/*
 * Adapts the platform click callback to a shared Listener, tagging each click with the index fixed
 * at construction so that one listener can tell many views apart.
 */
package com.telrotro.app.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int index;

    public OnClickListener(Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(index, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int index, android.view.View view1);
    }
}
