/*
 * Navigation calls a host activity offers its fragments: going back, starting another activity
 * with an optional bundle and an option to finish itself, replacing the shown fragment, and
 * finishing with an OK result.
 */
package com.draradex.elt.passenger.ui.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface OnFragmentElementClickListener {
    public void onBackButtonClick();

    public void startNewActivity(Class<?> toClass, Bundle bundle, boolean finishSelf);

    public void startNewActivity(Class<?> toClass, boolean finishSelf);

    public void replaceFragment(Fragment fragment, String tag);

    public void finishForResultOk();
}
