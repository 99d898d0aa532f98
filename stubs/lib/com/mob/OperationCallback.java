// Stand-in for MobSDK (com.mob): result callback of an SDK operation.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T result);

    void onFailure(Throwable t);
}
