// Stand-in for the WindMill (ToBid) SDK: the errors its callbacks report.
package com.windmill.sdk;

public enum WindMillError {
    ERROR_AD_PLACEMENT_ID_EMPTY(600100, "placementId is empty"),
    ERROR_AD_NOT_READY(600101, "ad is not ready"),
    ERROR_AD_NO_FILL(600102, "no ad fill"),
    ERROR_AD_ADAPTER_LOAD(600103, "adapter load error"),
    ERROR_AD_ACTIVITY_GONE(600104, "activity is null, finishing or destroyed");

    private final int errorCode;
    private final String message;

    WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindMillError{errorCode=" + errorCode + ", message='" + message + "'}";
    }
}
