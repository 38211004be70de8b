// Plain stand-in for Umeng's update listener (no registry serves the Umeng SDK).
// Called with the status of an update check; the stand-in always answers 1 (no update).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
