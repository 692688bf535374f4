/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.nativead.api;

import android.view.View;

public interface ATAdvertiserInfoOperate {
    void showAdvertiserInfoDialog(View anchor, boolean clickable);
}
