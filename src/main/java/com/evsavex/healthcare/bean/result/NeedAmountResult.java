/*
 * Carries one receivable amount as a double, reading 0.0 until setReceivableAmount assigns it.
 */
package com.evsavex.healthcare.bean.result;

public class NeedAmountResult {
    double receivableAmount;

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }
}
