// Stand-in for the GroMore custom-network host side: what the loaders and ads share. The host (GroMore) creates
// an adapter by class name and hands it a HostListener; every call* of the adapter reaches the HostListener with
// its name and arguments.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

public abstract class MediationCustomBridge {

    public interface HostListener {
        void onCall(String call, Object... args);
    }

    private HostListener hostListener;

    public void setHostListener(HostListener hostListener) {
        this.hostListener = hostListener;
    }

    protected HostListener getHostListener() {
        return hostListener;
    }

    protected void callHost(String call, Object... args) {
        if (hostListener != null) {
            hostListener.onCall(call, args);
        }
    }
}
