/*
 * Receives each Subscription that RequestHelper.execute starts for a call.
 */
package com.evsavex.healthcare.net;

import rx.Subscription;

public interface SubscriptionHolder {
    void subscribe(Subscription subscription);
}
