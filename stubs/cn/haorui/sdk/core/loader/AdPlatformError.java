// Stand-in for the Haorui (Meishu) ad SDK: an error of the platform behind a load.
package cn.haorui.sdk.core.loader;

public class AdPlatformError {
    public String message;

    public AdPlatformError(String message) {
        this.message = message;
    }
}
