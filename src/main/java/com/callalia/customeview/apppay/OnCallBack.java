package com.callalia.customeview.apppay;

/**
 * Events of the PasswordKeypad.
 */
public interface OnCallBack {

    /** All digits have been entered; the caller checks the password and reports back with setPasswordState. */
    void onInputCompleted(CharSequence password, PasswordKeypad passwordKeypad);

    /** The caller reported the password as correct. */
    void onPasswordCorrectly();

    void onForgetPassword();

    void onCancel();
}
