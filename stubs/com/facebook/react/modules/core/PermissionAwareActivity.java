// Stand-in for React Native's PermissionAwareActivity (RN cannot run on the JVM): an activity JS asks for permissions.
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
