// Plain stand-in for Umeng's update-check answer (no registry serves the Umeng SDK).
// This stand-in never offers an update, so it carries nothing: hasUpdate is false.
package com.umeng.update;

public class UpdateResponse {
    /** Always false: the stand-in update service has no newer version. */
    public final boolean hasUpdate;

    UpdateResponse(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }
}
