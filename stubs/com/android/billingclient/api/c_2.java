// Stand-in for Play Billing's BillingResult: a response code and a debug message.
package com.android.billingclient.api;

public final class c_2 {
    private final int responseCode;
    private final String debugMessage;

    public c_2(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult(" + responseCode + ", " + debugMessage + ")";
    }
}
