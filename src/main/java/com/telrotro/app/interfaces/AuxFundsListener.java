/*
 * Two no-argument callbacks, one for a connect click and one for unlink.
 */
package com.telrotro.app.interfaces;

public interface AuxFundsListener {
    void onClickConnect();

    void onClickUnlink();
}
