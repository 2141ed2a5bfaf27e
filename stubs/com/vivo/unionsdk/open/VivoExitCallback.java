// Stand-in for the vivo union SDK: the exit dialog's answers.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
